// Stand-in for MPAndroidChart's RadarEntry (com.github.mikephil.charting.data), written for this
// project: the value on one spoke of a radar chart (spokes follow the order of the entries).
package com.github.mikephil.charting.data;

public class RadarEntry extends Entry {

    public RadarEntry(float value) {
        super(0f, value, null);
    }
}
