/*
 * Holds Doubles ch1 to ch4, another Double and a time string, all with defaults.
 */
package com.ja.wxky.model

import com.google.gson.annotations.SerializedName

data class PowerV1(
        var ch1 : Double = 0.00,
        var ch2 : Double = 0.00,
        var ch3  : Double = 0.00,
        var ch4 : Double = 0.00,
        @SerializedName("DianLiang") var dianLiang : Double = 0.00,
        var monitortime : String = "0.0"
)
