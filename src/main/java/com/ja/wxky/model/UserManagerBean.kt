package com.ja.wxky.model

/**
 * Every field except EnableState may be null.
 */
data class UserManagerBean (
        var CreateTime: String?,
        var EnableState: Boolean,
        var LoginUserName: String?,
        var Password: String?,
        var UserID: Int?,
        var UserName: String?
)
