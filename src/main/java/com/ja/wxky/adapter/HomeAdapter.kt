/*
 * Fills each home grid cell with the page name and image. homePageImg is force-unwrapped, so a
 * null item or a null image throws while binding.
 */
package com.ja.wxky.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.ja.wxky.R
import com.ja.wxky.model.HomePageBean
import com.bramerio.kj.animation.MyBaseViewHolder

class HomeAdapter(
    layoutResId: Int,
    data: List<HomePageBean>?
) : BaseQuickAdapter<HomePageBean, MyBaseViewHolder>(layoutResId, data) {

    override fun convert(helper: MyBaseViewHolder, item: HomePageBean?) {
        helper.setText(R.id.itemHomeModelTV, item?.homePageName)
        helper.setImageResource(R.id.itemHomeModelImg, item?.homePageImg!!)
    }

}
