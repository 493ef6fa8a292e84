/*
 * A mutable data class that groups a name string with three integer values.
 */
package com.ja.wxky.model

data class BoltGraphicAnalysis(
        var name: String,
        var initT: Int,
        var pressure: Int,
        var level: Int
)
