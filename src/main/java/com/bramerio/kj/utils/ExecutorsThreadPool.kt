/*
 * Creates scheduled thread pools with the given number of core threads; each call builds a
 * separate pool.
 */
package com.bramerio.kj.utils

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

/**
 * 定时任务线程池
 */
object ExecutorsThreadPool {

    @JvmStatic
    fun newScheduledThreadPool(corePoolSize: Int): ScheduledExecutorService =
        Executors.newScheduledThreadPool(corePoolSize)
}
