package com.ja.wxky.model

/**
 * 量值进度
 */
data class AmountProgress(
    var name: String,
    var position: Int
)
