/*
 * Shows one alarm log entry per row: its id converted to text, the unit name and type, the alarm
 * info, the start and last alarm times, and the duration, each copied straight into its view.
 */
package com.ja.wxky.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.ja.wxky.R
import com.ja.wxky.model.AlarmLogBean
import com.bramerio.kj.animation.MyBaseViewHolder

class CallPoliceAdapter(
    layoutResId: Int,
    data: List<AlarmLogBean>
) : BaseQuickAdapter<AlarmLogBean, MyBaseViewHolder>(layoutResId, data) {

    override fun convert(helper: MyBaseViewHolder, item: AlarmLogBean) {
        helper.setText(R.id.itemAlarmIDTV, item.id.toString())
            .setText(R.id.itemEquipmentNameTV, item.alunitname)
            .setText(R.id.itemEquipmentTypeTV, item.alunittype)
            .setText(R.id.itemAlarmInfoTV, item.alinfo)
            .setText(R.id.itemStartTimeTV, item.altime)
            .setText(R.id.itemEndTimeTV, item.last_altime)
            .setText(R.id.itemDurationTV, item.duration_time)
    }
}
