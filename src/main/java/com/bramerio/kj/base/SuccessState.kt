package com.bramerio.kj.base

/**
 * 加载完成
 */
object SuccessState : StateActionEvent()
