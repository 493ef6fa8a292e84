/*
 * Serves a fixed list to a spinner: positions index straight into the list, ids equal positions,
 * and each row inflates spinner_item and hands its spinnerName text view to a subclass's convert
 * to fill in.
 */
package com.ja.wxky.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.SpinnerAdapter
import android.widget.TextView
import com.ja.wxky.R

abstract class BaseSpinnerAdapter<T>(private val context: Context, private val spinnerInfoList: List<T>) : BaseAdapter(), SpinnerAdapter {
    override fun getItem(position: Int): T {
        return spinnerInfoList[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getCount(): Int {
        return spinnerInfoList.size
    }

    override fun getView(position: Int, view: View?, viewGroup: ViewGroup?): View {
        // A new view is inflated on every call, so the view passed in for reuse is never used.
        val itemView = LayoutInflater.from(context).inflate(R.layout.spinner_item, null)
        val tv = itemView.findViewById<View>(R.id.spinnerName) as TextView
        convert(tv, spinnerInfoList[position])
        return itemView
    }
    protected abstract fun convert(convertView: TextView,item: T?)
}
