/*
 * Carries alarm search filters as mutable non-null strings, including a start and end time.
 */
package com.ja.wxky.model

data class AlarmSearch(
        var alunittype: String,
        var allevel: String,
        var WorkFaceId: String,
        var UnitType: String,
        var UnitNameId: String,
        var StartTime: String,
        var EndTime: String
)
