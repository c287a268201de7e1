// Stand-in for MPAndroidChart's Description (com.github.mikephil.charting.components), written for
// this project: the chart's description; the code here only switches it off, so it has no text.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
