/*
 * Shows a live three-line chart of readings for one work face and device type, fetched from a
 * remote service every three seconds. initView reads the work face, device count and title from
 * the launching intent, and initData then sets up the chart and starts a scheduled task that calls
 * getDataList. Each fetch runs the request on the IO dispatcher, passes the list to setData,
 * redraws the chart and shows the first record's monitor time through getNowTime. The scheduled
 * executor is created in initData and shut down in onDestroy.
 */
package com.ja.wxky.ui.roof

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
import com.ja.wxky.databinding.ActivityRoofLayoutBinding
import com.ja.wxky.model.DeviceCount
import com.ja.wxky.model.DeviceDataBean
import com.ja.wxky.model.WorkFace
import com.ja.wxky.utils.TimeUtil
import com.ja.wxky.utils.ToastUtil
import com.bramerio.kj.utils.ExecutorsThreadPool
import java.util.ArrayList
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RoofDynamicAnalysisActivity : BaseActivity() {
    private var tfLight: Typeface? = null
    /**
     * Null until initData runs, so the null-safe call in onDestroy covers an activity closed
     * before that.
     */
    private var scheduledExecutorService: ScheduledExecutorService? = null
    private var title: String? = null
    private lateinit var roofLayoutBinding: ActivityRoofLayoutBinding
    /**
     * Set from intent extras in initView. getDataList and getNowTime dereference this and
     * deviceCount with !!, so initView must run before the first scheduled fetch.
     */
    private var workFace: WorkFace? = null
    private var deviceCount: DeviceCount? = null
    override fun getLayoutId(): Int {
        return R.layout.activity_roof_layout
    }

    override fun initView() {
        roofLayoutBinding = getViewDataBinding() as ActivityRoofLayoutBinding
        // Must be loaded before initChar, which applies it to the legend and both axes.
        tfLight = Typeface.createFromAsset(assets, "OpenSans-Light.ttf")
        findViewById<LinearLayoutCompat>(R.id.commonLeftLinearLayout).setOnClickListener {
            finish()
        }
        // These casts are to non-null types, so a missing extra throws here during startup.
        workFace = intent.getSerializableExtra("workFace") as WorkFace
        deviceCount = intent.getSerializableExtra("deviceCount") as DeviceCount
        title = intent.getStringExtra("title")
        var text = findViewById<AppCompatTextView>(R.id.titleCenterText)
        text.text = title
    }

    override fun initData() {
        initChar()
        // Five threads are allocated, but only one task is scheduled. It runs at once (delay 0)
        // and then every 3 seconds. Each run only launches a coroutine and returns, so a slow
        // request does not hold the executor thread.
        scheduledExecutorService = ExecutorsThreadPool.newScheduledThreadPool(5)
        scheduledExecutorService!!.scheduleAtFixedRate(
            {
                getDataList()
            },
            0, 3,
            TimeUnit.SECONDS
        )
    }

    private fun getDataList() {
        // The request runs on the IO dispatcher. The chart and text updates after it run back in
        // the context of the launching coroutine.
        launch {
            try {
                var response = withContext(Dispatchers.IO) {
                    ApiDynamicService.getDeviceDataList(
                        workFace!!.id,
                        deviceCount!!.typeId
                    )
                }
                // On an unsuccessful response nothing is touched, so the chart keeps its previous
                // values until a later tick succeeds.
                if (response.isSuccess) {
                    setData(response.data)
                    var lineChart = findViewById<LineChart>(R.id.lineChart)
                    lineChart.invalidate()
                    // This guard keeps an empty list from failing at index 0. Only the first
                    // record's time is shown.
                    if (response.data.size > 0) {
                        getNowTime(response.data.get(0))
                    }
                }
            } catch (e: Exception) {
                // Any failure is only logged, including a network error or a null from the !!
                // checks. The next tick simply tries again.
                Log.e("error", e.message.toString())
            }
        }
    }

    fun getNowTime(deviceDataBean: DeviceDataBean) {
        var textView = findViewById<TextView>(R.id.roofDynamicAnalysisTitleTV)
        // The heading is rebuilt on every fetch from the device type name followed by the string
        // resource.
        textView.text = "${deviceCount!!.typeName}${ToastUtil.getString(R.string.roofDynamicAnalysisDiagram)}"
        deviceDataBean.vl?.let {
            // If formatTime throws, the raw monitortime value is shown unchanged.
            var monitortime = try {
                TimeUtil.formatTime(it.monitortime)
            } catch (e: Exception) {
                it.monitortime
            }
            var timeTV = findViewById<TextView>(R.id.roofDynamicAnalysisTV)
            timeTV.text = monitortime
        }
    }

    private fun initChar() {
        val chart = findViewById<LineChart>(R.id.lineChart)
        // no description text
        chart.description.isEnabled = false

        // enable touch gestures
        chart.setTouchEnabled(true)

        chart.dragDecelerationFrictionCoef = 1.0f

        // enable scaling and dragging
        chart.isDragEnabled = true
        chart.setScaleEnabled(true)
        chart.setDrawGridBackground(false)
        chart.isHighlightPerDragEnabled = true
        chart.setPinchZoom(true)

        // set an alternative background color
        chart.setBackgroundColor(Color.WHITE)
        // The animation runs once during setup, before any data has arrived.
        chart.animateX(1500)

        val l = chart.legend

        // modify the legend ...
        l.form = Legend.LegendForm.LINE
        l.typeface = tfLight
        l.textSize = 11f
        l.textColor = Color.BLACK
        l.verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
        l.horizontalAlignment = Legend.LegendHorizontalAlignment.LEFT
        l.orientation = Legend.LegendOrientation.HORIZONTAL
        l.setDrawInside(false)

        val xAxis = chart.xAxis
        xAxis.typeface = tfLight
        xAxis.textSize = 11f
        xAxis.textColor = Color.BLACK
        xAxis.setDrawGridLines(false)
        xAxis.setDrawAxisLine(false)

        val leftAxis = chart.axisLeft
        leftAxis.typeface = tfLight
        leftAxis.textColor = ColorTemplate.getHoloBlue()
        // Both axes are fixed to the range 0 to 100. A reading of 120 would be plotted above the
        // visible top instead of the axis growing to fit it.
        leftAxis.axisMaximum = 100f
        leftAxis.axisMinimum = 0f
        leftAxis.setDrawGridLines(true)
        leftAxis.isGranularityEnabled = true

        val rightAxis = chart.axisRight
        rightAxis.typeface = tfLight
        rightAxis.textColor = Color.RED
        rightAxis.axisMaximum = 100f
        rightAxis.axisMinimum = 0f
        rightAxis.setDrawGridLines(false)
        rightAxis.setDrawZeroLine(false)
        rightAxis.isGranularityEnabled = false

    }

    /**
     * Each record's list index is used as x, not its time. A record with a null vl still uses up
     * its index, so a gap appears: with three records and the middle one null, the points sit at x
     * = 0 and x = 2.
     */
    fun setData(list: List<DeviceDataBean>) {
        val values1 = ArrayList<Entry>()
        val values2 = ArrayList<Entry>()
        val values3 = ArrayList<Entry>()
        list.forEachIndexed { index, deviceDataBean ->
            // A record without a reading adds no points.
            if (deviceDataBean.vl == null) return@forEachIndexed
            val y1= deviceDataBean.vl!!.ch1
            val y2= deviceDataBean.vl!!.ch2
            val y3= deviceDataBean.vl!!.ch3
            values1.add(Entry(index.toFloat(), y1.toFloat()))
            values2.add(Entry(index.toFloat(), y2.toFloat()))
            values3.add(Entry(index.toFloat(), y3.toFloat()))
        }

        val chart = findViewById<LineChart>(R.id.lineChart)

        // reuse the existing data sets if present, otherwise create them
        if (chart.data != null && chart.data.dataSetCount > 0) {
            var set1 = chart.data.getDataSetByIndex(0) as LineDataSet
            var set2 = chart.data.getDataSetByIndex(1) as LineDataSet
            var set3 = chart.data.getDataSetByIndex(2) as LineDataSet
            set1.values = values1
            set2.values = values2
            set3.values = values3
            // Both notifications are needed: the first makes LineData recompute its value ranges,
            // the second makes the chart recompute its layout. Redrawing is left to the invalidate
            // in getDataList.
            chart.data.notifyDataChanged()
            chart.notifyDataSetChanged()
        } else {
            val leftColumn = ToastUtil.getString(R.string.leftColumn)
            var set1 = LineDataSet(values1, leftColumn)

            // Only set1 uses the left axis. set2 and set3 share the right axis, which has the same
            // 0 to 100 range.
            set1.axisDependency = YAxis.AxisDependency.LEFT
            set1.color = ColorTemplate.getHoloBlue()
            set1.setCircleColor(Color.BLACK)
            set1.lineWidth = 2f
            set1.circleRadius = 3f
            set1.fillAlpha = 65
            set1.fillColor = ColorTemplate.getHoloBlue()
            set1.highLightColor = Color.rgb(244, 117, 117)
            set1.setDrawCircleHole(false)

            val rightColumn = ToastUtil.getString(R.string.rightColumn)
            var set2 = LineDataSet(values2, rightColumn)

            set2.axisDependency = YAxis.AxisDependency.RIGHT
            set2.color = Color.RED
            set2.setCircleColor(Color.BLACK)
            set2.lineWidth = 2f
            set2.circleRadius = 3f
            set2.fillAlpha = 65
            set2.fillColor = Color.RED
            set2.setDrawCircleHole(false)
            set2.highLightColor = Color.rgb(244, 117, 117)

            val balance = ToastUtil.getString(R.string.balance)
            var set3 = LineDataSet(values3, balance)

            set3.axisDependency = YAxis.AxisDependency.RIGHT
            set3.color =  Color.YELLOW
            set3.setCircleColor(Color.BLACK)
            set3.lineWidth = 2f
            set3.circleRadius = 3f
            set3.fillAlpha = 65
            set3.fillColor =
                    ColorTemplate.colorWithAlpha( Color.YELLOW, 200)
            set3.setDrawCircleHole(false)
            set3.highLightColor = Color.rgb(244, 117, 117)

            val dataSets = ArrayList<ILineDataSet>()
            dataSets.add(set1) // add the data sets
            dataSets.add(set2)
            dataSets.add(set3)

            // create a data object with the data sets
            val data = LineData(dataSets)
            // Value labels for all three sets are drawn in green at size 9.
            data.setValueTextColor(Color.GREEN)
            data.setValueTextSize(9f)

            // Assigning data does not redraw by itself. On this first pass the caller's invalidate
            // draws it.
            chart.data = data
        }
    }

    override fun onDestroy() {
        // Stopping the executor ends further ticks. This call does not cancel a coroutine that
        // getDataList has already launched.
        scheduledExecutorService?.shutdownNow()
        super.onDestroy()
    }

}
