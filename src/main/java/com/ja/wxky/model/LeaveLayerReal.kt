/*
 * Data class holding one mutable String property, leavel.
 */
package com.ja.wxky.model

data class LeaveLayerReal(
        var leavel : String
)
