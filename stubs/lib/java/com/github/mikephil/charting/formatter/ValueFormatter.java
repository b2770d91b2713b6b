// Part of the stand-in for the MPAndroidChart library (not served at any version): writes the
// value of an entry as the text drawn next to it.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.data.Entry;

public interface ValueFormatter {
    String getFormattedValue(float value, Entry entry, int dataSetIndex);
}
