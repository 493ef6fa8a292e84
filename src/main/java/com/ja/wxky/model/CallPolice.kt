/*
 * A mutable data class that wraps a single username string, with generated equality and copy.
 */
package com.ja.wxky.model

data class CallPolice(
        var username:String
)
