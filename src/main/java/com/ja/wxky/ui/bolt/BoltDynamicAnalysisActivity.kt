/*
 * Shows a live line chart of one channel reading per device record, for the work face and device
 * type passed in the launching intent. initView reads the intent extras and sets the title, and
 * initData styles the chart once and then schedules getDataList at a fixed rate of three seconds.
 * Each poll fetches the records on the IO dispatcher, rebuilds the chart's single data set through
 * setData and shows the first record's monitor time through getNowTime. Shutting the scheduler
 * down in onDestroy stops further polls.
 */
package com.ja.wxky.ui.bolt

import android.graphics.Color
import android.graphics.Typeface
import android.util.Log
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.github.mikephil.charting.charts.LineChart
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
import com.ja.wxky.databinding.ActivityRoofDynamicAnalysisBinding
import com.ja.wxky.model.DeviceCount
import com.ja.wxky.model.DeviceDataBean
import com.ja.wxky.model.WorkFace
import com.ja.wxky.utils.TimeUtil
import com.ja.wxky.utils.ToastUtil
import com.bramerio.kj.utils.ExecutorsThreadPool
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BoltDynamicAnalysisActivity : BaseActivity() {
    private lateinit var roofDynamicAnalysisBinding: ActivityRoofDynamicAnalysisBinding
    private var tfLight: Typeface? = null
    private var title: String? = null
    private var scheduledExecutorService: ScheduledExecutorService? = null
    lateinit var workFace: WorkFace
    lateinit var deviceCount: DeviceCount

    /**
     * Looked up by id on every access rather than cached, so every `!!` below depends on the
     * layout holding this view.
     */
    private val lineChart: LineChart?
        get() = findViewById(R.id.lineChart)

    override fun initView() {
        roofDynamicAnalysisBinding = viewDataBinding as ActivityRoofDynamicAnalysisBinding
        // initChar applies tfLight to the legend and axes, so they get no custom font if initChar
        // runs before this line.
        tfLight = Typeface.createFromAsset(assets, "OpenSans-Light.ttf")
        findViewById<LinearLayoutCompat>(R.id.commonLeftLinearLayout).setOnClickListener { finish() }
        // Both casts throw if the extra is missing or of another type; every poll reads
        // workFace.id and deviceCount.typeId.
        workFace = intent.getSerializableExtra("workFace") as WorkFace
        deviceCount = intent.getSerializableExtra("deviceCount") as DeviceCount
        title = intent.getStringExtra("title")
        findViewById<AppCompatTextView>(R.id.titleCenterText).text = title
    }

    override fun initData() {
        initChar()
        scheduledExecutorService = ExecutorsThreadPool.newScheduledThreadPool(5)
        // The first run starts with no delay. Each run only launches a coroutine and returns, so
        // ticks are not held back by the request, and requests can overlap if one takes longer
        // than three seconds.
        scheduledExecutorService!!.scheduleAtFixedRate({ getDataList() }, 0, 3, TimeUnit.SECONDS)
    }

    private fun getDataList() {
        launch {
            try {
                val result = withContext(Dispatchers.IO) {
                    ApiDynamicService.getDeviceDataList(workFace.id, deviceCount.typeId) }
                // A failed result leaves the chart and labels as they were until the next tick.
                if (result.isSuccess) {
                    setData(result.data)
                    lineChart!!.invalidate()
                    // An empty list still empties the chart through setData, but the time label
                    // keeps its last value.
                    if (result.data.isNotEmpty()) {
                        getNowTime(result.data[0])
                    }
                }
            } catch (e: Exception) {
                // Any exception is only logged, and polling carries on at the next tick.
                Log.e("error", e.message.toString())
            }
        }
    }

    fun getNowTime(deviceDataBean: DeviceDataBean) {
        // The heading is rewritten on each successful poll that has at least one record.
        findViewById<TextView>(R.id.boltDynamicAnalysisTV).text = deviceCount.typeName + ToastUtil.getString(R.string.boltDynamicAnalysis)
        if (deviceDataBean.vl != null) {
            var time: String? = null
            // If formatting throws, the raw monitortime string is shown instead. When vl is null,
            // the time label is not touched.
            try {
                time = TimeUtil.formatTime(deviceDataBean.vl!!.monitortime)
            } catch (e: Exception) {
                time = deviceDataBean.vl!!.monitortime
            }
            findViewById<TextView>(R.id.boltDynamicAnalysisTimeTV).text = time
        }
    }

    private fun initChar() {
        // Sets only styling and interaction. The data set itself is created by the first setData
        // call.
        lineChart!!.description.isEnabled = false
        lineChart!!.setTouchEnabled(true)
        lineChart!!.dragDecelerationFrictionCoef = 1f
        lineChart!!.isDragEnabled = true
        lineChart!!.setScaleEnabled(true)
        lineChart!!.setDrawGridBackground(false)
        lineChart!!.isHighlightPerDragEnabled = true
        lineChart!!.setPinchZoom(true)
        lineChart!!.setBackgroundColor(Color.WHITE)
        lineChart!!.animateX(1500)
        val l = lineChart!!.legend
        l.form = Legend.LegendForm.LINE
        l.typeface = tfLight
        l.textSize = 11f
        l.textColor = Color.BLACK
        l.verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
        l.horizontalAlignment = Legend.LegendHorizontalAlignment.LEFT
        l.orientation = Legend.LegendOrientation.HORIZONTAL
        l.setDrawInside(false)
        val xAxis = lineChart!!.xAxis
        xAxis.typeface = tfLight
        xAxis.textSize = 11f
        xAxis.textColor = Color.BLACK
        xAxis.setDrawGridLines(false)
        xAxis.setDrawAxisLine(false)
        val leftAxis = lineChart!!.axisLeft
        leftAxis.typeface = tfLight
        leftAxis.textColor = ColorTemplate.getHoloBlue()
        // Both axes are fixed to 0 to 100, so readings outside that range fall outside the plotted
        // area.
        leftAxis.axisMaximum =
            100f
        leftAxis.axisMinimum = 0f
        leftAxis.setDrawGridLines(true)
        leftAxis.isGranularityEnabled = true
        val rightAxis = lineChart!!.axisRight
        rightAxis.typeface = tfLight
        rightAxis.textColor = Color.RED
        rightAxis.axisMaximum = 100f
        rightAxis.axisMinimum = 0f
        rightAxis.setDrawGridLines(false)
        rightAxis.setDrawZeroLine(false)
        rightAxis.isGranularityEnabled = false
    }

    private fun setData(deviceDataBeans: List<DeviceDataBean>) {
        val values = ArrayList<Entry>()
        // The x value is the record's position in the list, so skipped records leave gaps. For
        // example, records with tdid "2", a null vl and then "1" give the points (0, ch2) and (2,
        // ch1).
        for ((index, deviceDataBean) in deviceDataBeans.withIndex()) {
            // A record without a reading adds no point.
            if (deviceDataBean.vl == null) continue

            // Only a tdid that trims to a single character from 1 to 4 picks a channel. Values
            // such as "12" or "5" add no point.
            val charArray = deviceDataBean.tdid.trim().toCharArray()
            if (charArray.size == 1) {
                when (charArray[0].toString()) {
                    "1" -> values.add(Entry(index.toFloat(), deviceDataBean.vl!!.ch1.toFloat()))
                    "2" -> values.add(Entry(index.toFloat(), deviceDataBean.vl!!.ch2.toFloat()))
                    "3" -> values.add(Entry(index.toFloat(), deviceDataBean.vl!!.ch3.toFloat()))
                    "4" -> values.add(Entry(index.toFloat(), deviceDataBean.vl!!.ch4.toFloat()))
                }
            }
        }
        // On later polls the existing set's values are replaced, so its styling is kept. Both
        // notify calls make the chart recompute its ranges before the invalidate in getDataList.
        if (lineChart!!.data != null && lineChart!!.data.dataSetCount > 0) {
            (lineChart!!.data.getDataSetByIndex(0) as LineDataSet).values = values
            lineChart!!.data.notifyDataChanged()
            lineChart!!.notifyDataSetChanged()
        } else {
            // The first call builds the single styled set on the left axis.
            val set1 = LineDataSet(values, ToastUtil.getString(R.string.loadT))
            set1.axisDependency = YAxis.AxisDependency.LEFT
            set1.color = ColorTemplate.getHoloBlue()
            set1.setCircleColor(Color.BLACK)
            set1.lineWidth = 2f
            set1.circleRadius = 3f
            set1.fillAlpha = 65
            set1.fillColor = ColorTemplate.getHoloBlue()
            set1.highLightColor = Color.rgb(244, 117, 117)
            set1.setDrawCircleHole(false)
            val dataSets = ArrayList<ILineDataSet>()
            dataSets.add(set1)
            val data = LineData(dataSets)
            data.setValueTextColor(Color.GREEN)
            data.setValueTextSize(9f)
            lineChart!!.data = data
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_roof_dynamic_analysis
    }

    override fun onDestroy() {
        // Stops the scheduled ticks so getDataList is not called again after the activity is gone.
        scheduledExecutorService?.shutdownNow()
        super.onDestroy()
    }
}
