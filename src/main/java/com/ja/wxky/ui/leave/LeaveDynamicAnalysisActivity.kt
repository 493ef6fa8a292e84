/*
 * Polls every three seconds for the device records of one work face and device type given in the
 * intent, and plots them as two line series. initView reads the extras and the title, and initData
 * sets up the chart before starting the timer. Each tick launches a coroutine that fetches on
 * Dispatchers.IO, then setData rebuilds the points and getNowTime updates the header label and
 * time. getDataList dereferences workFace and deviceCount with !!, so initView must have stored
 * them before the first tick, and onDestroy stops the timer.
 */
package com.ja.wxky.ui.leave

import android.graphics.Color
import android.graphics.Typeface
import android.util.Log
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.utils.ColorTemplate
import com.ja.wxky.R
import com.ja.wxky.base.BaseActivity
import com.ja.wxky.client.ApiDynamicService
import com.ja.wxky.databinding.ActivityLeaveDynamicAnalysisBinding
import com.ja.wxky.model.DeviceCount
import com.ja.wxky.model.DeviceDataBean
import com.ja.wxky.model.WorkFace
import com.ja.wxky.utils.TimeUtil
import com.ja.wxky.utils.ToastUtil
import com.bramerio.kj.model.ResultResponse
import com.bramerio.kj.utils.ExecutorsThreadPool
import java.util.concurrent.ScheduledExecutorService
import kotlinx.android.synthetic.main.activity_leave_dynamic_analysis.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.TimeUnit

class LeaveDynamicAnalysisActivity : BaseActivity() {
    private var tfLight: Typeface? = null
    private var scheduledExecutorService: ScheduledExecutorService? = null
    private var title: String? = null
    private lateinit var leaveDynamicAnalysisBinding: ActivityLeaveDynamicAnalysisBinding
    private var workFace: WorkFace? = null
    private var deviceCount: DeviceCount? = null
    override fun initView() {

        leaveDynamicAnalysisBinding = viewDataBinding as ActivityLeaveDynamicAnalysisBinding
        // Loaded before initChar runs, because initChar applies this typeface to the legend and
        // both axes.
        tfLight = Typeface.createFromAsset(assets, "OpenSans-Light.ttf")
        commonLeftLinearLayout.setOnClickListener { finish() }
        // Both extras are required: the non-null casts throw here if either is missing or null.
        workFace = intent.getSerializableExtra("workFace") as WorkFace
        deviceCount = intent.getSerializableExtra("deviceCount") as DeviceCount
        title = intent.getStringExtra("title")
        titleCenterText.text = title
    }

    override fun initData() {
        initChar()
        scheduledExecutorService = ExecutorsThreadPool.newScheduledThreadPool(5)
        // With an initial delay of 0 the first fetch starts at once, then every 3 seconds. The
        // task returns as soon as the coroutine is launched, so a slow request does not delay the
        // next tick and responses can overlap.
        scheduledExecutorService!!.scheduleAtFixedRate(
            { getDataList() },
            0,
            3,
            TimeUnit.SECONDS
        )
    }

    private fun getDataList() {
        launch {
            try {
                // The network call runs on the IO dispatcher, and the result is handled back in
                // the scope that launch uses.
                val response: ResultResponse<List<DeviceDataBean>> =
                    withContext(Dispatchers.IO) {
                        ApiDynamicService.getDeviceDataList(
                            workFace!!.id,
                            deviceCount!!.typeId
                        )
                    }
                // On a failed response nothing changes, so the chart keeps showing the last
                // successful data.
                if (response.isSuccess) {
                    setData(response.data)
                    lineChart.invalidate()
                    // Only the first record sets the displayed time, so an empty list leaves the
                    // old time in place.
                    if (response.data.isNotEmpty()) {
                        getNowTime(response.data[0])
                    }
                }
            } catch (e: Exception) {
                // Any exception, including a failed !! or a bad tdid in setData, is only logged,
                // and the next tick tries again.
                Log.e("error", e.message.toString())
            }
        }
    }

