/*
 * A Serializable data class that pairs an integer image value with a name and a position.
 */
package com.ja.wxky.model

import java.io.Serializable

data class HomePageBean(
  var homePageImg:Int,
  var homePageName:String,
  var position:Int
):Serializable
