/*
 * Plots feeling-scale logs over the hours between two dates as an MPAndroidChart line chart, with
 * one x slot per hour. Each day gets a label at its noon slot and a limit line at its midnight
 * slot. Every log appears in a green series, and logs with disordered events appear again in a
 * second series. After loading, the chart shows at most 720 hours ending at the last hour and
 * turns zoom off.
 */
package com.teldatia.review7.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.teldatia.R;
import com.teldatia.charts.MyNullValueFormatter;
import com.teldatia.charts.MyYAxisValueFormatter;
import com.teldatia.jsonmapped.review7.EventsChartDatum;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;
import org.joda.time.Days;

public class LineChartView extends LineChart implements OnChartValueSelectedListener {
    /**
     * Ordinal suffix indexed by day of month; the "d" format yields 1 to 31, so 22 maps to "nd"
     * and gives "22nd".
     */
    private static String[] suffixes =
            //    0     1     2     3     4     5     6     7     8     9
            {"th", "st", "nd", "rd", "th", "th", "th", "th", "th", "th",
                    //   10    11    12    13    14    15    16    17    18    19
                    "th", "th", "th", "th", "th", "th", "th", "th", "th", "th",
                    //   20    21    22    23    24    25    26    27    28    29
                    "th", "st", "nd", "rd", "th", "th", "th", "th", "th", "th",
                    //   30    31
                    "th", "st"};

    /**
     * Kept so setData can add the midnight limit lines to the x axis.
     */
    private XAxis mXAxis;

    public LineChartView(Context context) {
        this(context, null);
    }

