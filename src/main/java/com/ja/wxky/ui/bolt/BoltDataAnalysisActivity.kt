/*
 * Shows a screen with a back button, a localized title and a recycler list of device data records.
 * initView closes the screen on back, sets the title and then builds the list; initData does
 * nothing here.
 */
package com.ja.wxky.ui.bolt

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import com.ja.wxky.R
import com.ja.wxky.adapter.BoltDataAnalysisAdapter
import com.ja.wxky.base.BaseActivity
import com.ja.wxky.model.DeviceDataBean
import com.ja.wxky.utils.ToastUtil
import com.bramerio.kj.animation.RecyclerViewUtilKt

/**
 * 螺栓数据解析页面
 */
class BoltDataAnalysisActivity : BaseActivity() {

    private var boltDataAnalysisList: MutableList<DeviceDataBean>? = null
    private var boltDataAnalysisAdapter: BoltDataAnalysisAdapter? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_bolt_data_analysis
    }

    override fun initView() {
        findViewById<LinearLayoutCompat>(R.id.commonLeftLinearLayout).setOnClickListener {
            finish()
        }
        findViewById<AppCompatTextView>(R.id.titleCenterText).text =
            ToastUtil.getString(R.string.dataAnalysis)

        initAdapter()
    }

    private fun initAdapter() {
        // The adapter keeps this same list instance. Rows appear only after records are added to
        // it and the adapter is notified; nothing here adds any, so the list starts empty.
        boltDataAnalysisList = ArrayList()


        val rvBoltDataAnalysisUtils = RecyclerViewUtilKt(
            this@BoltDataAnalysisActivity,
            findViewById<RecyclerView>(R.id.boltDataAnalysisRecycler)
        )
        rvBoltDataAnalysisUtils.initRecyclerView()
        boltDataAnalysisAdapter = BoltDataAnalysisAdapter(
            R.layout.item_bolt_data_analysis,
            boltDataAnalysisList!!
        )
        // The recycler is set up by initRecyclerView before the adapter is attached.
        rvBoltDataAnalysisUtils.setAdapter(boltDataAnalysisAdapter!!)
    }

    override fun initData() {
    }
}
