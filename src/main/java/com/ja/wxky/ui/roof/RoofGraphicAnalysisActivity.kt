/*
 * Shows live roof monitoring for one work face. The work face, device type and title come from the
 * launching intent. Two horizontal lists each get their own adapter and backing list. A scheduled
 * executor calls getDataList every three seconds. Each call fetches device data off the main
 * thread, copies the same rows into both lists and refreshes the section titles and timestamp from
 * the first row. onDestroy stops the polling, and onStart restarts it only when the executor has
 * been shut down.
 */
package com.ja.wxky.ui.roof

import android.util.Log
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import com.ja.wxky.R
import com.ja.wxky.adapter.PressureRoofGraphicAnalysisAdapter
import com.ja.wxky.adapter.RoofGraphicAnalysisAdapter
import com.ja.wxky.base.BaseActivity
import com.ja.wxky.client.ApiDynamicService
import com.ja.wxky.databinding.ActivityRoofGraphicAnalysisBinding
import com.ja.wxky.model.DeviceCount
import com.ja.wxky.model.DeviceDataBean
import com.ja.wxky.model.WorkFace
import com.ja.wxky.utils.TimeUtil
import com.ja.wxky.utils.ToastUtil
import com.bramerio.kj.animation.RecyclerViewUtilKt
import com.bramerio.kj.utils.ExecutorsThreadPool
import java.util.ArrayList
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 顶板分析
 */
class RoofGraphicAnalysisActivity : BaseActivity() {
    private var roofGraphicAnalysisBinding: ActivityRoofGraphicAnalysisBinding? = null
    private var title: String? = null

    /**
     * Created in initData. onStart and onDestroy dereference it with !!, so it must be assigned
     * before they run.
     */
    private var scheduledExecutorService: ScheduledExecutorService? = null

    var workFace: WorkFace? = null
    var deviceCount: DeviceCount? = null

    //顶板实时监测数据List
    var roofRealTimeMonitorList: MutableList<DeviceDataBean>? = null
    var roofGraphicAnalysisAdapter: RoofGraphicAnalysisAdapter? = null

    //压力实时监测数据List
    var pressureRoofGraphicAnalysisList: MutableList<DeviceDataBean>? = null
    var pressureRoofGraphicAnalysisAdapter: PressureRoofGraphicAnalysisAdapter? = null

    override fun initView() {
        findViewById<LinearLayoutCompat>(R.id.commonLeftLinearLayout).setOnClickListener {
            finish()
        }
        roofGraphicAnalysisBinding = viewDataBinding as ActivityRoofGraphicAnalysisBinding
        // Both extras are cast to non-null types, so a missing or mismatched extra throws here.
        workFace = intent.getSerializableExtra("workFace") as WorkFace
        deviceCount = intent.getSerializableExtra("deviceCount") as DeviceCount
        title = intent.getStringExtra("title")
        val titleCenterText = findViewById<AppCompatTextView>(R.id.titleCenterText)
        titleCenterText.text = title
        initAdapter()
        initPressureAdapter()
    }

    /**
     * The first poll runs immediately, then every three seconds. getDataList only launches a
     * coroutine and returns, so each tick starts a new request whether or not the previous one has
     * finished.
     */
    override fun initData() {
        scheduledExecutorService =
            ExecutorsThreadPool.newScheduledThreadPool(5)
        //实时数据
        scheduledExecutorService!!.scheduleAtFixedRate(
            { getDataList() }, 0, 3,
            TimeUnit.SECONDS
        )
    }

    /**
     * Requires workFace, deviceCount and both lists to be set, because all of them are
     * dereferenced with !!.
     */
    private fun getDataList() {

        launch {
            try {
                val response = withContext(Dispatchers.IO) {
                    ApiDynamicService.getDeviceDataList(workFace!!.id, deviceCount!!.typeId)
                }
                if (response.isSuccess) {
                    // Clearing and refilling keeps the same list instance the adapter was built
                    // with. Assigning a new list would leave the adapter showing stale rows.
                    roofRealTimeMonitorList!!.clear()
                    roofRealTimeMonitorList!!.addAll(response.data)
                    roofGraphicAnalysisAdapter?.notifyDataSetChanged()

                    // The same response rows feed both lists; only the adapters and item layouts
                    // differ.
                    pressureRoofGraphicAnalysisList!!.clear()
                    pressureRoofGraphicAnalysisList!!.addAll(response.data)
                    pressureRoofGraphicAnalysisAdapter?.notifyDataSetChanged()

                    val deviceDataList = response.data
                    // On an empty response the titles and timestamp keep their previous values.
                    if (deviceDataList.size > 0){
                        getNowTime(deviceDataList[0])
                    }
                }
            } catch (e: Exception) {
                Log.e("error", e.message.toString())
            }
        }
    }

    private fun initAdapter() {
        roofRealTimeMonitorList = ArrayList()
        val recyclerViewUtil = RecyclerViewUtilKt(this, findViewById<RecyclerView>(R.id.analysisRecycler))
        recyclerViewUtil.initRecyclerViewHorizontal()
        roofGraphicAnalysisAdapter = RoofGraphicAnalysisAdapter(
            R.layout.item_roof_graphic_analysis, roofRealTimeMonitorList!!)
        recyclerViewUtil.setAdapter(roofGraphicAnalysisAdapter!!)
    }

    private fun initPressureAdapter() {
        pressureRoofGraphicAnalysisList = ArrayList()
        val recyclerViewUtil = RecyclerViewUtilKt(this, findViewById<RecyclerView>(R.id.pressureAnalysisRecycler))
        recyclerViewUtil.initRecyclerViewHorizontal()
        pressureRoofGraphicAnalysisAdapter = PressureRoofGraphicAnalysisAdapter(
            R.layout.item_roof_pressure_graphic_analysis, pressureRoofGraphicAnalysisList!!)
        recyclerViewUtil.setAdapter(pressureRoofGraphicAnalysisAdapter!!)
    }

    override fun getLayoutId(): Int = R.layout.activity_roof_graphic_analysis


    /**
     * Both section titles are the work face name followed by a localized suffix. The displayed
     * time is taken only from the row passed in.
     */
    fun getNowTime(deviceDataBean: DeviceDataBean) {
        findViewById<TextView>(R.id.roofGraphicAnalysisHeightTitleTV).text = workFace!!.name + ToastUtil.getString(R.string.displacementMonitoringHistogram)
        findViewById<TextView>(R.id.roofGraphicAnalysisBalanceTitleTV).text = workFace!!.name + ToastUtil.getString(R.string.pressureMonitoringHistogram)

        if (deviceDataBean.vl != null) {
            // If formatting throws, the raw monitortime is shown instead. If vl is null, the
            // previous time text stays.
            val currentTime = try {
                TimeUtil.formatTime(deviceDataBean.vl!!.monitortime)
            }catch (e: Exception){
                deviceDataBean.vl!!.monitortime
            }

            findViewById<TextView>(R.id.roofCurrentTimeTV).text = currentTime

            findViewById<TextView>(R.id.roofCurrentTimeOtherTV).text = currentTime
        }
    }

    override fun onStart() {
        super.onStart()
        // A new pool and schedule are created only when the old executor is shut down; otherwise
        // the running schedule continues.
        if (scheduledExecutorService!!.isShutdown){
            initData()
        }
    }

    override fun onDestroy() {
        // shutdownNow cancels the repeating task, so no further polls start after the activity is
        // destroyed.
        scheduledExecutorService!!.shutdownNow()
        super.onDestroy()
    }
}
