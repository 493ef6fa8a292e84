/*
 * Collects a start date, end date and username for filtering login records, then reports them
 * through OnClickListener. The binding's click handler is this dialog, so taps on the layout's
 * views reach handlerClick and are routed by view id. The confirm button checks that both dates
 * are non-empty, passes the values to the listener and dismisses the dialog. The date fields and
 * their text views start at today and are updated together in the callback set up by startDate.
 */
package com.ja.wxky.ui.log

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import com.ja.wxky.R
import com.ja.wxky.databinding.DialogSelectLoginBinding
import com.ja.wxky.utils.ToastUtil
import com.bramerio.kj.listener.HandlerClickListener
import com.bramerio.kj.utils.DataTimeUtil
import com.bramerio.kj.utils.DateTimeUtils
import com.bramerio.kj.utils.DialogBindingUtil

class SelectLoginDialog(private val activity: Activity) : DialogBindingUtil(activity) ,
    HandlerClickListener {

    private var listener: OnClickListener? = null

    private var selectLoginBinding: DialogSelectLoginBinding? = null

    /**
     * Every new dialog starts at today, not at the dates chosen in an earlier dialog.
     */
    private var startDate: String = DateTimeUtils().getNowDateTime("yyyy-MM-dd")
    private var endDate: String = DateTimeUtils().getNowDateTime("yyyy-MM-dd")

    init {
        // The cast relies on getLayoutId's layout producing a DialogSelectLoginBinding.
        selectLoginBinding = dialogBinding as DialogSelectLoginBinding
        selectLoginBinding?.click = this
        selectLoginBinding!!.dialogSelectLoginStartTimeTV.text = startDate
        selectLoginBinding!!.dialogSelectLoginEndTimeTV.text = endDate
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_select_login
    }

    override fun handlerClick(view: View) {
        when(view.id){
            R.id.dialogSelectLoginCancelBtn -> dialogDismiss()
            R.id.dialogSelectLoginDetermineBtn -> {
                // The toast and early return keep the dialog open and skip the listener.
                if(TextUtils.isEmpty(startDate)){
                    ToastUtil.toast( "开始时间不能为空！")
                    return
                }

                if(TextUtils.isEmpty(endDate)){
                    ToastUtil.toast( "结束时间不能为空！")
                    return
                }
                // The username is trimmed and may be empty; it is passed to the listener before
                // the dialog is dismissed.
                listener?.handleResult(startDate , endDate ,selectLoginBinding!!.dialogUserEditText.text.toString().trim())
                dialogDismiss()
            }
            R.id.dialogSelectLoginStartTimeRelative ->{
                startDate(selectLoginBinding!!.dialogSelectLoginStartTimeTV)
            }
            R.id.dialogSelectLoginEndTimeRelative ->{
                startDate(selectLoginBinding!!.dialogSelectLoginEndTimeTV)
            }
        }
    }

    /**
     * Returns this so the call can be chained onto the constructor, as the activity does.
     */
    fun setListener(listener: OnClickListener): SelectLoginDialog {
        this.listener = listener
        return this
    }

    interface OnClickListener {
        fun handleResult(startDate: String, endData: String, username : String)
    }

    // Shows a date picker and writes the picked date to the given field and its backing value
    private fun startDate(textView: TextView){
        val dataTimeUtil = DataTimeUtil(activity)
        dataTimeUtil.setListener(object : DataTimeUtil.DateListener{
            override fun handleResult(dateYear: String, dateMonth: String, dateDay: String) {
                textView.text = "$dateYear-$dateMonth-$dateDay"
                // The view reference decides which backing field to update, so the text view and
                // its date string always get the same hyphen-joined year, month and day.
                if(textView == selectLoginBinding!!.dialogSelectLoginStartTimeTV){
                    startDate = "$dateYear-$dateMonth-$dateDay"
                }else if(textView == selectLoginBinding!!.dialogSelectLoginEndTimeTV){
                    endDate = "$dateYear-$dateMonth-$dateDay"
                }
            }
        })
    }
}
