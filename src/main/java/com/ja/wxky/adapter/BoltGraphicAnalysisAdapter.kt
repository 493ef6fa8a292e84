/*
 * Draws one progress bar per device row, scaling the selected channel's reading as a percentage of
 * a full-scale range passed in as text. The constructor copies range and deviceCount into fields
 * that every convert call reads, and deviceCount's typeName decides whether the row is filled at
 * all. Each row is first reset to zero progress and empty pressure text. Then, for a bolt or
 * anchor cable type with a single-digit tdid, it gets the channel's percentage and its reading
 * followed by the ton unit text.
 */
package com.ja.wxky.adapter

import android.util.Log
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ja.wxky.R
import com.ja.wxky.model.DeviceCount
import com.ja.wxky.model.DeviceDataBean
import com.ja.wxky.utils.ToastUtil
import com.bramerio.kj.animation.MyBaseViewHolder

class BoltGraphicAnalysisAdapter(layoutResId: Int, data: MutableList<DeviceDataBean>, range: String, deviceCount: DeviceCount):
BaseQuickAdapter<DeviceDataBean, MyBaseViewHolder>(layoutResId, data) {
     /**
      * Kept as text and parsed again on every bind; it is the divisor of each percentage.
      */
     private var range: String
     /**
      * Only its typeName is read, once per row, to choose which branch applies.
      */
     private var deviceCount: DeviceCount
    init {
        this.range = range
        this.deviceCount = deviceCount
    }

    override fun convert(helper: MyBaseViewHolder, item: DeviceDataBean) {
        // Reset before filling because row views are reused; rows that match no type or channel
        // end up with an empty bar and blank pressure.
        helper.setText(R.id.itemBoltGraphicAnalysisProgressMame, item.name)
            .setProgress(R.id.itemBoltGraphicAnalysisProgressBar, 0)
            .setText(R.id.itemBoltGraphicAnalysisProgressPressure, "")
        // One try wraps both branches, so a failure for one row is logged and later rows still
        // bind.
        try {
            val typeName = deviceCount.typeName
            // Compares typeName with the strings ToastUtil.getString returns for R.string.bolt and
            // R.string.anchorCable; any other type leaves the reset row.
            if (typeName == ToastUtil.getString(R.string.bolt)){
                val charArray = item.tdid.trim().toCharArray()
                if (charArray.size == 1) {
                    when (charArray[0].toString()) {
                        "1" -> {
                            // The scaled reading is truncated and then divided as integers: ch1 =
                            // 30 with range "40" gives 3000 / 40 = 75, while range "70" gives 3000
                            // / 70 = 42 because the remainder is dropped.
                            helper.setProgress(
                                R.id.itemBoltGraphicAnalysisProgressBar,
                                ((item.vl!!.ch1 * 100).toInt()) /(range).toInt()
                            )
                            helper.setText(
                                R.id.itemBoltGraphicAnalysisProgressPressure,
                                item.vl!!.ch1.toString() + ToastUtil.getString(R.string.tonText)
                            )
                        }
                        "2" -> {
                            helper.setProgress(
                                R.id.itemBoltGraphicAnalysisProgressBar,
                                ((item.vl!!.ch2 * 100).toInt()) /((range).toInt())
                            )
                            helper.setText(
                                R.id.itemBoltGraphicAnalysisProgressPressure,
                                item.vl!!.ch2.toString() + ToastUtil.getString(R.string.tonText)
                            )
                        }
                        "3" -> {
                            helper.setProgress(
                                R.id.itemBoltGraphicAnalysisProgressBar,
                                ((item.vl!!.ch3 * 100).toInt()) /((range).toInt())
                            )
                            helper.setText(
                                R.id.itemBoltGraphicAnalysisProgressPressure,
                                item.vl!!.ch3.toString() + ToastUtil.getString(R.string.tonText)
                            )
                        }
                        "4" -> {
                            helper.setProgress(
                                R.id.itemBoltGraphicAnalysisProgressBar,
                                ((item.vl!!.ch4 * 100).toInt()) /((range).toInt())
                            )
                            helper.setText(
                                R.id.itemBoltGraphicAnalysisProgressPressure,
                                item.vl!!.ch4.toString() + ToastUtil.getString(R.string.tonText)
                            )
                        }
                    }
                }
            }else if (typeName == ToastUtil.getString(R.string.anchorCable)){
                val charArray = item.tdid.trim().toCharArray()
                if (charArray.size == 1) {
                    // Only characters 1 to 4 map to ch1 to ch4; other single characters and empty
                    // or multi-character ids keep the reset values.
                    when (charArray[0].toString()) {
                        "1" -> {
                            helper.setProgress(
                                R.id.itemBoltGraphicAnalysisProgressBar,
                                ((item.vl!!.ch1 * 100).toInt()) /(range).toInt()
                            )
                            helper.setText(
                                R.id.itemBoltGraphicAnalysisProgressPressure,
                                item.vl!!.ch1.toString() + ToastUtil.getString(R.string.tonText)
                            )
                        }
                        "2" -> {
                            helper.setProgress(
                                R.id.itemBoltGraphicAnalysisProgressBar,
                                ((item.vl!!.ch2 * 100).toInt()) /(range).toInt()
                            )
                            helper.setText(
                                R.id.itemBoltGraphicAnalysisProgressPressure,
                                item.vl!!.ch2.toString() + ToastUtil.getString(R.string.tonText)
                            )
                        }
                        "3" -> {
                            helper.setProgress(
                                R.id.itemBoltGraphicAnalysisProgressBar,
                                ((item.vl!!.ch3 * 100).toInt()) /(range).toInt()
                            )
                            helper.setText(
                                R.id.itemBoltGraphicAnalysisProgressPressure,
                                item.vl!!.ch3.toString() + ToastUtil.getString(R.string.tonText)
                            )
                        }
                        "4" -> {
                            helper.setProgress(
                                R.id.itemBoltGraphicAnalysisProgressBar,
                                ((item.vl!!.ch4 * 100).toInt()) /(range).toInt()
                            )
                            helper.setText(
                                R.id.itemBoltGraphicAnalysisProgressPressure,
                                item.vl!!.ch4.toString() + ToastUtil.getString(R.string.tonText)
                            )
                        }
                    }
                }
            }

        } catch (e: Exception) {
            // A non-numeric range throws NumberFormatException and "0" throws ArithmeticException;
            // since progress is set before the text, either leaves the pressure text blank as
            // well.
            Log.e("error", e.message.toString())
        }
    }
}
