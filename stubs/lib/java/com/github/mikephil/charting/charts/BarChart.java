// Part of the stand-in for the MPAndroidChart library (not served at any version): draws each
// data set's entries as bars in their x slots (side by side when there are several sets), with a
// grey shadow to the top when asked, and the value above (or inside the top of) each bar.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

public class BarChart extends Chart<BarData> {
    private boolean mDrawBarShadow;
    private boolean mDrawValueAboveBar = true;

    public BarChart(Context context) {
        this(context, null);
    }

    public BarChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setDrawBarShadow(boolean enabled) {
        mDrawBarShadow = enabled;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        mDrawValueAboveBar = enabled;
    }

    @Override
    protected void drawData(Canvas canvas) {
        int setCount = mData.getDataSetCount();
        boolean drawValues = drawValuesAllowed();
        float base = yToPixel(Math.max(mYMin, Math.min(0f, mYMax)));
        mPaint.setStyle(Paint.Style.FILL);
        for (int s = 0; s < setCount; s++) {
            BarDataSet set = mData.getDataSetByIndex(s);
            float group = slotWidth() * (1f - set.getBarSpacePercent() / 100f);
            float barWidth = group / setCount;
            prepareValuePaint(set);
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getYVals().get(i);
                if (!isVisible(e.getXIndex())) {
                    continue;
                }
                float left = xToPixel(e.getXIndex()) - group / 2f + s * barWidth;
                float top = yToPixel(e.getVal());
                if (mDrawBarShadow) {
                    mPaint.setColor(Color.rgb(215, 215, 215));
                    canvas.drawRect(left, mContent.top, left + barWidth, mContent.bottom, mPaint);
                }
                mPaint.setColor(set.getColor(i));
                canvas.drawRect(left, Math.min(top, base), left + barWidth, Math.max(top, base), mPaint);
                if (drawValues) {
                    float y = mDrawValueAboveBar ? top - 4 * mDensity : top + mTextPaint.getTextSize() + 2 * mDensity;
                    canvas.drawText(set.getFormattedValue(e, s), left + barWidth / 2f, y, mTextPaint);
                }
            }
        }
    }
}
