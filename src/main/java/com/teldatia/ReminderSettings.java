/*
 * Lets the user pick a time of day for one reminder, named by the alarmKey extra, and then switch
 * that reminder on or off. onCreate loads the stored "HH:MM" string into the time picker. Each of
 * the two buttons writes the picked time back under alarmKey and an on/off flag under alarmKey +
 * "Toggle", asks the application to reset its alarms, and finishes with result code 1 (disabled)
 * or 2 (set). onResume opens the lock screen whenever the app asks for it.
 */
package com.teldatia;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.teldatia.binding.InjectExtra;
import com.teldatia.databinding.ReminderSettingsBinding;
import com.teldatia.lock.LockScreen;
import com.teldatia.util.OnSingleClickListener;

import java.util.Locale;

public class ReminderSettings extends RRNoDrawActivity {
    /**
     * Preference key for this reminder's time; the on/off flag is stored under the same key with
     * "Toggle" appended.
     */
    @InjectExtra("alarmKey") protected String alarmKey;
    private ReminderSettingsBinding binding;
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        transitionNone();
    }

    /**
     * Always builds a zero-padded 24-hour "HH:MM" string, whatever mode the picker displays: hour
     * 7 and minute 5 give "07:05". onCreate parses this same format back.
     */
    private String time24String() {
        String hour = String.valueOf(binding.timePicker.getCurrentHour());
        String min = String.valueOf(binding.timePicker.getCurrentMinute());
        if (hour.length() < 2) {
            hour = "0" + hour;
        }
        if (min.length() < 2) {
            min = "0" + min;
        }
        return "" + hour + ":" + min;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ReminderSettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setupActivity("");
        binding.toolbarLayout.toolbar.setVisibility(View.GONE);

        // Only the display mode depends on locale (24-hour for Danish or German); the stored
        // string is 24-hour either way.
        if (Locale.getDefault().getLanguage().equals("da") || Locale.getDefault().getLanguage().equals("de")) {
            binding.timePicker.setIs24HourView(true);
        } else {
            binding.timePicker.setIs24HourView(false);
        }


        // With nothing stored, the default "00:00" sets midnight. A value that does not split into
        // exactly two parts leaves the picker at its initial time. A non-numeric part makes
        // parseInt throw.
        String time = app.conf().getString(alarmKey, "00:00");
        String[] timeArray = time.split(":");
        if (timeArray.length == 2) {
            binding.timePicker.setCurrentHour(Integer.parseInt(timeArray[0]));
            binding.timePicker.setCurrentMinute(Integer.parseInt(timeArray[1]));
        }

        binding.disableAlarmButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Disabling still saves the picked time, so it is shown again the next time this
                // screen opens.
                SharedPreferences.Editor editor = app.conf().edit();
                editor.putBoolean(alarmKey + "Toggle", false);
                editor.putString(alarmKey, time24String());
                editor.apply();
                // apply updates the in-memory preferences at once, so resetAlarms already sees the
                // new flag and time.
                app.resetAlarms();
                setResult(1);
                finish();
            }
        });
        binding.setAlarmButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                SharedPreferences.Editor editor = app.conf().edit();
                editor.putBoolean(alarmKey + "Toggle", true);
                editor.putString(alarmKey, time24String());
                editor.apply();
                app.resetAlarms();
                setResult(2);
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (app.showLockScreen()) {
            Intent lockIntent = new Intent(ReminderSettings.this, LockScreen.class);
            startActivity(lockIntent);
        }
    }
}
