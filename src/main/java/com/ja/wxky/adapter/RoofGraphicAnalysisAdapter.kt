/*
 * Shows each device's name and, when vl is present, a progress bar and a height label, both taken
 * from channel ch4.
 */
package com.ja.wxky.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.ja.wxky.R
import com.ja.wxky.model.DeviceDataBean
import com.ja.wxky.utils.ToastUtil
import com.bramerio.kj.animation.MyBaseViewHolder

class RoofGraphicAnalysisAdapter(layoutResId: Int, data: MutableList<DeviceDataBean>?):
    BaseQuickAdapter<DeviceDataBean, MyBaseViewHolder>(layoutResId, data){
    override fun convert(helper: MyBaseViewHolder, item: DeviceDataBean) {
        helper.setText(R.id.itemRoofGraphicAnalysisProgressMame,item.name)
        if(item.vl!=null){
            // Progress is ch4 times 100, truncated, then divided by 10. For example 0.57 gives 57,
            // then 5. The label shows the untruncated product followed by the unit string.
            helper.setProgress(R.id.itemRoofGraphicAnalysisProgressBar,(item.vl!!.ch4*100).toInt()/10)
            helper.setText(R.id.itemRoofGraphicAnalysisProgressHeight,"${item.vl!!.ch4*100}${ToastUtil.getString(R.string.centimeterUnit)}")
        }
    }
}
