/*
 * Holds one user account record read from JSON by Gson; the annotations map the capitalized JSON
 * keys onto the camel-case properties.
 */
package com.ja.wxky.model

import com.google.gson.annotations.SerializedName

data class UserManagerBean (
        @SerializedName("CreateTime") var createTime: String?,
        @SerializedName("EnableState") var enableState: Boolean,
        @SerializedName("LoginUserName") var loginUserName: String?,
        var Password: String?,
        @SerializedName("UserID") var userID: Int?,
        @SerializedName("UserName") var userName: String?
)
