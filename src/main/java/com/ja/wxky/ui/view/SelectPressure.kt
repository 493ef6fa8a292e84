/*
 * Shows the dialog_select_pressure layout through DialogBindingUtil, adding nothing beyond its
 * layout id.
 */
package com.ja.wxky.ui.view

import android.app.Activity

import com.ja.wxky.R
import com.ja.wxky.model.WorkFace
import com.bramerio.kj.utils.DialogBindingUtil

class SelectPressure(private val activity: Activity, private val workFaceList: List<WorkFace>) :
        DialogBindingUtil(activity) {
    override fun getLayoutId() = R.layout.dialog_select_pressure

}
