/*
 * Bar chart set up for one series of labelled integer values. The constructors apply fixed styling
 * once: bottom x labels rotated, a custom-formatted left axis, and no right axis or legend.
 * setData turns InsightChartDatum items into x labels and bar entries, then picks the left axis
 * maximum and label count from the largest value so labels fall on whole steps, and redraws. The
 * selection callbacks are registered but do nothing.
 */
package com.teldatia.review7.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.teldatia.charts.MyValueFormatter;
import com.teldatia.charts.MyYAxisValueFormatter;
import com.teldatia.jsonmapped.review7.InsightChartDatum;

import java.util.ArrayList;

public class BarChartView extends BarChart implements OnChartValueSelectedListener {

    /**
     * Kept from initBarChart so setData can later set its label count and maximum.
     */
    private YAxis mLeftAxis;
    private Typeface mTf;

    public BarChartView(Context context) {
        this(context, null);
    }
    public BarChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    public BarChartView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initBarChart();
    }

    @Override
    public void onValueSelected(Entry e, int dataSetIndex, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }

    /**
     * A single colour means every bar in the set is drawn alike.
     */
    private int[] getColorsOne() {
        int[] colors = new int[1];

        colors[0] = Color.rgb(152, 134, 255);

        return colors;
    }
    private void initBarChart() {
        setOnChartValueSelectedListener(this);

        setDrawBarShadow(false);
        setDrawValueAboveBar(true);

        // An empty description stops the chart drawing its default description text.
        setDescription("");

        // if more than 60 entries are displayed in the chart, no values will be
        // drawn
        setMaxVisibleValueCount(60);

        // scaling can now only be done on x- and y-axis separately
        setPinchZoom(false);

        setDrawGridBackground(false);

        mTf = Typeface.createFromAsset(getContext().getAssets(), "OpenSans-Regular.ttf");

        XAxis xAxis = getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTypeface(mTf);
        xAxis.setTextSize(8);
        // Skipping no labels gives every bar its x label; the 315 degree rotation helps long
        // labels fit.
        xAxis.setLabelsToSkip(0);
        xAxis.setDrawGridLines(false);
        xAxis.setLabelRotationAngle(315f);

        MyYAxisValueFormatter custom = new MyYAxisValueFormatter();

        mLeftAxis = getAxisLeft();
        mLeftAxis.setTypeface(mTf);
        mLeftAxis.setValueFormatter(custom);
        mLeftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        mLeftAxis.setSpaceTop(15f);

        YAxis mRightAxis = getAxisRight();
        mRightAxis.setEnabled(false);

        getLegend().setEnabled(false);
    }

    public void setData(ArrayList<InsightChartDatum> list) {
        ArrayList<String> xValues = new ArrayList<String>();
        ArrayList<BarEntry> yValues = new ArrayList<BarEntry>();

        // start at least 2 points so if you're the first use we still have a chart to look at
        int topY = 2;

        for (int i = 0; i < list.size(); i++) {
            InsightChartDatum datum = list.get(i);
            // Each label goes in at index i and its bar uses x index i, which keeps bars lined up
            // with their labels.
            xValues.add(i, datum.label);
            yValues.add(new BarEntry(datum.value, i));
            // topY starts at 2, so empty or all-zero data still gets a small axis.
            topY = Math.max(topY, datum.value);
        }

        BarDataSet set1 = new BarDataSet(yValues, "DataSet");
        set1.setBarSpacePercent(35f);
        set1.setColors(getColorsOne());
        set1.setValueFormatter(new MyValueFormatter());

        ArrayList<BarDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);

        BarData data = new BarData(xValues, dataSets);
        data.setValueTextSize(10f);
        data.setValueTypeface(mTf);
        data.setHighlightEnabled(false);

        setPinchZoom(false);
        setScaleEnabled(false);

        setNoDataTextDescription("");
        setData(data);

        // clean up the y axis
        topY += 1;
        // After one unit of headroom, topY values from 11 to 16 keep these defaults of 8 labels up
        // to 16. Examples: a largest value of 5 gives topY 6, so 6 steps up to 6; 18 gives 19, so
        // 7 steps of 3 up to 21; 30 gives 31, so maxAxis climbs 16, 24, 32 and keeps 8 steps of 4.
        int labelCount = 8;
        int maxAxis = 16;
        if (topY <= 10) {
            labelCount = topY;
            maxAxis = topY;
        } else if (topY <= 16) {
        } else if (topY <= 21) {
            labelCount = 7;
            maxAxis = 21;
        } else {
            maxAxis = 16;
            while (maxAxis < topY) {
                maxAxis += 8;
            }
        }

        // With the count forced, labelCount + 1 labels are spread evenly, giving labelCount equal
        // intervals up to maxAxis.
        mLeftAxis.setLabelCount(labelCount + 1, true);
        mLeftAxis.setAxisMaxValue(maxAxis);


        // Redraws so the new data and axis settings show at once.
        invalidate();
    }
}
