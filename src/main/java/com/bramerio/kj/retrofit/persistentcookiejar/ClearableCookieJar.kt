package com.bramerio.kj.retrofit.persistentcookiejar

import okhttp3.CookieJar

/**
 * A CookieJar whose cookies can all be removed.
 */
interface ClearableCookieJar : CookieJar {
    fun clear()
}
