/*
 * Binds real-time pressure readings for bolt or anchor-cable monitors into list rows. The convert
 * method first blanks every field of the recycled row, then uses trye to choose which upper limit
 * from ACachePressure applies. It shows one channel picked by the item's tdid and switches that
 * channel's bar to the alert drawable above the limit. It then shows the force value with its bar,
 * the battery level and the monitor time. Both branches run inside a try, so a bad number or a
 * missing vl stops the row partway and is only logged.
 */
package com.ja.wxky.adapter

import android.content.Context
import android.util.Log

import com.chad.library.adapter.base.BaseQuickAdapter
import com.ja.wxky.R
import com.ja.wxky.model.DeviceDataBean
import com.ja.wxky.utils.ACachePressure
import com.ja.wxky.utils.TimeUtil
import com.ja.wxky.utils.ToastUtil
import com.bramerio.kj.animation.MyBaseViewHolder

/**
 * trye picks the branch in convert by equality with the localized bolt and anchor-cable strings;
 * any other value leaves each row with just its name and the cleared fields.
 */
class BoltRealTimeMonitorAdapter(
    val trye: String,
    val context: Context,
    layoutResId: Int,
    data: List<DeviceDataBean>?
) : BaseQuickAdapter<DeviceDataBean, MyBaseViewHolder>(layoutResId, data) {


    override fun convert(helper: MyBaseViewHolder, item: DeviceDataBean) {
        helper.setText(R.id.itemBoltBracketNameTV, item.name)
            .setText(R.id.itemBoltPressureValue01, "").setProgress(R.id.itemBoltPressureNumber01, 0)
            .setText(R.id.itemBoltAnchorageForceT, "").setProgress(R.id.itemBoltPressureNumber02, 0)
            .setProgress(R.id.itemBoltHorizontalBattery, 0).setText(R.id.itemBoltPressureEquipmentTimeTV, "")
        // Reset on every bind because the limit check below only ever switches to the alert
        // drawable, so a recycled row would otherwise keep it; the fields above likewise.
        helper.setProgressDrawable(R.id.itemBoltPressureNumber01,context,R.drawable.progress_horizontal)

        if (trye == ToastUtil.getString(R.string.bolt)) {
            //锚枪

            try {
                // Any Exception from here on is caught and logged at the end, leaving the rest of
                // the row blank.
                val upData = ACachePressure.boltUp.toFloat()
                val dowData = ACachePressure.boltDown.toInt()
                // Only a single-character id from "1" to "4" picks a channel, e.g. " 3 " reads
                // ch3. Any other id leaves the value field blank.
                val charArray = item.tdid.trim().toCharArray()
                if (charArray.size == 1) {
                    when (charArray[0].toString()) {
                        "1" -> {
                            // Only a reading above the upper limit switches the bar: with boltUp
                            // of 40, a reading of 40 stays on the normal drawable and 40.1 turns
                            // to the alert one. Cases 2 to 4 repeat this for their own channel.
                            if (item.vl!!.ch1.toFloat() > upData) helper.setProgressDrawable(R.id.itemBoltPressureNumber01, context,R.drawable.progress_horizontal_40_60)
                            // The text is set before the bar value is converted, so if that
                            // conversion throws, the number still shows while force, battery and
                            // time stay blank.
                            helper.setText(R.id.itemBoltPressureValue01, item.vl!!.ch1.toString())
                                .setProgress(R.id.itemBoltPressureNumber01, item.vl!!.ch1.toInt())
                        }
                        "2" -> {
                            if (item.vl!!.ch2.toFloat() > upData) helper.setProgressDrawable(R.id.itemBoltPressureNumber01, context,R.drawable.progress_horizontal_40_60)
                            helper.setText(R.id.itemBoltPressureValue01, item.vl!!.ch2.toString())
                                .setProgress(R.id.itemBoltPressureNumber01, item.vl!!.ch2.toInt())
                        }
                        "3" -> {
                            if (item.vl!!.ch3.toFloat() > upData) helper.setProgressDrawable(R.id.itemBoltPressureNumber01, context,R.drawable.progress_horizontal_40_60)
                            helper.setText(R.id.itemBoltPressureValue01, item.vl!!.ch3.toString())
                                .setProgress(R.id.itemBoltPressureNumber01, item.vl!!.ch3.toInt())
                        }
                        "4" -> {
                            if (item.vl!!.ch4.toFloat() > upData) helper.setProgressDrawable(R.id.itemBoltPressureNumber01, context,R.drawable.progress_horizontal_40_60)
                            helper.setText(R.id.itemBoltPressureValue01, item.vl!!.ch4.toString())
                                .setProgress(R.id.itemBoltPressureNumber01, item.vl!!.ch4.toInt())
                        }
                    }
                }
                // preValue is shown as text first and then parsed for the bar, which takes the
                // truncated value unchanged here: 900.5 gives 900, whereas the anchor-cable branch
                // divides by 30. A non-numeric preValue keeps its text but skips battery and time.
                helper.setText(R.id.itemBoltAnchorageForceT, item.preValue)
                    .setProgress(
                        R.id.itemBoltPressureNumber02, item.preValue.toDouble().toInt()
                    )
                // dianLiang is scaled by 100 and truncated, e.g. 0.876 gives 87.
                helper.setBatteryLevel(R.id.itemBoltHorizontalBattery, (item.vl!!.dianLiang * 100).toInt())
                helper.setText(
                    R.id.itemBoltPressureEquipmentTimeTV,
                    try {
                        // If formatting throws an Exception, the raw monitortime is shown as
                        // received.
                        try {
                            TimeUtil.formatTime(item.vl!!.monitortime)
                        } catch (e: Exception) {
                            item.vl!!.monitortime
                        }
                    } catch (e: Throwable) {
                        // clear the time before the failure reaches the outer handler
                        helper.setText(R.id.itemBoltPressureEquipmentTimeTV, "")
                        // A rethrown Error is not an Exception, so it passes the handler below and
                        // leaves convert; a rethrown Exception is logged there.
                        throw e
                    }
                )
            } catch (e: Exception) {
                // e.message can be null, in which case the text null is logged under the tag
                // error.
                Log.e("error", e.message.toString())
            }


        } else if (trye == ToastUtil.getString(R.string.anchorCable)) {
            //锚索

            try {
                // Same steps as the bolt branch, but checked against the anchor-cable upper limit,
                // and with the force bar scaled down.
                val upData = ACachePressure.anchorCableUp.toFloat()
                val dowData = ACachePressure.anchorCableDown.toInt()

                val charArray = item.tdid.trim().toCharArray()
                if (charArray.size == 1) {
                    when (charArray[0].toString()) {
                        "1" -> {
                            // As in the bolt branch, only readings strictly above anchorCableUp
                            // switch to the alert drawable.
                            if (item.vl!!.ch1.toFloat() > upData) helper.setProgressDrawable(R.id.itemBoltPressureNumber01, context,R.drawable.progress_horizontal_40_60)
                            helper.setText(R.id.itemBoltPressureValue01, item.vl!!.ch1.toString())
                                .setProgress(R.id.itemBoltPressureNumber01, item.vl!!.ch1.toInt())
                        }
                        "2" -> {
                            if (item.vl!!.ch2.toFloat() > upData) helper.setProgressDrawable(R.id.itemBoltPressureNumber01, context,R.drawable.progress_horizontal_40_60)
                            helper.setText(R.id.itemBoltPressureValue01, item.vl!!.ch2.toString())
                                .setProgress(R.id.itemBoltPressureNumber01, item.vl!!.ch2.toInt())
                        }
                        "3" -> {
                            if (item.vl!!.ch3.toFloat() > upData) helper.setProgressDrawable(R.id.itemBoltPressureNumber01, context,R.drawable.progress_horizontal_40_60)
                            helper.setText(R.id.itemBoltPressureValue01, item.vl!!.ch3.toString())
                                .setProgress(R.id.itemBoltPressureNumber01, item.vl!!.ch3.toInt())
                        }
                        "4" -> {
                            if (item.vl!!.ch4.toFloat() > upData) helper.setProgressDrawable(R.id.itemBoltPressureNumber01, context,R.drawable.progress_horizontal_40_60)
                            helper.setText(R.id.itemBoltPressureValue01, item.vl!!.ch4.toString())
                                .setProgress(R.id.itemBoltPressureNumber01, item.vl!!.ch4.toInt())
                        }
                    }
                }
                // Force is truncated and integer-divided by 30 for the bar, e.g. 900.5 gives 30 and 59
                // gives 1.
                helper.setText(R.id.itemBoltAnchorageForceT, item.preValue)
                    .setProgress(
                        R.id.itemBoltPressureNumber02, item.preValue.toDouble().toInt() / 30
                    )
                // Battery and time handling match the bolt branch exactly.
                helper.setBatteryLevel(R.id.itemBoltHorizontalBattery, (item.vl!!.dianLiang * 100).toInt())
                helper.setText(
                    R.id.itemBoltPressureEquipmentTimeTV,
                    try {
                        try {
                            TimeUtil.formatTime(item.vl!!.monitortime)
                        } catch (e: Exception) {
                            item.vl!!.monitortime
                        }
                    } catch (e: Throwable) {
                        // clear the time before the failure reaches the outer handler
                        helper.setText(R.id.itemBoltPressureEquipmentTimeTV, "")
                        throw e
                    }
                )
            } catch (e: Exception) {
                Log.e("error", e.message.toString())
            }

        }
    }
}
