/*
 * Pairs a dateName string with an integer id as one mutable data class value.
 */
package com.ja.wxky.model

data class DateBean(
        var dateName:String,
        var id:Int
)
