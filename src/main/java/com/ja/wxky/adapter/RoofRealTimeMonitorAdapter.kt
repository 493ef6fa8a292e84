package com.ja.wxky.adapter

import android.content.Context
import android.util.Log
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ja.wxky.R
import com.ja.wxky.model.DeviceDataBean
import com.ja.wxky.ui.view.DashBoard
import com.ja.wxky.utils.ACachePressure
import com.ja.wxky.utils.TimeUtil
import com.bramerio.kj.animation.MyBaseViewHolder

class RoofRealTimeMonitorAdapter(val context: Context, layoutResId: Int, data: MutableList<DeviceDataBean>?) :
    BaseQuickAdapter<DeviceDataBean, MyBaseViewHolder>(layoutResId, data) {
    override fun convert(helper: MyBaseViewHolder, item: DeviceDataBean) {

        helper.setText(R.id.itemBracketName, item.name)
        val itemBracketPressureValue01 = helper.getView<DashBoard>(R.id.itemBracketPressureValue01)
        val itemBracketPressureValue02 = helper.getView<DashBoard>(R.id.itemBracketPressureValue02)
        val itemBracketPressureValue03 = helper.getView<DashBoard>(R.id.itemBracketPressureValue03)
        // Any failure is only logged. Gauges, battery and time after the failing step keep their
        // previous values.
        try {
            // Stops here when the cached upper limit is not a number
            ACachePressure.bracketUp.toInt()
            // Each digit of tdid selects the channel shown on the matching gauge
            val charArray = item.tdid.trim().toCharArray()
            // A tdid shorter than three characters throws here or below. The battery and time are
            // then never updated.
            // Only channels 1 to 3 can reach a gauge. Digit 4 and anything else leaves the gauge
            // unchanged.
            when (charArray[0].toString()) {
                "1" -> itemBracketPressureValue01.setPressure(item.vl!!.ch1.toFloat())
                "2" -> itemBracketPressureValue01.setPressure(item.vl!!.ch2.toFloat())
                "3" -> itemBracketPressureValue01.setPressure(item.vl!!.ch3.toFloat())
                else -> {}
            }
            when (charArray[1].toString()) {
                "1" ->  itemBracketPressureValue02.setPressure(item.vl!!.ch1.toFloat())
                "2" ->  itemBracketPressureValue02.setPressure(item.vl!!.ch2.toFloat())
                "3" ->  itemBracketPressureValue02.setPressure(item.vl!!.ch3.toFloat())
                else -> {}
            }
            when (charArray[2].toString()) {
                "1" ->  itemBracketPressureValue03.setPressure(item.vl!!.ch1.toFloat())
                "2" ->  itemBracketPressureValue03.setPressure(item.vl!!.ch2.toFloat())
                "3" ->  itemBracketPressureValue03.setPressure(item.vl!!.ch3.toFloat())
                else -> {}
            }

            // dianLiang is scaled to a whole percentage. For example, 0.85 gives 85.
            helper.setBatteryLevel(R.id.itemHorizontalBattery,(item.vl!!.dianLiang*100).toInt())
            // Falls back to the raw monitor time when it cannot be formatted
            val time = try {
                try {
                    TimeUtil.formatTime(item.vl!!.monitortime)
                }catch (e:Exception){
                    item.vl!!.monitortime
                }
            }catch (e:Throwable){
                // Reached when vl is null. The time is cleared, then the outer catch logs the
                // error.
                helper.setText(R.id.itemBracketEquipmentTimeTV, "")
                throw e
            }
            helper.setText(R.id.itemBracketEquipmentTimeTV, time)

        } catch (e: Exception) {
            Log.e("error", e.message.toString())
        }
    }

}
