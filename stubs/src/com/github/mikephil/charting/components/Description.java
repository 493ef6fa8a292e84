// Stand-in for MPAndroidChart: the chart's description label (the screens only switch it off).
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
