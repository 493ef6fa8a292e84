/*
 * Cuts a time string at its first dot, so "12:30:45.123" becomes "12:30:45".
 */
package com.ja.wxky.utils

import kotlin.jvm.JvmStatic

object TimeUtil {

    @JvmStatic
    fun formatTime(timeStr:String):String {
        val list = timeStr.split(".")
        return if(list.isNotEmpty()) {
            list[0]
        }else {
            timeStr
        }
    }

}
