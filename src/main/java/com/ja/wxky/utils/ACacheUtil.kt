package com.ja.wxky.utils

import com.bramerio.kj.utils.SpUtil

import kotlin.jvm.JvmStatic

object ACacheUtil {

    @JvmStatic
    var userName: String
        get() = SpUtil().getString(ToastUtil.getContext(), "userName")
        set(value) = SpUtil().putString(ToastUtil.getContext(), "userName", value)
    @JvmStatic
    fun deleteUserName() {
        SpUtil().deleteData(ToastUtil.getContext(), "userName")
    }


    @JvmStatic
    var password: String
        get() = SpUtil().getString(ToastUtil.getContext(), "password")
        set(value) = SpUtil().putString(ToastUtil.getContext(), "password", value)
    @JvmStatic
    fun deletePassword() {
        SpUtil().deleteData(ToastUtil.getContext(), "password")
    }


    @JvmStatic
    var token: String
        get() = "Bearer " + SpUtil().getString(ToastUtil.getContext(), "token")
        set(value) = SpUtil().putString(ToastUtil.getContext(), "token", value)
    @JvmStatic
    fun deleteToken() {
        SpUtil().deleteData(ToastUtil.getContext(), "token")
    }


    @JvmStatic
    var apped: String
        get() = SpUtil().getString(ToastUtil.getContext(), "apped")
        set(value) = SpUtil().putString(ToastUtil.getContext(), "apped", value)
    @JvmStatic
    fun clear() {
        SpUtil().clearData(ToastUtil.getContext())
    }
}
