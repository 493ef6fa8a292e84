/*
 * Forwards login, work-face listing and device-count requests to an injected ApiDynamic, returning
 * its ResultResponse unchanged; exceptions from the calls propagate to callers.
 */
package com.ja.wxky.client

import com.ja.wxky.model.DeviceCount
import com.ja.wxky.model.PostLogin
import com.ja.wxky.model.WorkFace
import com.bramerio.kj.model.ResultResponse

class ApiRepository(private val apiDynamic: ApiDynamic) {
    suspend fun login(body: PostLogin) : ResultResponse<String> =
        apiDynamic.login(body)

    suspend fun getUnitWorkFace(): ResultResponse<List<WorkFace>> =
        apiDynamic.getUnitWorkFace()

    suspend fun getDeviceCount(workFaceId: Int): ResultResponse<List<DeviceCount>> =
        apiDynamic.getDeviceCount(workFaceId)
    }
