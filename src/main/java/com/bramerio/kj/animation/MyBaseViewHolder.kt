package com.bramerio.kj.animation

import android.content.Context
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 列表 ViewHolder with a few setters on top of BaseViewHolder.
 */
class MyBaseViewHolder(view: View) : BaseViewHolder(view) {

    /**
     * Swaps the progressDrawable of a ProgressBar; its current progress is kept.
     */
    fun setProgressDrawable(@IdRes viewId: Int, context: Context, @DrawableRes drawableRes: Int): MyBaseViewHolder {
        getView<ProgressBar>(viewId).progressDrawable = ContextCompat.getDrawable(context, drawableRes)
        return this
    }

    /**
     * 电量, 0..100, shown as the progress of a ProgressBar.
     */
    fun setBatteryLevel(@IdRes viewId: Int, level: Int): MyBaseViewHolder {
        getView<ProgressBar>(viewId).progress = level
        return this
    }

    fun setTextColorContext(context: Context, @IdRes viewId: Int, @ColorRes colorRes: Int): MyBaseViewHolder {
        getView<TextView>(viewId).setTextColor(ContextCompat.getColor(context, colorRes))
        return this
    }
}
