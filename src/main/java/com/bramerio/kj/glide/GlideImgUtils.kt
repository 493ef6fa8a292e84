package com.bramerio.kj.glide

import android.content.Context
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide

/**
 * 图片加载
 */
object GlideImgUtils {

    /**
     * Loads a drawable or mipmap resource, showing placeholder while loading and on error.
     */
    @JvmStatic
    fun loadImage(context: Context, @DrawableRes model: Int, @DrawableRes placeholder: Int, imageView: ImageView) {
        Glide.with(context)
            .load(model)
            .placeholder(placeholder)
            .error(placeholder)
            .into(imageView)
    }
}
