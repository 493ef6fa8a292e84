/*
 * Shows each WorkFaceMechanized item's reportType as the spinner text. A null item throws
 * NullPointerException.
 */
package com.ja.wxky.adapter

import android.content.Context
import android.widget.TextView
import com.ja.wxky.model.WorkFaceMechanized

class WorkFaceReportSpinnerAdapter(context: Context, data:List<WorkFaceMechanized>): BaseSpinnerAdapter<WorkFaceMechanized>(context, data) {
    override fun convert(convertView: TextView, item: WorkFaceMechanized?) {
        convertView.text = item!!.reportType
    }
}
