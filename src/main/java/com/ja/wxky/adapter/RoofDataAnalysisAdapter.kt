/*
 * Fills each row of a roof data list from a DeviceDataBean: the name, a formatted monitor time,
 * channel 4 in its own field, and three fields whose channel is picked by tdid. Any exception
 * inside the try block is only logged and stops the rest of that row's updates. Fields set before
 * the failure keep their new values, and later ones keep what the view showed before.
 */
package com.ja.wxky.adapter

import android.util.Log
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ja.wxky.R
import com.ja.wxky.model.DeviceDataBean
import com.ja.wxky.utils.TimeUtil
import com.bramerio.kj.animation.MyBaseViewHolder

class RoofDataAnalysisAdapter(layoutResId: Int, data: MutableList<DeviceDataBean>?):
    BaseQuickAdapter<DeviceDataBean, MyBaseViewHolder>(layoutResId, data){
    override fun convert(helper: MyBaseViewHolder, item: DeviceDataBean) {
        helper.setText(R.id.itemRoofDataAnalysisTV,item.name)
        try {
            // Falls back to the raw monitor time when it cannot be formatted
            val time = try {
                try {
                    TimeUtil.formatTime(item.vl!!.monitortime)
                }catch (e:Exception){
                    item.vl!!.monitortime
                }
            }catch (e:Throwable){
                // This is reached when vl is null. The !! throws, and the inner catch reads vl!!
                // again and throws once more. The time field is blanked before the error moves on
                // to the outer catch.
                helper.setText(R.id.itemEquipmentPressure05TV, "")
                throw e
            }
            helper.setText(R.id.itemEquipmentPressure05TV, time)
            helper.setText(R.id.itemEquipmentPressure04TV,item.vl!!.ch4.toString())
            // Each digit of tdid selects the channel shown in the matching field
            val charArray = item.tdid.trim().toCharArray()
            // A tdid of "312" shows ch3, ch1 and ch2 in fields 01, 02 and 03. A digit outside 1 to
            // 4 leaves that field unchanged. A tdid shorter than three characters throws and ends
            // the row.
            when (charArray[0].toString()) {
                "1" -> helper.setText(R.id.itemEquipmentPressure01TV,item.vl!!.ch1.toString())
                "2" -> helper.setText(R.id.itemEquipmentPressure01TV,item.vl!!.ch2.toString())
                "3" -> helper.setText(R.id.itemEquipmentPressure01TV,item.vl!!.ch3.toString())
                "4" -> helper.setText(R.id.itemEquipmentPressure01TV,item.vl!!.ch4.toString())
                else -> {}
            }
            when (charArray[1].toString()) {
                "1" -> helper.setText(R.id.itemEquipmentPressure02TV,item.vl!!.ch1.toString())
                "2" -> helper.setText(R.id.itemEquipmentPressure02TV,item.vl!!.ch2.toString())
                "3" -> helper.setText(R.id.itemEquipmentPressure02TV,item.vl!!.ch3.toString())
                "4" -> helper.setText(R.id.itemEquipmentPressure02TV,item.vl!!.ch4.toString())
                else -> {}
            }
            when (charArray[2].toString()) {
                "1" -> helper.setText(R.id.itemEquipmentPressure03TV,item.vl!!.ch1.toString())
                "2" -> helper.setText(R.id.itemEquipmentPressure03TV,item.vl!!.ch2.toString())
                "3" -> helper.setText(R.id.itemEquipmentPressure03TV,item.vl!!.ch3.toString())
                "4" -> helper.setText(R.id.itemEquipmentPressure03TV,item.vl!!.ch4.toString())
                else -> {}
            }
        } catch (e:Exception){
            Log.e("error",e.message.toString())
        }
    }

}
