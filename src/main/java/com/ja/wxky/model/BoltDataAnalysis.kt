/*
 * Holds a name, three integer values and a time string for each entry.
 */
package com.ja.wxky.model

data class BoltDataAnalysis(
    var name: String,
    var initT: Int,
    var pressure: Int,
    var level: Int,
    var time: String
)
