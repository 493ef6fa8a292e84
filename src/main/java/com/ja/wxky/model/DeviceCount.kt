package com.ja.wxky.model

import java.io.Serializable

/**
 * No serialVersionUID is declared, so editing fields changes the computed one.
 */
data class DeviceCount(
        var CountNum:Int,
        var TypeName:String,
        var TypeId:String,
        var alarmUp:String,
        var alarmDown:String
):Serializable
