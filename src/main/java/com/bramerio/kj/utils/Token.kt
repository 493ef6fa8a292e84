package com.bramerio.kj.utils

import com.bramerio.kj.config.BaseApplication

/**
 * 登录令牌。Kept in memory and under the "token" key of SpUtil; Client sends it as
 * "Authorization: Bearer <token>" while it is not empty.
 */
object Token {

    @Volatile
    private var current: String? = null

    /**
     * "" clears the token.
     */
    @JvmStatic
    fun setToken(token: String?) {
        val value = token ?: ""
        current = value
        SpUtil().putString(BaseApplication.mContext(), KEY, value)
    }

    /**
     * The stored token, or "" when none is set.
     */
    @JvmStatic
    fun getToken(): String =
        current ?: SpUtil().getString(BaseApplication.mContext(), KEY).also { current = it }

    private const val KEY = "token"
}
