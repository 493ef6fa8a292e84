// Stand-in for MPAndroidChart: a vertical axis (left or right) with a fixed value range.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    /** The axis a data set is scaled against. */
    public enum AxisDependency { LEFT, RIGHT }

    private float mAxisMinimum = 0f;
    private float mAxisMaximum = 100f;
    private boolean mGranularityEnabled;
    private boolean mDrawZeroLine;

    public float getAxisMinimum() {
        return mAxisMinimum;
    }

    public void setAxisMinimum(float min) {
        mAxisMinimum = min;
    }

    public float getAxisMaximum() {
        return mAxisMaximum;
    }

    public void setAxisMaximum(float max) {
        mAxisMaximum = max;
    }

    public boolean isGranularityEnabled() {
        return mGranularityEnabled;
    }

    public void setGranularityEnabled(boolean enabled) {
        mGranularityEnabled = enabled;
    }

    public boolean isDrawZeroLineEnabled() {
        return mDrawZeroLine;
    }

    public void setDrawZeroLine(boolean enabled) {
        mDrawZeroLine = enabled;
    }
}
