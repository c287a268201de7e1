// Stand-in for MPAndroidChart's BarEntry (com.github.mikephil.charting.data), written for this project:
// one bar, at position x with height y.
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {

    public BarEntry(float x, float y, Object data) {
        super(x, y, data);
    }
}
