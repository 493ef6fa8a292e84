/*
 * Holds an old and a new password string together as one mutable value.
 */
package com.ja.wxky.model

data class ChangePassword(
    var oldPwd:String,
    var newPwd:String
)
