package com.bramerio.kj.retrofit

import com.bramerio.kj.config.BaseApplication
import com.bramerio.kj.utils.Token
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import okhttp3.OkHttpClient

/**
 * 网络请求客户端: cookies go through BaseApplication's cookieJar, and a stored token is sent as
 * "Authorization: Bearer <token>".
 */
object Client {

    val okHttpClient: OkHttpClient = OkHttpClient.Builder()
        .cookieJar(ApplicationCookieJar)
        .addInterceptor { chain ->
            val token = Token.getToken()
            val request = if (token.isEmpty()) {
                chain.request()
            } else {
                chain.request().newBuilder().header("Authorization", "Bearer $token").build()
            }
            chain.proceed(request)
        }
        .build()

    // Looks the jar up on each call, so it is always the current application's.
    private object ApplicationCookieJar : CookieJar {
        private fun jar(): CookieJar = BaseApplication.instance().cookieJar ?: CookieJar.NO_COOKIES

        override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
            jar().saveFromResponse(url, cookies)
        }

        override fun loadForRequest(url: HttpUrl): List<Cookie> = jar().loadForRequest(url)
    }
}
