/*
 * Pairs two integers, position and contentPosition, in one mutable value.
 */
package com.ja.wxky.model

data class EventPosition (
  var position:Int,
  var contentPosition:Int
)
