// Part of the stand-in for the MPAndroidChart library (not served at any version): the value of
// one bar.
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {
    public BarEntry(float val, int xIndex) {
        super(val, xIndex);
    }
}
