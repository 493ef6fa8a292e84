/*
 * Builds the main screen's device-type rows. Each row is titled from typeName and has four click
 * targets registered, whose clicks BaseQuickAdapter reports through its item-child click listener.
 */
package com.ja.wxky.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.ja.wxky.R
import com.ja.wxky.model.DeviceCount
import com.ja.wxky.utils.ToastUtil
import com.bramerio.kj.animation.MyBaseViewHolder

class MainDeviceAdapter(layoutResId: Int, data: List<DeviceCount>) : BaseQuickAdapter<DeviceCount, MyBaseViewHolder>(layoutResId, data) {
    override fun convert(helper: MyBaseViewHolder, item: DeviceCount) {
        // typeName is compared with three string resources, and a match adds a fixed prefix or
        // suffix. Every title, matched or not, ends with the same trailing text.
        helper.setText(R.id.itemMainDeviceNameTV, (if (item.typeName== ToastUtil.getString(R.string.bracket)) item.typeName+"工作阻力" else
            if (item.typeName== ToastUtil.getString(R.string.leaveLayer)) "锚网支护"+item.typeName else if (item.typeName== ToastUtil.getString(R.string.bolt)) item.typeName +"/锚索载荷" else
                item.typeName)+"监测")
                .addOnClickListener(R.id.itemRealTimeDynamicLinear)
                .addOnClickListener(R.id.itemDataAnalysisLinear)
                .addOnClickListener(R.id.itemGraphicAnalysisLinear)
                .addOnClickListener(R.id.itemDynamicAnalysisLinear)

    }
}
