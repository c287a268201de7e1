package com.jalreza.teacher.ui.utils;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;

import java.text.DecimalFormat;

/**
 * The value shown above each bar. Counts show as whole numbers and scores or scoring rates keep up
 * to two decimals, e.g. 12 reads "12", 86.5 reads "86.5" and 66.666 reads "66.67".
 */

public class MyValueFormatter implements IValueFormatter {

    private DecimalFormat mFormat;

    public MyValueFormatter() {
        mFormat = new DecimalFormat("0.##");
    }

    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex) {
        return mFormat.format(value);
    }

}
