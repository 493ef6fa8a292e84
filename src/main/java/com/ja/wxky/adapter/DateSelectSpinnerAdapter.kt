/*
 * Spinner adapter whose entries show each DateBean's dateName; a null item throws at the !! in
 * convert.
 */
package com.ja.wxky.adapter

import android.content.Context
import android.widget.TextView

import com.ja.wxky.model.DateBean

class DateSelectSpinnerAdapter(
    context: Context,
    data: List<DateBean>
) : BaseSpinnerAdapter<DateBean>(context, data) {

    override fun convert(convertView: TextView, item: DateBean?) {
        convertView.text = item!!.dateName
    }
}
