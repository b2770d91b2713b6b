/*
 * Builds one blood glucose log from a reading kept in mg/dL in mMgDl, a time from the when
 * selector and picker, and an optional note, then posts it to add_blood_glucose_log. For an edit,
 * the stored model fills in the reading, note and time first. A plain add closes at once after
 * starting a background sync; an edit, or a screen started for a result, waits for a full sync and
 * checks that the new log is stored before returning. The slider, typed values and stored values
 * all pass through setReading.
 */
package com.teldatia.bloodglucose;

import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.teldatia.R;
import com.teldatia.RRNoDrawActivity;
import com.teldatia.binding.InjectExtra;
import com.teldatia.databinding.ActivityBloodGlucoseTrackingLogEntryBinding;
import com.teldatia.db.BaseModel;
import com.teldatia.db.BaseModelIdentifier;
import com.teldatia.db.BloodGlucoseLog;
import com.teldatia.jsonmapped.SAMapper;
import com.teldatia.jsonmapped.logentry.AddLogResponse;
import com.teldatia.sahttp.SAHTTPDelegate;
import com.teldatia.sahttp.SAHTTPRequest;
import com.teldatia.sahttp.SyncWithServer;
import com.teldatia.util.DateHelper;
import com.teldatia.util.DateTimePickerUtil;
import com.teldatia.util.OnSingleClickListener;

import org.codehaus.jackson.node.ObjectNode;

import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

/**
 * Blood glucose log: one reading, picked on the slider or typed, in the unit the user chose (it is
 * always sent in mg/dL), when it was taken and a note. The reading is required. An edit returns the
 * new log's id as the result code.
 */
public class BloodGlucoseTrackingLogEntry extends RRNoDrawActivity {
    /**
     * The slider covers 20 to 600 mg/dL; progress 0 stands for MIN_MG_DL, so progress p means p +
     * 20.
     */
    private static final int MIN_MG_DL = 20;
    private static final int MAX_MG_DL = 600;
    /**
     * Converts between the units: 5.5 mmol/L typed becomes round(5.5 × 18) = 99 mg/dL.
     */
    private static final float MG_DL_PER_MMOL_L = 18.0f;

    /**
     * Both extras are optional; with neither, the screen adds a new log for the current moment.
     */
    @InjectExtra(value = "editIdentifier", optional = true) protected BaseModelIdentifier editIdentifier;
    @InjectExtra(value = "entryDate", optional = true) protected Date entryDate;

    private ActivityBloodGlucoseTrackingLogEntryBinding binding;
    private DateTimePickerUtil mWhenPicker;
    /**
     * The reading in mg/dL, null until the user gives one.
     */
    private Integer mMgDl;

