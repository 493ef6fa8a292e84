/*
 * Declares the Koin graph: ApiViewModel gets an ApiRepository, which gets the ApiDynamic bound to
 * ApiDynamicService; appModule bundles the three modules for startKoin.
 */
package com.ja.wxky.koin.di

import com.ja.wxky.client.ApiDynamic
import com.ja.wxky.client.ApiDynamicService
import com.ja.wxky.client.ApiRepository
import com.ja.wxky.client.ApiViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val viewModelModule = module {
    viewModel { ApiViewModel(get()) }
}

val reposModule = module {
    // factory builds a new repository for every injection.
    factory { ApiRepository(get<ApiDynamic>()) }
}

val remoteModule = module {
    single<ApiDynamic> { ApiDynamicService }
}

val appModule = listOf(viewModelModule, reposModule, remoteModule)
