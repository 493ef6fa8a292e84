/*
 * Sets up a screen titled with the real-time dynamic string and a RecyclerView laid out by
 * initTableRecyclerView(2, 2). A BoltRealTimeMonitorAdapter backs that view and is given the bolt
 * label, this activity, the item layout and a newly created list.
 */
package com.ja.wxky.ui.bolt

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat

import com.ja.wxky.R
import com.ja.wxky.adapter.BoltRealTimeMonitorAdapter
import com.ja.wxky.base.BaseActivity
import com.ja.wxky.model.DeviceDataBean
import com.ja.wxky.utils.ToastUtil
import com.bramerio.kj.animation.RecyclerViewUtilKt

class BoltRealTimeMonitorActivity : BaseActivity() {
    private var boltRealTimeMonitorAdapter: BoltRealTimeMonitorAdapter? = null
    private lateinit var boltRealTimeMonitorList: List<DeviceDataBean>
    override fun getLayoutId(): Int {
        return R.layout.activity_bolt_real_time_monitor
    }

    override fun initView() {
        val commonLeft = findViewById<LinearLayoutCompat>(R.id.commonLeftLinearLayout)
        commonLeft.setOnClickListener { finish() }
        val commonTitle = findViewById<AppCompatTextView>(R.id.titleCenterText)
        commonTitle.text = ToastUtil.getString(R.string.realTimeDynamic)
        // Runs after the back button and title are set, so the adapter is in place by the time
        // initView returns.
        initAdapter()
    }

    override fun initData() {
    }

    private fun initAdapter() {
        // The lateinit list is assigned here, just before the adapter takes it, so nothing may
        // read it before initAdapter runs.
        boltRealTimeMonitorList = ArrayList<DeviceDataBean>()
        val recyclerViewUtil = RecyclerViewUtilKt(this, findViewById(R.id.boltRealTimeMonitorRecycler))
        recyclerViewUtil.initTableRecyclerView(2, 2)
        boltRealTimeMonitorAdapter = BoltRealTimeMonitorAdapter(
            ToastUtil.getString(R.string.bolt),
            this, R.layout.item_bolt_real_time_monitor, boltRealTimeMonitorList
        )
        recyclerViewUtil.setAdapter(boltRealTimeMonitorAdapter!!)
    }
}
