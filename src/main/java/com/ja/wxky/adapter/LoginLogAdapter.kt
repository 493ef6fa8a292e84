/*
 * Binds each login log entry to a row showing time, user name, client IP, log id and a status
 * text. The status codes "0", "1" and "2" each map to one string resource. Any other code leaves
 * the status view untouched, so a reused row may keep the previous entry's status.
 */
package com.ja.wxky.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.ja.wxky.R
import com.ja.wxky.model.LoginLogBean
import com.ja.wxky.utils.ToastUtil
import com.bramerio.kj.animation.MyBaseViewHolder

class LoginLogAdapter(layoutResId: Int, data: MutableList<LoginLogBean>) : BaseQuickAdapter<LoginLogBean, MyBaseViewHolder>(layoutResId, data) {
    override fun convert(helper: MyBaseViewHolder, item: LoginLogBean) {
        helper.setText(R.id.itemLoginTimeTV, item.logintime)
                .setText(R.id.itemUserLoginNameTV, item.username)
                .setText(R.id.itemClientIpTV, item.loginip)
                .setText(R.id.itemLoginId, item.logid.toString())

        when(item.loginstats){
            "0"-> helper.setText(R.id.itemLoginTypeTV, ToastUtil.getString(R.string.loginSuccess))
            "1"-> helper.setText(R.id.itemLoginTypeTV, ToastUtil.getString(R.string.loginFail))
            "2"-> helper.setText(R.id.itemLoginTypeTV,  ToastUtil.getString(R.string.outLoginSuccess))
        }
    }

}
