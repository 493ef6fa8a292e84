/*
 * Builds a data analysis screen with a back button, a title from string resources and a vertical
 * recycler view bound to an adapter over an empty list. initData is empty, so nothing here loads
 * or adds rows.
 */
package com.ja.wxky.ui.leave

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat

import com.ja.wxky.R
import com.ja.wxky.adapter.LeaverLayerDataAnalysisAdapter
import com.ja.wxky.base.BaseActivity
import com.ja.wxky.databinding.ActivityLeaverLayerDataAnalysisBinding
import com.ja.wxky.model.DeviceDataBean
import com.ja.wxky.utils.ToastUtil
import com.bramerio.kj.animation.RecyclerViewUtilKt

class LeaverLayerDataAnalysisActivity : BaseActivity() {
    private var leaverLayerDataAnalysisBinding: ActivityLeaverLayerDataAnalysisBinding? = null

    /**
     * The adapter reads this list directly; any rows must be added to this same instance.
     */
    private lateinit var leaverLayerList: MutableList<DeviceDataBean>

    override fun getLayoutId(): Int {
        return R.layout.activity_leaver_layer_data_analysis
    }

    override fun initView() {
        findViewById<LinearLayoutCompat>(R.id.commonLeftLinearLayout).setOnClickListener {
            finish()
        }

        findViewById<AppCompatTextView>(R.id.titleCenterText).text = ToastUtil.getString(R.string.leaverLayerDataAnalysis)

        leaverLayerDataAnalysisBinding = getViewDataBinding() as ActivityLeaverLayerDataAnalysisBinding

        initAdapter()
    }

    override fun initData() {

    }

    private fun initAdapter(){
        leaverLayerList = mutableListOf()
        RecyclerViewUtilKt(
            this,
            findViewById(R.id.leaverLayerDataAnalysisRecycler)
        ).apply {
            initRecyclerView()
            // The adapter is created inline and not stored, so later code has no reference through
            // which to notify it after changing leaverLayerList.
            setAdapter(
                LeaverLayerDataAnalysisAdapter(
                R.layout.item_leave_layer_data_analysis,
                leaverLayerList))
        }
    }
}
