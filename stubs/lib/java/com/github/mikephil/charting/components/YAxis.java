// Part of the stand-in for the MPAndroidChart library (not served at any version): a y axis: its
// range (fixed or from the data plus space at the top), its labels and how they are written.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.YAxisValueFormatter;

public class YAxis extends AxisBase {
    public enum AxisDependency { LEFT, RIGHT }

    public enum YAxisLabelPosition { OUTSIDE_CHART, INSIDE_CHART }

    private YAxisValueFormatter mValueFormatter;
    private YAxisLabelPosition mPosition = YAxisLabelPosition.OUTSIDE_CHART;
    private float mSpaceTop = 10f;
    private int mLabelCount = 6;
    private boolean mForceLabels;
    private Float mAxisMaxValue;
    private Float mAxisMinValue;
    private boolean mStartAtZero = true;
    private boolean mDrawTopYLabelEntry = true;

    public void setValueFormatter(YAxisValueFormatter formatter) {
        mValueFormatter = formatter;
    }

    public void setPosition(YAxisLabelPosition position) {
        mPosition = position;
    }

    public YAxisLabelPosition getLabelPosition() {
        return mPosition;
    }

    /** Space above the highest value, in percent of the range. */
    public void setSpaceTop(float percent) {
        mSpaceTop = percent;
    }

    public void setLabelCount(int count, boolean force) {
        mLabelCount = Math.max(2, count);
        mForceLabels = force;
    }

    public void setAxisMaxValue(float max) {
        mAxisMaxValue = max;
    }

    public void setAxisMinValue(float min) {
        mAxisMinValue = min;
    }

    public void setStartAtZero(boolean startAtZero) {
        mStartAtZero = startAtZero;
    }

    public void setDrawTopYLabelEntry(boolean enabled) {
        mDrawTopYLabelEntry = enabled;
    }

    public float getAxisMinimum(float dataMin) {
        if (mAxisMinValue != null) {
            return mAxisMinValue;
        }
        return mStartAtZero ? Math.min(0f, dataMin) : dataMin;
    }

    public float getAxisMaximum(float dataMin, float dataMax) {
        if (mAxisMaxValue != null) {
            return mAxisMaxValue;
        }
        float min = getAxisMinimum(dataMin);
        float max = dataMax + (dataMax - min) * mSpaceTop / 100f;
        return max > min ? max : min + 1f;
    }

    /**
     * The values that get a label between min and max. Forced: exactly labelCount, evenly spaced.
     * Otherwise the step is rounded up to a whole number once the range allows it.
     */
    public float[] getLabelValues(float min, float max) {
        float step = (max - min) / (mLabelCount - 1);
        if (!mForceLabels && max - min >= mLabelCount - 1) {
            step = (float) Math.ceil(step);
        }
        int count = Math.max(1, (int) Math.floor((max - min) / step + 1e-4) + 1);
        if (!mDrawTopYLabelEntry && count > 1) {
            count--;
        }
        float[] values = new float[count];
        for (int i = 0; i < count; i++) {
            values[i] = min + i * step;
        }
        return values;
    }

    public String getFormattedLabel(float value) {
        if (mValueFormatter != null) {
            return mValueFormatter.getFormattedValue(value, this);
        }
        return value == Math.round(value) ? String.valueOf(Math.round(value)) : String.format("%.1f", value);
    }
}
