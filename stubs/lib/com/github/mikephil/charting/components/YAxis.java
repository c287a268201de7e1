// Stand-in for MPAndroidChart's YAxis (com.github.mikephil.charting.components), written for this
// project: the value axis (of a radar chart: the rings); all it needs is in AxisBase.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
