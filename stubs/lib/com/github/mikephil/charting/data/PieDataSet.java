// Stand-in for MPAndroidChart's PieDataSet (com.github.mikephil.charting.data), written for this
// project: the slices of a pie chart, one colour each.
package com.github.mikephil.charting.data;

import java.util.List;

public class PieDataSet extends DataSet<PieEntry> {

    private float mSliceSpace;
    private float mSelectionShift = 18f;

    public PieDataSet(List<PieEntry> values, String label) {
        super(values, label);
    }

    /** The gap between slices, in dp. */
    public void setSliceSpace(float space) {
        mSliceSpace = space;
    }

    public float getSliceSpace() {
        return mSliceSpace;
    }

    /** How far a selected slice moves out, in dp; this plain chart selects no slice, so it is only kept. */
    public void setSelectionShift(float shift) {
        mSelectionShift = shift;
    }
}