    /**
     * The label is rebuilt on every call from the type name plus a fixed string. The time label is
     * set only when the record has a reading.
     */
    internal fun getNowTime(deviceDataBean: DeviceDataBean) {
        leaverDynamicAnalysisTV.text =
            deviceCount!!.typeName + ToastUtil.getString(R.string.leaveDynamicAnalysis)
        if (deviceDataBean.vl != null) {
            val nowTime: String = try {
                // If formatting throws, the raw monitortime string is shown as it is.
                TimeUtil.formatTime(deviceDataBean.vl!!.monitortime)
            } catch (e: Exception) {
                deviceDataBean.vl!!.monitortime
            }
            leaverDynamicAnalysisTimeTV.text = nowTime
        }
    }

    private fun initChar() {
        lineChart.description.isEnabled = false;
        lineChart.setTouchEnabled(true)
        lineChart.dragDecelerationFrictionCoef = 1f;
        lineChart.isDragEnabled = true
        lineChart.isScaleEnabled = true
        lineChart.setDrawGridBackground(false)
        lineChart.isHighlightPerDragEnabled = true
        lineChart.setPinchZoom(true)
        lineChart.setBackgroundColor(Color.WHITE)
        lineChart.animateX(1500);
        val l = lineChart.legend
        l.form = Legend.LegendForm.LINE;
        l.setTypeface(tfLight);
        l.textSize = 11f;
        l.textColor = Color.BLACK
        l.verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM;
        l.horizontalAlignment = Legend.LegendHorizontalAlignment.LEFT;
        l.orientation = Legend.LegendOrientation.HORIZONTAL
        l.setDrawInside(false);
        val xAxis = lineChart.xAxis
        xAxis.setTypeface(tfLight);
        xAxis.textSize = 11f;
        xAxis.textColor = Color.BLACK;
        xAxis.setDrawGridLines(false)
        xAxis.setDrawAxisLine(false);
        val leftAxis = lineChart.axisLeft
        leftAxis.setTypeface(tfLight);
        leftAxis.textColor = ColorTemplate.getHoloBlue()
        // Both Y axes are pinned to 0–100, so the two series are drawn on the same scale whatever
        // values arrive.
        leftAxis.axisMaximum = 100f;
        leftAxis.axisMinimum = 0f;
        leftAxis.setDrawGridLines(true)
        leftAxis.isGranularityEnabled = true;
        val rightAxis = lineChart.axisRight
        rightAxis.setTypeface(tfLight);
        rightAxis.textColor = Color.RED;
        rightAxis.axisMaximum = 100f;
        rightAxis.axisMinimum = 0f;
        rightAxis.setDrawGridLines(false)
        rightAxis.setDrawZeroLine(false)
        rightAxis.isGranularityEnabled = false
    }

