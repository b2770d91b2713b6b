package com.teldatia.checkin.trends;

import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.teldatia.R;
import com.teldatia.RRNoDrawActivity;
import com.teldatia.activity.Activity;
import com.teldatia.checkin.Mood;
import com.teldatia.databinding.ActivityMoodDataTrendsBinding;
import com.teldatia.db.MoodAndActivityCheckIn;
import com.teldatia.util.DateHelper;
import com.teldatia.util.LogWrapper;
import com.teldatia.util.OnSingleClickListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;

import org.florescu.android.util.PixelUtil;
import org.joda.time.LocalDate;

// Show data for the selected week
public class MoodDataTrends extends RRNoDrawActivity {
    // Vars for pulling and managing data. Need to track both activities and moods
    // and the dates of the current week in view
    private ActivityMoodDataTrendsBinding binding;

    /**
     * startDate is midnight on the Monday of the week in view and endDate is midnight on the
     * following Monday. Both are reassigned on every setDateRange() call. dateRangeOffset is 0 for
     * the current week and -1 for the week before.
     */
    private Date startDate, endDate;
    private int dateRangeOffset = 0;
    /**
     * After a pull, each outer list holds exactly 7 day lists, with index 0 being startDate's day.
     * Before the first pull they are empty, which hasEntries() reports as no entries.
     */
    ArrayList<ArrayList<Activity>> mActivitiesByDay = new ArrayList<>();
    ArrayList<ArrayList<Mood>> mMoodsByDay = new ArrayList<>();

    /**
     * Filled in onCreate in column order 0..6, so index i is the column for day i of the by-day
     * lists.
     */
    ArrayList<ViewGroup> moodDayViewGroups = new ArrayList<>();
    ArrayList<ViewGroup> activityDayViewGroups = new ArrayList<>();

    /**
     * Clearing first keeps icons from the previous week from stacking onto the new one. This
     * requires all four lists to have 7 entries.
     */
    private void clearAndReload() {
        // Remove all views
        for (ViewGroup v : moodDayViewGroups) {
            v.removeAllViews();
        }
        for (ViewGroup v : activityDayViewGroups) {
            v.removeAllViews();
        }

        // Add them all back
        int padding = PixelUtil.dpToPx(this, 1);
        // Icons are added in list order, which is check-in local-time order because PullDataTask
        // sorts before grouping.
        for (int i = 0; i < 7; i++) {
            for (final Mood mood: mMoodsByDay.get(i)) {
                ViewGroup moodViewGroup = moodDayViewGroups.get(i);
                SquareImageButton squareImageButton = new SquareImageButton(this);
                squareImageButton.setImageDrawable(mood.getDrawable(MoodDataTrends.this));
                squareImageButton.setBackgroundColor(Color.TRANSPARENT);
                squareImageButton.setPadding(padding, padding, padding, padding);
                squareImageButton.setScaleType(ImageView.ScaleType.FIT_XY);
                moodViewGroup.addView(squareImageButton);
                // The captured mood gives each button its own toast text.
                squareImageButton.setOnClickListener(new OnSingleClickListener() {
                    @Override
                    public void onSingleClick(View view) {
                        Toast.makeText(MoodDataTrends.this, mood.getName(), Toast.LENGTH_SHORT).show();
                    }
                });
            }
            for (final Activity activity: mActivitiesByDay.get(i)) {
                ViewGroup activityViewGroup = activityDayViewGroups.get(i);
                SquareImageButton squareImageButton = new SquareImageButton(this);
                squareImageButton.setImageDrawable(activity.getDrawable(MoodDataTrends.this));
                squareImageButton.setBackgroundColor(Color.TRANSPARENT);
                squareImageButton.setPadding(padding, padding, padding, padding);
                squareImageButton.setScaleType(ImageView.ScaleType.FIT_XY);
                activityViewGroup.addView(squareImageButton);
                squareImageButton.setOnClickListener(new OnSingleClickListener() {
                    @Override
                    public void onSingleClick(View view) {
                        Toast.makeText(MoodDataTrends.this, activity.getName(), Toast.LENGTH_SHORT).show();
                    }
                });
            }

        }
    }

