package com.bramerio.kj.retrofit.persistentcookiejar.persistence

import okhttp3.Cookie

/**
 * Cookie storage that outlives the process.
 */
interface CookiePersistor {
    fun loadAll(): List<Cookie>

    fun saveAll(cookies: Collection<Cookie>)

    fun removeAll(cookies: Collection<Cookie>)

    fun clear()
}
