/*
 * Shows the given work faces in a recycler list inside a bound dialog. Tapping a row passes that
 * WorkFace to the listener, if one is set, and closes the dialog. setListener returns the dialog
 * so it can be chained after construction.
 */
package com.ja.wxky.ui.view

import android.app.Activity

import com.ja.wxky.R
import com.ja.wxky.adapter.MainWorkFaceAdapter
import com.ja.wxky.databinding.DialogMainWorkFaceLayoutBinding
import com.ja.wxky.model.WorkFace
import com.bramerio.kj.animation.RecyclerViewUtilKt
import com.bramerio.kj.utils.DialogBindingUtil

class MainDialog(private val activity: Activity, private val workFaceList: List<WorkFace>) :
        DialogBindingUtil(activity) {

    private var mainWorkFaceBinding: DialogMainWorkFaceLayoutBinding? = null
    private var listener: DateListener? = null

    init {

        // The base class inflates getLayoutId(), so this cast matches
        // dialog_main_work_face_layout.
        mainWorkFaceBinding = dialogBinding as DialogMainWorkFaceLayoutBinding

        setView()
    }

    private fun setView() {

        RecyclerViewUtilKt(activity, mainWorkFaceBinding!!.dialogWorkFaceRecycler).run {
            initRecyclerView()

            val mainWorkFaceAdapter = MainWorkFaceAdapter(R.layout.item_main_work_face_layout,workFaceList)
            setAdapter(mainWorkFaceAdapter)
            // position indexes the same list given to the adapter; with no listener set, a tap
            // only closes the dialog.
            mainWorkFaceAdapter.setOnItemClickListener { _, _, position ->
                listener?.handleResult(workFaceList[position])

                dialogDismiss()
            }
        }
    }

    fun setListener(listener: DateListener): MainDialog {
        this.listener = listener
        return this
    }

    interface DateListener {
        fun handleResult(workFace: WorkFace)
    }

    override fun getLayoutId() = R.layout.dialog_main_work_face_layout
}
