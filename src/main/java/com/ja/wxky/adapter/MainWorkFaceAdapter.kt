/*
 * Shows each WorkFace as a row holding only its name, which is set on every bind.
 */
package com.ja.wxky.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.ja.wxky.R
import com.ja.wxky.model.WorkFace
import com.bramerio.kj.animation.MyBaseViewHolder

class MainWorkFaceAdapter(layoutResId: Int, data: List<WorkFace>) : BaseQuickAdapter<WorkFace, MyBaseViewHolder>(layoutResId, data) {

    override fun convert(helper: MyBaseViewHolder, item: WorkFace) {
        helper.setText(R.id.itemWorkFaceNameTV, item.name)
    }
}
