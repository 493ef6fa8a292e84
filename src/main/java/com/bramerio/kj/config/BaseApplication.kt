/*
 * Stores the running Application and its application context in companion fields during onCreate,
 * then builds a persistent cookie jar from a set cache and a shared-preferences persistor.
 */
package com.bramerio.kj.config

import android.app.Application
import android.content.Context

import com.bramerio.kj.retrofit.persistentcookiejar.ClearableCookieJar
import com.bramerio.kj.retrofit.persistentcookiejar.PersistentCookieJar
import com.bramerio.kj.retrofit.persistentcookiejar.cache.SetCookieCache
import com.bramerio.kj.retrofit.persistentcookiejar.persistence.SharedPrefsCookiePersistor

open class BaseApplication : Application() {
    companion object {
        //公用的Application 通过[instance]获取
        private var instance: BaseApplication? = null

        //通过该全局对象[mContext]获取全局上下文
        private var mContext: Context? = null

        /**
         * Throws NullPointerException if called before onCreate has assigned the field.
         */
        fun instance(): BaseApplication {
            return instance!!
        }

        fun mContext(): Context {
            return mContext!!
        }
    }


    var cookieJar: ClearableCookieJar? = null

    override fun onCreate() {
        super.onCreate()
        mContext = applicationContext
        instance = this
        // Needs instance assigned on the line above, since the persistor receives it.
        cookieJar = PersistentCookieJar(SetCookieCache(), SharedPrefsCookiePersistor(instance))
    }
}
