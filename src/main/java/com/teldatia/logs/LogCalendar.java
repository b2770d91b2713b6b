/*
 * Shows every logged day as a month-by-month calendar, reached from the logs screen's segmented
 * selector. load walks the All tab's loader to the end on a background thread. It builds a summary
 * with one line per log for each yyyy-MM-dd key and collects the days that hold a goal-set review.
 * onPostExecute stores these in mDays and mReviewWeeks and calls showDays. showDays works out the
 * streak and time-logging figures and lists the months from this one back to the month of the
 * first log. MonthAdapter then draws each month's grid from those maps.
 */
package com.teldatia.logs;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teldatia.R;
import com.teldatia.RRNoDrawActivity;
import com.teldatia.databinding.ActivityLogCalendarBinding;
import com.teldatia.databinding.LogCalendarEntryBinding;
import com.teldatia.databinding.ViewCalendarStatsBinding;
import com.teldatia.db.BaseModel;
import com.teldatia.db.GoalSetReview;
import com.teldatia.exchangefeed.ExchangesFeed;
import com.teldatia.helpers.SegmentedGroupHelper;
import com.teldatia.logs.loader.ModelByDateLoader;
import com.teldatia.review7.view.CalendarSpecialDayView;
import com.teldatia.util.DateHelper;

import java.text.DateFormat;
import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * The Calendar choice of the logs screen: the months from the first log to this one, newest first,
 * each day with logs marked (a tap tells its logs), under the longest streak of logged days and the
 * time logging so far.
 */
public class LogCalendar extends RRNoDrawActivity {
    /**
     * Request code for the exchanges feed opened from the selector; onActivityResult reads its
     * result.
     */
    private static final int EXCHANGES_REQUEST_CODE = 73;
    /**
     * The result ExchangesFeed gives when its Calendar choice is picked.
     */
    private static final int CALENDAR_RESULT = 990;

    private ActivityLogCalendarBinding binding;
    private ViewCalendarStatsBinding mStats;
    /**
     * The summary of each logged day, by its yyyy-MM-dd key.
     */
    private final TreeMap<String, String> mDays = new TreeMap<>();
    /**
     * The number of each weekly review (the first done is week 1), by the day it was done.
     */
    private final TreeMap<String, Integer> mReviewWeeks = new TreeMap<>();
    private final List<Calendar> mMonths = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLogCalendarBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupActivity(getString(R.string.all_logs));

