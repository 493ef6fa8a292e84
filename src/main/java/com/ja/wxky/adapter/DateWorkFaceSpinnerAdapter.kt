/*
 * Spinner adapter whose entries show each WorkFace's name; a null item throws at the !! in
 * convert.
 */
package com.ja.wxky.adapter

import android.content.Context
import android.widget.TextView

import com.ja.wxky.model.WorkFace

class DateWorkFaceSpinnerAdapter(
    context: Context,
    data: List<WorkFace>
) : BaseSpinnerAdapter<WorkFace>(context, data) {

    override fun convert(convertView: TextView, item: WorkFace?) {
        convertView.text = item!!.name
    }
}
