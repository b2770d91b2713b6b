/*
 * Lets the user choose check-in days and a time of day for goal check-ins, then saves both to the
 * server. The model arrives as a JSON extra, and onCreate parses it into mData, which every later
 * step edits. onCreate also adds one checkbox per day entry in list order. The chosen time is held
 * in mHourOfDay and mMin and is copied back into mData as an HHmm string each time the button
 * label refreshes. On Done the checkbox states are copied into mData and sent; on success the
 * updated model goes back to the caller as JSON with result code 1.
 */
package com.teldatia.programgoalsskills.manage;

import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TimePicker;
import android.widget.Toast;

import com.teldatia.FailureRetryHandler;
import com.teldatia.R;
import com.teldatia.RRNoDrawActivity;
import com.teldatia.binding.InjectExtra;
import com.teldatia.databinding.EditProgramCheckinTimesBinding;
import com.teldatia.jsonmapped.CurrentProgramOrTemplates;
import com.teldatia.jsonmapped.EmptyResponse;
import com.teldatia.jsonmapped.SAMapper;
import com.teldatia.sahttp.SAHTTPDelegate;
import com.teldatia.sahttp.SAHTTPRequest;
import com.teldatia.util.OnSingleClickListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.node.ArrayNode;
import org.codehaus.jackson.node.ObjectNode;

public class EditProgramCheckinsTimes extends RRNoDrawActivity {

    /**
     * 24-hour storage form used both to parse and to write mData.goalCheckinTimeOfDayHHmm, e.g.
     * 1:30 PM is kept as "1330".
     */
    private static SimpleDateFormat sTimeSavedFormat = new SimpleDateFormat("HHmm");
    /**
     * Button label form, e.g. hour 13 minute 5 shows as "1:05 PM"; with no locale given, the AM/PM
     * text follows the default locale.
     */
    private static SimpleDateFormat sButtonFormat = new SimpleDateFormat("h:mm aa");

    private CurrentProgramOrTemplates mData;
    private EditProgramCheckinTimesBinding binding;

    /**
     * Fallback of 13:00, kept only when the saved HHmm string fails to parse; otherwise
     * initTimeValues overwrites both fields.
     */
    private int mHourOfDay = 13;
    private int mMin = 0;

    /**
     * onCreate parses this string into mData, so by then it must hold a serialized
     * CurrentProgramOrTemplates.
     */
    @InjectExtra("currentProgramOrTemplatesJSON")
    protected String currentProgramOrTemplatesJSON;

    /**
     * Builds a body with one boolean per day entry, in list order, plus the HHmm time. It refuses
     * to send when no day is checked. A failure hides the throbber and offers a retry that reruns
     * the whole method, so the checkboxes are read again.
     */
    private void done() {

        // Must run first: the flags below are read from mData, not from the views, so skipping it
        // would send the states the screen opened with.
        updateCheckedDays();

        ObjectMapper om = new ObjectMapper();
        ObjectNode on = om.createObjectNode();
        ArrayNode dayFlags = om.createArrayNode();
        // The array is attached before it is filled; the object node keeps a reference to it, so
        // the booleans added in the loop still end up in the body.
        on.put("goal_checkin_days_tuesday_to_sunday", dayFlags);
        boolean checkedOne = false;
        for (CurrentProgramOrTemplates.CheckInDayCheckbox ch : mData.goalCheckinDaysTuesdayToSunday) {
            boolean checkedThis = ch.checked;
            if (checkedThis) {
                checkedOne = true;
            }
            dayFlags.add(checkedThis);
        }

        // With every box unchecked, or an empty day list, nothing is sent and the screen stays
        // open.
        if (!checkedOne) {
            Toast.makeText(this, R.string.please_pick_at_least_one, Toast.LENGTH_SHORT).show();
            return;
        }
        // Already in HHmm form, because updateTimeButtonText rewrites it after every picker
        // change.
        on.put("goal_checkin_time_of_day_hhmm", mData.goalCheckinTimeOfDayHHmm);

        binding.throbber.throbber.setVisibility(View.VISIBLE);
        new SAHTTPRequest<>("save_program_of_goals_and_skills_checkin_times", on, new SAHTTPDelegate<EmptyResponse>() {
            @Override
            public void requestFailed(FailureType type, String errorMessage, int status, HashMap<String, Object> header) {
                binding.throbber.throbber.setVisibility(View.GONE);
                genericNetworkFailureWithRetry(type, new FailureRetryHandler() {
                    @Override
                    public void retry() {
                        done();
                    }
                });
            }

            @Override
            public void requestSuccess(EmptyResponse response, int status) {
                binding.throbber.throbber.setVisibility(View.GONE);
                // mData already holds the new days and time, so the caller gets the saved state
                // without fetching again.
                SAMapper<CurrentProgramOrTemplates> m = new SAMapper<>();
                String modelAsJSON = m.toJSON(mData);
                Intent i = new Intent();
                i.putExtra("currentProgramOrTemplates", modelAsJSON);
                // The caller reads the extra only when the result code is 1 and data is present.
                setResult(1, i);
                finish();
                transitionPopVertical();
            }
        }, 1, EmptyResponse.class, app);

    }