    /**
     * Returns true as soon as any day has at least one mood or activity. Empty outer lists, as
     * after a failed pull, give false.
     */
    private boolean hasEntries() {
        if (mMoodsByDay == null || mActivitiesByDay == null) {
            return false;
        }

        for (ArrayList<Mood> moods: mMoodsByDay) {
            if (!moods.isEmpty()) {
                return true;
            }
        }

        for (ArrayList<Activity> activities: mActivitiesByDay) {
            if (!activities.isEmpty()) {
                return true;
            }
        }

        return false;
    }

    // Shows either the "no entries" label or the chart with the day's moods and activities
    private void reloadChart() {
        // If we don't have data, don't look like we have a chart
        if (!hasEntries()) {
            // Old icons are left in the columns here, but the whole chart is hidden.
            binding.noEntriesLabel.setVisibility(View.VISIBLE);
            binding.chartContainer.setVisibility(View.GONE);
            return;
        } else {
            binding.noEntriesLabel.setVisibility(View.GONE);
            binding.chartContainer.setVisibility(View.VISIBLE);
        }

        clearAndReload();
    }


    // Set the date range based on today's date and the date range offset
    private void setDateRange() {
        // Get start date (Monday of offset week)
        LocalDate newStartDate = new LocalDate().withDayOfWeek(1);
        Calendar startDateTemp = Calendar.getInstance();
        startDateTemp.setTime(newStartDate.toDate());
        startDateTemp.set(Calendar.HOUR_OF_DAY, 0);
        startDateTemp.set(Calendar.MINUTE, 0);
        startDateTemp.set(Calendar.SECOND, 0);
        startDateTemp.set(Calendar.MILLISECOND, 0);
        // Stepping back to Sunday and then setting DAY_OF_WEEK to Monday (2) lands on the Monday
        // of that Calendar week. The week is set to start on Sunday so that this is the Monday
        // after that Sunday. Example with offset -1: this Monday → Sunday → Sunday a week earlier → Monday of
        // that week.
        startDateTemp.setFirstDayOfWeek(Calendar.SUNDAY);
        startDateTemp.add(Calendar.DAY_OF_YEAR, -1); // One day early
        // Handle an offset
        startDateTemp.add(Calendar.DAY_OF_YEAR, dateRangeOffset * 7);
        // Forward to monday
        startDateTemp.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        startDate = startDateTemp.getTime();

        // Get end date (Monday after offset week)
        startDateTemp.add(Calendar.DAY_OF_YEAR, 7);
        endDate = startDateTemp.getTime();

        SimpleDateFormat isoDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        LogWrapper.d("START DATE", isoDateFormat.format(startDate));


        // Update user display, Mon - Sun, one day back for the displayed end date
        startDateTemp.add(Calendar.DAY_OF_YEAR, -1);
        SimpleDateFormat dateFormat = new SimpleDateFormat("EEE d MMM");
        String startDateText = dateFormat.format(startDate);
        String endDateText = dateFormat.format(startDateTemp.getTime());

        String date_range = String.format("%s - %s", startDateText, endDateText);
        binding.dateLabel.setText(date_range);
        // Next is shown only when the whole week has already ended. The current week hides it, so
        // the offset can't be paged above 0 from the UI.
        binding.nextButton.setVisibility(endDate.compareTo(new Date()) < 0 ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Every call starts a new PullDataTask for the range set just before it.
     */
    private void updateChart() {
        // Progress
        binding.throbber.throbber.setVisibleWithDelay();

        // Update date range
        setDateRange();

        // Progress
        binding.throbber.throbber.setVisibleWithDelay();

        // Pull check-in data and update
        new PullDataTask().execute(startDate, endDate);
    }

    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMoodDataTrendsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupActivity(getString(R.string.trends));

        // Buttons
        binding.previousButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                        // Each click moves one week back. There is no lower bound.
                        dateRangeOffset--;
                        updateChart();
            }
        });

        binding.nextButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                dateRangeOffset++;
                updateChart();
            }
        });

        // Aggregate day views
        moodDayViewGroups.add((ViewGroup) findViewById(R.id.moodColumn0));
        moodDayViewGroups.add((ViewGroup) findViewById(R.id.moodColumn1));
        moodDayViewGroups.add((ViewGroup) findViewById(R.id.moodColumn2));
        moodDayViewGroups.add((ViewGroup) findViewById(R.id.moodColumn3));
        moodDayViewGroups.add((ViewGroup) findViewById(R.id.moodColumn4));
        moodDayViewGroups.add((ViewGroup) findViewById(R.id.moodColumn5));
        moodDayViewGroups.add((ViewGroup) findViewById(R.id.moodColumn6));

        activityDayViewGroups.add((ViewGroup) findViewById(R.id.activityColumn0));
        activityDayViewGroups.add((ViewGroup) findViewById(R.id.activityColumn1));
        activityDayViewGroups.add((ViewGroup) findViewById(R.id.activityColumn2));
        activityDayViewGroups.add((ViewGroup) findViewById(R.id.activityColumn3));
        activityDayViewGroups.add((ViewGroup) findViewById(R.id.activityColumn4));
        activityDayViewGroups.add((ViewGroup) findViewById(R.id.activityColumn5));
        activityDayViewGroups.add((ViewGroup) findViewById(R.id.activityColumn6));

        // Show correct date
        updateChart();
    }

    /**
     * Expects exactly two Date args, start and end. Results are kept in the task's fields and
     * handed to the activity on the UI thread in onPostExecute.
     */
    private class PullDataTask extends AsyncTask<Object, Void, Boolean> {
        ArrayList<ArrayList<Activity>> activitiesByDay;
        ArrayList<ArrayList<Mood>> moodsByDay;

        // Perform the pull
        @Override
        protected Boolean doInBackground(Object ... args) {
            // Created before the argument check so onPostExecute never sees null lists, even when
            // returning false.
            activitiesByDay = new ArrayList<>();
            moodsByDay = new ArrayList<>();

            // Verify args
            if (args.length != 2) {
                return false;
            }

            // Load data
            Date start = (Date) ((Date) args[0]).clone();
            // The query gets its own Date copies rather than the activity's fields.
            Date end = (Date) ((Date) args[1]).clone();
            ArrayList<MoodAndActivityCheckIn> checkInList = MoodAndActivityCheckIn.findByDateRange(start, end, app.db(), app.dbCryptoKey());


            // Sort by local time
            Collections.sort(checkInList, new Comparator<MoodAndActivityCheckIn>() {
                @Override
                public int compare(MoodAndActivityCheckIn checkIn1, MoodAndActivityCheckIn checkIn2) {
                    // Sorting here fixes the order in which moods and activities are appended per
                    // day, and so their on-screen order.
                    return checkIn1.localtime().compareTo(checkIn2.localtime());
                }
            });


            // Now sort into the appropriate place in the chart
            moodsByDay = new ArrayList<>();
            activitiesByDay = new ArrayList<>();
            // Seven days, Monday to Sunday, one list each.
            for (int i = 0; i < 7; i++) {
                moodsByDay.add(new ArrayList<Mood>());
                activitiesByDay.add(new ArrayList<Activity>());
            }
            for (MoodAndActivityCheckIn checkIn: checkInList) {
                // Find the day this check-in lands on (only if it's within our 7 day range)
                int dayNum = DateHelper.daysBetween(start, checkIn.localtime());
                // Check-ins before startDate or on or after the following Monday are dropped. For
                // example, a Wednesday check-in gives dayNum 2.
                if (dayNum < 0 || dayNum > 6) {
                    continue;
                }

                // One check-in can carry several moods and activities; all go to the same day.
                moodsByDay.get(dayNum).addAll(checkIn.moods());
                activitiesByDay.get(dayNum).addAll(checkIn.activities());
            }

            return true;
        }

        // Report back to the activity when data is done pulling
        @Override
        protected void onPostExecute(Boolean success) {
            // success is not checked. On failure the lists are empty, so reloadChart shows the "no
            // entries" label.
            binding.throbber.throbber.setVisibility(View.GONE);

                // Show the check-ins
                mActivitiesByDay = activitiesByDay;
                mMoodsByDay = moodsByDay;
                reloadChart();
        }
    }
}
