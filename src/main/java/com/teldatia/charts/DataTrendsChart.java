/*
 * Shows eight weekly bars over a 56-day period. updateChart splits the period into weeks starting
 * at periodStart. For each week it counts all logs and the logs holding the selected behaviour (or
 * any disordered behaviour), then passes one bar per week to the chart as a count or a percentage.
 * showLogs stores the logs from the base activity, and both the selector and the count/percent
 * toggle rebuild the chart.
 */
package com.teldatia.charts;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.teldatia.R;
import com.teldatia.databinding.DataTrendsChartBinding;
import com.teldatia.db.Meal;
import com.teldatia.jsonmapped.review7.InsightChartDatum;
import com.teldatia.review7.view.BarChartView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Eight weeks side by side: each bar is a week, as high as the number (or the percentage) of that
 * week's logs that held the behaviour chosen in the selector (or any disordered behaviour).
 */
public class DataTrendsChart extends DataChartActivity {
    /**
     * Number of weekly bars; onCreate sets the period to 7 * WEEKS days, 56 for eight.
     */
    private static final int WEEKS = 8;

    private DataTrendsChartBinding binding;
    private BarChartView mChart;
    private ArrayList<Meal> mLogs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataTrendsChartBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        mChart = new BarChartView(this);
        binding.chart1.addView(mChart, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (300 * getResources().getDisplayMetrics().density)));

        // Slot 0 is the any-disordered option, so BEHAVIOUR_NAMES index i sits at position i + 1;
        // updateChart undoes that shift.
        String[] options = new String[BEHAVIOUR_NAMES.length + 1];
        options[0] = getString(R.string.disordered);
        for (int i = 0; i < BEHAVIOUR_NAMES.length; i++) {
            options[i + 1] = getString(BEHAVIOUR_NAMES[i]);
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.blue_simple_spinner_dropdown_item, options);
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
        // Checked before the listener is set, so the initial choice does not rebuild the chart.
        binding.countOrPercentSelector.check(R.id.countOrPercentSelector_count);
        binding.countOrPercentSelector.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                updateChart();
            }
        });
        binding.tabEventsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showChart(DataEventsChart.class);
            }
        });
        binding.tabInsightsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showChart(DataInsightsChart.class);
            }
        });

        setupChartScreen(TRENDS_IDX, binding.dateLabel, binding.previousButton, binding.nextButton,
                binding.propaganda, binding.chartAndControlsContainer);
        setPeriod(Calendar.DAY_OF_YEAR, 7 * WEEKS);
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
        // Position 0 gives -1, meaning any disordered behaviour; nothing selected (-1) gives -2,
        // which is also below zero and is treated the same way.
        int behaviour = binding.selector.getSelectedItemPosition() - 1;
        boolean percentage = binding.countOrPercentSelector.getCheckedRadioButtonId() == R.id.countOrPercentSelector_percentage;
        // Holds WEEKS + 1 boundaries seven days apart from periodStart, so week i runs from
        // weekStarts[i] up to but not including weekStarts[i + 1].
        Date[] weekStarts = new Date[WEEKS + 1];
        Calendar boundary = Calendar.getInstance();
        boundary.setTime(periodStart());
        for (int i = 0; i <= WEEKS; i++) {
            weekStarts[i] = boundary.getTime();
            boundary.add(Calendar.DAY_OF_YEAR, 7);
        }
        int[] matching = new int[WEEKS];
        int[] total = new int[WEEKS];
        for (Meal log : mLogs) {
            int week = 0;
            // Moves forward while the log is at or after the next boundary; a log 10 days into the
            // period passes day 7 and stops before day 14, landing in week 1.
            while (week < WEEKS && !log.mealAtBestGuess().before(weekStarts[week + 1])) {
                week++;
            }
            // Logs at or after the last boundary fall outside the eight weeks and are left out of
            // both counts.
            if (week == WEEKS) {
                continue;
            }
            total[week]++;
            if (behaviour < 0 ? log.hasDisorderedBehaviour() : hasBehaviour(log, behaviour)) {
                matching[week]++;
            }
        }
        // Uses the default locale, since these labels are only shown and never parsed.
        SimpleDateFormat label = new SimpleDateFormat("d MMM", Locale.getDefault());
        ArrayList<InsightChartDatum> data = new ArrayList<>();
        for (int i = 0; i < WEEKS; i++) {
            InsightChartDatum datum = new InsightChartDatum();
            datum.label = label.format(weekStarts[i]);
            // The percentage is rounded to the nearest whole number, e.g. 3 of 7 logs gives 42.86,
            // shown as 43; a week with no logs shows 0 instead of dividing by zero.
            datum.value = !percentage ? matching[i] : total[i] == 0 ? 0 : Math.round(matching[i] * 100f / total[i]);
            data.add(datum);
        }
        mChart.setData(data);
    }
}
