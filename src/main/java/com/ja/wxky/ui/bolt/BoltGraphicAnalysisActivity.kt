/*
 * Shows a live, horizontally scrolling list of device readings for one work face and device type,
 * both passed in through the starting intent. A scheduled executor calls getDataList every 3
 * seconds. Each successful response replaces the shared list, rebuilds the adapter with the
 * current range and shows the first item's monitor time. The settings dialog changes the range,
 * gives it to a fresh adapter and picks a scale background image. The executor is shut down in
 * onDestroy and created again in onStart if it has been shut down.
 */
package com.ja.wxky.ui.bolt

import android.util.Log
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat

import com.ja.wxky.R
import com.ja.wxky.adapter.BoltGraphicAnalysisAdapter
import com.ja.wxky.base.BaseActivity
import com.ja.wxky.client.ApiDynamicService
import com.ja.wxky.model.AmountProgress
import com.ja.wxky.model.DeviceCount
import com.ja.wxky.model.DeviceDataBean
import com.ja.wxky.model.WorkFace
import com.ja.wxky.utils.TimeUtil
import com.ja.wxky.utils.ToastUtil
import com.bramerio.kj.animation.RecyclerViewUtilKt
import com.bramerio.kj.glide.GlideImgUtils
import com.bramerio.kj.utils.ExecutorsThreadPool

