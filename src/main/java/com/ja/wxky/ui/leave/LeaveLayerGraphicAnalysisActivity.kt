/*
 * Shows a horizontally scrolling list of device readings for one work face and device type, and
 * refreshes it every three seconds. initView reads workFace, deviceCount and title from the
 * launching intent, sets the header and calls initAdapter, which creates the shared list that the
 * adapter displays. initData starts a scheduled task that calls getDataList at once and then every
 * 3 seconds. Each poll replaces the list contents in place, notifies the adapter, and passes the
 * first record to getNowTime for the heading and time labels. onDestroy stops the scheduler.
 */
package com.ja.wxky.ui.leave

import android.util.Log
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat

import com.ja.wxky.R
import com.ja.wxky.adapter.LeaveLayerGraphicAnalysisAdapter
import com.ja.wxky.base.BaseActivity
import com.ja.wxky.client.ApiDynamicService
import com.ja.wxky.databinding.ActivityLeaveLayerGraphicAnalysisBinding
import com.ja.wxky.model.DeviceCount
import com.ja.wxky.model.DeviceDataBean
import com.ja.wxky.model.WorkFace
import com.ja.wxky.utils.TimeUtil
import com.ja.wxky.utils.ToastUtil
import com.bramerio.kj.animation.RecyclerViewUtilKt
import com.bramerio.kj.utils.ExecutorsThreadPool

import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LeaveLayerGraphicAnalysisActivity : BaseActivity() {
    private var leaveLayerGraphicAnalysisBinding: ActivityLeaveLayerGraphicAnalysisBinding? = null

    /**
     * Created empty in initAdapter and handed to the adapter, so getDataList clears and refills
     * this same instance; assigning a new list would leave the adapter showing the old one.
     */
    lateinit var leaveLayerGraphicAnalysisList: MutableList<DeviceDataBean>
    var leaveLayerGraphicAnalysisAdapter: LeaveLayerGraphicAnalysisAdapter? = null

    lateinit var workFace: WorkFace
    lateinit var deviceCount: DeviceCount
    private var title: String? = null

    /**
     * Kept so onDestroy can stop the repeating poll.
     */
    private var scheduledExecutorService: ScheduledExecutorService? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_leave_layer_graphic_analysis
    }

    override fun initView() {
        findViewById<LinearLayoutCompat>(R.id.commonLeftLinearLayout).setOnClickListener {
            finish()
        }

        findViewById<AppCompatTextView>(R.id.titleCenterText).text =
            ToastUtil.getString(R.string.leaveLayerGraphicAnalysis)

        leaveLayerGraphicAnalysisBinding = getViewDataBinding() as ActivityLeaveLayerGraphicAnalysisBinding

        // These casts throw if the extra is absent or of another type, so the screen must be
        // started with both objects.
        workFace = intent.getSerializableExtra("workFace") as WorkFace
        deviceCount = intent.getSerializableExtra("deviceCount") as DeviceCount
        title = intent.getStringExtra("title")

        // Overwrites the resource title set above with the title passed in the intent.
        findViewById<AppCompatTextView>(R.id.titleCenterText).text = title

        // The list must exist before getDataList first runs, because the poll writes into it.
        initAdapter()
    }

    override fun initData() {
        //循环调用请求
        scheduledExecutorService = ExecutorsThreadPool.newScheduledThreadPool(5)
        // An initial delay of 0 sends the first request at once, then every 3 seconds until
        // shutdown.
        scheduledExecutorService!!.scheduleAtFixedRate({
            getDataList()
        }, 0, 3, TimeUnit.SECONDS)

    }

    private fun getDataList() {
        launch {
            try {
                // Only the network call runs on the IO dispatcher; the list and adapter updates
                // below run back in the launching context.
                val response = withContext(Dispatchers.IO) {
                    ApiDynamicService.getDeviceDataList(
                        workFace.id,
                        deviceCount.typeId,
                    )
                }
                // A failed response, or an exception logged below, leaves the previous rows on
                // screen.
                if (response.isSuccess) {
                    leaveLayerGraphicAnalysisList.clear()
                    leaveLayerGraphicAnalysisList.addAll(response.data)
                    leaveLayerGraphicAnalysisAdapter?.notifyDataSetChanged()
                    // Guards data[0]: an empty result clears the list but leaves the heading and
                    // time as they were.
                    if (response.data.size > 0) {
                        getNowTime(response.data[0])
                    }

                }
            } catch (e: Exception) {
                Log.e("error", e.message.toString())
            }

        }
    }

    private fun initAdapter() {
        leaveLayerGraphicAnalysisList = mutableListOf()
        RecyclerViewUtilKt(
            this,
            findViewById(R.id.leaverLayerGraphicAnalysisRecycler)
        ).apply {
            initRecyclerViewHorizontal()
            leaveLayerGraphicAnalysisAdapter = LeaveLayerGraphicAnalysisAdapter(
                R.layout.item_leave_layer_graphic_analysis,
                leaveLayerGraphicAnalysisList
            )
            setAdapter(leaveLayerGraphicAnalysisAdapter!!)
        }
    }

    /**
     * The heading is concatenated as work face name, monitoring string, device type name, bolt
     * monitoring string; the time label follows only the first record's vl.
     */
    fun getNowTime(deviceDataBean: DeviceDataBean) {
        //当前时间，根据第一条数据的时间刷新
        findViewById<TextView>(R.id.leaveLayerGraphicAnalysisBalanceTitleTV).text =
            "${workFace.name}${ToastUtil.getString(R.string.monitoring)}${deviceCount.typeName}${
                ToastUtil
                    .getString(R.string.boltMonitoring)
            }"
        if (deviceDataBean.vl != null) {

            // If formatting throws, the raw monitortime value is shown unchanged.
            val formattedTime = try {
                TimeUtil.formatTime(deviceDataBean.vl!!.monitortime)
            } catch (e: Exception) {
                deviceDataBean.vl!!.monitortime
            }
                findViewById<TextView>(R.id.leaveLayerCurrentTimeTV).text = formattedTime

        }
    }

    /**
     * Stops the scheduler first so no further polls are started while the activity is destroyed.
     */
    override fun onDestroy() {
        scheduledExecutorService?.shutdownNow()
        super.onDestroy()
    }

}
