/*
 * Singleton exposing every ApiDynamic call through a Retrofit-generated implementation.
 */
package com.ja.wxky.client

object ApiDynamicService : ApiDynamic by retrofit.create(ApiDynamic::class.java)
