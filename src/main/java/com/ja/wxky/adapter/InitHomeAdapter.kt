/*
 * Shows one device count per row: the number as text, and the type name with the suffix 数量
 * (quantity) appended, e.g. typeName A gives A数量.
 */
package com.ja.wxky.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.ja.wxky.R
import com.ja.wxky.model.DeviceCount
import com.bramerio.kj.animation.MyBaseViewHolder

class InitHomeAdapter(
    layoutResId: Int,
    data: List<DeviceCount>
) : BaseQuickAdapter<DeviceCount, MyBaseViewHolder>(layoutResId, data) {

    override fun convert(helper: MyBaseViewHolder, item: DeviceCount) {
        helper.setText(R.id.mainRoofNumberTV, item.countNum.toString())
            .setText(R.id.mainRoofNameTV, item.typeName + "数量")
    }
}
