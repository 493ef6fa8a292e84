/*
 * Gives static access to MyApplication's context and instance and, through that context, shows
 * long toasts and looks up strings and colors. Each call fetches the context from
 * MyApplication.mContext again instead of keeping it in a field.
 */
package com.ja.wxky.utils

import android.content.Context
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.ja.wxky.config.MyApplication

import kotlin.jvm.JvmStatic

object ToastUtil {

    @JvmStatic
    fun getContext(): Context = MyApplication.mContext()

    @JvmStatic
    fun getInstance(): MyApplication = MyApplication.instance()

    @JvmStatic
    fun toast(toastMessage: CharSequence) = Toast.makeText(getContext(), toastMessage, Toast.LENGTH_LONG).show()

    @JvmStatic
    fun getString(stringId: Int): String = getContext().resources.getString(stringId)

    @JvmStatic
    fun getColor(colorId: Int): Int = ContextCompat.getColor(getContext(),colorId)

}
