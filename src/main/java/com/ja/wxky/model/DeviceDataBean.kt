/*
 * A record mapped by Gson in which most fields are nullable, so missing JSON keys leave them null.
 */
package com.ja.wxky.model

import com.google.gson.annotations.SerializedName

data class DeviceDataBean(
    var MSIdentify:Int?,
    @SerializedName("Vl") var vl:PowerV1?,
    var grpid:Int?,
    var msid:String?,
    var name:String?,
    var ssno:Int?,
    var type:Int?,
    var tdid:String,
    var preValue:String
)
