/*
 * Builds the single shared Retrofit instance from Constant.BASE_URL and the library's OkHttp
 * client.
 */
package com.ja.wxky.client

import com.bramerio.kj.retrofit.Client
import com.bramerio.kj.retrofit.NullOnEmptyConverterFactory
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Retrofit consults converter factories in the order added, so NullOnEmptyConverterFactory is
 * asked before Gson.
 */
val retrofit: Retrofit = Retrofit.Builder()
    .baseUrl(Constant.BASE_URL)
    .addConverterFactory(NullOnEmptyConverterFactory())
    .addConverterFactory(GsonConverterFactory.create())
    .client(Client.okHttpClient)
    .build()