        SegmentedGroupHelper.hideRadioButton(binding.feedSelectorsLayout.logDisplaySelector,
                binding.feedSelectorsLayout.dailyBloodGlucoseRadioButton);
        // Exchanges opens on top and waits for a result; feed finishes this screen and returns to
        // the one that opened it.
        binding.feedSelectorsLayout.logDisplaySelector.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.exchanges_radio_button) {
                startActivityForResult(new Intent(this, ExchangesFeed.class).putExtra("showDailyBGSelector", false),
                        EXCHANGES_REQUEST_CODE);
                transitionNone();
            } else if (checkedId == R.id.feed_radio_button) {
                finish();
                transitionNone();
            }
        });

        // The stats header is inflated into the propaganda container and filled later by showDays.
        mStats = ViewCalendarStatsBinding.inflate(getLayoutInflater(), binding.propaganda, true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(new MonthAdapter());
        load();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Puts the selector back on Calendar when this screen returns to the front; the listener
        // ignores that id.
        binding.feedSelectorsLayout.logDisplaySelector.check(R.id.calendar_radio_button);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The exchanges feed finishes for the feed, or with 990 to come back here.
        if (requestCode == EXCHANGES_REQUEST_CODE && resultCode != CALENDAR_RESULT) {
            finish();
            transitionNone();
        }
    }

    /**
     * Reads every log in the background, the way the logs screen's All tab pages through them.
     */
    private void load() {
        // "allLogs" matches no named case in ViewLogs.logViewForTab, so the loader reads with
        // LogViewAll's fetcher.
        final ModelByDateLoader loader = new ModelByDateLoader(
                ViewLogs.logViewForTab("allLogs", this, app).getModelFetcher());
        binding.throbber.throbber.setVisibility(View.VISIBLE);
        // Filled on the background thread and read only in onPostExecute, after doInBackground has
        // returned; the TreeSet keeps the days in ascending key order.
        final TreeSet<String> reviewDays = new TreeSet<>();
        new AsyncTask<Void, Void, TreeMap<String, String>>() {
            @Override
            protected TreeMap<String, String> doInBackground(Void... voids) {
                TreeMap<String, String> days = new TreeMap<>();
                // Pages until the loader reports no more, so the whole history is read before
                // anything is shown.
                while (loader.hasMore()) {
                    loader.loadMore();
                    for (String date : loader.getNewDateStrings()) {
                        StringBuilder summary = new StringBuilder();
                        for (BaseModel model : loader.modelsForDate(date)) {
                            if (model instanceof GoalSetReview) {
                                reviewDays.add(date);
                            }
                            // Each log adds a line of the form "time title", with a newline before
                            // every line except the first.
                            summary.append(summary.length() > 0 ? "\n" : "")
                                    .append(DateFormat.getTimeInstance(DateFormat.SHORT).format(model.eventAtBestGuess(null)))
                                    .append(" ").append(model.listTitle(LogCalendar.this));
                        }
                        days.put(date, summary.toString());
                    }
                }
                return days;
            }

            @Override
            protected void onPostExecute(TreeMap<String, String> days) {
                binding.throbber.throbber.setVisibility(View.GONE);
                // Merged on the main thread, where showDays and the adapter read these maps.
                mDays.putAll(days);
                // Days come oldest first, so the earliest review is week 1, the next is week 2,
                // and so on.
                for (String day : reviewDays) {
                    mReviewWeeks.put(day, mReviewWeeks.size() + 1);
                }
                showDays();
            }
        }.execute();
    }

    private void showDays() {
        Calendar month = Calendar.getInstance();
        // month starts at day 1 of the current month and steps back one month at a time below.
        month.set(Calendar.DAY_OF_MONTH, 1);
        // With no logs, first stays in this month, so only this month is listed.
        Calendar first = (Calendar) month.clone();
        int streak = 0;
        int longest = 0;
        Date previous = null;
        try {
            if (!mDays.isEmpty()) {
                first.setTime(DateHelper.dateFromString(mDays.firstKey()));
            }
            for (String key : mDays.keySet()) {
                Date day = DateHelper.dateFromString(key);
                // The sorted keys give the days in order. A day one after the previous one extends
                // the streak, and any gap restarts it at 1. Days 3, 4, 5 and 7 of a month give 1,
                // 2, 3, 1, so longest is 3.
                streak = previous != null && DateHelper.daysBetween(previous, day) == 1 ? streak + 1 : 1;
                longest = Math.max(longest, streak);
                previous = day;
            }
        } catch (ParseException e) {
            // The loader writes every key as yyyy-MM-dd.
        }
        // Counts from the first log day to today inclusive: a first log today gives 1, and no logs
        // give 0.
        int days = mDays.isEmpty() ? 0 : DateHelper.daysAgo(first.getTime()) + 1;
        mStats.longestStreakDays.setText(getResources().getQuantityString(R.plurals.calendar_longest_streak, longest, longest));
        mStats.timeLogging.setText(getResources().getQuantityString(R.plurals.calendar_time_logging, days, days));

        mMonths.clear();
        // Months are compared as year*12+month so that year boundaries work, and the empty check
        // guarantees at least one month. With the first log two months back, three months are
        // listed, newest first.
        while (mMonths.isEmpty() || month.get(Calendar.YEAR) * 12 + month.get(Calendar.MONTH)
                >= first.get(Calendar.YEAR) * 12 + first.get(Calendar.MONTH)) {
            mMonths.add((Calendar) month.clone());
            month.add(Calendar.MONTH, -1);
        }
        binding.recyclerView.getAdapter().notifyDataSetChanged();
    }

    private class MonthHolder extends RecyclerView.ViewHolder {
        final LogCalendarEntryBinding entry;

        MonthHolder(LogCalendarEntryBinding entry) {
            super(entry.getRoot());
            this.entry = entry;
        }
    }

    /**
     * A month: its name and number of logged days, then its weeks, a day a cell.
     */
    private class MonthAdapter extends RecyclerView.Adapter<MonthHolder> {
        private final SimpleDateFormat mMonthFormat = new SimpleDateFormat("MMMM yyyy", Locale.getDefault());
        private final SimpleDateFormat mKeyFormat = new SimpleDateFormat(DateHelper.DATE_FORMAT, Locale.US);

        @NonNull
        @Override
        public MonthHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MonthHolder(LogCalendarEntryBinding.inflate(getLayoutInflater(), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull MonthHolder holder, int position) {
            LinearLayout root = holder.entry.getRoot();
            // Holders are reused, so the week rows added by an earlier bind are removed and only
            // the first two children of the inflated layout are kept.
            root.removeViews(2, root.getChildCount() - 2);
            // Works on a clone, so stepping through the days leaves mMonths untouched.
            Calendar day = (Calendar) mMonths.get(position).clone();
            holder.entry.label.setText(mMonthFormat.format(day.getTime()));

            int firstDayOfWeek = day.getFirstDayOfWeek();
            LinearLayout week = addWeek(root);
            String[] weekdays = new DateFormatSymbols().getShortWeekdays();
            for (int i = 0; i < 7; i++) {
                TextView name = new TextView(LogCalendar.this);
                name.setGravity(Gravity.CENTER);
                // getShortWeekdays is indexed from 1 (Sunday) to 7, so the names start at the
                // locale's first day. With Monday (2) first, i = 0 gives 2 and i = 6 gives (1 + 6)
                // % 7 + 1 = 1, which is Sunday.
                name.setText(weekdays[(firstDayOfWeek - 1 + i) % 7 + 1]);
                week.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }

            int logged = 0;
            int month = day.get(Calendar.MONTH);
            // 44dp converted to pixels, shared by day cells and blank cells so the rows line up.
            int cellHeight = (int) (44 * getResources().getDisplayMetrics().density);
            week = addWeek(root);
            // Adds blank cells before day 1. A month starting on a Wednesday (4), with Monday (2)
            // as the first day, gets (4 - 2 + 7) % 7 = 2 blanks.
            for (int i = (day.get(Calendar.DAY_OF_WEEK) - firstDayOfWeek + 7) % 7; i > 0; i--) {
                week.addView(new View(LogCalendar.this), new LinearLayout.LayoutParams(0, cellHeight, 1));
            }
            // Walks day by day until the month rolls over, opening a new row whenever the current
            // one holds 7 cells.
            while (day.get(Calendar.MONTH) == month) {
                if (week.getChildCount() == 7) {
                    week = addWeek(root);
                }
                // The key uses Locale.US and DateHelper.DATE_FORMAT so it matches the loader's
                // keys; a null summary means the day has no logs.
                String summary = mDays.get(mKeyFormat.format(day.getTime()));
                if (summary != null) {
                    logged++;
                }
                CalendarSpecialDayView cell = new CalendarSpecialDayView(LogCalendar.this);
                // The review week is null on days without a review.
                cell.setDate(day.getTime(), summary, mReviewWeeks.get(mKeyFormat.format(day.getTime())));
                week.addView(cell, new LinearLayout.LayoutParams(0, cellHeight, 1));
                day.add(Calendar.DAY_OF_MONTH, 1);
            }
            // Pads the last row with blanks so its cells keep the same width as those in full
            // rows.
            while (week.getChildCount() < 7) {
                week.addView(new View(LogCalendar.this), new LinearLayout.LayoutParams(0, cellHeight, 1));
            }
            holder.entry.logs.setText(getResources().getQuantityString(R.plurals.calendar_days_logged, logged, logged));
        }

        private LinearLayout addWeek(LinearLayout root) {
            LinearLayout week = new LinearLayout(LogCalendar.this);
            week.setOrientation(LinearLayout.HORIZONTAL);
            root.addView(week, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return week;
        }

        @Override
        public int getItemCount() {
            return mMonths.size();
        }
    }
}
