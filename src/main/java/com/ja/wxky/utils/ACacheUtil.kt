/*
 * Keeps login details, a token and a terms flag in SpUtil storage through static accessors that
 * Java can also call.
 */
package com.ja.wxky.utils

import com.bramerio.kj.utils.SpUtil

import kotlin.jvm.JvmStatic

object ACacheUtil {

    @JvmStatic
    fun getUserName(): String = SpUtil().getString(ToastUtil.getContext(), "userName")
    @JvmStatic
    fun setUserName(value: String) = SpUtil().putString(ToastUtil.getContext(), "userName", value)
    @JvmStatic
    fun deleteUserName() {
        SpUtil().deleteData(ToastUtil.getContext(), "userName")
    }


    @JvmStatic
    fun getPassword(): String = SpUtil().getString(ToastUtil.getContext(), "password")
    @JvmStatic
    fun setPassword(value: String) = SpUtil().putString(ToastUtil.getContext(), "password", value)
    @JvmStatic
    fun deletePassword() {
        SpUtil().deleteData(ToastUtil.getContext(), "password")
    }


    /**
     * The getter adds "Bearer " to the stored text on every read while the setter stores its
     * argument as given, so writing back a value that was read would store the prefix twice.
     */
    @JvmStatic
    var token: String
        get() = "Bearer " + SpUtil().getString(ToastUtil.getContext(), "token")
        set(value) = SpUtil().putString(ToastUtil.getContext(), "token", value)
    @JvmStatic
    fun deleteToken() {
        SpUtil().deleteData(ToastUtil.getContext(), "token")
    }


    /**
     * The key is "apped", not the property name, so any code that reads this flag directly must
     * use that key.
     */
    @JvmStatic
    var termsAccepted: String
        get() = SpUtil().getString(ToastUtil.getContext(), "apped")
        set(value) = SpUtil().putString(ToastUtil.getContext(), "apped", value)
    /**
     * Unlike the delete functions, which remove one named key, this calls clearData, which takes
     * no key.
     */
    @JvmStatic
    fun clear() {
        SpUtil().clearData(ToastUtil.getContext())
    }
}
