package com.bramerio.kj.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * 日期工具
 */
class DateTimeUtils {

    /**
     * The current time in the given pattern, e.g. "yyyy-MM-dd" or "yyyyMMddHHmmss".
     */
    fun getNowDateTime(pattern: String): String =
        SimpleDateFormat(pattern, Locale.CHINA).format(Date())

    /**
     * Today moved by days (negative goes back), as yyyy-MM-dd.
     */
    fun getNextDays(days: Int): String = moved(Calendar.DAY_OF_MONTH, days)

    /**
     * Today moved by months (negative goes back), as yyyy-MM-dd.
     */
    fun getNextMonth(months: Int): String = moved(Calendar.MONTH, months)

    private fun moved(field: Int, amount: Int): String {
        val calendar = Calendar.getInstance()
        calendar.add(field, amount)
        return SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(calendar.time)
    }
}
