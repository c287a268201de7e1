/*
 * Turns a numeric chart axis value into a text label taken from a fixed list, for MPAndroidChart
 * axes.
 */
package com.jalreza.teacher.ui.utils;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.List;

/**
 *  字符转换类
 */

public class StringAxisValueFormatter implements IAxisValueFormatter {

    private List<String> mStrs;

    public StringAxisValueFormatter(List<String> strs) {
        this.mStrs = strs;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {

        // The cast applies before the modulo. For example, 5.7 with three labels gives 5 % 3 = 2,
        // the third label. An empty list throws ArithmeticException, and negative values give a
        // negative index.
        return mStrs.get((int) value % mStrs.size());
    }

}
