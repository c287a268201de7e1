package com.jalreza.teacher.ui.utils;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;

/**
 * The value shown on a pie slice. The slices are head counts (right, wrong, not answered), so the
 * value is shown as a whole number of students, e.g. 12.0 reads "12".
 */

public class PieValueFormatter implements IValueFormatter {

    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex) {
        return String.valueOf(Math.round(value));
    }

}
