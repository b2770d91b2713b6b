/*
 * Collects one night's sleep log on a single screen and posts it to the server as a JSON object
 * under the "add_sleep_tracking_log" action. onCreate builds the activity checkboxes and tag
 * views, wires up the bedtime clock, the minute bars and the day selector, and fills everything
 * from a stored log when editing. Bedtime and wake time are computed from mWakeDay and the clock,
 * and updateTimes redraws their labels after every change. submit reads the controls into JSON and
 * send posts it, with retries on failure. For edits, or when started for a result, finalizeSave
 * syncs, checks the new record and returns its id.
 */
package com.teldatia.sleep;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.teldatia.R;
import com.teldatia.RRNoDrawActivity;
import com.teldatia.binding.InjectExtra;
import com.teldatia.databinding.ActivitySleepTrackingLogEntryBinding;
import com.teldatia.db.BaseModel;
import com.teldatia.db.BaseModelIdentifier;
import com.teldatia.jsonmapped.SAMapper;
import com.teldatia.jsonmapped.logentry.AddLogResponse;
import com.teldatia.sahttp.SAHTTPDelegate;
import com.teldatia.sahttp.SAHTTPRequest;
import com.teldatia.sahttp.SyncWithServer;
import com.teldatia.util.DateHelper;
import com.teldatia.util.OnSingleClickListener;

import org.codehaus.jackson.node.ArrayNode;
import org.codehaus.jackson.node.ObjectNode;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

/**
 * Sleep log for one night: bedtime and wake time on the clock, how long falling asleep and getting
 * up took, ratings, what was done the day before, tags and a note. Sleep quality is required. The
 * night is last night unless another date is picked (the date of waking up). An edit returns the
 * new log's id as the result code.
 */
public class SleepTrackingLogEntry extends RRNoDrawActivity {
    /**
     * Display texts of the selectable tags; the same text is sent in the "tags" array and matched
     * when an edit is loaded, so a changed string no longer matches tags saved on earlier logs.
     */
    private static final String[] TAGS = {"Nightmares", "Woke up often", "Restless", "Snoring", "Too hot",
            "Too cold", "Noise"};
    /**
     * Upper bound for both minute bars, so their progress runs from 0 to 120 minutes.
     */
    private static final int MAX_MINUTES = 120;

    /**
     * Present only when editing; its rrId is sent as the id of the log being replaced, and the
     * local record is deleted once the server returns a different id.
     */
    @InjectExtra(value = "editIdentifier", optional = true) protected BaseModelIdentifier editIdentifier;
    /**
     * Optional starting wake day; a loaded edit overrides it.
     */
    @InjectExtra(value = "entryDate", optional = true) protected Date entryDate;

    private ActivitySleepTrackingLogEntryBinding binding;
    /**
     * Day the user woke up; only its date matters, because wakeTime replaces hour, minute, second
     * and millisecond. It starts as now, so the default night is last night.
     */
    private Calendar mWakeDay = Calendar.getInstance();
    /**
     * In Activity enum order; each box carries its activity key as its view tag, and setupForEdit
     * and submit use that tag as the JSON key.
     */
    private final ArrayList<CheckBox> mActivityCheckboxes = new ArrayList<>();
    private final ArrayList<TextView> mTagViews = new ArrayList<>();
    /**
     * Formats the bedtime and wake time labels as 12-hour clock times in the device locale.
     */
    private final SimpleDateFormat mTimeFormat = new SimpleDateFormat("h:mm a", Locale.getDefault());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySleepTrackingLogEntryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupActivity(getString(R.string.sleep_log));

        for (SleepTrackingHelper.Activity activity : SleepTrackingHelper.Activity.values()) {
            CheckBox checkBox = new CheckBox(this);
            checkBox.setText(activity.getDescriptionId());
            checkBox.setTag(activity.getKey());
            mActivityCheckboxes.add(checkBox);
            binding.activitiesContainer.addView(checkBox);
        }
        for (String tag : TAGS) {
            // Inflated with attachToRoot false and added explicitly so each view can also be kept
            // in mTagViews; a click only flips the selected state, which submit reads later.
            TextView tagView = (TextView) getLayoutInflater().inflate(R.layout.list_item_tag, binding.tagsContainer, false);
            tagView.setText(tag);
            tagView.setOnClickListener(v -> v.setSelected(!v.isSelected()));
            mTagViews.add(tagView);
            binding.tagsContainer.addView(tagView);
        }