    public LineChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineChartView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initLineChart();
    }

    /**
     * Runs from the constructor to set gestures and axes; the left axis is fixed from 0 to 11 with
     * 11 forced labels, and the right axis is hidden.
     */
    private void initLineChart() {
        setOnChartValueSelectedListener(this);

        // no description text
        this.setDrawGridBackground(false);
        this.setDescription("");
        this.setNoDataTextDescription("");

        // enable touch gestures
        this.setTouchEnabled(true);

        // enable scaling and dragging
        this.setDragEnabled(true);
        this.setPinchZoom(true);

        Legend l = this.getLegend();
        l.setEnabled(false);

        Typeface tf = Typeface.createFromAsset(getContext().getAssets(), "OpenSans-Regular.ttf");

        mXAxis = this.getXAxis();
        mXAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        mXAxis.setTypeface(tf);
        mXAxis.setDrawGridLines(false);

        mXAxis.setLabelsToSkip(0); // show all

        YAxis leftAxis = this.getAxisLeft();

        leftAxis.removeAllLimitLines();
        leftAxis.setAxisMaxValue(11f);
        leftAxis.setAxisMinValue(0f);
        leftAxis.setStartAtZero(false);
        leftAxis.setLabelCount(11, true);
        leftAxis.setDrawTopYLabelEntry(false); // getting rid of value text in out of range
        leftAxis.enableGridDashedLine(0f, 100f, 0f);
        leftAxis.setValueFormatter(new MyYAxisValueFormatter());

        leftAxis.setDrawLimitLinesBehindData(true);

        YAxis rightAxis = this.getAxisRight();
        rightAxis.setEnabled(false);
    }

    /**
     * Days are counted inclusively: a start on the 1st and an end on the 3rd at the same time of
     * day gives 2 + 1 = 3 days and 72 hourly slots. Joda's daysBetween counts whole 24-hour
     * periods, so an end time of day earlier than the start time counts one day fewer.
     */
    public void setData(Date startDate, Date endDate, ArrayList<EventsChartDatum> data) throws ParseException {
        ArrayList<String> xVals = new ArrayList<>();
        ArrayList<Entry> logsOnly = new ArrayList<Entry>();
        ArrayList<Entry> includesDisorderedEvents = new ArrayList<Entry>();

        // "d" gives the unpadded day of month, and "EEE" the short weekday name in the default
        // locale.
        SimpleDateFormat sdf = new SimpleDateFormat("d");
        SimpleDateFormat sdf2 = new SimpleDateFormat("EEE");

        DateTime dtStart = new DateTime(startDate);
        DateTime dtEnd = new DateTime(endDate);
        int days = Days.daysBetween(dtStart, dtEnd).getDays() + 1;

        Calendar cal = Calendar.getInstance();
        int hours = days * 24;
        for (int i = 0; i < hours; i++) {
            int hour = i % 24;
            // Only the noon slot of each day gets a label, so for 3 days labels sit at x 12, 36
            // and 60, and every other slot is blank.
            if (hour == 12) {
                // The calendar is reset to startDate each time and moved by i / 24 whole days, so
                // slot 36 labels the day after the start.
                cal.setTime(startDate);
                cal.add(Calendar.DAY_OF_YEAR, i / 24);
                Date d = cal.getTime();
                int dayDigit = Integer.parseInt(sdf.format(d));
                xVals.add(String.format("%s %s", dayDigit + suffixes[dayDigit], sdf2.format(d)));
            } else {
                xVals.add("");
            }

            // the line at the start of new days
            if (hour == 0 && i != 0) {
                LimitLine newDay = new LimitLine(i, "");
                newDay.setLineWidth(1f);
                newDay.setLineColor(getResources().getColor(R.color.rbm_sep_gray));
                mXAxis.addLimitLine(newDay);
            }
        }

        for (EventsChartDatum datum : data) {
            // The scale is multiplied by 10, so a scale of 1 plots at 10, just under the axis
            // maximum of 11.
            float yVal = datum.feelingScale * 10f;

            long millis = datum.getDate().getTime() - startDate.getTime();

            // x value is the number of hours since the start date
            int millisToXValue = (int) TimeUnit.MILLISECONDS.toHours(millis);
            logsOnly.add(new Entry(yVal, millisToXValue, datum));
            // Disordered logs are added to both series, so they draw twice at the same point, the
            // second time with the larger, red-holed circle.
            if (datum.hasDisordered) {
                includesDisorderedEvents.add(new Entry(yVal, millisToXValue, datum));
            }
        }

        LineDataSet setLogsOnly = new LineDataSet(logsOnly, getContext().getString(R.string.chart_line_logs));
        LineDataSet setIncludesDisorderedEvents = new LineDataSet(includesDisorderedEvents, getContext().getString(R.string.chart_line_disordered));
        setLogsOnly.setValueFormatter(new MyNullValueFormatter());
        setIncludesDisorderedEvents.setValueFormatter(new MyNullValueFormatter());

        // logs only
        setLogsOnly.setColor(R.color.all_green);
        setLogsOnly.setCircleColor(Color.BLACK);
        setLogsOnly.setLineWidth(1f);
        setLogsOnly.setColor(Color.GREEN);
        setLogsOnly.setCircleSize(2f);
        setLogsOnly.setDrawCircleHole(true);
        setLogsOnly.setCircleColorHole(Color.BLUE);

        setLogsOnly.setValueTextSize(9f);

        // area
        setLogsOnly.setFillAlpha(65);
        setLogsOnly.setFillColor(Color.GREEN);

        // disordered only
        setIncludesDisorderedEvents.setColor(Color.WHITE);
        setIncludesDisorderedEvents.setCircleColor(Color.BLACK);
        setIncludesDisorderedEvents.setLineWidth(1f);
        setIncludesDisorderedEvents.setCircleSize(4f);
        setIncludesDisorderedEvents.setDrawCircleHole(true);
        setIncludesDisorderedEvents.setCircleColorHole(Color.RED);

        ArrayList<LineDataSet> dataSets = new ArrayList<>();
        dataSets.add(setLogsOnly);
        dataSets.add(setIncludesDisorderedEvents);

        LineData lineData = new LineData(xVals, dataSets);
        // set data, first, as the visible range and centre below are worked out from it
        this.setData(lineData);

        // The visible range is 720 x slots, which is 30 days at one slot per hour.
        this.setVisibleXRangeMaximum(720);
        // Centring 360 slots before the end puts the window's right edge at the last hour: 31 days
        // gives 744 hours, a centre of 384 and a window from 24 to 744.
        float viewPort = hours - (720 / 2);
        this.centerViewTo(viewPort, 5, YAxis.AxisDependency.LEFT);

        // Zoom is turned off after positioning, so the user can only drag through the range.
        this.setPinchZoom(false);
        this.setScaleEnabled(false);
    }

    @Override
    public void onValueSelected(Entry e, int dataSetIndex, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }
}
