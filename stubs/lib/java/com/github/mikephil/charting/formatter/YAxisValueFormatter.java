// Part of the stand-in for the MPAndroidChart library (not served at any version): writes a
// value of a y axis as its label.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.YAxis;

public interface YAxisValueFormatter {
    String getFormattedValue(float value, YAxis yAxis);
}
