/*
 * Spinner adapter whose entries show each DeviceDataBean's name; a null item throws at the !! in
 * convert.
 */
package com.ja.wxky.adapter

import android.content.Context
import android.widget.TextView

import com.ja.wxky.model.DeviceDataBean

class DeviceDataSpinnerAdapter(
    context: Context,
    data: List<DeviceDataBean>
) : BaseSpinnerAdapter<DeviceDataBean>(context, data) {

    override fun convert(convertView: TextView, item: DeviceDataBean?) {
        convertView.text = item!!.name
    }
}
