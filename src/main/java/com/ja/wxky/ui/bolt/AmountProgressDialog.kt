/*
 * Shows a dialog listing six fixed amount choices and reports the tapped one to a listener set by
 * the caller, then closes itself. The init block builds the list when the dialog is constructed.
 * The listener is read only at tap time, so setListener may be called after the constructor
 * returns.
 */
package com.ja.wxky.ui.bolt

import android.app.Activity
import com.ja.wxky.R
import com.ja.wxky.adapter.AmountProgressAdapter
import com.ja.wxky.databinding.DialogAmountProgressBinding
import com.ja.wxky.model.AmountProgress
import com.bramerio.kj.animation.RecyclerViewUtilKt
import com.bramerio.kj.utils.DialogBindingUtil

/**
 * 进度选择弹窗
 */
class AmountProgressDialog(private val activity: Activity) : DialogBindingUtil(activity) {

    private var amountProgressBinding: DialogAmountProgressBinding? = null

    private var listener: OnClickListener? = null

    init {
        // This cast holds only while getLayoutId returns the layout that generates
        // DialogAmountProgressBinding; any other layout makes construction throw here.
        amountProgressBinding = dialogBinding as DialogAmountProgressBinding
        setView()
    }

    /**
     * 设置 View
     */
    private fun setView() {
        val amountProgressList = mutableListOf(
            AmountProgress("10", 1),
            AmountProgress("20", 2),
            AmountProgress("30", 3),
            AmountProgress("40", 4),
            AmountProgress("50", 5),
            AmountProgress("60", 6)
        )


        val rvUtils = RecyclerViewUtilKt(
            activity,
            amountProgressBinding!!.amountProgressRecycler
        )
        rvUtils.initRecyclerView()
        val amountProgressAdapter =
            AmountProgressAdapter(R.layout.item_amount_progress, amountProgressList)
        rvUtils.setAdapter(amountProgressAdapter)
        // The position indexes the same list given to the adapter, so tapping the third row passes
        // AmountProgress("30", 3).
        amountProgressAdapter.setOnItemClickListener { _, _, position ->
            val amountProgress = amountProgressList[position]
            // With no listener set, the choice is dropped, but the dialog still dismisses.
            listener?.handleResult(amountProgress)
            dialogDismiss()
        }
    }

    fun setListener(listener: OnClickListener): AmountProgressDialog {
        this.listener = listener
        return this
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_amount_progress
    }

    interface OnClickListener {
        fun handleResult(amountProgress: AmountProgress)
    }
}
