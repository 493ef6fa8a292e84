package com.ja.wxky.model

/***
登录日志
 */
data class LoginLogBean(
        var logid: Int?,
        var logindataserver: String?,
        var logininfor: String?,
        var loginip: String?,
        var loginstats: String?,
        var loginsystemname: String?,
        var logintime: String?,
        var loginuser: String?,
        var model: Int?,
        var username: String?
)
