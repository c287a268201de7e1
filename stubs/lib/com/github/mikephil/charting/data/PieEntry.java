// Stand-in for MPAndroidChart's PieEntry (com.github.mikephil.charting.data), written for this project:
// one slice, its value and its label.
package com.github.mikephil.charting.data;

public class PieEntry extends Entry {

    private final String mLabel;

    public PieEntry(float value, String label) {
        super(0f, value, null);
        mLabel = label;
    }

    public String getLabel() {
        return mLabel;
    }
}
