package com.bramerio.kj.retrofit.persistentcookiejar.cache

import okhttp3.Cookie

/**
 * In-memory cookie store.
 */
interface CookieCache : Iterable<Cookie> {
    /**
     * A cookie with the same name, domain and path as one already held replaces it.
     */
    fun addAll(cookies: Collection<Cookie>)

    fun removeAll(cookies: Collection<Cookie>)

    fun clear()
}
