/*
 * A Serializable value, mapped by Gson, that holds a count, type fields and two alarm strings.
 */
package com.ja.wxky.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DeviceCount(
        @SerializedName("CountNum") var countNum:Int,
        @SerializedName("TypeName") var typeName:String,
        @SerializedName("TypeId") var typeId:String,
        var alarmUp:String,
        var alarmDown:String
):Serializable
