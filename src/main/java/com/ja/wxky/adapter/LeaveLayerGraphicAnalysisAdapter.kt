/*
 * Binds each device record to a list row with a name and two progress bars, each bar showing one
 * of four channel readings as a percentage of 140. The first two characters of tdid choose which
 * channel feeds which bar. Both bars are reset to zero first, so a reused row never keeps the
 * previous item's values. Any failure while reading the record is logged, and the bars keep
 * whatever was set before it.
 */
package com.ja.wxky.adapter

import android.util.Log
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ja.wxky.R
import com.ja.wxky.model.DeviceDataBean
import com.bramerio.kj.animation.MyBaseViewHolder

class LeaveLayerGraphicAnalysisAdapter(layoutResId: Int, data: MutableList<DeviceDataBean>?) : BaseQuickAdapter<DeviceDataBean, MyBaseViewHolder>(layoutResId, data) {
    override fun convert(helper: MyBaseViewHolder, item: DeviceDataBean) {
        // Views are reused between rows, so both bars must be zeroed on every bind or a
        // non-matching item would show stale progress.
        helper.setText(R.id.itemLeaveLayerProgressMame, item.name)
            .setProgress(R.id.itemLeaveLayerGraphicAnalysisProgressBar01, 0)
            .setProgress(R.id.itemLeaveLayerGraphicAnalysisProgressBar02, 0)
        try {
            val charArray = item.tdid!!.trim().toCharArray()
            // The first character of tdid ('1' to '4') picks ch1 to ch4 for bar 01. Any other
            // character leaves it empty. A value of 70 gives (70 * 100) / 140 = 50, and integer
            // division drops the remainder.
            when (charArray[0].toString()) {
                "1" -> helper.setProgress(R.id.itemLeaveLayerGraphicAnalysisProgressBar01,(item.vl!!.ch1 * 100).toInt()/140)
                "2" -> helper.setProgress(R.id.itemLeaveLayerGraphicAnalysisProgressBar01,(item.vl!!.ch2 * 100).toInt()/140)
                "3" -> helper.setProgress(R.id.itemLeaveLayerGraphicAnalysisProgressBar01,(item.vl!!.ch3 * 100).toInt()/140)
                "4" -> helper.setProgress(R.id.itemLeaveLayerGraphicAnalysisProgressBar01,(item.vl!!.ch4 * 100).toInt()/140)
            }
            // The second character picks the channel for bar 02 with the same scaling. A
            // one-character tdid throws here after bar 01 is already set, and the catch leaves bar
            // 01 filled.
            when (charArray[1].toString()) {
                "1" ->  helper.setProgress(R.id.itemLeaveLayerGraphicAnalysisProgressBar02,(item.vl!!.ch1 * 100).toInt()/140)
                "2" ->  helper.setProgress(R.id.itemLeaveLayerGraphicAnalysisProgressBar02,(item.vl!!.ch2 * 100).toInt()/140)
                "3" ->  helper.setProgress(R.id.itemLeaveLayerGraphicAnalysisProgressBar02,(item.vl!!.ch3 * 100).toInt()/140)
                "4" ->  helper.setProgress(R.id.itemLeaveLayerGraphicAnalysisProgressBar02,(item.vl!!.ch4 * 100).toInt()/140)
            }
        } catch (e: Exception) {
            Log.e("error", e.message.toString())
        }
    }


}