        // Default night of 23:00 to 07:00; setupForEdit replaces it afterwards when a log with
        // readable times is loaded.
        binding.bedtimeClock.setTimes(23, 0, 7, 0);
        // Either hand changes both derived times, since bedtime is computed back from the wake
        // time.
        binding.bedtimeClock.setOnClockChangedListener(new BedtimeClockView.OnClockChangedListener() {
            @Override
            public void onBedtimeChanged(int hr, int min) {
                updateTimes();
            }

            @Override
            public void onWakeupTimeChanged(int hr, int min) {
                updateTimes();
            }
        });
        // The bars are set up before setupForEdit so that its setProgress calls reach the
        // listeners and the labels show the loaded minutes.
        setupMinutesBar(binding.timeToFallAsleepBar, binding.timeToFallAsleepLabel);
        setupMinutesBar(binding.timeToGetOutOfBedBar, binding.timeToGetOutOfBedLabel);

        // Order matters: entryDate sets the wake day first, and a loaded edit then overwrites it
        // with the stored wake time.
        if (entryDate != null) {
            mWakeDay.setTime(entryDate);
        }
        if (editIdentifier != null) {
            setupForEdit(BaseModel.loadById(editIdentifier, app.db(), app.dbCryptoKey()));
        }
        // Chosen only after the wake day is final: today selects last night, and any other day
        // selects the date option.
        binding.whenSelector.check(DateHelper.isToday(mWakeDay.getTime()) ? R.id.selectorLastNight : R.id.selectorSelectDate);
        binding.selectorSelectDate.setOnClickListener(v -> pickWakeDay());
        // Resets the wake day to now and drops any picked date.
        binding.selectorLastNight.setOnClickListener(v -> {
            mWakeDay = Calendar.getInstance();
            updateTimes();
        });

