package com.bramerio.kj.base

/**
 * 接口交互基类
 */
sealed class StateActionEvent
