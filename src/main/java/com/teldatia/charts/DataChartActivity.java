package com.teldatia.charts;

import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;
import android.widget.TextView;

import com.teldatia.R;
import com.teldatia.RRNoDrawActivity;
import com.teldatia.db.Meal;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * What the three chart screens share: the period shown (it ends with today and moves back and
 * forth with the previous and next buttons), the tabs that switch between the charts (the one
 * shown is kept as last_chart_show_idx, which the More menu reopens), and loading the logs of the
 * period off the main thread. While nothing is logged at all, the propaganda shows instead of the
 * chart.
 */
abstract class DataChartActivity extends RRNoDrawActivity {
    static final int INSIGHTS_IDX = 0;
    static final int EVENTS_IDX = 1;
    static final int TRENDS_IDX = 2;

    /** The disordered behaviours a log can hold, in the order the log lists name them. */
    static final int[] BEHAVIOUR_NAMES = {
            R.string.self_harmed_lower, R.string.binged_lower, R.string.restricted_lower,
            R.string.excessive_alcohol_lower, R.string.chewed_and_spat_lower, R.string.purged_v_lower,
            R.string.purged_l_lower, R.string.diet_pills_lower, R.string.excessive_exercise_lower,
            R.string.hid_food, R.string.swallowed_and_regurgitated,
    };

    private final Calendar mPeriodStart = Calendar.getInstance();
    private int mPeriodField;
    private int mPeriodAmount;
    private int mLoadCounter;
    private TextView mDateLabel;
    private View mNextButton;

    static boolean hasBehaviour(Meal meal, int index) {
        switch (index) {
            case 0: return meal.selfHarmed();
            case 1: return meal.binged();
            case 2: return meal.restricted();
            case 3: return meal.excessiveAlcohol();
            case 4: return meal.chewedAndSpat();
            case 5: return meal.purged();
            case 6: return meal.tookLaxatives();
            case 7: return meal.tookDietPills();
            case 8: return meal.excessiveExercise();
            case 9: return meal.didHideFood();
            default: return meal.didSwallowAndRegurgitate();
        }
    }

    /** Receives the logs of the period, in time order, on the main thread. */
    protected abstract void showLogs(ArrayList<Meal> logs);

    protected void setupChartScreen(int chartIdx, TextView dateLabel, View previousButton, View nextButton,
                                    View propaganda, View chartAndControls) {
        setupActivity(getString(R.string.charts));
        app.conf().edit().putInt("last_chart_show_idx", chartIdx).apply();
        mDateLabel = dateLabel;
        mNextButton = nextButton;
        boolean hasLogs = Meal.totalCount(app.db()) > 0;
        propaganda.setVisibility(hasLogs ? View.GONE : View.VISIBLE);
        chartAndControls.setVisibility(hasLogs ? View.VISIBLE : View.GONE);
        previousButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                movePeriod(-1);
            }
        });
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                movePeriod(1);
            }
        });
    }

    /** Shows the period of amount Calendar fields (e.g. 7 days, 1 month) that ends today. */
    protected void setPeriod(int field, int amount) {
        mPeriodField = field;
        mPeriodAmount = amount;
        mPeriodStart.setTime(tomorrow());
        mPeriodStart.add(field, -amount);
        reload();
    }

    protected Date periodStart() {
        return mPeriodStart.getTime();
    }

    /** The end of the period: midnight after its last day. */
    protected Date periodEnd() {
        Calendar end = (Calendar) mPeriodStart.clone();
        end.add(mPeriodField, mPeriodAmount);
        return end.getTime();
    }

    private static Date tomorrow() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        c.add(Calendar.DAY_OF_YEAR, 1);
        return c.getTime();
    }

    private void movePeriod(int direction) {
        mPeriodStart.add(mPeriodField, direction * mPeriodAmount);
        reload();
    }

    protected void reload() {
        Calendar lastDay = Calendar.getInstance();
        lastDay.setTime(periodEnd());
        lastDay.add(Calendar.DAY_OF_YEAR, -1);
        DateFormat format = DateFormat.getDateInstance(DateFormat.MEDIUM);
        mDateLabel.setText(String.format("%s – %s", format.format(periodStart()), format.format(lastDay.getTime())));
        // No period after the one that ends today.
        mNextButton.setEnabled(periodEnd().before(tomorrow()));
        if (throbber != null) {
            throbber.setVisibleWithDelay();
        }
        new LoadTask(++mLoadCounter, periodStart(), periodEnd()).execute();
    }

    protected void showChart(Class<? extends DataChartActivity> screen) {
        startActivity(new Intent(this, screen));
        transitionNone();
        finish();
    }

    /** Reads the logs whose event time falls in the period; only the newest load is shown. */
    private class LoadTask extends AsyncTask<Void, Void, ArrayList<Meal>> {
        private final int mCounter;
        private final Date mFrom;
        private final Date mTo;

        LoadTask(int counter, Date from, Date to) {
            mCounter = counter;
            mFrom = from;
            mTo = to;
        }

        @Override
        protected ArrayList<Meal> doInBackground(Void... params) {
            // A back-filled log is stored when it was logged, after the time it tells of.
            Calendar loggedBy = Calendar.getInstance();
            loggedBy.setTime(mTo);
            loggedBy.add(Calendar.DAY_OF_YEAR, 7);
            ArrayList<Meal> logs = new ArrayList<>();
            for (Meal meal : Meal.meals(mFrom, loggedBy.getTime(), app.db(), app.dbCryptoKey())) {
                Date at = meal.mealAtBestGuess();
                if (at != null && !at.before(mFrom) && at.before(mTo)) {
                    logs.add(meal);
                }
            }
            logs.sort((a, b) -> a.mealAtBestGuess().compareTo(b.mealAtBestGuess()));
            return logs;
        }

        @Override
        protected void onPostExecute(ArrayList<Meal> logs) {
            if (mCounter != mLoadCounter || isFinishing()) {
                return;
            }
            if (throbber != null) {
                throbber.setVisibility(View.GONE);
            }
            showLogs(logs);
        }
    }
}
