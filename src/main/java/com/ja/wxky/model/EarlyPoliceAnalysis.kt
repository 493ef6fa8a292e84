/*
 * A mutable data class that carries only a username string, the same shape as CallPolice.
 */
package com.ja.wxky.model

data class EarlyPoliceAnalysis(
        var username:String
)
