/*
 * Exposes each ApiRepository request as LiveData of ResultResponse by passing the repository call
 * to the inherited emit helper, so views can bind or observe it; Koin supplies the repository
 * through the constructor.
 */
package com.ja.wxky.client

import androidx.lifecycle.LiveData
import com.ja.wxky.model.DeviceCount
import com.ja.wxky.model.PostLogin
import com.ja.wxky.model.WorkFace
import com.bramerio.kj.base.BaseViewModel
import com.bramerio.kj.model.ResultResponse

/**
 * 通过 ViewModel 把 ApiRepository 的请求结果包装成 LiveData
 * 通过 Databinding 或者 observe订阅
 */
class ApiViewModel (private val apiRepository: ApiRepository) : BaseViewModel() {

    fun login(postLogin: PostLogin): LiveData<ResultResponse<String>> =
        emit { apiRepository.login(postLogin) }

    fun getUnitWorkFace(): LiveData<ResultResponse<List<WorkFace>>> = emit { apiRepository.getUnitWorkFace() }

    fun getDeviceCount(workFaceId:Int): LiveData<ResultResponse<List<DeviceCount>>> = emit { apiRepository.getDeviceCount(workFaceId) }

}