    /**
     * Decided by the unit text, so any unit whose name contains mmol, in any case, switches both
     * the display and typed input to mmol/L.
     */
    private boolean isMmol() {
        return BloodGlucoseLog.bloodGlucoseUnit(this).toLowerCase(Locale.US).contains("mmol");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBloodGlucoseTrackingLogEntryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupActivity("Blood Glucose");

        binding.goalsWebView.setVisibility(View.GONE);
        binding.postLogDoneButton.setVisibility(View.GONE);
        binding.bgManualContainer.setVisibility(View.GONE);
        binding.noteContainer.setVisibility(View.GONE);
        binding.bgUnits.setText(BloodGlucoseLog.bloodGlucoseUnit(this));

        // The stored model is loaded only for an edit; its time wins over entryDate when it has
        // one.
        BaseModel forEdit = editIdentifier == null ? null : BaseModel.loadById(editIdentifier, app.db(), app.dbCryptoKey());
        setupWhen(forEdit != null && forEdit.localtime() != null ? forEdit.localtime() : entryDate);

        // The max is the span, 580, because the progress values start from zero.
        binding.bgValueSeekBar.setMax(MAX_MG_DL - MIN_MG_DL);
        binding.bgValueSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress changes made by setReading itself arrive with fromUser false and are
                // skipped, which keeps setReading from calling itself again.
                if (fromUser) {
                    setReading(progress + MIN_MG_DL);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        binding.bgValue.setOnClickListener(v -> {
            binding.bgManualContainer.setVisibility(View.VISIBLE);
            binding.bgManualValue.requestFocus();
        });
        binding.bgManualDone.setOnClickListener(v -> {
            binding.bgManualContainer.setVisibility(View.GONE);
            try {
                // Typed input is read in the displayed unit and converted to mg/dL before
                // setReading clamps it.
                float typed = Float.parseFloat(binding.bgManualValue.getText().toString().trim());
                setReading(Math.round(isMmol() ? typed * MG_DL_PER_MMOL_L : typed));
            } catch (NumberFormatException e) {
                // Not a number: the reading stays as it was.
            }
        });
        binding.addNoteButton.setOnClickListener(v -> binding.noteContainer.setVisibility(View.VISIBLE));
        binding.noteDone.setOnClickListener(v -> {
            binding.noteContainer.setVisibility(View.GONE);
            // The label shows whether a note is kept; the note text stays in the field either way.
            binding.addNoteButton.setText(binding.noteText.getText().toString().trim().isEmpty()
                    ? R.string.add_note : R.string.edit_note);
        });

        if (forEdit != null) {
            // A stored log without a reading leaves mMgDl null, so the edit cannot be sent until a
            // reading is chosen.
            if (forEdit.hasKey("measurement_mg_dl")) {
                setReading(forEdit.intValueForKey("measurement_mg_dl", MIN_MG_DL));
            }
            binding.noteText.setText(forEdit.stringValueForKey("note", ""));
        } else {
            // A new log shows dashes until the slider or typed entry gives a reading.
            binding.bgValue.setText("--");
        }
        binding.doneButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                submit();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        transitionPopVertical();
    }

    private void setReading(int mgDl) {
        // Clamps to 20..600 (700 becomes 600), then moves the slider and label; in mmol/L the
        // label shows one decimal, so 99 mg/dL reads 5.5.
        mMgDl = Math.max(MIN_MG_DL, Math.min(MAX_MG_DL, mgDl));
        binding.bgValueSeekBar.setProgress(mMgDl - MIN_MG_DL);
        binding.bgValue.setText(isMmol() ? String.format(Locale.getDefault(), "%.1f", mMgDl / MG_DL_PER_MMOL_L)
                : String.valueOf(mMgDl));
    }

    private void setupWhen(Date initialDate) {
        mWhenPicker = new DateTimePickerUtil(this).setInitialDate(initialDate).setMaxDate(new Date())
                .setOnDateTimeSetListener(date -> updateWhenButton());
        if (initialDate != null) {
            // The radio for a given date depends on whether that date is today: earlier today or a
            // previous day.
            binding.whenSelector.check(DateHelper.isToday(initialDate) ? R.id.selectorEarlierToday : R.id.selectorPreviousDay);
        } else {
            binding.whenSelector.check(R.id.selectorJustNow);
        }
        binding.whenSelector.setOnCheckedChangeListener((group, checkedId) -> {
            // Every switch, including back to Just now, resets the picker's initial date to the
            // current time before any dialog opens.
            mWhenPicker.setInitialDate(new Date());
            if (checkedId == R.id.selectorPreviousDay) {
                mWhenPicker.pickDateAndTime();
            } else if (checkedId == R.id.selectorEarlierToday) {
                mWhenPicker.pickTime();
            }
            updateWhenButton();
        });
        binding.whenButton.setOnClickListener(v -> {
            if (binding.whenSelector.getCheckedRadioButtonId() == R.id.selectorPreviousDay) {
                mWhenPicker.pickDateAndTime();
            } else {
                mWhenPicker.pickTime();
            }
        });
        updateWhenButton();
    }

    private void updateWhenButton() {
        boolean isNow = binding.whenSelector.getCheckedRadioButtonId() == R.id.selectorJustNow;
        binding.whenButton.setVisibility(isNow ? View.GONE : View.VISIBLE);
        // The text is set even while the button is hidden, so it is current as soon as earlier
        // today or a previous day is chosen.
        binding.whenButton.setText(DateHelper.prettyDayOrFormatDateTime(this, mWhenPicker.getPickedDate(), "EEE d MMM", "h:mm a"));
    }

    /**
     * The reading is required; without it nothing is sent.
     */
    private void submit() {
        if (mMgDl == null) {
            Toast.makeText(this, getString(R.string.field_name_is_required, "Blood glucose"), Toast.LENGTH_SHORT).show();
            return;
        }
        // Just now is stamped at submit time, not when the screen opened.
        Date when = binding.whenSelector.getCheckedRadioButtonId() == R.id.selectorJustNow ? new Date() : mWhenPicker.getPickedDate();
        ObjectNode data = SAMapper.objectMapperInstance().createObjectNode();
        if (editIdentifier != null) {
            // The edited log's server id marks this post as an edit of that log.
            data.put("edit_of_blood_glucose_log_id", editIdentifier.rrId());
        }
        data.put("local_time", DateHelper.dateTimeString(when));
        // local_time is when the reading was taken; logged_at_local_time is always the moment of
        // submitting.
        data.put("logged_at_local_time", DateHelper.dateTimeString());
        data.put("measurement_mg_dl", mMgDl);
        String note = binding.noteText.getText().toString().trim();
        if (!note.isEmpty()) {
            data.put("note", note);
        }
        send(data);
    }

    private void send(final ObjectNode data) {
        binding.throbber.throbber.setVisibility(View.VISIBLE);
        new SAHTTPRequest<AddLogResponse>("add_blood_glucose_log", data, new SAHTTPDelegate<AddLogResponse>() {
            @Override
            public void requestSuccess(AddLogResponse response, int tag) {
                binding.throbber.throbber.setVisibility(View.GONE);
                app.conf().edit().putBoolean("has_lodged_a_form", true).apply();
                // An edit, or a caller waiting for a result, needs the new log in the local
                // database first, so it takes the blocking sync path.
                if (editIdentifier != null || getCallingActivity() != null) {
                    finalizeSave(response.logId);
                } else {
                    app.syncWithServerBackground();
                    Toast.makeText(BloodGlucoseTrackingLogEntry.this, R.string.added, Toast.LENGTH_SHORT).show();
                    finish();
                    transitionPopVertical();
                }
            }

            @Override
            public void requestFailed(FailureType failureType, String errorMessage, int tag, HashMap<String, Object> extras) {
                binding.throbber.throbber.setVisibility(View.GONE);
                // The retry resends the same ObjectNode, so its logged_at_local_time stays that of
                // the first try.
                genericNetworkFailureWithRetry(failureType, () -> send(data));
            }
        }, 0, AddLogResponse.class, app);
    }

    private void finalizeSave(final int logId) {
        binding.throbber.throbber.setVisibility(View.VISIBLE);
        app.syncWithServer(new SyncWithServer.SyncDelegateActivity() {
            @Override
            public void syncFinished(boolean didSucceed, int numberOfModelsDownloaded) {
                binding.throbber.throbber.setVisibility(View.GONE);
                // A sync that fails, or that brings no blood glucose log with the returned id,
                // leaves the screen open with a message and no result set.
                if (!didSucceed || !BaseModel.hasRecordWithTypeAndId(BaseModel.ModelType.BLOOD_GLUCOSE_LOG, logId, app.db())) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(BloodGlucoseTrackingLogEntry.this);
                    builder.setMessage(getString(R.string.failed_to_complete_the_edit_please));
                    builder.setTitle(R.string.hmmm);
                    builder.setPositiveButton(R.string.ok, null);
                    safeShowDialog(builder.create());
                    return;
                }
                // When the server gave the edit a new id, the old local record is deleted, leaving
                // only the new one.
                if (editIdentifier != null && editIdentifier.rrId() != logId) {
                    BaseModel.deleteWithIdentifier(editIdentifier, app.db());
                }
                // The log id is returned as the result code rather than in an Intent, so callers
                // read it from resultCode.
                setResult(logId);
                finish();
                transitionPopVertical();
            }
        });
    }
}
