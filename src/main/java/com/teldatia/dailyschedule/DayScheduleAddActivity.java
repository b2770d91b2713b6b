/*
 * Edits one scheduled activity for a day and saves it to the server. The activity is either new or
 * passed in as JSON. onCreate fills the form and converts the start time "HHmm" into minutes since
 * midnight, and the minus and plus buttons move that count. save() copies the form back into the
 * activity, and send() posts it along with the date. On success, the server's updated day schedule
 * goes back to the caller as JSON and the screen closes; on a network failure, the same send can
 * be retried.
 */
package com.teldatia.dailyschedule;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.teldatia.R;
import com.teldatia.RRNoDrawActivity;
import com.teldatia.binding.InjectExtra;
import com.teldatia.databinding.ActivityDayScheduleAddBinding;
import com.teldatia.jsonmapped.SAMapper;
import com.teldatia.sahttp.SAHTTPDelegate;
import com.teldatia.sahttp.SAHTTPRequest;
import com.teldatia.util.OnSingleClickListener;

import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.node.ObjectNode;

import java.util.HashMap;
import java.util.Locale;

/**
 * Adds an activity to a day's schedule at a slot's time, or edits one passed as JSON. The name is
 * required. The time moves in quarter hours. The day's updated schedule goes back to the caller
 * under "day_schedule_json".
 */
public class DayScheduleAddActivity extends RRNoDrawActivity {
    /**
     * Used both as the size of each time step and to cap the latest time at 23:45.
     */
    private static final int STEP_MINUTES = 15;

    /**
     * Must be four digits, because it is parsed by character position. It sets the shown time even
     * when an existing activity is edited.
     */
    @InjectExtra("startTimeHHmm") protected String startTimeHHmm;
    /**
     * Becomes the date of the save request and the firstDate of a new activity.
     */
    @InjectExtra("date") protected String date;
    @InjectExtra(optional = true, value = "default_name") protected String defaultName;
    /**
     * When this is present and parses to an activity, the screen edits that activity instead of
     * creating a new one.
     */
    @InjectExtra(optional = true, value = "day_schedule_activity_json") protected String dayScheduleActivityJson;

    private ActivityDayScheduleAddBinding binding;
    private DailySchedule.DayScheduleActivity mActivity;
    /**
     * Minutes since midnight, kept between 0 and 1425 (23:45).
     */
    private int mMinutesOfDay;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDayScheduleAddBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        if (dayScheduleActivityJson != null) {
            mActivity = new SAMapper<DailySchedule.DayScheduleActivity>().fromJSON(dayScheduleActivityJson, DailySchedule.DayScheduleActivity.class);
        }
        boolean isEdit = mActivity != null;
        setupActivity(isEdit ? "Edit Activity" : "Add Activity");
        if (!isEdit) {
            mActivity = new DailySchedule.DayScheduleActivity();
            // A new activity starts as a one-off on the given date, with the optional default
            // name, which may be null.
            mActivity.repeatTypeId = "one_off";
            mActivity.firstDate = date;
            mActivity.name = defaultName;
        }
        // Example: "0930" gives 9 * 60 + 30 = 570.
        mMinutesOfDay = Integer.parseInt(startTimeHHmm.substring(0, 2)) * 60 + Integer.parseInt(startTimeHHmm.substring(2, 4));

        binding.nameEdit.setText(mActivity.name);
        binding.notesEdit.setText(mActivity.notes);
        binding.highRiskOrTriggeringCheckBoxControl.setChecked(mActivity.isPotentiallyHighRisk);
        binding.sendPushNotificationCheckBoxControl.setChecked(mActivity.sendPushNotification);
        binding.addToCalendarCheckBoxControl.setChecked(mActivity.addToCalendar);
        // A null or unknown repeat type selects the "just this day" choice.
        switch (mActivity.repeatTypeId == null ? "one_off" : mActivity.repeatTypeId) {
            case "every_day":
                binding.repeatTypeRadioGroupEveryDay.setChecked(true);
                break;
            case "every_weekday":
                binding.repeatTypeRadioGroupEveryWeekday.setChecked(true);
                break;
            case "same_day_each_week":
                binding.repeatTypeRadioGroupSameDayEachWeek.setChecked(true);
                break;
            default:
                binding.repeatTypeRadioGroupJustThisDay.setChecked(true);
                break;
        }
        binding.segmentedMinus.setOnClickListener(v -> moveTime(-STEP_MINUTES));
        binding.segmentedPlus.setOnClickListener(v -> moveTime(STEP_MINUTES));
        updateTimeLabel();

