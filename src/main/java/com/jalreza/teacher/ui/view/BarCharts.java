package com.jalreza.teacher.ui.view;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;

/**
 * Puts the data on a bar chart and sets how much of it shows. With many bars only the first
 * MAX_VISIBLE_BARS fit on screen and the rest are reached by dragging sideways; otherwise every bar
 * shows and the chart stays still.
 */

public class BarCharts {

    public static final int MAX_VISIBLE_BARS = 10;

    /**
     * @param barData  the data to show; null keeps the data the chart already holds (the callers
     *                 update its data set in place and pass null then)
     * @param manyBars true when there are more bars than fit on screen
     */
    public void showBarChart(BarChart barChart, BarData barData, boolean manyBars) {
        if (barData != null) {
            barChart.setData(barData);
        }
        barChart.setDragEnabled(manyBars);
        barChart.setVisibleXRangeMaximum(manyBars ? MAX_VISIBLE_BARS : Float.MAX_VALUE);
        if (!manyBars) {
            barChart.fitScreen();
        }
        barChart.invalidate();
    }

}
