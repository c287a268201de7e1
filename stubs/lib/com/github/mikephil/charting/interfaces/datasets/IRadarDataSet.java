// Stand-in for MPAndroidChart's IRadarDataSet (com.github.mikephil.charting.interfaces.datasets),
// written for this project: a data set drawn as one polygon of a radar chart.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.RadarEntry;

public interface IRadarDataSet extends IDataSet<RadarEntry> {

    int getFillColor();

    boolean isDrawFilledEnabled();

    int getFillAlpha();

    float getLineWidth();
}