        // The note editor starts hidden; on closing, the add-note button reads edit when non-blank
        // text remains.
        binding.noteContainer.setVisibility(View.GONE);
        binding.addNoteButton.setOnClickListener(v -> {
            binding.noteContainer.setVisibility(View.VISIBLE);
            binding.noteText.requestFocus();
        });
        binding.noteDone.setOnClickListener(v -> {
            binding.noteContainer.setVisibility(View.GONE);
            binding.addNoteButton.setText(binding.noteText.getText().toString().trim().isEmpty()
                    ? R.string.add_note : R.string.edit_note);
        });
        binding.doneButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                submit();
            }
        });
        // First render of the time labels and date button, because the clock listener only runs on
        // later changes.
        updateTimes();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        transitionPopVertical();
    }

    /**
     * Sets the range before attaching the listener and writes the label once at the end, because
     * the listener only fires when the progress changes later.
     */
    private void setupMinutesBar(SeekBar bar, final TextView label) {
        bar.setMax(MAX_MINUTES);
        bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                label.setText(DateHelper.durationMinutesAsText(SleepTrackingLogEntry.this, progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        label.setText(DateHelper.durationMinutesAsText(this, bar.getProgress()));
    }

    private void pickWakeDay() {
        // Only year, month and day are replaced; the time fields left on mWakeDay do not matter
        // because wakeTime overwrites them.
        DatePickerDialog dialog = new DatePickerDialog(this, (view, year, month, dayOfMonth) -> {
            mWakeDay.set(year, month, dayOfMonth);
            updateTimes();
        }, mWakeDay.get(Calendar.YEAR), mWakeDay.get(Calendar.MONTH), mWakeDay.get(Calendar.DAY_OF_MONTH));
        // Keeps the user from picking a future wake day.
        dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        dialog.show();
    }

    /**
     * Wake time falls on the wake day; bedtime is the day before when its clock time is later
     * than the wake time (the night crosses midnight), else the same day.
     */
    private Date wakeTime() {
        BedtimeClockView.Time wake = binding.bedtimeClock.getWakeupTime();
        // Cloned so mWakeDay keeps its own fields; seconds and milliseconds are zeroed so repeated
        // calls give equal dates.
        Calendar cal = (Calendar) mWakeDay.clone();
        cal.set(Calendar.HOUR_OF_DAY, wake.hour);
        cal.set(Calendar.MINUTE, wake.min);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTime();
    }

    /**
     * Subtracts the clock's hour and minute difference from wakeTime, and Calendar carries the
     * result across midnight: wake at 07:00 on the 10th with a difference of 8 hours 0 minutes
     * gives 23:00 on the 9th.
     */
    private Date bedtime() {
        Calendar cal = Calendar.getInstance();
        cal.setTime(wakeTime());
        cal.add(Calendar.HOUR_OF_DAY, -binding.bedtimeClock.getHourDiff());
        cal.add(Calendar.MINUTE, -binding.bedtimeClock.getMinDiff());
        return cal.getTime();
    }

    private void updateTimes() {
        binding.bedTime.setText(mTimeFormat.format(bedtime()));
        binding.wakeTime.setText(mTimeFormat.format(wakeTime()));
        // Duration in minutes from the same difference; 7 hours 30 minutes gives 450.
        binding.duration.setText(DateHelper.durationMinutesAsText(this,
                binding.bedtimeClock.getHourDiff() * 60L + binding.bedtimeClock.getMinDiff()));
        // The date button shows the picked day only when it is not today.
        binding.selectorSelectDate.setText(DateHelper.isToday(mWakeDay.getTime()) ? "Select date"
                : DateHelper.prettyDayOrFormat(this, mWakeDay.getTime(), "EEE d MMM"));
    }

    /**
     * Fills the controls from a stored log; a null log leaves every default in place.
     */
    private void setupForEdit(BaseModel log) {
        if (log == null) {
            return;
        }
        try {
            // The clock is set only when both times parse, and the wake day is taken from the
            // stored wake time, so the selector in onCreate follows it.
            Date bedtime = DateHelper.dateTimeFromString(log.stringValueForKey("bedtime", null));
            Date wake = DateHelper.dateTimeFromString(log.stringValueForKey("wake_time", null));
            Calendar bed = Calendar.getInstance();
            bed.setTime(bedtime);
            mWakeDay.setTime(wake);
            binding.bedtimeClock.setTimes(bed.get(Calendar.HOUR_OF_DAY), bed.get(Calendar.MINUTE),
                    mWakeDay.get(Calendar.HOUR_OF_DAY), mWakeDay.get(Calendar.MINUTE));
        } catch (ParseException | NullPointerException e) {
            // A log without readable times keeps the default clock.
        }
        // Missing minute values fall back to 0; each rating is applied only when its key exists,
        // so absent ones stay unselected.
        binding.timeToFallAsleepBar.setProgress(log.intValueForKey("minutes_until_asleep", 0));
        binding.timeToGetOutOfBedBar.setProgress(log.intValueForKey("minutes_after_awake", 0));
        if (log.hasKey("sleep_quality")) binding.sleepQualityScale.selectValue(log.intValueForKey("sleep_quality", 0));
        if (log.hasKey("how_tired_before")) binding.tiredWhenWentToBedScale.selectValue(log.intValueForKey("how_tired_before", 0));
        if (log.hasKey("how_tired_after")) binding.tiredWhenWentGotOutOfBedScale.selectValue(log.intValueForKey("how_tired_after", 0));
        // Each activity reads its boolean under the checkbox's key, or false when the key is
        // absent.
        for (CheckBox checkBox : mActivityCheckboxes) {
            checkBox.setChecked(log.booleanValueForKey((String) checkBox.getTag(), false));
        }
        // Tags are matched by display text, so stored tags that are not in TAGS are not shown.
        ArrayList<String> tags = log.stringArrayListForKey("tags", new ArrayList<String>());
        for (TextView tagView : mTagViews) {
            tagView.setSelected(tags.contains(tagView.getText().toString()));
        }
        binding.noteText.setText(log.stringValueForKey("notes", ""));
    }

    /**
     * Sleep quality is required; without it nothing is sent.
     */
    private void submit() {
        // A null value means no rating was chosen.
        Integer sleepQuality = binding.sleepQualityScale.getSelectedValue();
        if (sleepQuality == null) {
            Toast.makeText(this, getString(R.string.field_name_is_required, getString(R.string.sleep_quality)), Toast.LENGTH_SHORT).show();
            return;
        }

        ObjectNode data = SAMapper.objectMapperInstance().createObjectNode();
        if (editIdentifier != null) {
            // Marks the post as an edit of the stored log.
            data.put("edit_of_sleep_tracking_log_id", editIdentifier.rrId());
        }
        // local_time is the wake time, so the log is dated by the morning and not by when it was
        // entered.
        data.put("local_time", DateHelper.dateTimeString(wakeTime()));
        data.put("logged_at_local_time", DateHelper.dateTimeString());
        data.put("bedtime", DateHelper.dateTimeString(bedtime()));
        data.put("wake_time", DateHelper.dateTimeString(wakeTime()));
        data.put("minutes_until_asleep", binding.timeToFallAsleepBar.getProgress());
        data.put("minutes_after_awake", binding.timeToGetOutOfBedBar.getProgress());
        data.put("sleep_quality", sleepQuality);
        // The two tiredness ratings are optional and left out when unselected.
        if (binding.tiredWhenWentToBedScale.getSelectedValue() != null) {
            data.put("how_tired_before", binding.tiredWhenWentToBedScale.getSelectedValue());
        }
        if (binding.tiredWhenWentGotOutOfBedScale.getSelectedValue() != null) {
            data.put("how_tired_after", binding.tiredWhenWentGotOutOfBedScale.getSelectedValue());
        }
        // Every activity is sent under its key, unchecked ones as false.
        for (CheckBox checkBox : mActivityCheckboxes) {
            data.put((String) checkBox.getTag(), checkBox.isChecked());
        }
        // Tags are added in TAGS order, whatever order they were selected in.
        ArrayNode tags = data.putArray("tags");
        for (TextView tagView : mTagViews) {
            if (tagView.isSelected()) {
                tags.add(tagView.getText().toString());
            }
        }
        // A blank note is left out rather than sent empty.
        String notes = binding.noteText.getText().toString().trim();
        if (!notes.isEmpty()) {
            data.put("notes", notes);
        }
        send(data);
    }

    /**
     * Shows the throbber until a reply arrives; data is final so a retry can resend the same
     * object.
     */
    private void send(final ObjectNode data) {
        binding.throbber.throbber.setVisibility(View.VISIBLE);
        new SAHTTPRequest<AddLogResponse>("add_sleep_tracking_log", data, new SAHTTPDelegate<AddLogResponse>() {
            @Override
            public void requestSuccess(AddLogResponse response, int tag) {
                binding.throbber.throbber.setVisibility(View.GONE);
                // Records in conf that the user has submitted a form.
                app.conf().edit().putBoolean("has_lodged_a_form", true).apply();
                // Edits and launches for a result wait in finalizeSave for a sync to return the
                // id; plain new logs sync in the background and close right away.
                if (editIdentifier != null || getCallingActivity() != null) {
                    finalizeSave(response.logId);
                } else {
                    app.syncWithServerBackground();
                    Toast.makeText(SleepTrackingLogEntry.this, R.string.added, Toast.LENGTH_SHORT).show();
                    finish();
                    transitionPopVertical();
                }
            }

            @Override
            public void requestFailed(FailureType failureType, String errorMessage, int tag, HashMap<String, Object> extras) {
                binding.throbber.throbber.setVisibility(View.GONE);
                // The retry calls send again with the same payload.
                genericNetworkFailureWithRetry(failureType, () -> send(data));
            }
        }, 0, AddLogResponse.class, app);
    }

    /**
     * Syncs, then checks that the returned log id exists in the local database; on sync failure or
     * a missing record it shows an alert and stays open.
     */
    private void finalizeSave(final int logId) {
        binding.throbber.throbber.setVisibility(View.VISIBLE);
        app.syncWithServer(new SyncWithServer.SyncDelegateActivity() {
            @Override
            public void syncFinished(boolean didSucceed, int numberOfModelsDownloaded) {
                binding.throbber.throbber.setVisibility(View.GONE);
                if (!didSucceed || !BaseModel.hasRecordWithTypeAndId(BaseModel.ModelType.SLEEP_TRACKING_LOG, logId, app.db())) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(SleepTrackingLogEntry.this);
                    builder.setMessage(getString(R.string.failed_to_complete_the_edit_please));
                    builder.setTitle(R.string.hmmm);
                    builder.setPositiveButton(R.string.ok, null);
                    safeShowDialog(builder.create());
                    return;
                }
                // When the server stored the edit under a new id, the old local record is deleted
                // so that only one copy remains.
                if (editIdentifier != null && editIdentifier.rrId() != logId) {
                    BaseModel.deleteWithIdentifier(editIdentifier, app.db());
                }
                // The log id is handed back to the caller as the result code.
                setResult(logId);
                finish();
                transitionPopVertical();
            }
        });
    }
}
