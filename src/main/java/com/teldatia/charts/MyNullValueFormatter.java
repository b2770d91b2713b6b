package com.teldatia.charts;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * Writes no value beside a point, for charts whose points speak through their position alone.
 */
public class MyNullValueFormatter implements ValueFormatter {
    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex) {
        return "";
    }
}