    private String getInitTimeString() {
        return mData.goalCheckinTimeOfDayHHmm;
    }

    /**
     * Parses the stored HHmm string, e.g. "0915" gives hour 9 and minute 15. On a ParseException
     * the 13:00 defaults stay.
     */
    private void initTimeValues() {
        Date dt;
        try {
            dt = sTimeSavedFormat.parse(getInitTimeString());
            Calendar cal = Calendar.getInstance();
            cal.setTime(dt);
            mMin = cal.get(Calendar.MINUTE);
            mHourOfDay = cal.get(Calendar.HOUR_OF_DAY);
        } catch (ParseException e) {
            // keep the default time
        }
    }

    /**
     * Copies each CheckBox's state into the day entry at the same child position. This relies on
     * the container holding the boxes in the list's order, as onCreate adds them.
     */
    private void updateCheckedDays() {
        for (int i = 0; i < binding.checkboxContainer.getChildCount(); ++i) {
            View v = binding.checkboxContainer.getChildAt(i);
            if (v instanceof CheckBox) {
                CheckBox cb = (CheckBox)v;
                CurrentProgramOrTemplates.CheckInDayCheckbox cdc = mData.goalCheckinDaysTuesdayToSunday.get(i);
                cdc.checked = cb.isChecked();
            }
        }
    }

    /**
     * Uses today's date at the chosen hour and minute, shows it in 12-hour form and stores the
     * same time in mData as HHmm. Every time change must pass through here to reach the saved
     * model. For example, hour 18 minute 30 shows "6:30 PM" and stores "1830".
     */
    private void updateTimeButtonText() {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, mHourOfDay);
        cal.set(Calendar.MINUTE, mMin);
        binding.timeButton.setText(sButtonFormat.format(cal.getTime()));
        mData.goalCheckinTimeOfDayHHmm = sTimeSavedFormat.format(cal.getTime());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Leaves without setting a result, so the caller keeps its own model unchanged.
        transitionPopVertical();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        binding = EditProgramCheckinTimesBinding.inflate(getLayoutInflater());
        View v = binding.getRoot();
        setContentView(v);
        setupActivity(getString(R.string.check_in_times));

        SAMapper<CurrentProgramOrTemplates> mapper = new SAMapper<CurrentProgramOrTemplates>();
        // Working copy that all later edits go into and that done() returns.
        mData = mapper.fromJSON(currentProgramOrTemplatesJSON, CurrentProgramOrTemplates.class);

        // Adds the boxes in list order, because updateCheckedDays maps them back by child index.
        // The tag holds the entry's id.
        for (CurrentProgramOrTemplates.CheckInDayCheckbox cb : mData.goalCheckinDaysTuesdayToSunday) {
            CheckBox c = new CheckBox(this);
            c.setTag(cb.id);
            c.setText(cb.text);
            c.setChecked(cb.checked);
            binding.checkboxContainer.addView(c);
        }

        // Order matters: hour and minute must be parsed before the label and the HHmm field are
        // refreshed from them.
        initTimeValues();
        updateTimeButtonText();
        binding.timeButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                TimePickerDialog.OnTimeSetListener mTimeSetListener = new TimePickerDialog.OnTimeSetListener() {
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        mMin = minute;
                        mHourOfDay = hourOfDay;
                        updateTimeButtonText();
                    }
                };
                // The dialog opens at the current choice; false asks for a 12-hour picker,
                // matching the button label.
                new TimePickerDialog(EditProgramCheckinsTimes.this, mTimeSetListener, mHourOfDay, mMin,
                        false).show();
            }
        });

        binding.doneButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                done();
            }
        });

    }
}
