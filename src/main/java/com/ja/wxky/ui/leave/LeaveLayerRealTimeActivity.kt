/*
 * Builds a real-time monitoring screen whose recycler view, laid out by initTableRecyclerView(2,
 * 2), is bound to an adapter over an empty list. initData is empty, so nothing here adds rows.
 */
package com.ja.wxky.ui.leave

import com.ja.wxky.R
import com.ja.wxky.adapter.LeaveLayerRealTimeAdapter
import com.ja.wxky.base.BaseActivity
import com.ja.wxky.model.DeviceDataBean
import com.bramerio.kj.animation.RecyclerViewUtilKt

class LeaveLayerRealTimeActivity : BaseActivity() {

    private lateinit var leaveLayerRealTimeAdapter: LeaveLayerRealTimeAdapter

    /**
     * Passed to the adapter by reference, so rows appear only if this same instance is filled and
     * the adapter notified.
     */
    private lateinit var leaveLayerRealList: MutableList<DeviceDataBean>

    override fun getLayoutId(): Int {
        return R.layout.activity_leave_layer_real_time
    }

    override fun initView() {
        initAdapter()
    }

    override fun initData() {
    }


    private fun initAdapter(){
        leaveLayerRealList = mutableListOf()
        RecyclerViewUtilKt(
            this,
            findViewById(R.id.leaveLayerRealTimeRecycler)
        ).apply {
            initTableRecyclerView(2, 2)
            leaveLayerRealTimeAdapter = LeaveLayerRealTimeAdapter(
                this@LeaveLayerRealTimeActivity,
                R.layout.item_leave_layer_real_time_monitor,
                leaveLayerRealList
            )
            setAdapter(leaveLayerRealTimeAdapter)
        }
    }
}
