/*
 * Exposes eight persisted string values, in Up and Down pairs for bracket, bolt, anchor cable and
 * leave layer. Each reads and writes through a new SpUtil on the context from ToastUtil. The
 * object holds no fields of its own: every get goes to storage and every set writes to it, so all
 * callers see the same value.
 */
package com.ja.wxky.utils

import com.bramerio.kj.utils.SpUtil

object ACachePressure {

    /**
     * Each property uses its own name as the key, and the getter and setter must use the same
     * literal, or a stored value will never be read back.
     */
    var bracketUp: String
        get() = SpUtil().getString(ToastUtil.getContext(), "bracketUp")
        set(value) = SpUtil().putString(ToastUtil.getContext(), "bracketUp", value)

    var bracketDown: String
        get() = SpUtil().getString(ToastUtil.getContext(), "bracketDown")
        set(value) = SpUtil().putString(ToastUtil.getContext(), "bracketDown", value)

    var boltUp: String
        get() = SpUtil().getString(ToastUtil.getContext(), "boltUp")
        set(value) = SpUtil().putString(ToastUtil.getContext(), "boltUp", value)

    var boltDown: String
        get() = SpUtil().getString(ToastUtil.getContext(), "boltDown")
        set(value) = SpUtil().putString(ToastUtil.getContext(), "boltDown", value)

    var anchorCableUp: String
        get() = SpUtil().getString(ToastUtil.getContext(), "anchorCableUp")
        set(value) = SpUtil().putString(ToastUtil.getContext(), "anchorCableUp", value)

    var anchorCableDown: String
        get() = SpUtil().getString(ToastUtil.getContext(), "anchorCableDown")
        set(value) = SpUtil().putString(ToastUtil.getContext(), "anchorCableDown", value)

    var leaveLayerUp: String
        get() = SpUtil().getString(ToastUtil.getContext(), "leaveLayerUp")
        set(value) = SpUtil().putString(ToastUtil.getContext(), "leaveLayerUp", value)

    var leaveLayerDown: String
        get() = SpUtil().getString(ToastUtil.getContext(), "leaveLayerDown")
        set(value) = SpUtil().putString(ToastUtil.getContext(), "leaveLayerDown", value)

}
