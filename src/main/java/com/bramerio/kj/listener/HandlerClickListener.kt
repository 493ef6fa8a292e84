package com.bramerio.kj.listener

import android.view.View

/**
 * 点击事件, bound to layouts as the variable "click".
 */
interface HandlerClickListener {
    fun handlerClick(view: View)
}