import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BoltGraphicAnalysisActivity : BaseActivity() {
    var boltGraphicAnalysisAdapter: BoltGraphicAnalysisAdapter? = null
    lateinit var boltGraphicAnalysisList: MutableList<DeviceDataBean>
    private lateinit var scheduledExecutorService: ScheduledExecutorService
    /**
     * Starts at "60". It is shown after the range label and handed to every adapter that
     * initAdapter builds; the dialog's chosen name replaces it.
     */
    private var range: String = "60"
    private var title: String? = null
    lateinit var workFace: WorkFace
    lateinit var deviceCount: DeviceCount
    override fun getLayoutId(): Int {
        return R.layout.activity_bolt_graphic_analysis
    }

    override fun initView() {
        findViewById<LinearLayoutCompat>(R.id.commonLeftLinearLayout).setOnClickListener { finish() }
        val setUP = findViewById<AppCompatTextView>(R.id.titleRightText)
        setUP.text = ToastUtil.getString(R.string.setUp)
        findViewById<AppCompatTextView>(R.id.titleRightText).setOnClickListener { setAmount() }
        // Both extras are cast without null checks, so the starting intent must carry workFace and
        // deviceCount or the cast throws.
        workFace = intent.getSerializableExtra("workFace") as WorkFace
        deviceCount = intent.getSerializableExtra("deviceCount") as DeviceCount
        title = intent.getStringExtra("title")
        val commonTitle = findViewById<AppCompatTextView>(R.id.titleCenterText)
        commonTitle.text = title
        val titleView = findViewById<TextView>(R.id.boltGraphicAnalysisTitleTV)
        titleView.text =
            workFace.name + ToastUtil.getString(R.string.monitoring) + deviceCount.typeName +ToastUtil.getString(
                R.string.boltMonitoring)
        val rangeView = findViewById<TextView>(R.id.boltGraphicRangeTV)
        rangeView.text =
            ToastUtil.getString(R.string.range)+range
        // Created once and then cleared and refilled in place, so every adapter built by
        // initAdapter wraps this same list instance.
        boltGraphicAnalysisList = ArrayList()
    }

    override fun initData() {
        // Poll the device data every 3 seconds
        scheduledExecutorService = ExecutorsThreadPool.newScheduledThreadPool(5)
        // Initial delay 0 makes the first fetch run at once, then every 3 seconds. Each tick only
        // launches a coroutine and returns quickly, so ticks are not delayed by the network call.
        scheduledExecutorService.scheduleAtFixedRate({
            getDataList()
        }, 0, 3, TimeUnit.SECONDS)
    }


    private fun getDataList() {
        launch {
            try {
                val response =
                    withContext(Dispatchers.IO) {
                        // Runs on Dispatchers.IO; the list and view updates below run after
                        // withContext returns, back on the launching coroutine's context.
                        ApiDynamicService.getDeviceDataList(
                            workFace.id,
                            deviceCount.typeId
                        )
                    }
                // On a failed response the list and views keep their previous contents. Exceptions
                // are only logged, so the next tick simply tries again.
                if (response.isSuccess) {
                    boltGraphicAnalysisList.clear()
                    boltGraphicAnalysisList.addAll(response.data)
                    initAdapter()
                    boltGraphicAnalysisAdapter?.notifyDataSetChanged()
                    // An empty result leaves the current time text unchanged.
                    if (response.data.size > 0) {
                        getNowTime(response.data[0])
                    }
                }
            } catch (e: Exception) {
                Log.e("error", e.message.toString())
            }
        }
    }

     /**
      * Builds a new adapter on every call so that it picks up the current range. It is called
      * after each successful fetch and after each range change.
      */
     fun initAdapter() {
        val recyclerViewUtil = RecyclerViewUtilKt(this, findViewById(R.id.boltGraphicAnalysisRecycler))
        recyclerViewUtil.initRecyclerViewHorizontal()
        boltGraphicAnalysisAdapter =
            BoltGraphicAnalysisAdapter(
                R.layout.item_item_bolt_graphic_abalysis,
                boltGraphicAnalysisList,
                range,
                deviceCount
            )
        recyclerViewUtil.setAdapter(boltGraphicAnalysisAdapter!!)
        boltGraphicAnalysisAdapter?.notifyDataSetChanged()
    }

    private fun setAmount() {
        val dialog = AmountProgressDialog(this)

        dialog.setListener(object : AmountProgressDialog.OnClickListener {
            override fun handleResult(amountProgress: AmountProgress) {
                // The name string becomes the range directly; for example, a choice named "30"
                // shows the range label followed by "30" and the rebuilt adapter receives "30".
                range = amountProgress.name
                val rangeView = findViewById<TextView>(R.id.boltGraphicRangeTV)
                rangeView.text =
                    ToastUtil.getString(R.string.range)+range
                initAdapter()
                boltGraphicAnalysisAdapter?.notifyDataSetChanged()
                // Positions 1 to 6 load graphic_bg07 down to graphic_bg02 into the scale image.
                // Any other position leaves the current image in place.
                when (amountProgress.position) {
                    1 -> GlideImgUtils.loadImage(this@BoltGraphicAnalysisActivity, R.mipmap.graphic_bg07, R.mipmap.graphic_bg07, findViewById<ImageView>(R.id.boltGraphicScaleImg))
                    2 -> GlideImgUtils.loadImage(this@BoltGraphicAnalysisActivity, R.mipmap.graphic_bg06, R.mipmap.graphic_bg06, findViewById<ImageView>(R.id.boltGraphicScaleImg))
                    3 -> GlideImgUtils.loadImage(this@BoltGraphicAnalysisActivity, R.mipmap.graphic_bg05, R.mipmap.graphic_bg05, findViewById<ImageView>(R.id.boltGraphicScaleImg))
                    4 -> GlideImgUtils.loadImage(this@BoltGraphicAnalysisActivity, R.mipmap.graphic_bg04, R.mipmap.graphic_bg04, findViewById<ImageView>(R.id.boltGraphicScaleImg))
                    5 -> GlideImgUtils.loadImage(this@BoltGraphicAnalysisActivity, R.mipmap.graphic_bg03, R.mipmap.graphic_bg03, findViewById<ImageView>(R.id.boltGraphicScaleImg))
                    6 -> GlideImgUtils.loadImage(this@BoltGraphicAnalysisActivity, R.mipmap.graphic_bg02, R.mipmap.graphic_bg02, findViewById<ImageView>(R.id.boltGraphicScaleImg))
                }
            }
        })

    }

    fun getNowTime(data: DeviceDataBean) {
        // If formatting throws, the raw monitortime string is shown instead. vl must be non-null,
        // because the fallback dereferences it again.
        val time = try {
            TimeUtil.formatTime(data.vl!!.monitortime)
        } catch (e: Exception) {
            data.vl!!.monitortime
        }
        val boltCurrentTimeTV = findViewById<TextView>(R.id.boltCurrentTimeTV)
        boltCurrentTimeTV.text = time
    }

    override fun onStart() {
        super.onStart()
        // Restarting only when the executor is shut down keeps a normal restart from stacking a
        // second polling schedule.
        if (scheduledExecutorService.isShutdown) {
            initData()
        }
    }

    override fun onDestroy() {
        // Stops further scheduled fetches before the activity is torn down.
        scheduledExecutorService.shutdownNow()
        super.onDestroy()
    }

}