        binding.doneButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                save();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        transitionPopVertical();
    }

    private void moveTime(int minutes) {
        // Clamped at both ends. 1425 + 15 stays at 1425, and 0 - 15 stays at 0. Clearing the
        // segmented group keeps neither button shown as checked.
        mMinutesOfDay = Math.max(0, Math.min(24 * 60 - STEP_MINUTES, mMinutesOfDay + minutes));
        binding.timePlusMinusSegmented.clearCheck();
        updateTimeLabel();
    }

    private String timeHHmm() {
        // Example: 570 gives "0930". Because of the clamp, "2400" is never produced.
        return String.format(Locale.US, "%02d%02d", mMinutesOfDay / 60, mMinutesOfDay % 60);
    }

    private void updateTimeLabel() {
        binding.timeLabel.setText(DailySchedule.formattedTime(this, timeHHmm()));
    }

    private String repeatTypeId() {
        if (binding.repeatTypeRadioGroupEveryDay.isChecked()) {
            return "every_day";
        } else if (binding.repeatTypeRadioGroupEveryWeekday.isChecked()) {
            return "every_weekday";
        } else if (binding.repeatTypeRadioGroupSameDayEachWeek.isChecked()) {
            return "same_day_each_week";
        }
        // If none of the other choices is checked, this falls back to one-off, matching onCreate.
        return "one_off";
    }

    /**
     * The name is required; without it nothing is sent.
     */
    private void save() {
        // The name is trimmed first, so a name of only spaces counts as empty.
        String name = binding.nameEdit.getText().toString().trim();
        if (name.isEmpty()) {
            binding.nameEdit.setError(getString(R.string.field_name_is_required, "Name"));
            binding.nameEdit.requestFocus();
            return;
        }
        mActivity.name = name;
        mActivity.notes = binding.notesEdit.getText().toString().trim();
        // Fields not set here, such as ref, keep the values parsed from the passed JSON.
        mActivity.startTimeHHmm = timeHHmm();
        mActivity.repeatTypeId = repeatTypeId();
        mActivity.isPotentiallyHighRisk = binding.highRiskOrTriggeringCheckBoxControl.isChecked();
        mActivity.sendPushNotification = binding.sendPushNotificationCheckBoxControl.isChecked();
        mActivity.addToCalendar = binding.addToCalendarCheckBoxControl.isChecked();
        send();
    }

    private void send() {
        ObjectMapper mapper = SAMapper.objectMapperInstance();
        ObjectNode params = mapper.createObjectNode();
        params.put("date", date);
        // The activity is serialized as a tree, using its @JsonProperty names.
        params.put("scheduled_activity", mapper.valueToTree(mActivity));
        binding.throbber.throbber.setVisibility(View.VISIBLE);
        new SAHTTPRequest<ScheduleActivitiesByDateResponse>("recovery_path/save_scheduled_activity", params,
                new SAHTTPDelegate<ScheduleActivitiesByDateResponse>() {
                    @Override
                    public void requestSuccess(ScheduleActivitiesByDateResponse response, int tag) {
                        binding.throbber.throbber.setVisibility(View.GONE);
                        Intent result = new Intent();
                        // The caller reads the updated schedule under this key.
                        result.putExtra("day_schedule_json", response.daySchedule.toJSON());
                        setResult(RESULT_OK, result);
                        finish();
                        transitionPopVertical();
                    }

                    @Override
                    public void requestFailed(FailureType failureType, String errorMessage, int tag, HashMap<String, Object> extras) {
                        binding.throbber.throbber.setVisibility(View.GONE);
                        // The retry re-sends the same activity without reading the form again.
                        genericNetworkFailureWithRetry(failureType, () -> send());
                    }
                }, 0, ScheduleActivitiesByDateResponse.class, app);
    }
}
