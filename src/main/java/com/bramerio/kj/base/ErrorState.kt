package com.bramerio.kj.base

/**
 * 加载失败。code 0: 网络异常或意外; 500: token 失效; 其他: 接口返回的错误码
 */
class ErrorState(val code: Int, val message: String?) : StateActionEvent()
