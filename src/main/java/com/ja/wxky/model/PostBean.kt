package com.ja.wxky.model

/**
 * 传递一个泛型类作为参数
 */
data class PostBean<T>(
        /**
         * 起始页
         */
        var PageIndex : Int,
        /**
         * 每页的行数
         */
        var PageRows : Int,
        var Search : T
)
