// Stand-in for MPAndroidChart's IValueFormatter (com.github.mikephil.charting.formatter), written for
// this project: turns an entry's value into the text drawn beside it (a bar's top, a pie slice).
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.data.Entry;

public interface IValueFormatter {

    String getFormattedValue(float value, Entry entry, int dataSetIndex);
}
