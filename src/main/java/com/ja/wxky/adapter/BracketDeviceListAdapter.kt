/*
 * Binds each device row to the face name given at construction, which is the same for every row,
 * plus the device's own name and msid.
 */
package com.ja.wxky.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.ja.wxky.R
import com.ja.wxky.model.DeviceDataBean
import com.bramerio.kj.animation.MyBaseViewHolder

class BracketDeviceListAdapter(
    private val faceName: String,
    layoutResId: Int,
    data: List<DeviceDataBean>
) : BaseQuickAdapter<DeviceDataBean, MyBaseViewHolder>(layoutResId, data) {

    override fun convert(helper: MyBaseViewHolder, item: DeviceDataBean) {
        helper.setText(R.id.itemDeviceListFaceTV, faceName)
            .setText(R.id.itemDeviceListNameTV, item.name)
            .setText(R.id.itemDeviceListNumberTV, item.msid)
    }
}
