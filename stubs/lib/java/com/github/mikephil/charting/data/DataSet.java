// Part of the stand-in for the MPAndroidChart library (not served at any version): a labelled
// list of entries with the colours and value text they are drawn with.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.List;

public abstract class DataSet<T extends Entry> {
    private final List<T> mYVals;
    private final String mLabel;
    private int[] mColors = {Color.rgb(140, 234, 255)};
    private ValueFormatter mValueFormatter;
    private float mValueTextSize = 10f;

    public DataSet(List<T> yVals, String label) {
        mYVals = yVals;
        mLabel = label;
    }

    public List<T> getYVals() {
        return mYVals;
    }

    public int getEntryCount() {
        return mYVals.size();
    }

    public String getLabel() {
        return mLabel;
    }

    public void setColors(int[] colors) {
        mColors = colors;
    }

    public void setColor(int color) {
        mColors = new int[] {color};
    }

    /** The colour of the i-th entry: the colours repeat when there are fewer than entries. */
    public int getColor(int index) {
        return mColors[index % mColors.length];
    }

    public void setValueFormatter(ValueFormatter formatter) {
        mValueFormatter = formatter;
    }

    public String getFormattedValue(T entry, int dataSetIndex) {
        if (mValueFormatter != null) {
            return mValueFormatter.getFormattedValue(entry.getVal(), entry, dataSetIndex);
        }
        float v = entry.getVal();
        return v == Math.round(v) ? String.valueOf(Math.round(v)) : String.format("%.1f", v);
    }

    /** Size in dp. */
    public void setValueTextSize(float size) {
        mValueTextSize = size;
    }

    public float getValueTextSize() {
        return mValueTextSize;
    }
}
