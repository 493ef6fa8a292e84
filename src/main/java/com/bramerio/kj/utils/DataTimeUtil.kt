package com.bramerio.kj.utils

import android.app.Activity
import android.app.DatePickerDialog
import java.util.Calendar
import java.util.Locale

/**
 * 日期选择。setListener shows a date picker set to today.
 */
class DataTimeUtil(private val activity: Activity) {

    /**
     * The picked date is handed over as year, two-digit month and two-digit day, e.g. "2024",
     * "03", "07".
     */
    fun setListener(listener: DateListener) {
        val today = Calendar.getInstance()
        DatePickerDialog(
            activity,
            { _, year, month, dayOfMonth ->
                listener.handleResult(
                    year.toString(),
                    String.format(Locale.CHINA, "%02d", month + 1),
                    String.format(Locale.CHINA, "%02d", dayOfMonth)
                )
            },
            today.get(Calendar.YEAR),
            today.get(Calendar.MONTH),
            today.get(Calendar.DAY_OF_MONTH)
        ).show()
    }

    interface DateListener {
        fun handleResult(dateYear: String, dateMonth: String, dateDay: String)
    }
}
