/*
 * Binds each AmountProgress row for the quick-adapter library by writing only the item's name into
 * the itemAmountProgressTV text view; no other field is shown.
 */
package com.ja.wxky.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.ja.wxky.R
import com.ja.wxky.model.AmountProgress
import com.bramerio.kj.animation.MyBaseViewHolder

class AmountProgressAdapter(layoutResId: Int, data: MutableList<AmountProgress>) :
    BaseQuickAdapter<AmountProgress, MyBaseViewHolder>(layoutResId, data) {

    override fun convert(helper: MyBaseViewHolder, item: AmountProgress) {
        helper.setText(R.id.itemAmountProgressTV, item.name)


    }
}
