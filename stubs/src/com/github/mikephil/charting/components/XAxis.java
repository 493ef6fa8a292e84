// Stand-in for MPAndroidChart: the horizontal axis, labelled with the entries' x values.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    private boolean mDrawAxisLine = true;

    public boolean isDrawAxisLineEnabled() {
        return mDrawAxisLine;
    }

    public void setDrawAxisLine(boolean enabled) {
        mDrawAxisLine = enabled;
    }
}
