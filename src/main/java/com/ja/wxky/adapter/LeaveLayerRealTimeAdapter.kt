/*
 * Binds each device record to a real-time row. The row holds a name, a total and a shallow reading
 * (each shown as text and in a LeaveLayerProgressView gauge), a battery level and a monitor time.
 * The first character of tdid selects the channel (ch1 to ch4) for the total side and the second
 * for the shallow side. Every field is reset before the lookup, and the lookup runs inside one try
 * block, so a bad record leaves a partly filled row instead of stopping the bind.
 */
package com.ja.wxky.adapter

import android.content.Context
import android.util.Log
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ja.wxky.R
import com.ja.wxky.model.DeviceDataBean
import com.ja.wxky.ui.view.LeaveLayerProgressView
import com.ja.wxky.utils.TimeUtil
import com.bramerio.kj.animation.MyBaseViewHolder

class LeaveLayerRealTimeAdapter(var context: Context, layoutResId: Int, data: MutableList<DeviceDataBean>) : BaseQuickAdapter<DeviceDataBean, MyBaseViewHolder>(layoutResId, data) {
    override fun convert(helper: MyBaseViewHolder, item: DeviceDataBean) {
        helper.setText(R.id.itemLeaveLayerNameTV, item.name)
        // These placeholders are set before the try, so a row whose data fails or does not match
        // keeps them, with empty gauges, battery and time.
        helper.setText(R.id.itemLeaverLayerPressureValue01TV, "总量：0m")
        helper.setText(R.id.itemLeaveLayerRealTimeValue01TV, "浅部：0mm")
        helper.setBatteryLevel(R.id.itemLeaverLayerHorizontalBattery, 0).setText(R.id.itemLeaverLayerEquipmentTimeTV, "")
        // Both gauges are fetched once and used for the reset and the branches below: left takes
        // the total reading, right the shallow one.
        var leftHorizontalLayerProgressView = helper.getView<LeaveLayerProgressView>(R.id.itemLeaveLayerLeft01)
        var rightHorizontalLayerProgressView = helper.getView<LeaveLayerProgressView>(R.id.itemLeaveLayerRight01)
        leftHorizontalLayerProgressView.setProgress(0f)
        rightHorizontalLayerProgressView.setProgress(0f)
        try {
            val charArray = item.tdid!!.trim().toCharArray()
            // Only '1' to '4' match. Any other character leaves the total text and the left view
            // at their placeholders.
            when (charArray[0].toString()) {
                "1" -> {
                    // The text shows the raw channel value, and the gauge gets the same value as a
                    // Float; this adapter applies no scaling to either.
                    helper.setText(R.id.itemLeaverLayerPressureValue01TV, "总量：${item.vl!!.ch1.toString()}")
                    leftHorizontalLayerProgressView.setProgress(item.vl!!.ch1.toFloat())
                }
                "2" -> {
                    helper.setText(R.id.itemLeaverLayerPressureValue01TV, "总量：${item.vl!!.ch2.toString()}")
                    leftHorizontalLayerProgressView.setProgress(item.vl!!.ch2.toFloat())
                }
                "3" -> {
                    helper.setText(R.id.itemLeaverLayerPressureValue01TV, "总量：${item.vl!!.ch3.toString()}")
                    leftHorizontalLayerProgressView.setProgress(item.vl!!.ch3.toFloat())
                }
                "4" -> {
                    helper.setText(R.id.itemLeaverLayerPressureValue01TV, "总量：${item.vl!!.ch4.toString()}")
                    leftHorizontalLayerProgressView.setProgress(item.vl!!.ch4.toFloat())
                }
            }

            // A tdid with only one character throws an index error here, after the total text and
            // left gauge are already filled.
            when (charArray[1].toString()) {
                "1" -> {
                    helper.setText(R.id.itemLeaveLayerRealTimeValue01TV, "浅部：${item.vl!!.ch1.toString()}")
                    rightHorizontalLayerProgressView.setProgress(item.vl!!.ch1.toFloat())
                }
                "2" -> {
                    helper.setText(R.id.itemLeaveLayerRealTimeValue01TV, "浅部：${item.vl!!.ch2.toString()}")
                    rightHorizontalLayerProgressView.setProgress(item.vl!!.ch2.toFloat())
                }
                "3" -> {
                    helper.setText(R.id.itemLeaveLayerRealTimeValue01TV, "浅部：${item.vl!!.ch3.toString()}")
                    rightHorizontalLayerProgressView.setProgress(item.vl!!.ch3.toFloat())
                }
                "4" -> {
                    helper.setText(R.id.itemLeaveLayerRealTimeValue01TV, "浅部：${item.vl!!.ch4.toString()}")
                    rightHorizontalLayerProgressView.setProgress(item.vl!!.ch4.toFloat())
                }
            }
            // The battery value is multiplied by 100 and truncated by toInt, so 0.876 would give
            // 87.
            helper.setBatteryLevel(R.id.itemLeaverLayerHorizontalBattery, (item.vl!!.dianLiang * 100).toInt())
            // If formatTime throws, the raw monitortime is shown instead, so an unformattable time
            // still appears and does not reach the outer catch.
            helper.setText(R.id.itemLeaverLayerEquipmentTimeTV,try {
                TimeUtil.formatTime(item.vl!!.monitortime)
            } catch (e: Exception) {
                item.vl!!.monitortime
            })
        } catch (e: Exception) {
            // This catches a null tdid or vl, or an index past the end of tdid. Anything already
            // set stays as it is; the rest keeps its placeholder.
            Log.e("error", e.message.toString())
        }

    }

}
