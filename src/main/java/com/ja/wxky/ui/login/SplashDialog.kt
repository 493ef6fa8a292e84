/*
 * Shows a dialog whose text holds two tappable, colored ranges that open web pages in the browser,
 * and whose two buttons report accept or decline to a listener. The constructor gets the binding
 * from the base class, registers itself as the click handler and builds the styled text.
 * handlerClick reads the listener only when a button is tapped, so a listener set at any time
 * before that tap is used.
 */
package com.ja.wxky.ui.login

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import com.ja.wxky.R
import com.ja.wxky.databinding.DialogSplashLayoutBinding
import com.ja.wxky.utils.ToastUtil
import com.bramerio.kj.listener.HandlerClickListener
import com.bramerio.kj.utils.DateTimeUtils
import com.bramerio.kj.utils.DialogBindingUtil

class SplashDialog(val activity:Activity) : DialogBindingUtil(activity), HandlerClickListener {
    override fun getLayoutId(): Int {
        return R.layout.dialog_splash_layout
    }

    /**
     * Stays null until setListener is called; until then a button tap only dismisses the dialog.
     */
    private var listener:DateListener?=null
    private var dialogSplashBinding:DialogSplashLayoutBinding?=null
    init {
        dialogSplashBinding = getDialogBinding() as DialogSplashLayoutBinding
        // Hands this object to the layout binding as the target of its button taps, which arrive
        // in handlerClick.
        dialogSplashBinding?.click = this
        setView()
    }

    private fun setView() {
        val userAgreement:ForegroundColorSpan = ForegroundColorSpan(ToastUtil.getColor(R.color.mainBgColor))
        val privacyPolicy:ForegroundColorSpan = ForegroundColorSpan(ToastUtil.getColor(R.color.mainBgColor))
        val strBuilder = SpannableStringBuilder()

        // The appended string must be at least 23 characters long, because the spans below cover
        // offsets 11 to 16 and 18 to 23 with exclusive ends; a shorter resource makes setSpan
        // throw.
        strBuilder.append(ToastUtil.getString(R.string.dialogSplashAppend10))

        //设置文本的点击事件
        strBuilder.setSpan(object: ClickableSpan(){
            override fun onClick(widget: View) {
                // Each tap builds a new view intent whose query parameter a is the current time as
                // 14 digits, so the address differs from tap to tap.
                val intent = Intent()
                intent.action = Intent.ACTION_VIEW
                val content_url = Uri.parse("http://203.0.113.10:8058/wyn/mine_power/" +
                        "index15.html?a=" + DateTimeUtils().getNowDateTime("yyyyMMddHHmmss"))
                intent.data = content_url
                activity.startActivity(intent)
            }
        },11,16,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        //设置文本样式
        strBuilder.setSpan(userAgreement,11,16,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        //设置文本的点击事件
        strBuilder.setSpan(object: ClickableSpan(){
            override fun onClick(widget: View) {
                val intent = Intent()
                intent.action = Intent.ACTION_VIEW
                val content_url = Uri.parse("http://203.0.113.10:8058/wyn/mine_power/" +
                        "index16.html?a=" + DateTimeUtils().getNowDateTime("yyyyMMddHHmmss"))
                intent.data = content_url
                activity.startActivity(intent)
            }
        },18,23, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        //设置文本样式
        strBuilder.setSpan(privacyPolicy,18,23,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Without LinkMovementMethod the ClickableSpans are drawn but taps on them never reach
        // onClick.
        dialogSplashBinding!!.itemDialogContent.movementMethod = LinkMovementMethod.getInstance()
        dialogSplashBinding!!.itemDialogContent.text = strBuilder
    }

    /**
     * Both buttons notify the listener first and then dismiss; any other id is ignored.
     */
    override fun handlerClick(view: View) {
        when(view.id){
            R.id.itemDialogDetermine->{
                listener?.handleResultTrue()
                dialogDismiss()
            }
            R.id.itemDialogCancel->{
                listener?.handleResultFalse()
                dialogDismiss()

            }
        }
    }

    fun setListener(listener: DateListener) : SplashDialog? {
        this.listener = listener
        return this
    }

    interface DateListener{
        fun handleResultTrue()
        fun handleResultFalse()
    }

}
