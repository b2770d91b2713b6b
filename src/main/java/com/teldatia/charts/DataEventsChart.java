/*
 * Builds the week's urge chart. The base activity delivers the period's logs through showLogs,
 * which keeps them and calls updateChart, and the urge selector calls updateChart again on each
 * change. updateChart keeps only the logs that answered the selected urge. It turns each one into
 * a datum with a timestamp string, the urge scale and a disordered flag, then hands the list and
 * the period's first and last days to the line chart. The tab buttons switch to the other two
 * charts through showChart.
 */
package com.teldatia.charts;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;

import com.teldatia.R;
import com.teldatia.databinding.DataEventsChartBinding;
import com.teldatia.db.Meal;
import com.teldatia.jsonmapped.review7.EventsChartDatum;
import com.teldatia.review7.view.LineChartView;
import com.teldatia.util.LogWrapper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * The week's logs hour by hour: each log that answered the urge chosen in the selector is a point
 * at its time, as high as the urge was strong; the logs with a disordered behaviour are marked on
 * a second line.
 */
public class DataEventsChart extends DataChartActivity {
    private static final String TAG = DataEventsChart.class.getSimpleName();

    private DataEventsChartBinding binding;
    private LineChartView mChart;
    /**
     * Last logs passed to showLogs; null until then, which makes updateChart return without
     * drawing.
     */
    private ArrayList<Meal> mLogs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataEventsChartBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        mChart = new LineChartView(this);
        // Fixed height of 300 dp converted to pixels, e.g. 600 px at density 2; the width fills
        // the container.
        binding.chart1.addView(mChart, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (300 * getResources().getDisplayMetrics().density)));

        // The item order matters: updateChart reads position 1 as purge, 2 as restrict, 3 as
        // excessive exercise, and anything else as binge.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.blue_simple_spinner_dropdown_item,
                new String[] {getString(R.string.urge_to_binge), getString(R.string.urge_to_purge),
                        getString(R.string.urge_to_restrict), getString(R.string.urge_to_excessively_exercise)});
        adapter.setDropDownViewResource(R.layout.shorter_simple_spinner_dropdown_item);
        binding.selector.setAdapter(adapter);
        binding.selector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                updateChart();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        binding.tabInsightsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showChart(DataInsightsChart.class);
            }
        });
        binding.tabTrendsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showChart(DataTrendsChart.class);
            }
        });

        // The controls are handed to the base class first, and the seven-day period is set last.
        setupChartScreen(EVENTS_IDX, binding.dateLabel, binding.previousButton, binding.nextButton,
                binding.propaganda, binding.chartAndControlsContainer);
        setPeriod(Calendar.DAY_OF_YEAR, 7);
    }

    @Override
    protected void showLogs(ArrayList<Meal> logs) {
        mLogs = logs;
        updateChart();
    }

    private void updateChart() {
        if (mLogs == null) {
            return;
        }
        // Any position other than 1, 2 or 3, including -1 when nothing is selected, falls through
        // to the binge urge in both ternaries below.
        int urge = binding.selector.getSelectedItemPosition();
        // Locale.US keeps the digits in a fixed form, since setData reads this text back and can
        // throw ParseException.
        SimpleDateFormat tstamp = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        ArrayList<EventsChartDatum> data = new ArrayList<>();
        for (Meal log : mLogs) {
            boolean answered = urge == 1 ? log.answeredUrgeToPurge() : urge == 2 ? log.answeredUrgeToRestrict()
                    : urge == 3 ? log.answeredUrgeToExcessivelyExercise() : log.answeredUrgeToBinge();
            if (!answered) {
                continue;
            }
            EventsChartDatum datum = new EventsChartDatum();
            // Formatted in the device's default time zone, as SimpleDateFormat is by default.
            datum.tstamp = tstamp.format(log.mealAtBestGuess());
            datum.feelingScale = urge == 1 ? log.urgeToPurgeScale() : urge == 2 ? log.urgeToRestrictScale()
                    : urge == 3 ? log.urgeToExcessivelyExerciseScale() : log.urgeToBingeScale();
            datum.hasDisordered = log.hasDisorderedBehaviour();
            data.add(datum);
        }
        // The chart takes the first and the last day of the period.
        Calendar lastDay = Calendar.getInstance();
        lastDay.setTime(periodEnd());
        // periodEnd() is moved back one day to give the chart the last day it shows.
        lastDay.add(Calendar.DAY_OF_YEAR, -1);
        // Cleared before each rebuild so that limit lines from an earlier period or urge do not
        // stay on the axis.
        mChart.getXAxis().removeAllLimitLines();
        try {
            mChart.setData(periodStart(), lastDay.getTime(), data);
        } catch (ParseException e) {
            // On a parse failure the error is only logged, and the chart is still redrawn below
            // with whatever it held.
            LogWrapper.e(TAG, "Failed to build chart.", e);
        }
        mChart.invalidate();
    }
}
