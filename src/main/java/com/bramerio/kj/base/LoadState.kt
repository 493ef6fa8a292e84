package com.bramerio.kj.base

/**
 * 加载中
 */
object LoadState : StateActionEvent()
