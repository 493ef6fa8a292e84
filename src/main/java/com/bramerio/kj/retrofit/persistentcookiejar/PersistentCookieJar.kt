package com.bramerio.kj.retrofit.persistentcookiejar

import com.bramerio.kj.retrofit.persistentcookiejar.cache.CookieCache
import com.bramerio.kj.retrofit.persistentcookiejar.persistence.CookiePersistor
import okhttp3.Cookie
import okhttp3.HttpUrl

/**
 * Cookies kept in memory by the cache; those with an expiry date are also saved by the persistor,
 * so they outlive the process. Expired cookies are dropped from both when next looked up.
 */
class PersistentCookieJar(
    private val cache: CookieCache,
    private val persistor: CookiePersistor
) : ClearableCookieJar {

    init {
        cache.addAll(persistor.loadAll())
    }

    @Synchronized
    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        cache.addAll(cookies)
        persistor.saveAll(cookies.filter { it.persistent() })
    }

    @Synchronized
    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        val now = System.currentTimeMillis()
        val expired = cache.filter { it.expiresAt() < now }
        if (expired.isNotEmpty()) {
            cache.removeAll(expired)
            persistor.removeAll(expired)
        }
        return cache.filter { it.matches(url) }
    }

    @Synchronized
    override fun clear() {
        cache.clear()
        persistor.clear()
    }
}
