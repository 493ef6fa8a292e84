/*
 * Describes one banner item: imageUrl holds an Int, and viewType defaults to zero.
 */
package com.ja.wxky.model

data class  BannerTitleData(
        var index : Int,
        var imageUrl : Int,
        var title:String,
        var viewType:Int = 0
)
