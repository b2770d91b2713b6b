/*
 * Lists today and the following six days, and opens the day schedule editor for the tapped row.
 * The row's position is passed as "dayOffset", so 0 means today. One button flips a stored boolean
 * in the app's conf that switches the daily checklist on or off. The button's label is read back
 * from that value at start and after each flip. Another button opens today's checklist entry
 * screen.
 */
package com.teldatia.dailyschedule;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;

import com.teldatia.R;
import com.teldatia.RRNoDrawActivity;
import com.teldatia.databinding.ActivityDailyScheduleBinding;
import com.teldatia.util.OnSingleClickListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * The coming week of day schedules: pick a day to edit its schedule. The schedule checklist can be
 * switched on and off here, and today's checklist opened.
 */
public class DailyScheduleDays extends RRNoDrawActivity {
    /**
     * Rows for offsets 0 through 6, counted from today.
     */
    private static final int NUM_DAYS = 7;
    private static final String ENABLED_KEY = "logging_enable_daily_schedule_checklist";

    private ActivityDailyScheduleBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDailyScheduleBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupActivity("Day Schedule");

        ArrayList<String> days = new ArrayList<>();
        // Weekday names such as "Sunday", in the device's locale.
        SimpleDateFormat dayFormat = new SimpleDateFormat("EEEE", Locale.getDefault());
        Calendar day = Calendar.getInstance();
        for (int offset = 0; offset < NUM_DAYS; offset++) {
            // The first two rows use fixed labels, but the calendar still moves forward on every
            // pass. So on a Friday, offset 2 reads "Sunday".
            days.add(offset == 0 ? "Today" : offset == 1 ? "Tomorrow" : dayFormat.format(day.getTime()));
            day.add(Calendar.DATE, 1);
        }
        binding.listView.setAdapter(new ArrayAdapter<>(this, R.layout.sa_simple_list_item_1, days));
        // Rows are added in offset order starting at 0, so the list position equals the day
        // offset.
        binding.listView.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(this, DayScheduleEditor.class);
            intent.putExtra("dayOffset", position);
            startActivity(intent);
            transitionPushHorizontal();
        });

        binding.enableButton.setOnClickListener(v -> {
            // The stored value defaults to off when absent, and its negation is written back.
            // apply() updates the in-memory preferences at once, so the refresh on the next line
            // already sees the new value.
            app.conf().edit().putBoolean(ENABLED_KEY, !app.conf().getBoolean(ENABLED_KEY, false)).apply();
            updateEnableButton();
        });
        binding.todaysChecklistButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                startActivity(new Intent(DailyScheduleDays.this, DayScheduleChecklistEntry.class));
                transitionPushHorizontal();
            }
        });
        updateEnableButton();
    }

    private void updateEnableButton() {
        boolean enabled = app.conf().getBoolean(ENABLED_KEY, false);
        // The label names the action a tap would take: when the checklist is on, it offers to turn
        // it off.
        binding.enableButton.setText(enabled ? "Turn off daily checklist" : "Turn on daily checklist");
    }
}
