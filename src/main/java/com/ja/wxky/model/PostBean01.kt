package com.ja.wxky.model

/**
 * 不传递一个泛型类型作为参数
 */
data class PostBean01(
        var PageIndex: Int,
        var PageRows : Int
)
