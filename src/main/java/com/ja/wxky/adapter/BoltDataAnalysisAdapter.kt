/*
 * Binds device rows for the bolt and cable data analysis list: each row shows name and pre-value,
 * and when the tdid names one of four channels, it also shows that channel's reading from vl and
 * its monitoring time.
 */
package com.ja.wxky.adapter

import android.util.Log
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ja.wxky.R
import com.ja.wxky.model.DeviceDataBean
import com.ja.wxky.utils.TimeUtil
import com.bramerio.kj.animation.MyBaseViewHolder

/**
 * 锚杆锚索数据分析
 */
class BoltDataAnalysisAdapter(layoutResId: Int, data: MutableList<DeviceDataBean>):
BaseQuickAdapter<DeviceDataBean,MyBaseViewHolder>(layoutResId,data) {

    override fun convert(helper: MyBaseViewHolder, item: DeviceDataBean) {
        // Pressure and time are cleared first so a reused row view never keeps a previous item's
        // values when this item has no matching channel.
        helper.setText(R.id.itemEquipmentNameTV, item.name)
            .setText(R.id.itemInitialAnchorageForceTTV, item.preValue)
            .setText(R.id.itemEquipmentPressure, "")
            .setText(R.id.itemEquipmentTime, "")

        // Any exception here, including a null vl hit by !!, is only logged, so the row shows just
        // name and pre-value.
        try {
            val charArray = item.tdid.trim().toCharArray()
            // Only a one-character tdid selects a channel; empty or longer ids leave pressure and
            // time blank.
            if (charArray.size == 1) {
                // If formatTime throws, the raw monitortime value is shown instead, so a bad time
                // does not blank the reading.
                val time =  try {
                     TimeUtil.formatTime(item.vl!!.monitortime)
                }catch (e:Exception){
                     item.vl!!.monitortime
                }

                // Digits 1 to 4 pick ch1 to ch4; any other single character, such as "5", keeps
                // the blanks set above.
                when (charArray[0].toString()) {
                    "1" -> {
                        helper.setText(R.id.itemEquipmentPressure, item.vl!!.ch1.toString())
                            .setText(R.id.itemEquipmentTime, time)
                    }
                    "2" -> {
                        helper.setText(R.id.itemEquipmentPressure, item.vl!!.ch2.toString())
                            .setText(R.id.itemEquipmentTime, time)
                    }
                    "3" -> {
                        helper.setText(R.id.itemEquipmentPressure, item.vl!!.ch3.toString())
                            .setText(R.id.itemEquipmentTime, time)
                    }
                    "4" -> {
                        helper.setText(R.id.itemEquipmentPressure, item.vl!!.ch4.toString())
                            .setText(R.id.itemEquipmentTime, time)
                    }
                }
            }

        } catch (e: Exception) {
            // Logged under the tag "error"; the row keeps whatever was set before the failure.
            Log.e("error", e.message.toString())
        }
    }
}
