package com.bramerio.kj.base

import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData

import com.bramerio.kj.model.ResultResponse

import java.util.concurrent.CancellationException

open class BaseViewModel : ViewModel() {
    val mStateLiveData = MutableLiveData<StateActionEvent>()

    fun <T> emit(
        cancel: ((Exception) -> Unit)? = null,
        block: suspend LiveDataScope<ResultResponse<T>>.() -> ResultResponse<T>
    ) = liveData<ResultResponse<T>> {
        // liveData runs this block on the main dispatcher by default, so setting value directly is
        // allowed here.
        try {
            //开始加载
            mStateLiveData.value = LoadState
            val result = block()
            //数据请求成功
            if (result.isSuccess()) {
                mStateLiveData.value = SuccessState
            } else {
                //请求接口成功，状态不成功
                mStateLiveData.value =
                    ErrorState(result.errorCode, result.msg)
            }
            // The state goes out before the data, so an observer that reads a failed result's
            // data cannot turn its error code into code 0.
            emit(result)
        } catch (e: Exception) {
            // Coroutine cancellation goes only to cancel, never to ErrorState; with no cancel
            // given it is dropped silently.
            if (e is CancellationException) {
                //协程取消
                cancel?.invoke(e)
            } else {
                //无网路，中断网络，或者看意外
                mStateLiveData.value = ErrorState(0, e.message.toString())
            }
        }
    }
}
