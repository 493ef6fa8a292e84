/*
 * Binds each DeviceDataBean row in a list. The name goes into a text field and, only when vl is
 * present, three progress bars show channels ch1, ch2 and ch3.
 */
package com.ja.wxky.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.ja.wxky.R
import com.ja.wxky.model.DeviceDataBean
import com.bramerio.kj.animation.MyBaseViewHolder

class PressureRoofGraphicAnalysisAdapter(layoutResId: Int, data: MutableList<DeviceDataBean>?):
    BaseQuickAdapter<DeviceDataBean, MyBaseViewHolder>(layoutResId, data){
    override fun convert(helper: MyBaseViewHolder, item: DeviceDataBean) {
        helper.setText(R.id.itemRoofPressureProgressMame,item.name)
        if(item.vl!=null){
            // Each bar value is the channel times 100, truncated to an Int, then integer-divided
            // by 60. For example 1.25 gives 125, then 2.
            helper.setProgress(R.id.itemRoofPressureGraphicAnalysisProgressBar01,(item.vl!!.ch1*100).toInt()/60)
            helper.setProgress(R.id.itemRoofPressureGraphicAnalysisProgressBar03,(item.vl!!.ch2*100).toInt()/60)
            helper.setProgress(R.id.itemRoofPressureGraphicAnalysisProgressBar02,(item.vl!!.ch3*100).toInt()/60)
        }
    }
}
