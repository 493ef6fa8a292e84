package com.ja.wxky.model

/**
 * Every field has a default, so PowerV1() gives zeros; monitortime defaults to "0.0".
 */
data class PowerV1(
        var ch1 : Double = 0.00,
        var ch2 : Double = 0.00,
        var ch3  : Double = 0.00,
        var ch4 : Double = 0.00,
        var DianLiang : Double = 0.00,
        var monitortime : String = "0.0"
)
