/*
 * Binds each analysis row by showing only the item's username in the device-name view; no other
 * field of EarlyPoliceAnalysis is displayed.
 */
package com.ja.wxky.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.ja.wxky.R
import com.ja.wxky.model.EarlyPoliceAnalysis
import com.bramerio.kj.animation.MyBaseViewHolder

class EarlyPoliceAnalysisAdapter(
    layoutResId: Int,
    data: List<EarlyPoliceAnalysis>

) : BaseQuickAdapter<EarlyPoliceAnalysis, MyBaseViewHolder>(layoutResId, data) {

    override fun convert(helper: MyBaseViewHolder, item: EarlyPoliceAnalysis) {
        helper.setText(R.id.earlyPoliceAnalysisDeviceName, item.username)
    }
}
