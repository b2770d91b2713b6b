/*
 * Lets the user log a meal for one, two or three days ago. onCreate labels each button with that
 * day's weekday name, and a tap stores how many days back and opens a time picker. The picker
 * callback stores the chosen time, builds an entry date through DateHelper and starts LogEntry in
 * full form. logLatch lets only one launch happen per visit until onResume clears it. A per-day
 * count read from app.conf() hides the buttons once it passes 5.
 */
package com.teldatia;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.TimePicker;

import com.teldatia.databinding.BackFillMealsBinding;
import com.teldatia.util.DateHelper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class BackFillMeals extends RRNoDrawActivity {
    /**
     * Passed to showDialog and matched in onCreateDialog to build the time picker.
     */
    static final int TIME_DIALOG_ID = 999;
    private BackFillMealsBinding binding;
    private int hour;
    private int minute;
    private int numDays;
    private boolean logLatch;

    public BackFillMeals() {
        // The picker starts at 11:00. A dialog managed through showDialog is created once per id
        // and then reused, so these values only seed the first one.
        this.hour = 11;
        this.minute = 00;
        this.numDays = 0;
        // Set after the first time pick launches LogEntry, so later time-set callbacks cannot
        // start a second entry screen.
        this.logLatch = false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = BackFillMealsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setupActivity(getString(R.string.log_meal_for_day));

        // "EEEE" formats the full weekday name in the default locale.
        SimpleDateFormat simpleDateformat = new SimpleDateFormat("EEEE"); // the day of the week spelled out completely
        Calendar cal = java.util.Calendar.getInstance();
        // Each add steps one more day back. On a Thursday the three labels read Wednesday, Tuesday
        // and Monday, matching the 1, 2 and 3 passed to backFill below.
        cal.add(Calendar.DATE, -1);
        binding.yesterdayDetail.setText(simpleDateformat.format(cal.getTime()));
        cal.add(Calendar.DATE, -1);
        binding.twoDaysDetail.setText(simpleDateformat.format(cal.getTime()));
        cal.add(Calendar.DATE, -1);
        binding.threeDaysDetail.setText(simpleDateformat.format(cal.getTime()));

        binding.threeDaysButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                backFill(3);
            }
        });
        binding.twoDaysButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                backFill(2);
            }
        });
        binding.yesterdayButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                backFill(1);
            }
        });

        hideShowNoMore();
    }

    private void backFill(int numDays) {
        // Kept in a field because the date is only built later, in the time-picker callback.
        this.numDays = numDays;
        showDialog(TIME_DIALOG_ID);
    }

    private void hideShowNoMore() {
        // The key holds today's date string, so the count is read per day and defaults to 0. With
        // counts 0 to 5 the buttons show; from 6 upward only the no-more label shows.
        String key = String.format("backfill_count_on_%s", DateHelper.dateString());
        boolean show = app.conf().getInt(key, 0) <= 5;
        binding.threeDaysButton.setVisibility(show ? View.VISIBLE : View.GONE);
        binding.twoDaysButton.setVisibility(show ? View.VISIBLE : View.GONE);
        binding.yesterdayButton.setVisibility(show ? View.VISIBLE : View.GONE);
        binding.backFillingNotGoodLabel.setVisibility(show ? View.VISIBLE : View.GONE);
        binding.noMoreBackFillsToday.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    // the callback received when the user "sets" the time in the dialog
    private TimePickerDialog.OnTimeSetListener timePickerListener =
            new TimePickerDialog.OnTimeSetListener() {
                @Override
                public void onTimeSet(TimePicker view, int hourOfDay, int minuteSet) {
                    hour = hourOfDay;
                    minute = minuteSet;
                    // Only the first callback after onResume launches the entry; repeat callbacks
                    // still update hour and minute.
                    if (!logLatch) {
                        doBackFill();
                        logLatch = true;
                    }
                }
            };

    private void doBackFill() {
        Intent myIntent = new Intent(BackFillMeals.this, LogEntry.class);
        myIntent.putExtra("fullForm", true);
        myIntent.putExtra("FeelingsOnly", false);
        // Combines the stored day offset with the picked hour and minute through DateHelper.
        Date entryDate = DateHelper.dateFromTimeAgo(numDays, hour, minute);
        myIntent.putExtra("entryDate", entryDate);
        startActivity(myIntent);
        transitionPushVertical();
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        switch (id) {
            case TIME_DIALOG_ID:
                // The last argument is the 24-hour flag, which is true only when the default
                // language is German.
                TimePickerDialog dialog = new TimePickerDialog(this, timePickerListener, hour, minute,
                        Locale.getDefault().getLanguage().equals("de"));
                dialog.setTitle(getString(R.string.what_time_was_the_meal));
                return dialog;
        }
        return null;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // For German the superclass menu setup is skipped, while returning true still lets the
        // menu display.
        if (Locale.getDefault().getLanguage().equals("de"))
            return true;
        else
            return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rechecks the daily count on return from LogEntry and reopens the latch so a new pick can
        // launch again.
        hideShowNoMore();
        logLatch = false;
    }
}
