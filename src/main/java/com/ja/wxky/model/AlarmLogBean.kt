/*
 * Holds one alarm log record as a mutable data class whose fields all accept null.
 */
package com.ja.wxky.model

/**
 * Times and values stay as strings and are not parsed.
 */
data class AlarmLogBean(
    var alarmType: Int?,
    var algroupid: Int?,
    var algroupname: String?,
    var alinfo: String?,
    var allevel: String?,
    var altime: String?,
    var alunitid: Int?,
    var alunitname: String?,
    var alunittype: String?,
    var duration_time: String?,
    var id: Int?,
    var last_altime: String?,
    var max_alvalue: String?,
    var mix_alvalue: String?
)
