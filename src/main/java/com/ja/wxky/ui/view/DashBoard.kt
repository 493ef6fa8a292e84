/*
 * Draws a semicircular pressure gauge: an outer ring, six arcs across the upper half of the view
 * with the fifth in the warning colour and the sixth in the danger colour, a divider at each end,
 * a rotated pointer bitmap and the reading as text. Colours, the starting pressure and the maximum
 * come from the DarshBoard styleable attributes. onDraw hands all work to drawDash, which lays out
 * the dial from measuredWidth and measuredHeight and calls drawArrow with an angle taken from
 * pressure / pressureMax. setPressure clamps a new value into the gauge range and invalidates, so
 * the next onDraw shows it.
 */
package com.ja.wxky.ui.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View

import com.ja.wxky.R

class DashBoard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /** 默认颜色  */
    private var normalColor = Color.parseColor("#004b72")
    /** 预警颜色  */
    private var warnColor = Color.parseColor("#f1f326")
    /** 危险颜色  */
    private var dangerColor = Color.parseColor("#b72e22")
    /** 默认最大压力  */
    private var pressureMax = 60f
    /** 预警阙值  */
    private var warnThreshold = 40f
    /** 危险阙值  */
    private var dangerThreshold = 50f
    /** 刻度线宽度  */
    private var strokeWidth = dp2px(6)
    /** 压力计单位  */
    private var pressureUNIT = "MPa"

    /**
     * Shared stroke paint for the six arcs, the two dividers and the pointer bitmap; drawDash sets
     * its width and colour before each use, because each step changes them.
     */
    private var paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private lateinit var circlePaint: Paint
    private lateinit var circleOutPaint: Paint
    private lateinit var textPaint: Paint

    /**
     * Current reading, in the same unit as pressureMax; setPressure keeps it between 0 and
     * pressureMax.
     */
    private var pressure: Float = 0f

    init {
        // Read first, so the paints below take the layout's colours.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.DarshBoard)
        normalColor = typedArray.getColor(R.styleable.DarshBoard_normalColor, normalColor)
        warnColor = typedArray.getColor(R.styleable.DarshBoard_warnColor, warnColor)
        dangerColor = typedArray.getColor(R.styleable.DarshBoard_dangerColor, dangerColor)
        pressure = typedArray.getFloat(R.styleable.DarshBoard_pressure, pressure)
        pressureMax = typedArray.getFloat(R.styleable.DarshBoard_pressureMax, pressureMax)
        warnThreshold = typedArray.getFloat(R.styleable.DarshBoard_warnThreshold, warnThreshold)
        dangerThreshold = typedArray.getFloat(R.styleable.DarshBoard_dangerThreshold, dangerThreshold)
        typedArray.recycle()

        paint.style = Paint.Style.STROKE
        paint.strokeWidth = strokeWidth

        circlePaint = Paint(Paint.ANTI_ALIAS_FLAG)
        circlePaint.color = normalColor
        circlePaint.style = Paint.Style.FILL

        circleOutPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        circleOutPaint.color = normalColor
        circleOutPaint.style = Paint.Style.STROKE
        circleOutPaint.strokeWidth = strokeWidth

        textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        textPaint.textSize = dp2px(14)
        textPaint.strokeWidth = dp2px(1)
        textPaint.color = normalColor
        textPaint.typeface = Typeface.DEFAULT_BOLD
        textPaint.textAlign = Paint.Align.CENTER

    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawDash(canvas)
    }

    /**
     * 画仪表盘
     * @param canvas
     */
    private fun drawDash(canvas: Canvas) {
        canvas.save()

        // Outer ring radius is half the width minus one stroke width, so the ring's stroke stays
        // inside the view width: a 600 px view with an 18.5 px stroke gives 281.5.
        val radius = measuredWidth / 2 - strokeWidth
        val cx = (measuredWidth / 2 * 1.0f)
        val cy = (measuredHeight / 2 * 1.0f)

        canvas.drawCircle(cx, cy, radius, circleOutPaint)
        // The coloured arcs sit four stroke widths in from the edge, 300 − 74 = 226 for the same
        // view, and the square rectF around the centre bounds them; the dividers below reuse this
        // radius.
        val baseRectRadius = measuredWidth / 2 - strokeWidth * 4
        val rectF = RectF(
            (measuredWidth / 2 - baseRectRadius),
            (measuredHeight / 2 - baseRectRadius),
            (measuredWidth / 2 + baseRectRadius),
            (measuredHeight / 2 + baseRectRadius)
        )
        /* -----开始画6条圆弧----*/
        /** 第一条圆弧的开始角度  */
        var startAngle = 180.0f
        /** 圆弧的角度   */
        val sweepAngle = 27.5f
        // Six 27.5° arcs with 3° gaps span exactly 180°. The last arc ends at 180 + 5 × 30.5 +
        // 27.5 = 360, so the arcs cover the upper half, since Android angles run clockwise from 3
        // o'clock. The dividers below narrow the shared paint, so its width is set again here.
        paint.strokeWidth = strokeWidth
        for (i in 1..6) {
            /** 第5条为预警色，第6条为危险色  */
            if (i == 5) {
                paint.color = warnColor
            } else if (i == 6) {
                paint.color = dangerColor
            } else {
                paint.color = normalColor
            }
            canvas.drawArc(rectF, startAngle, sweepAngle, false, paint)
            startAngle += sweepAngle + 3.0f
        }
        /* -----6条圆弧画完----*/

        /* -----画分割线----*/
        canvas.translate(measuredWidth / 2f, measuredHeight / 2f)
        // Each divider lies along a radius, from 12 dp inside the arc line to 3 dp outside it; the
        // origin is now the view centre, so x is the distance from the centre.
        val lineHeight = dp2px(12)
        paint.strokeWidth = dp2px(5)
        paint.color = normalColor
        /* -----右侧分割线 ----*/
        canvas.drawLine(
            baseRectRadius - lineHeight,
            0f,
            baseRectRadius + dp2px(3),
            0f,
            paint
        )
        /* -----左侧分割线 ----*/
        canvas.rotate(-180f)
        // After the −180° turn the same coordinates land at 9 o'clock, where the first arc starts,
        // while the line above marks 3 o'clock, where the last arc ends.
        canvas.drawLine(
            baseRectRadius - lineHeight,
            0f,
            baseRectRadius + dp2px(3),
            0f,
            paint
        )
        // Undoing the rotation and translation in reverse order returns the canvas to view
        // coordinates before restore.
        canvas.rotate(180f)
        canvas.translate(-measuredWidth / 2f, -measuredHeight / 2f)
        /*-----画完分割线----*/
        canvas.restore()

        // A 1 dp filled dot in the normal colour marks the dial centre.
        canvas.drawCircle(cx, cy, dp2px(1), circlePaint)

        val pressureScale = pressure / pressureMax
        /* -----计算当前旋转角度 ----*/
        val currentAngle = -180 * (1 - (1 * pressureScale))
        // drawArrow saves and restores the canvas itself, so the text after it is drawn in view
        // coordinates; a pressure of 30 reads "30.0MPa", centred 30 dp below the centre.
        drawArrow(canvas, measuredWidth / 2f, currentAngle, baseRectRadius)
        /* -----画中心文字 ----*/
        canvas.drawText(pressure.toString() + pressureUNIT, cx, cy + dp2px(30), textPaint)
    }

    /**
     * 画压力指针
     * @param canvas
     */
    private fun drawArrow(canvas: Canvas, cx: Float, currentAngle: Float, radiusIn: Float) {
        canvas.save()
        val options = BitmapFactory.Options()
        // inSampleSize 2 decodes the pointer at half its width and height, a quarter of the
        // pixels.
        options.inSampleSize = 2
        val arrow = BitmapFactory.decodeResource(resources, R.mipmap.pointer_icon, options)
        val width = arrow.width
        val height = arrow.height
        val mMatrix = Matrix()
        //设置新的角度;
        mMatrix.postRotate(currentAngle, 0f, 0f)
        val newBitmap = Bitmap.createBitmap(arrow, 0, 0, width, height, mMatrix, true)

        // The destination takes the rotated bitmap's own size, centred at (cx, cx), so the pointer
        // is drawn unscaled.
        val rectOut = RectF(
            cx - newBitmap.width / 2f,
            cx - newBitmap.height / 2f,
            cx + newBitmap.width / 2f,
            cx + newBitmap.height / 2f
        )

        //drawBitmap主要是根据rectOut Rect的位置信息来绘制newBitmap的图像内容;
        canvas.drawBitmap(newBitmap, null, rectOut, paint)


        canvas.restore()
        // Both bitmaps are recycled once drawn, so the pointer is decoded and rotated again on
        // every onDraw.
        arrow.recycle()
        newBitmap.recycle()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

    }

    /**
     * Clamps into 0..pressureMax before redrawing: with pressureMax 60, −5 shows 0 and 75 shows
     * 60. invalidate only schedules onDraw.
     */
    fun setPressure(pressure: Float) {
        this.pressure = pressure
        if (pressure < 0) {
            this.pressure = 0f
        }
        if (pressure > pressureMax) {
            this.pressure = pressureMax
        }
        invalidate()
    }

    /**
     * dp转px
     * @param dpValue
     * @return
     */
    private fun dp2px(dpValue: Int): Float {
        // Converts with the display density and adds 0.5 without rounding, so the result keeps its
        // fraction: 6 dp at density 3 gives 18.5 px.
        val scale = resources.displayMetrics.density
        return dpValue * scale + 0.5f
    }
}
