/*
 * Saves cookies for the persistent jar in the private "CookiePersistence" preferences file, one
 * string entry per cookie. On load, each cookie is rebuilt by parsing its text against a URL made
 * from its key. Saves and removals are each gathered into one editor and applied without waiting
 * for the disk write.
 */
package com.bramerio.kj.retrofit.persistentcookiejar.persistence

import android.content.Context
import android.content.SharedPreferences
import okhttp3.Cookie
import okhttp3.HttpUrl

/**
 * Saves each cookie in SharedPreferences as its Set-Cookie text, under "domain|path|name".
 */
class SharedPrefsCookiePersistor(context: Context?) : CookiePersistor {

    private val preferences: SharedPreferences =
        context!!.getSharedPreferences("CookiePersistence", Context.MODE_PRIVATE)

    override fun loadAll(): List<Cookie> {
        val cookies = ArrayList<Cookie>()
        for ((key, value) in preferences.all) {
            // With limit 3 a name that itself contains "|" stays whole in the last part, e.g.
            // "host|/|a|b" splits into "host", "/" and "a|b".
            val parts = key.split("|", limit = 3)
            if (parts.size != 3 || value !is String) continue
            // The cookie's own domain and path rebuild a URL it was valid for.
            val url = HttpUrl.parse("https://" + parts[0] + parts[1]) ?: continue
            // Text that Cookie.parse rejects gives null, and that entry is dropped from the
            // result.
            Cookie.parse(url, value)?.let { cookies.add(it) }
        }
        return cookies
    }

    override fun saveAll(cookies: Collection<Cookie>) {
        val editor = preferences.edit()
        for (cookie in cookies) {
            editor.putString(key(cookie), cookie.toString())
        }
        editor.apply()
    }

    override fun removeAll(cookies: Collection<Cookie>) {
        val editor = preferences.edit()
        for (cookie in cookies) {
            editor.remove(key(cookie))
        }
        editor.apply()
    }

    override fun clear() {
        preferences.edit().clear().apply()
    }

    private fun key(cookie: Cookie) = cookie.domain() + "|" + cookie.path() + "|" + cookie.name()
}
