/*
 * Keeps the jar's in-memory cookies in a map keyed by name, domain and path. A cookie that matches
 * an existing key replaces it but keeps the earlier slot in the order.
 */
package com.bramerio.kj.retrofit.persistentcookiejar.cache

import okhttp3.Cookie

/**
 * Cookies keyed by name, domain and path, in the order first added.
 */
class SetCookieCache : CookieCache {

    private val cookies = LinkedHashMap<String, Cookie>()

    override fun addAll(cookies: Collection<Cookie>) {
        for (cookie in cookies) {
            this.cookies[key(cookie)] = cookie
        }
    }

    override fun removeAll(cookies: Collection<Cookie>) {
        for (cookie in cookies) {
            this.cookies.remove(key(cookie))
        }
    }

    override fun clear() {
        cookies.clear()
    }

    /**
     * Iterates over a copy of the values, so the map can change while a caller still holds the
     * iterator.
     */
    override fun iterator(): Iterator<Cookie> = cookies.values.toList().iterator()

    private fun key(cookie: Cookie) = cookie.name() + "|" + cookie.domain() + "|" + cookie.path()
}
