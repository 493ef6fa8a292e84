/*
 * Binds each UserManagerBean row. The id, login name, user name and creation time are shown as
 * text, and a state label's text and colour follow enableState.
 */
package com.ja.wxky.adapter

import android.content.Context
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ja.wxky.R
import com.ja.wxky.model.UserManagerBean
import com.ja.wxky.utils.ToastUtil
import com.bramerio.kj.animation.MyBaseViewHolder

class UserManagerAdapter(val context: Context,layoutResId: Int, data: MutableList<UserManagerBean>):
    BaseQuickAdapter<UserManagerBean, MyBaseViewHolder>(layoutResId, data){
    override fun convert(helper: MyBaseViewHolder, item: UserManagerBean) {
        helper.setText(R.id.itemUserIDTV,item.userID.toString())
            .setText(R.id.itemLoginAccountTV,item.loginUserName)
            .setText(R.id.itemUsernameTitleTV,item.userName)
        helper.setText(R.id.itemCreateTimeTV,item.createTime)
        // Both branches set the text and the colour, so a reused row never keeps the other state's
        // label. True shows the enable string in green, false the not-enabled string in red.
        if(item.enableState){
            helper.setText(R.id.itemUserStateTV, ToastUtil.getString(R.string.enable))
            helper.setTextColorContext(context, R.id.itemUserStateTV, R.color.green)
        }else{
            helper.setText(R.id.itemUserStateTV, ToastUtil.getString(R.string.notEnabled))
            helper.setTextColorContext(context, R.id.itemUserStateTV, R.color.red)
        }
    }
}
