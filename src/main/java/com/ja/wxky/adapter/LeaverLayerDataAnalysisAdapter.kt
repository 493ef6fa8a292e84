/*
 * Fills a data-analysis row with a device name, its monitor time and two channel readings as plain
 * text. The first two characters of tdid choose the channels. The three value fields are blanked
 * first, so reused rows do not keep old text. The time is set before tdid is read, so a record
 * with a bad tdid still shows its time.
 */
package com.ja.wxky.adapter

import android.util.Log
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ja.wxky.R
import com.ja.wxky.model.DeviceDataBean
import com.ja.wxky.utils.TimeUtil
import com.bramerio.kj.animation.MyBaseViewHolder

class LeaverLayerDataAnalysisAdapter(layoutResId: Int, data: MutableList<DeviceDataBean>) : BaseQuickAdapter<DeviceDataBean, MyBaseViewHolder>(layoutResId, data) {

    override fun convert(helper: MyBaseViewHolder, item: DeviceDataBean) {
        helper.setText(R.id.itemLeaveLayerEquipmentNameTV, item.name)
            .setText(R.id.itemLeaveLayerEquipmentPressureTV, "")
            .setText(R.id.itemLeaveLayerTotalSeparationTV, "")
            .setText(R.id.itemLeaveLayerShallowAbscissionTV, "")
        try {
            // This field receives the formatted monitor time. A formatTime failure falls back to
            // the raw value. A null vl makes both the try and its catch throw, which sends control
            // to the outer catch.
            helper.setText(R.id.itemLeaveLayerEquipmentPressureTV, try {
                TimeUtil.formatTime(item.vl!!.monitortime)
            } catch (e: Exception) {
                item.vl!!.monitortime
            })
            val charArray = item.tdid!!.trim().toCharArray()
            // Only '1' to '4' match, and anything else leaves the field blank. The value is shown
            // through toString with no scaling.
            when (charArray[0].toString()) {
                "1" -> helper.setText(R.id.itemLeaveLayerTotalSeparationTV, item.vl!!.ch1.toString())
                "2" -> helper.setText(R.id.itemLeaveLayerTotalSeparationTV, item.vl!!.ch2.toString())
                "3" -> helper.setText(R.id.itemLeaveLayerTotalSeparationTV, item.vl!!.ch3.toString())
                "4" -> helper.setText(R.id.itemLeaveLayerTotalSeparationTV, item.vl!!.ch4.toString())
            }
            when (charArray[1].toString()) {
                "1" -> helper.setText(R.id.itemLeaveLayerShallowAbscissionTV, item.vl!!.ch1.toString())
                "2" -> helper.setText(R.id.itemLeaveLayerShallowAbscissionTV, item.vl!!.ch2.toString())
                "3" -> helper.setText(R.id.itemLeaveLayerShallowAbscissionTV, item.vl!!.ch3.toString())
                "4" -> helper.setText(R.id.itemLeaveLayerShallowAbscissionTV, item.vl!!.ch4.toString())
            }
        } catch (e: Exception) {
            // A null vl or tdid, or a tdid shorter than two characters, lands here. The values
            // already set remain; the others stay blank.
            Log.e("error", e.message.toString())
        }
    }

}
