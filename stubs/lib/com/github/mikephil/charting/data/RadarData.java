// Stand-in for MPAndroidChart's RadarData (com.github.mikephil.charting.data), written for this
// project: the data sets of a RadarChart, one polygon each.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;

import java.util.List;

public class RadarData extends ChartData<IRadarDataSet> {

    public RadarData(List<IRadarDataSet> dataSets) {
        super(dataSets);
    }
}
