/*
 * Data class bundling a username with start and end time strings.
 */
package com.ja.wxky.model

data class LoginSearch(
        var username : String,
        var StartTime: String,
        var EndTime: String

)
