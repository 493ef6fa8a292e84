// Stand-in for MPAndroidChart: a line chart view that draws each data set of its LineData as a
// polyline in the set's colour, over fixed y axes, with a legend row below.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;
import java.util.Locale;

public class LineChart extends View {
    private static final int LABEL_COUNT = 5;

    private LineData mData;
    /**
     * Kept but never drawn, whereas MPAndroidChart draws an enabled description's text in the
     * chart's bottom-right corner.
     */
    private final Description mDescription = new Description();
    private final Legend mLegend = new Legend();
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();

    // Touch settings are kept; the chart does not react to gestures.
    private boolean mTouchEnabled = true;
    private float mDragDecelerationFrictionCoef = 0.9f;
    private boolean mDragEnabled = true;
    private boolean mScaleEnabled = true;
    private boolean mHighlightPerDragEnabled = true;
    private boolean mPinchZoom;
    private boolean mDrawGridBackground;

    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mGridPaint = new Paint();
    private final Path mPath = new Path();

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStrokeJoin(Paint.Join.ROUND);
        mGridPaint.setColor(Color.LTGRAY);
        mGridPaint.setStrokeWidth(dp(1f));
    }

    public LineData getData() {
        return mData;
    }

    public void setData(LineData data) {
        mData = data;
        notifyDataSetChanged();
    }

    /** Recomputes the data's ranges and redraws. */
    public void notifyDataSetChanged() {
        if (mData != null) {
            mData.notifyDataChanged();
        }
        invalidate();
    }

    /** Shows the current data at once (no animation). */
    public void animateX(int durationMillis) {
        // MPAndroidChart instead reveals the lines from left to right over durationMillis.
        invalidate();
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public float getDragDecelerationFrictionCoef() {
        return mDragDecelerationFrictionCoef;
    }

    public void setDragDecelerationFrictionCoef(float coef) {
        mDragDecelerationFrictionCoef = coef;
    }

    public boolean isDragEnabled() {
        return mDragEnabled;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public boolean isScaleEnabled() {
        return mScaleEnabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    public boolean isHighlightPerDragEnabled() {
        return mHighlightPerDragEnabled;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        mHighlightPerDragEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoom = enabled;
    }

    /** With the grid background on, the plot area is filled light grey. */
    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float gap = dp(6f);
        float left = getPaddingLeft() + gap;
        float top = getPaddingTop() + gap;
        float right = getWidth() - getPaddingRight() - gap;
        float bottom = getHeight() - getPaddingBottom() - gap;
        // With null data, MPAndroidChart draws only its no-data text in the centre; here the axes
        // and grid are still drawn.
        boolean hasSets = mData != null && mData.getDataSetCount() > 0;

        if (mLegend.isEnabled() && hasSets) {
            applyText(mLegend);
            bottom -= mTextPaint.getFontSpacing();
            drawLegend(canvas, left, bottom - mTextPaint.ascent());
            bottom -= gap;
        }
        // Labels always go below the plot here, whereas MPAndroidChart's x axis places them on top
        // by default.
        if (mXAxis.isEnabled()) {
            applyText(mXAxis);
            bottom -= mTextPaint.getFontSpacing();
        }
        if (mAxisLeft.isEnabled()) {
            applyText(mAxisLeft);
            left += labelWidth(mAxisLeft) + gap;
        }
        if (mAxisRight.isEnabled()) {
            applyText(mAxisRight);
            right -= labelWidth(mAxisRight) + gap;
        }
        if (right <= left || bottom <= top) {
            return;
        }

        if (mDrawGridBackground) {
            mGridPaint.setStyle(Paint.Style.FILL);
            mGridPaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(left, top, right, bottom, mGridPaint);
            mGridPaint.setColor(Color.LTGRAY);
            mGridPaint.setStyle(Paint.Style.STROKE);
        }
        float xMin = hasSets ? mData.getXMin() : 0f;
        float xMax = hasSets ? mData.getXMax() : 0f;
        drawYAxis(canvas, mAxisLeft, left, top, right, bottom, left - gap / 2, Paint.Align.RIGHT);
        drawYAxis(canvas, mAxisRight, left, top, right, bottom, right + gap / 2, Paint.Align.LEFT);
        drawXAxis(canvas, xMin, xMax, left, top, right, bottom);
        if (!hasSets) {
            return;
        }

        canvas.save();
        canvas.clipRect(left, top, right, bottom);
        float xSpan = xMax > xMin ? xMax - xMin : 1f;
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            ILineDataSet set = mData.getDataSetByIndex(i);
            YAxis axis = set.getAxisDependency() == YAxis.AxisDependency.RIGHT ? mAxisRight : mAxisLeft;
            float yMin = axis.getAxisMinimum();
            float ySpan = axis.getAxisMaximum() > yMin ? axis.getAxisMaximum() - yMin : 1f;
            List<Entry> values = set.getValues();
            // MPAndroidChart's line data sets by default also draw a circle and the value text at
            // every entry, which this stub leaves out.
            mPath.reset();
            for (int j = 0; j < values.size(); j++) {
                Entry entry = values.get(j);
                float px = left + (entry.getX() - xMin) / xSpan * (right - left);
                float py = bottom - (entry.getY() - yMin) / ySpan * (bottom - top);
                if (j == 0) {
                    mPath.moveTo(px, py);
                } else {
                    mPath.lineTo(px, py);
                }
                if (values.size() == 1) {
                    // a single point shows as a dot
                    mPath.addCircle(px, py, dp(set.getLineWidth()), Path.Direction.CW);
                }
            }
            mLinePaint.setColor(set.getColor());
            mLinePaint.setStrokeWidth(dp(set.getLineWidth()));
            canvas.drawPath(mPath, mLinePaint);
        }
        canvas.restore();
    }

    private void drawYAxis(Canvas canvas, YAxis axis, float left, float top, float right,
            float bottom, float labelX, Paint.Align align) {
        if (!axis.isEnabled()) {
            return;
        }
        float min = axis.getAxisMinimum();
        float max = axis.getAxisMaximum();
        applyText(axis);
        mTextPaint.setTextAlign(align);
        // Always five evenly spaced labels from minimum to maximum, rather than the rounded
        // intervals MPAndroidChart computes from the axis's label count.
        for (int i = 0; i < LABEL_COUNT; i++) {
            float value = min + (max - min) * i / (LABEL_COUNT - 1);
            float y = bottom - (bottom - top) * i / (LABEL_COUNT - 1);
            if (axis.isDrawGridLinesEnabled()) {
                canvas.drawLine(left, y, right, y, mGridPaint);
            }
            canvas.drawText(format(value), labelX, y - (mTextPaint.ascent() + mTextPaint.descent()) / 2, mTextPaint);
        }
        if (axis.isDrawZeroLineEnabled() && min <= 0f && max >= 0f && max > min) {
            float y = bottom - (0f - min) / (max - min) * (bottom - top);
            mGridPaint.setColor(Color.GRAY);
            canvas.drawLine(left, y, right, y, mGridPaint);
            mGridPaint.setColor(Color.LTGRAY);
        }
    }

    private void drawXAxis(Canvas canvas, float xMin, float xMax, float left, float top,
            float right, float bottom) {
        if (!mXAxis.isEnabled()) {
            return;
        }
        if (mXAxis.isDrawAxisLineEnabled()) {
            canvas.drawLine(left, bottom, right, bottom, mGridPaint);
        }
        applyText(mXAxis);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        // whole-number steps once the range is wide enough, so list indices stay whole
        float span = xMax - xMin;
        float step = span > 0f ? span / (LABEL_COUNT - 1) : 1f;
        if (span >= LABEL_COUNT - 1) {
            step = (float) Math.ceil(step);
        }
        float xSpan = span > 0f ? span : 1f;
        for (float value = xMin; value <= xMax + step / 1000f; value += step) {
            float x = left + (value - xMin) / xSpan * (right - left);
            if (mXAxis.isDrawGridLinesEnabled()) {
                canvas.drawLine(x, top, x, bottom, mGridPaint);
            }
            canvas.drawText(format(value), x, bottom - mTextPaint.ascent(), mTextPaint);
        }
    }

    /** One row: for each data set a mark in its colour, then its label. */
    private void drawLegend(Canvas canvas, float x, float baseline) {
        float formSize = mTextPaint.getTextSize();
        float centreY = baseline + (mTextPaint.ascent() + mTextPaint.descent()) / 2;
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            ILineDataSet set = mData.getDataSetByIndex(i);
            mLinePaint.setColor(set.getColor());
            mLinePaint.setStrokeWidth(dp(2f));
            switch (mLegend.getForm()) {
                case LINE:
                    canvas.drawLine(x, centreY, x + formSize, centreY, mLinePaint);
                    break;
                case CIRCLE:
                    mLinePaint.setStyle(Paint.Style.FILL);
                    canvas.drawCircle(x + formSize / 2, centreY, formSize / 2, mLinePaint);
                    mLinePaint.setStyle(Paint.Style.STROKE);
                    break;
                // Every form but LINE and CIRCLE is drawn as a filled square here; MPAndroidChart
                // draws no mark for its NONE form and a blank space for EMPTY.
                default:
                    mLinePaint.setStyle(Paint.Style.FILL);
                    canvas.drawRect(x, centreY - formSize / 2, x + formSize, centreY + formSize / 2, mLinePaint);
                    mLinePaint.setStyle(Paint.Style.STROKE);
                    break;
            }
            x += formSize + dp(4f);
            String label = set.getLabel() == null ? "" : set.getLabel();
            canvas.drawText(label, x, baseline, mTextPaint);
            x += mTextPaint.measureText(label) + dp(12f);
        }
    }

    private float labelWidth(YAxis axis) {
        return Math.max(mTextPaint.measureText(format(axis.getAxisMinimum())),
                mTextPaint.measureText(format(axis.getAxisMaximum())));
    }

    private void applyText(ComponentBase component) {
        mTextPaint.setTypeface(component.getTypeface());
        mTextPaint.setTextSize(dp(component.getTextSize()));
        mTextPaint.setColor(component.getTextColor());
    }

    private static String format(float value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.format(Locale.ROOT, "%.1f", value);
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }
}
