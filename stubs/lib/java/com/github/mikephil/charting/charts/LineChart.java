// Part of the stand-in for the MPAndroidChart library (not served at any version): draws each
// data set as a line through its entries in x order, the area under it when the set has a fill
// alpha, a circle (with a hole) at each entry and the value above it.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class LineChart extends Chart<LineData> {

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void drawData(Canvas canvas) {
        boolean drawValues = drawValuesAllowed();
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            LineDataSet set = mData.getDataSetByIndex(s);
            List<Entry> entries = new ArrayList<>(set.getYVals());
            if (entries.isEmpty()) {
                continue;
            }
            entries.sort(Comparator.comparingInt(Entry::getXIndex));
            Path line = new Path();
            for (int i = 0; i < entries.size(); i++) {
                Entry e = entries.get(i);
                if (i == 0) {
                    line.moveTo(xToPixel(e.getXIndex()), yToPixel(e.getVal()));
                } else {
                    line.lineTo(xToPixel(e.getXIndex()), yToPixel(e.getVal()));
                }
            }
            // Here the area under the line is drawn whenever the fill alpha is above 0 (default
            // 0), while MPAndroidChart draws it only after setDrawFilled(true), whatever the
            // alpha.
            if (set.getFillAlpha() > 0) {
                Path area = new Path(line);
                area.lineTo(xToPixel(entries.get(entries.size() - 1).getXIndex()), mContent.bottom);
                area.lineTo(xToPixel(entries.get(0).getXIndex()), mContent.bottom);
                area.close();
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(set.getFillColor());
                mPaint.setAlpha(set.getFillAlpha());
                canvas.drawPath(area, mPaint);
            }
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(set.getColor(0));
            mPaint.setStrokeWidth(set.getLineWidth() * mDensity);
            canvas.drawPath(line, mPaint);

            mPaint.setStyle(Paint.Style.FILL);
            prepareValuePaint(set);
            float radius = set.getCircleSize() * mDensity;
            // Each visible entry always gets a circle in this stub, which has no setDrawCircles
            // switch as MPAndroidChart does.
            for (Entry e : entries) {
                if (!isVisible(e.getXIndex())) {
                    continue;
                }
                float x = xToPixel(e.getXIndex());
                float y = yToPixel(e.getVal());
                mPaint.setColor(set.getCircleColor());
                canvas.drawCircle(x, y, radius, mPaint);
                if (set.isDrawCircleHoleEnabled()) {
                    mPaint.setColor(set.getCircleColorHole());
                    canvas.drawCircle(x, y, radius / 2f, mPaint);
                }
                if (drawValues) {
                    canvas.drawText(set.getFormattedValue(e, s), x, y - radius - 2 * mDensity, mTextPaint);
                }
            }
        }
    }
}
