/*
 * Counts how many logs of the chosen week or month held each feeling or each disordered behaviour,
 * and shows the counts as bars. showLogs stores the logs delivered by the base activity. The two
 * selectors and the show-meals toggle each call updateChart, while the week/month toggle resets
 * the period through setPeriod instead. updateChart filters the logs, tallies labels in a map,
 * sorts them by count and passes them to the bar chart.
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
import com.teldatia.databinding.DataInsightsChartBinding;
import com.teldatia.db.Meal;
import com.teldatia.jsonmapped.review7.InsightChartDatum;
import com.teldatia.review7.view.BarChartView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Bars of how many logs of the week or month held each feeling (left selector) or each disordered
 * behaviour, most frequent first. The right selector narrows the logs to those with a disordered
 * behaviour; "show meals" no leaves out the meal logs, counting only feelings and behaviours logs.
 */
public class DataInsightsChart extends DataChartActivity {
    private DataInsightsChartBinding binding;
    private BarChartView mChart;
    /**
     * Null until showLogs runs; updateChart returns early until then.
     */
    private ArrayList<Meal> mLogs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataInsightsChartBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        mChart = new BarChartView(this);
        binding.chart1.addView(mChart, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (300 * getResources().getDisplayMetrics().density)));

        setupSelector(binding.leftSelector, new String[] {getString(R.string.feelings), getString(R.string.behaviors)});
        setupSelector(binding.rightSelector, new String[] {getString(R.string.all_logs), getString(R.string.disordered)});
        // Both toggles get their starting check before their listeners are set, so this first
        // check does not trigger a rebuild.
        binding.showMealsToggle.check(R.id.showMealsToggle_yes);
        binding.showMealsToggle.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                updateChart();
            }
        });
        binding.weeklyMonthlyToggle.check(R.id.weeklyMonthlyToggle_week);
        binding.weeklyMonthlyToggle.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Changing the period does not call updateChart directly here; the bars change
                // once new logs reach showLogs.
                if (checkedId == R.id.weeklyMonthlyToggle_month) {
                    setPeriod(Calendar.MONTH, 1);
                } else {
                    setPeriod(Calendar.DAY_OF_YEAR, 7);
                }
            }
        });
        binding.tabEventsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showChart(DataEventsChart.class);
            }
        });
        binding.tabTrendsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showChart(DataTrendsChart.class);
            }
        });

        setupChartScreen(INSIGHTS_IDX, binding.dateLabel, binding.previousButton, binding.nextButton,
                binding.propaganda, binding.chartAndControlsContainer);
        setPeriod(Calendar.DAY_OF_YEAR, 7);
    }

    /**
     * Shared by both selectors: they get the same item layouts, and any selection rebuilds the
     * chart.
     */
    private void setupSelector(AdapterView<android.widget.SpinnerAdapter> spinner, String[] options) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.blue_simple_spinner_dropdown_item, options);
        adapter.setDropDownViewResource(R.layout.shorter_simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                updateChart();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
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
        boolean behaviours = binding.leftSelector.getSelectedItemPosition() == 1;
        boolean disorderedOnly = binding.rightSelector.getSelectedItemPosition() == 1;
        // Compared against the "no" id, so any other state, including no checked button (-1),
        // counts as showing meals.
        boolean showMeals = binding.showMealsToggle.getCheckedRadioButtonId() != R.id.showMealsToggle_no;

        // Keys are the display labels; each log adds 1 to every label it holds.
        LinkedHashMap<String, Integer> counts = new LinkedHashMap<>();
        for (Meal log : mLogs) {
            // A log is skipped if meals are hidden and it is a meal-only log, or if only
            // disordered logs are wanted and it has no disordered behaviour.
            if ((!showMeals && log.isMealOnlyLog()) || (disorderedOnly && !log.hasDisorderedBehaviour())) {
                continue;
            }
            if (behaviours) {
                for (int i = 0; i < BEHAVIOUR_NAMES.length; i++) {
                    if (hasBehaviour(log, i)) {
                        String name = getString(BEHAVIOUR_NAMES[i]);
                        // Only the first letter is upper-cased; the rest of the string resource
                        // stays as written.
                        counts.merge(Character.toUpperCase(name.charAt(0)) + name.substring(1), 1, Integer::sum);
                    }
                }
            } else {
                for (String field : Meal.getAllFeelingFields()) {
                    Object value = log.valueForKey(field);
                    // Only fields ending in _value, other than feelings_value, count, and only
                    // when the value is set and not empty as text; e.g. a field a_b_value holding
                    // 3 adds one to the label "A b".
                    if (field.endsWith("_value") && !field.equals("feelings_value")
                            && value != null && !String.valueOf(value).isEmpty()) {
                        // Strips the _value suffix and turns underscores into spaces.
                        String name = field.substring(0, field.length() - "_value".length()).replace('_', ' ');
                        counts.merge(Character.toUpperCase(name.charAt(0)) + name.substring(1), 1, Integer::sum);
                    }
                }
            }
        }

        ArrayList<Map.Entry<String, Integer>> sorted = new ArrayList<>(counts.entrySet());
        // Higher counts come first, and equal counts fall back to label order; e.g. {Calm:2,
        // Angry:2, Sad:5} gives Sad, Angry, Calm.
        sorted.sort((a, b) -> a.getValue().equals(b.getValue())
                ? a.getKey().compareTo(b.getKey()) : b.getValue() - a.getValue());
        ArrayList<InsightChartDatum> data = new ArrayList<>();
        for (Map.Entry<String, Integer> count : sorted) {
            InsightChartDatum datum = new InsightChartDatum();
            datum.label = count.getKey();
            datum.value = count.getValue();
            data.add(datum);
        }
        // When no log matches, an empty list is passed as is.
        mChart.setData(data);
    }
}