    internal fun setData(deviceDataBeans: List<DeviceDataBean>) {
        // The first digit of tdid picks the channel for the first series,
        // the second digit picks the channel for the second series
        val values1 = ArrayList<Entry>()
        val values2 = ArrayList<Entry>()
        // The X value is the record's index in the input list, not a count of plotted points. A
        // skipped record therefore leaves a gap, and both series share the same X positions.
        for (i in deviceDataBeans.indices) {
            // A record without a reading adds no points.
            if (deviceDataBeans[i].vl == null) continue
            val tmpid = deviceDataBeans[i].tdid.trim()

            // For example, tdid "23" puts ch2 into the first series and ch3 into the second. A
            // digit outside 1–4 adds no point to that series. A tdid shorter than two characters
            // after trimming throws when it is indexed, and this whole update is dropped.
            when (tmpid.toCharArray()[0].toString()) {
                "1" ->values1.add(
                    Entry(
                        i.toFloat(),
                        deviceDataBeans[i].vl!!.ch1.toFloat()
                    )
                )
                "2" -> values1.add(
                    Entry(
                        i.toFloat(),
                        deviceDataBeans[i].vl!!.ch2.toFloat()
                    )
                )
                "3" -> values1.add(
                    Entry(
                        i.toFloat(),
                        deviceDataBeans[i].vl!!.ch3.toFloat()
                    )
                )
                "4" -> values1.add(
                    Entry(
                        i.toFloat(),
                        deviceDataBeans[i].vl!!.ch4.toFloat()
                    )
                )
            }
            when (tmpid.toCharArray()[1].toString()) {
                "1" -> values2.add(
                    Entry(
                        i.toFloat(),
                        deviceDataBeans[i].vl!!.ch1.toFloat()
                    )
                )
                "2" ->values2.add(
                    Entry(
                        i.toFloat(),
                        deviceDataBeans[i].vl!!.ch2.toFloat()
                    )
                )
                "3" ->values2.add(
                    Entry(
                        i.toFloat(),
                        deviceDataBeans[i].vl!!.ch3.toFloat()
                    )
                )
                "4" ->values2.add(
                    Entry(
                        i.toFloat(),
                        deviceDataBeans[i].vl!!.ch4.toFloat()
                    )
                )
            }
        }
        // After the first call the chart already holds the two sets created below, at indices 0
        // and 1. Here only their values are replaced, which keeps their styling. Both notify calls
        // let the chart recompute its data bounds before getDataList calls invalidate.
        if (lineChart.data != null && lineChart.data.dataSetCount > 0) {
            val set1: LineDataSet
            val set2: LineDataSet
            set1 = lineChart.data.getDataSetByIndex(0) as LineDataSet
            set2 = lineChart.data.getDataSetByIndex(1) as LineDataSet

            set1.values = values1
            set2.values = values2
            lineChart.data.notifyDataChanged()
            lineChart.notifyDataSetChanged()
        } else {
            // create a dataset and give it a type
            val set1 = LineDataSet(values1, ToastUtil.getString(R.string.totalSeparation))
            // The first series is tied to the left axis and the second to the right. The line
            // colours (holo blue and red) match the axis text colours set in initChar.
            set1.axisDependency = YAxis.AxisDependency.LEFT
            set1.color = ColorTemplate.getHoloBlue()
            set1.setCircleColor(Color.BLACK)
            set1.lineWidth = 2f
            set1.circleRadius = 3f
            set1.fillAlpha = 65
            set1.fillColor = ColorTemplate.getHoloBlue()
            set1.highLightColor = Color.rgb(244, 117, 117)
            set1.setDrawCircleHole(false)
            // create a dataset and give it a type
            val set2 = LineDataSet(values2, ToastUtil.getString(R.string.shallowAbscission))
            set2.axisDependency = YAxis.AxisDependency.RIGHT
            set2.color = Color.RED
            set2.setCircleColor(Color.BLACK)
            set2.lineWidth = 2f
            set2.circleRadius = 3f
            set2.fillAlpha = 65
            set2.fillColor = Color.RED
            set2.setDrawCircleHole(false)
            set2.highLightColor = Color.rgb(244, 117, 117)
            // The order of adding fixes indices 0 and 1, which the reuse branch above relies on.
            val dataSets = ArrayList<ILineDataSet>()
            dataSets.add(set1) // add the data sets
            dataSets.add(set2)

            // create a data object with the data sets
            val data = LineData(dataSets)
            data.setValueTextColor(Color.GREEN)
            data.setValueTextSize(9f)
            // set data
            lineChart.data = data
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_leave_dynamic_analysis
    }

    override fun onDestroy() {
        // shutdownNow stops future ticks and interrupts any tick that is still running, before the
        // activity is torn down.
        scheduledExecutorService?.shutdownNow()
        super.onDestroy()
    }
}
