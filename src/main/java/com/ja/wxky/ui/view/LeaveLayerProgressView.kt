/*
 * Shows a level as an image filled from the bottom: drawProgress draws the background image inset
 * by 3 px, clears the part above the level inside the view's hardware layer, then lays the warn
 * image over the whole view. At a progress of zero, onDraw shows the default image instead,
 * stretched to the view. The drawables and starting values come from the LeaveLayerProgress
 * attributes in init. setProgress clamps a new value to 0..progressMax and triggers a redraw. The
 * shared paint carries the clearing transfer mode only for the one rectangle draw.
 */
package com.ja.wxky.ui.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import com.ja.wxky.R

class LeaveLayerProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val mContext: Context = context
    /**
     * Backs the offscreen layer and draws the clearing rectangle; its default opaque colour lets
     * that rectangle remove what lies under it.
     */
    private var paint: Paint? = null

    /**
     * 默认进度条背景图片
     */
    private var progressDefaultDrawable: Drawable? = null

    /**
     * 设置进度值(大于设置时)显示图片
     */
    private var progressWarnDrawable: Drawable? = null

    /**
     * 进度渲染时的底图
     */
    private var progressBackgroundDrawable: Drawable? = null

    /**
     * 当前进度值
     */
    private var currentProgress = 0f

    /**
     * 默认最大压力显示
     */
    private var progressMax: Float? = null

    /**
     * Both are reassigned from the background and warn drawables on each drawProgress call.
     */
    private lateinit var bitmap: Bitmap
    private lateinit var warnBitmap: Bitmap

    init {
        paint = Paint(Paint.ANTI_ALIAS_FLAG)
        // Draws into an offscreen layer, so the clearing in drawProgress removes only this view's
        // pixels.
        setLayerType(LAYER_TYPE_HARDWARE, paint)
        val typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.LeaveLayerProgress)
        progressDefaultDrawable = typedArray.getDrawable(R.styleable.LeaveLayerProgress_progressDefault)
        progressWarnDrawable = typedArray.getDrawable(R.styleable.LeaveLayerProgress_progressWarn)
        progressBackgroundDrawable = typedArray.getDrawable(R.styleable.LeaveLayerProgress_progressBackground)
        currentProgress = typedArray.getFloat(R.styleable.LeaveLayerProgress_leaveCurrentProgress, 0f)
        // progressMax is 100 when the attribute is absent; setProgress and drawProgress unwrap it
        // with !!, relying on this assignment.
        progressMax = typedArray.getFloat(R.styleable.LeaveLayerProgress_progressMax, 100f)
        typedArray.recycle()
        // The default drawable falls back to the bundled image; a positive initial progress sets it
        // as the view background.
        if (progressDefaultDrawable == null) {
            progressDefaultDrawable = ContextCompat.getDrawable(context, R.mipmap.leave_layer_real_time_monitor_01)
        }
        // A negative starting value becomes 0, so onDraw shows the default image.
        if (currentProgress <= 0) {
            currentProgress = 0f
        } else {
            background = progressDefaultDrawable
        }

    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Because init and setProgress keep the value at 0 or above, a positive level draws the
        // fill and zero draws the default image.
        if (currentProgress > 0) {
            drawProgress(canvas)
        } else if (currentProgress == 0f) {
            drawBackground(canvas)
        }
    }

    /**
     * 画没有数据时默认背景图片
     */
    private fun drawBackground(canvas: Canvas) {
        val rectF = RectF(
            0f, 0f,
            measuredWidth * 1.0f,
            measuredHeight * 1.0f
        )

        // The default drawable has to be a BitmapDrawable; its bitmap is stretched over the whole
        // view with no paint.
        canvas.drawBitmap(
            (progressDefaultDrawable as BitmapDrawable).bitmap!!,
            null,
            rectF,
            null
        )
    }

    /**
     * 进度渲染器，当进度值大于0时渲染
     */
    private fun drawProgress(canvas: Canvas) {
        try {
            val rect = RectF(
                3f, 3f,
                measuredWidth * 1.0f - 3f,
                measuredHeight * 1.0f - 3f
            )
            bitmap = (progressBackgroundDrawable as BitmapDrawable).bitmap!!
            canvas.drawBitmap(bitmap, null, rect, null)

            // Fraction of the height that stays filled: progress 25 with progressMax 100 gives
            // 0.25, so the rectangle below runs from y = 3 to 75% of the height and only the
            // bottom quarter of the background remains.
            val progressRatio = currentProgress * 1.0f / progressMax!!

            //画矩形
            val rectErase = RectF(
                3f, 3f,
                measuredWidth * 1.0f - 3f,
                measuredHeight * (1 - progressRatio)
            )
            // SRC_OUT keeps the source only where the destination is empty and clears the
            // destination under it, so this rectangle turns the background above the level
            // transparent; the mode is removed right after so later draws blend normally.
            paint?.setXfermode(PorterDuffXfermode(PorterDuff.Mode.SRC_OUT))
            canvas.drawRect(rectErase, paint!!)
            paint?.setXfermode(null)

            val rectF = RectF(
                0f, 0f,
                measuredWidth * 1.0f,
                measuredHeight * 1.0f
            )
            // The warn image goes on top at full size after the clearing, so none of it is cut
            // away.
            warnBitmap = (progressWarnDrawable as BitmapDrawable).bitmap!!
            canvas.drawBitmap(
                warnBitmap,
                null, rectF, null
            )
        } catch (e: Exception) {
            // A missing or non-bitmap drawable throws inside the try; the stack trace is printed
            // and the rest of this frame's drawing is skipped.
            e.printStackTrace()

        }

    }

    fun setProgress(progress: Float) {
        currentProgress = progress
        if (progress < 0) {
            currentProgress = 0f
        }
        // Clamps to 0..progressMax: with a maximum of 100, −10 becomes 0 and 120 becomes 100.
        if (progress > progressMax!!) {
            currentProgress = progressMax!!
        }
        invalidate()
    }

}
