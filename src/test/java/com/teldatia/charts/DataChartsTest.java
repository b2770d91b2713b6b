package com.teldatia.charts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Spinner;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.teldatia.LoggingFlow;
import com.teldatia.R;
import com.teldatia.StandIn;
import com.teldatia.db.BaseModel;
import com.teldatia.db.Meal;
import com.teldatia.more.MoreMenuItemType;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The More menu's charts item opens the insights, events and trends of the logged data,
 * each tab switches to the next chart, and the menu reopens the chart shown last; with nothing
 * logged, the propaganda shows in place of the chart and its controls.
 */
@RunWith(RobolectricTestRunner.class)
public class DataChartsTest extends LoggingFlow {

    @Test
    public void chartsShowTheLoggedDataAndSwitchBetweenEachOther() {
        log(daysAgoAt(0, 9), "meal_name", "Breakfast", "anxious_value", "6", "urge_to_binge_scale", 0.7, "binged", true);
        log(daysAgoAt(1, 20), "log_type", "feelings", "anxious_value", "4", "sad_value", "3", "urge_to_binge_scale", 0.2);
        log(daysAgoAt(21, 12), "log_type", "behaviors", "purged", true);
        // Insights: how many of the week's logs held each feeling, then each behaviour.
        Activity insights = fromMoreMenu(R.string.charts, DataInsightsChart.class);
        assertTrue(insights instanceof DataInsightsChart);
        ChartData<?> bars = loadedData(insights);
        assertEquals(Arrays.asList("Anxious", "Sad"), bars.getXVals());
        assertEquals(Arrays.asList(2f, 1f), values(bars.getDataSetByIndex(0)));
        ((Spinner) insights.findViewById(R.id.leftSelector)).setSelection(1);
        // The spinner tells its listener at its next layout pass.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        String binged = app.getString(R.string.binged_lower);
        assertEquals(Arrays.asList(Character.toUpperCase(binged.charAt(0)) + binged.substring(1)),
                loadedData(insights).getXVals());
        click(insights.findViewById(R.id.showMealsToggle_no));
        assertEquals(0, loadedData(insights).getXValCount());

        // Events: the week hour by hour, a point per log at its urge, disordered logs marked.
        click(insights.findViewById(R.id.tabEventsButton));
        Activity events = open(shadowOf(app).getNextStartedActivity(), DataEventsChart.class);
        ChartData<?> lines = loadedData(events);
        assertEquals(7 * 24, lines.getXValCount());
        assertEquals(Arrays.asList(2f, 7f), values(lines.getDataSetByIndex(0)));
        assertEquals(Arrays.asList(5 * 24 + 20, 6 * 24 + 9), xIndexes(lines.getDataSetByIndex(0)));
        assertEquals(Arrays.asList(6 * 24 + 9), xIndexes(lines.getDataSetByIndex(1)));

        // Trends: eight weeks of logs with a disordered behaviour, as counts and as percentages.
        click(events.findViewById(R.id.tabTrendsButton));
        Activity trends = open(shadowOf(app).getNextStartedActivity(), DataTrendsChart.class);
        assertEquals(Arrays.asList(0f, 0f, 0f, 0f, 1f, 0f, 0f, 1f), values(loadedData(trends).getDataSetByIndex(0)));
        click(trends.findViewById(R.id.countOrPercentSelector_percentage));
        assertEquals(Arrays.asList(0f, 0f, 0f, 0f, 100f, 0f, 0f, 50f), values(loadedData(trends).getDataSetByIndex(0)));

        // The menu reopens the chart shown last; each tab closes the chart it leaves.
        assertEquals(DataTrendsChart.class.getName(),
                MoreMenuItemType.CHARTS.getIntent(app).getComponent().getClassName());
        assertTrue(insights.isFinishing() && events.isFinishing());
        click(trends.findViewById(R.id.tabInsightsButton));
        assertTrue(trends.isFinishing());
        open(shadowOf(app).getNextStartedActivity(), DataInsightsChart.class);
    }

    @Test
    public void withNothingLoggedEachChartShowsThePropagandaInstead() {
        Activity chart = fromMoreMenu(R.string.charts, DataInsightsChart.class);
        // The tabs to the other charts stay: insights, events, trends, and back.
        for (int tab : new int[]{R.id.tabEventsButton, R.id.tabTrendsButton, R.id.tabInsightsButton}) {
            assertTrue(chart.findViewById(R.id.propaganda).isShown());
            assertFalse(chart.findViewById(R.id.chart1).isShown());
            assertFalse(chart.findViewById(R.id.dateLabel).isShown());
            click(chart.findViewById(tab));
            chart = open(shadowOf(app).getNextStartedActivity());
        }
    }

    private void log(Date at, Object... keysAndValues) {
        Meal meal = new Meal(app.db(), app.dbCryptoKey(), BaseModel.newLocalrrId(app.db()), 0, at);
        for (int i = 0; i < keysAndValues.length; i += 2) {
            meal.setValue((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        meal.saveToDB();
    }

    private static Date daysAgoAt(int days, int hour) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_YEAR, -days);
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTime();
    }

    private Activity open(Intent intent, Class<? extends Activity> screen) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return open(intent);
    }

    /** The data of the chart in the screen's chart area, once the logs have loaded. */
    private static ChartData<?> loadedData(Activity screen) {
        Chart<?> chart = (Chart<?>) ((ViewGroup) screen.findViewById(R.id.chart1)).getChildAt(0);
        StandIn.idleUntil(() -> chart.getData() != null);
        return chart.getData();
    }

    private static List<Float> values(DataSet<?> set) {
        List<Float> values = new ArrayList<>();
        for (Entry e : set.getYVals()) {
            values.add(e.getVal());
        }
        return values;
    }

    private static List<Integer> xIndexes(DataSet<?> set) {
        List<Integer> indexes = new ArrayList<>();
        for (Entry e : set.getYVals()) {
            indexes.add(e.getXIndex());
        }
        return indexes;
    }
}
