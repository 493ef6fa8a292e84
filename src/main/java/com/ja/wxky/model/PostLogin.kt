/*
 * Pairs a user name and password as two String properties.
 */
package com.ja.wxky.model

data class PostLogin(
        var userName : String,
        var password : String
)
