package com.bramerio.kj.utils

import com.bramerio.kj.config.BaseApplication

/**
 * 登录令牌。Kept under the "token" key of SpUtil; Client sends it as "Authorization: Bearer <token>"
 * while it is not empty.
 */
object Token {

    /**
     * "" clears the token.
     */
    @JvmStatic
    fun setToken(token: String?) {
        SpUtil().putString(BaseApplication.mContext(), KEY, token ?: "")
    }

    /**
     * The stored token, or "" when none is set.
     */
    @JvmStatic
    fun getToken(): String = SpUtil().getString(BaseApplication.mContext(), KEY)

    private const val KEY = "token"
}
