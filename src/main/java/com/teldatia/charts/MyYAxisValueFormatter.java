/*
 * Formats the chart library's y axis labels as whole numbers with grouping separators, dropping
 * any fraction.
 */
package com.teldatia.charts;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.YAxisValueFormatter;

import java.text.DecimalFormat;

/**
 * Writes the y axis labels as whole numbers.
 */
public class MyYAxisValueFormatter implements YAxisValueFormatter {
    /**
     * With no fraction digits, DecimalFormat rounds half to even, so 2.5 shows as 2 and 1234.6 as
     * 1,235.
     */
    private final DecimalFormat mFormat = new DecimalFormat("###,###,##0");

    @Override
    public String getFormattedValue(float value, YAxis yAxis) {
        return mFormat.format(value);
    }
}
