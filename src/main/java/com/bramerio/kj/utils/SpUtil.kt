/*
 * Reads and writes string values in one private preferences file named by NAME. Each call looks
 * the file up again, and writes use apply, so they are queued and not yet on disk when the call
 * returns.
 */
package com.bramerio.kj.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * SharedPreferences 存取, all in one file.
 */
class SpUtil {

    private fun preferences(context: Context): SharedPreferences =
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE)

    /**
     * Returns "" when the key is absent.
     */
    fun getString(context: Context, key: String): String =
        preferences(context).getString(key, "") ?: ""

    fun putString(context: Context, key: String, value: String) {
        preferences(context).edit().putString(key, value).apply()
    }

    fun deleteData(context: Context, key: String) {
        preferences(context).edit().remove(key).apply()
    }

    /**
     * Removes every key in this file, including the "token" entry that Token keeps here.
     */
    fun clearData(context: Context) {
        preferences(context).edit().clear().apply()
    }

    private companion object {
        const val NAME = "kj_sp"
    }
}
