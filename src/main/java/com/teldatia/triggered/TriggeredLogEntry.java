/*
 * Records a triggered log from one form, for a new log or an edit, and sends it as JSON to
 * "add_triggered_log". Feelings and trigger names come back from other screens through
 * onActivityResult, and location and activity through text dialogs. If the request succeeds and a
 * caller waits for a result, a sync must first bring the saved record onto the device before its
 * id is returned. If the request fails, a new log is stored on the device from the same data,
 * while an edit is offered a retry. onCreate wires everything in order; setupForEdit fills the
 * form from the stored log and requestData reads it back out.
 */
package com.teldatia.triggered;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.teldatia.R;
import com.teldatia.RRNoDrawActivity;
import com.teldatia.binding.InjectExtra;
import com.teldatia.databinding.ActivityTriggeredLogEntryBinding;
import com.teldatia.db.BaseModel;
import com.teldatia.db.BaseModelIdentifier;
import com.teldatia.db.TriggeredLog;
import com.teldatia.jsonmapped.SAMapper;
import com.teldatia.jsonmapped.logentry.AddLogResponse;
import com.teldatia.mytriggers.MyTrigger;
import com.teldatia.sahttp.SAHTTPDelegate;
import com.teldatia.sahttp.SAHTTPRequest;
import com.teldatia.sahttp.SyncWithServer;
import com.teldatia.util.DateHelper;
import com.teldatia.util.DateTimePickerUtil;
import com.teldatia.util.OnSingleClickListener;

import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.node.ArrayNode;
import org.codehaus.jackson.node.ObjectNode;
import org.codehaus.jackson.type.TypeReference;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import info.hoang8f.android.segmented.SegmentedGroup;

/**
 * Triggered log: what triggered the user, when, what contributed, feelings, thoughts, urges and
 * how it went. The trigger name is required. The log goes to the server; when that fails a new log
 * is kept on the device and uploaded later. Callers waiting for a result (an edit, or attaching to
 * another log) get the log's id under "triggered_log_id".
 */
public class TriggeredLogEntry extends RRNoDrawActivity {
    /**
     * Request codes that tell onActivityResult which screen has answered.
     */
    private static final int REQUEST_CODE_FEELINGS = 13;
    private static final int REQUEST_CODE_HISTORY = 14;
    /**
     * Labels of the challenged-thinking buttons; the checked label is sent as is, and setupForEdit
     * matches stored values against these labels.
     */
    private static final String[] CHALLENGED_THINKING_CHOICES = {"Yes", "Somewhat", "No"};

    /**
     * Present only when editing; isEdit and the edit request's old id depend on it.
     */
    @InjectExtra(value = "editIdentifier", optional = true) protected BaseModelIdentifier editIdentifier;
    @InjectExtra(value = "mode_attach_to_anger_log", optional = true) protected Boolean attachToAngerLog;
    /**
     * Preset date for a new log; null starts at "just now".
     */
    @InjectExtra(value = "entryDate", optional = true) protected Date entryDate;

    private ActivityTriggeredLogEntryBinding binding;
    private DateTimePickerUtil mWhenPicker;
    /**
     * Sent to FeelingsSelector as JSON and replaced by the list it returns.
     */
    private ArrayList<ModelFeeling> mFeelingsData = new ArrayList<>();
    /**
     * Set from the prompt dialogs; null or empty means not given and leaves the key out of the
     * request.
     */
    private String mLocation;
    private String mActivity;
    /**
     * Loaded only in edit mode.
     */
    private TriggeredLog mForEdit;

    private boolean isEdit() {
        return editIdentifier != null;
    }

    /**
     * A result is set for an edit, for attaching to an anger log, or whenever a caller started
     * this activity for a result.
     */
    private boolean returnsResult() {
        return isEdit() || Boolean.TRUE.equals(attachToAngerLog) || getCallingActivity() != null;
    }

    /**
     * The label of each checkbox is the value sent to the server and matched when editing.
     */
    private CheckBox[] contributingFactorCheckboxes() {
        return new CheckBox[]{binding.cbContributingFactorsAMemory, binding.cbContributingFactorsAPersonOrPeople,
                binding.cbContributingFactorsAPlace, binding.cbContributingFactorsASituation,
                binding.cbContributingFactorsAThing, binding.cbContributingFactorsAnActivity,
                binding.cbContributingFactorsFeelings, binding.cbContributingFactorsThoughts};
    }

    private CheckBox[] urgeCheckboxes() {
        return new CheckBox[]{binding.checkboxUrgeBinge, binding.checkboxUrgePurge, binding.checkboxUrgeRestrict,
                binding.checkboxUseLaxatives, binding.checkboxExcessiveExercise};
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTriggeredLogEntryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupActivity(getString(R.string.triggered_log));

        // Sections this screen does not use are hidden.
        binding.postLogLayout.postLogContainer.setVisibility(View.GONE);
        binding.safetyPlanCardView.setVisibility(View.GONE);
        binding.whoWithMultiSection.setVisibility(View.GONE);
        binding.selectSkillButton.setVisibility(View.GONE);
        binding.skillTextList.setVisibility(View.GONE);

        // Strength is chosen from ten buttons labelled 1 to 10.
        fillSegmented(binding.strengthSegmented, new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "9", "10"});
        fillSegmented(binding.challengedThinkingSegmented, CHALLENGED_THINKING_CHOICES);

        // The segmented groups must be filled before setupForEdit, which checks buttons by their
        // labels.
        if (isEdit()) {
            mForEdit = (TriggeredLog) BaseModel.loadById(editIdentifier, app.db(), app.dbCryptoKey());
        }
        // The stored time of the log being edited wins; otherwise entryDate, which may be null.
        setupWhen(mForEdit != null && mForEdit.localtime() != null ? mForEdit.localtime() : entryDate);
        if (mForEdit != null) {
            setupForEdit();
        }

        binding.triggerNameHistoryButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                Intent intent = new Intent(TriggeredLogEntry.this, TriggerHistory.class);
                // "{}" is sent when no triggers JSON has been saved.
                intent.putExtra("my_triggers_json", app.conf().getString("my_triggers_json", "{}"));
                startActivityForResult(intent, REQUEST_CODE_HISTORY);
                transitionPushVertical();
            }
        });
        binding.feelingsButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                Intent intent = new Intent(TriggeredLogEntry.this, FeelingsSelector.class);
                intent.putExtra("model_feelings_json", new SAMapper<ArrayList<ModelFeeling>>().toJSON(mFeelingsData));
                startActivityForResult(intent, REQUEST_CODE_FEELINGS);
            }
        });
        binding.locationButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // OK stores the trimmed text; empty text hides the label.
                promptText("Where were you?", mLocation, text -> {
                    mLocation = text;
                    showValue(binding.locationValueLabel, mLocation);
                });
            }
        });
        binding.activityButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                promptText("What were you doing?", mActivity, text -> {
                    mActivity = text;
                    showValue(binding.activityValueLabel, mActivity);
                });
            }
        });
        binding.submitButton.setOnClickListener(new OnSingleClickListener() {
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

    /**
     * Groups that the layout left empty get one button per choice.
     */
    private void fillSegmented(SegmentedGroup group, String[] choices) {
        // A group that already has buttons in the layout is left as it is.
        if (group.getChildCount() > 0) {
            return;
        }
        for (String choice : choices) {
            RadioButton button = (RadioButton) getLayoutInflater().inflate(R.layout.segment_button, group, false);
            button.setText(choice);
            group.addView(button);
        }
        // Redraws the segment backgrounds for the buttons just added.
        group.updateBackground();
    }

    private void setupWhen(Date initialDate) {
        // The picker cannot go past the current moment.
        mWhenPicker = new DateTimePickerUtil(this).setInitialDate(initialDate).setMaxDate(new Date())
                .setOnDateTimeSetListener(date -> updateWhenButton());
        // A date from today selects "earlier today" and an older one "previous day"; with no date
        // "just now" is selected.
        if (initialDate != null) {
            binding.whenSelector.check(DateHelper.isToday(initialDate) ? R.id.selectorEarlierToday : R.id.selectorPreviousDay);
        } else {
            binding.whenSelector.check(R.id.selectorJustNow);
        }
        // Registered after the first check above, so setting the initial choice opens no picker.
        binding.whenSelector.setOnCheckedChangeListener((group, checkedId) -> {
            // Every change starts the picker from now, e.g. choosing "previous day" opens the date
            // and time picker at today's date.
            mWhenPicker.setInitialDate(new Date());
            if (checkedId == R.id.selectorPreviousDay) {
                mWhenPicker.pickDateAndTime();
            } else if (checkedId == R.id.selectorEarlierToday) {
                mWhenPicker.pickTime();
            }
            updateWhenButton();
        });
        // Reopens the picker matching the chosen option.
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
        // The label is updated even when hidden, so it is ready when another option is chosen.
        binding.whenButton.setText(DateHelper.prettyDayOrFormatDateTime(this, mWhenPicker.getPickedDate(), "EEE d MMM", "h:mm a"));
    }

    private Date pickedWhen() {
        // "Just now" means the moment of submitting, not when the screen was opened.
        return binding.whenSelector.getCheckedRadioButtonId() == R.id.selectorJustNow ? new Date() : mWhenPicker.getPickedDate();
    }

    private interface OnTextEntered {
        void textEntered(String text);
    }

    /**
     * Cancel leaves the value untouched; OK passes the trimmed text.
     */
    private void promptText(String title, String current, final OnTextEntered listener) {
        final EditText editText = new EditText(this);
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        editText.setText(current);
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setView(editText)
                .setPositiveButton(R.string.ok, (dialog, which) -> listener.textEntered(editText.getText().toString().trim()))
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    private void showValue(TextView label, String value) {
        // Null or empty text hides the label.
        label.setVisibility(value == null || value.isEmpty() ? View.GONE : View.VISIBLE);
        label.setText(value);
    }

    private void showFeelingsCount() {
        if (mFeelingsData.isEmpty()) {
            binding.feelingsValueLabel.setVisibility(View.GONE);
        } else {
            binding.feelingsValueLabel.setVisibility(View.VISIBLE);
            // One feeling uses its own string; otherwise the count is formatted in, e.g. 3 gives
            // x_feelings_selected with 3.
            binding.feelingsValueLabel.setText(mFeelingsData.size() == 1 ? getString(R.string.one_feeling_selected)
                    : String.format(getString(R.string.x_feelings_selected), mFeelingsData.size()));
        }
    }

    /**
     * Checks each button whose label equals the text exactly; with no match the group is
     * unchanged.
     */
    private void checkByText(RadioGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RadioButton && ((RadioButton) child).getText().toString().equals(text)) {
                group.check(child.getId());
            }
        }
    }

    private String checkedText(RadioGroup group) {
        // -1 means no button is checked, which gives null.
        if (group.getCheckedRadioButtonId() == -1) {
            return null;
        }
        return ((RadioButton) group.findViewById(group.getCheckedRadioButtonId())).getText().toString();
    }

    private void checkYesNo(RadioButton yes, RadioButton no, TriggeredLog log, String key) {
        // An absent key leaves both buttons unchecked; a present one checks yes for true and no
        // for false.
        if (log.hasKey(key)) {
            (log.booleanValueForKey(key, false) ? yes : no).setChecked(true);
        }
    }

    private void setupForEdit() {
        binding.triggerNameEdit.setText(mForEdit.stringValueForKey("trigger_name", ""));
        binding.thoughts.setText(mForEdit.stringValueForKey("thoughts", ""));
        // Each checkbox is checked when its label is among the stored strings.
        ArrayList<String> factors = mForEdit.stringArrayListForKey("contributing_factors", new ArrayList<String>());
        for (CheckBox cb : contributingFactorCheckboxes()) {
            cb.setChecked(factors.contains(cb.getText().toString()));
        }
        ArrayList<String> urges = mForEdit.stringArrayListForKey("urges", new ArrayList<String>());
        for (CheckBox cb : urgeCheckboxes()) {
            cb.setChecked(urges.contains(cb.getText().toString()));
        }
        // The stored number is matched as text, e.g. 7 checks the button labelled "7".
        if (mForEdit.hasKey("strength")) {
            checkByText(binding.strengthSegmented, String.valueOf(mForEdit.intValueForKey("strength", 0)));
        }
        checkByText(binding.challengedThinkingSegmented, mForEdit.stringValueForKey("challenged_thinking", ""));
        // requestData stores who_with lower-cased, so labels are compared ignoring case.
        String whoWith = mForEdit.stringValueForKey("who_with", "");
        for (RadioButton rb : new RadioButton[]{binding.whoWithSegmentedAlone, binding.whoWithSegmentedFamily,
                binding.whoWithSegmentedFriends, binding.whoWithSegmentedOther}) {
            if (rb.getText().toString().equalsIgnoreCase(whoWith)) {
                rb.setChecked(true);
            }
        }
        checkYesNo(binding.didTrySkillNoYesSegmentedYes, binding.didTrySkillNoYesSegmentedNo, mForEdit, "did_try_skill");
        checkYesNo(binding.didTriggerWinNoYesSegmentedYes, binding.didTriggerWinNoYesSegmentedNo, mForEdit, "did_trigger_win");
        checkYesNo(binding.stillFeelingTriggeredSegmentedYes, binding.stillFeelingTriggeredSegmentedNo, mForEdit, "still_feeling_triggered");
        // A null default keeps the value out of the request when it was never set.
        mLocation = mForEdit.stringValueForKey("location", null);
        showValue(binding.locationValueLabel, mLocation);
        mActivity = mForEdit.stringValueForKey("activity", null);
        showValue(binding.activityValueLabel, mActivity);
        Object feelings = mForEdit.valueForKey("feelings");
        if (feelings != null) {
            // The stored feelings are converted back into ModelFeeling objects.
            mFeelingsData = SAMapper.objectMapperInstance().convertValue(feelings, new TypeReference<ArrayList<ModelFeeling>>() {});
        }
        showFeelingsCount();
    }

    private void putYesNo(ObjectNode data, String key, RadioButton yes, RadioButton no) {
        // The key is written only when one side is chosen; yes gives true, no gives false.
        if (yes.isChecked() || no.isChecked()) {
            data.put(key, yes.isChecked());
        }
    }

    /**
     * Builds the request body. contributing_factors, urges and feelings are always present,
     * possibly empty; other optional fields are left out when not given.
     */
    private ObjectNode requestData(String triggerName, Date when) {
        ObjectMapper mapper = SAMapper.objectMapperInstance();
        ObjectNode data = mapper.createObjectNode();
        if (isEdit()) {
            // An edit carries the id of the log it replaces.
            data.put("edit_of_triggered_log_id", editIdentifier.rrId());
        }
        // local_time is the chosen time of the trigger; logged_at_local_time is the time of
        // logging.
        data.put("local_time", DateHelper.dateTimeString(when));
        data.put("logged_at_local_time", DateHelper.dateTimeString());
        data.put("trigger_name", triggerName);
        ArrayNode factors = data.putArray("contributing_factors");
        for (CheckBox cb : contributingFactorCheckboxes()) {
            if (cb.isChecked()) factors.add(cb.getText().toString());
        }
        ArrayNode urges = data.putArray("urges");
        for (CheckBox cb : urgeCheckboxes()) {
            if (cb.isChecked()) urges.add(cb.getText().toString());
        }
        data.put("feelings", mapper.valueToTree(mFeelingsData));
        String thoughts = binding.thoughts.getText().toString().trim();
        if (!thoughts.isEmpty()) {
            data.put("thoughts", thoughts);
        }
        String strength = checkedText(binding.strengthSegmented);
        if (strength != null) {
            // The checked label is parsed, e.g. "7" becomes 7.
            data.put("strength", Integer.parseInt(strength));
        }
        String whoWith = checkedText(binding.whoWithSegmented);
        if (whoWith != null) {
            data.put("who_with", whoWith.toLowerCase());
        }
        if (mLocation != null && !mLocation.isEmpty()) {
            data.put("location", mLocation);
        }
        if (mActivity != null && !mActivity.isEmpty()) {
            data.put("activity", mActivity);
        }
        String challenged = checkedText(binding.challengedThinkingSegmented);
        if (challenged != null) {
            data.put("challenged_thinking", challenged);
        }
        putYesNo(data, "did_try_skill", binding.didTrySkillNoYesSegmentedYes, binding.didTrySkillNoYesSegmentedNo);
        putYesNo(data, "did_trigger_win", binding.didTriggerWinNoYesSegmentedYes, binding.didTriggerWinNoYesSegmentedNo);
        putYesNo(data, "still_feeling_triggered", binding.stillFeelingTriggeredSegmentedYes, binding.stillFeelingTriggeredSegmentedNo);
        return data;
    }

    /**
     * The trigger name is required; without it nothing is sent and the field gets the focus.
     */
    private void submit() {
        // Whitespace alone counts as no name.
        String triggerName = binding.triggerNameEdit.getText().toString().trim();
        if (triggerName.isEmpty()) {
            binding.triggerNameEdit.setError(getString(R.string.field_name_is_required, getString(R.string.trigger)));
            binding.triggerNameEdit.requestFocus();
            // Scrolls back to the top so the error is on screen.
            binding.scrollView.smoothScrollTo(0, 0);
            return;
        }

        // Fixed once, so the request and a possible local save carry the same time.
        final Date when = pickedWhen();
        final ObjectNode data = requestData(triggerName, when);
        binding.throbber.throbber.setVisibility(View.VISIBLE);
        new SAHTTPRequest<AddLogResponse>("add_triggered_log", data, new SAHTTPDelegate<AddLogResponse>() {
            @Override
            public void requestSuccess(AddLogResponse response, int tag) {
                binding.throbber.throbber.setVisibility(View.GONE);
                // Set on any successful request, with or without a result to return.
                app.conf().edit().putBoolean("has_lodged_a_form", true).apply();
                // Callers waiting for an id must get one that is on the device, so finalizeSave
                // syncs first.
                if (returnsResult()) {
                    finalizeSave(response.logId);
                } else {
                    app.syncWithServerBackground();
                    Toast.makeText(TriggeredLogEntry.this, R.string.added, Toast.LENGTH_SHORT).show();
                    finish();
                    transitionPopVertical();
                }
            }

            @Override
            public void requestFailed(FailureType failureType, String errorMessage, int tag, HashMap<String, Object> extras) {
                binding.throbber.throbber.setVisibility(View.GONE);
                // An edit is never kept on the device; a new log is, and uploads later.
                if (isEdit()) {
                    // The retry runs submit again, which reads the form afresh.
                    genericNetworkFailureWithRetry(failureType, () -> submit());
                } else {
                    // The same request data becomes the stored log.
                    saveLocally(data, when);
                }
            }
        }, 0, AddLogResponse.class, app);
    }

    /**
     * The saved log reaches the device through a sync; only then can its id be handed back.
     */
    private void finalizeSave(final int logId) {
        binding.throbber.throbber.setVisibility(View.VISIBLE);
        app.syncWithServer(new SyncWithServer.SyncDelegateActivity() {
            @Override
            public void syncFinished(boolean didSucceed, int numberOfModelsDownloaded) {
                binding.throbber.throbber.setVisibility(View.GONE);
                // A failed sync, or a sync that did not bring the log with this id onto the
                // device, ends in the failure dialog and the screen stays open.
                if (!didSucceed || !BaseModel.hasRecordWithTypeAndId(BaseModel.ModelType.TRIGGERED_LOG, logId, app.db())) {
                    saveFailed();
                    return;
                }
                // If the server answered an edit with a new id, the old local record is deleted so
                // the log is not stored twice.
                if (isEdit() && editIdentifier.rrId() != logId) {
                    BaseModel.deleteWithIdentifier(editIdentifier, app.db());
                }
                finishWithLog(logId);
            }
        });
    }

    private void saveLocally(ObjectNode data, Date when) {
        // Removed before the body text is made, so body_string holds the remaining request without
        // this key.
        data.remove("account_v2_long_lived_secret");
        data.put("body_string", data.toString());
        // A new local id, which is also the id returned to a waiting caller.
        int rrId = BaseModel.newLocalrrId(app.db());
        TriggeredLog log = new TriggeredLog(app.db(), app.dbCryptoKey(), rrId, BaseModel.ModelType.TRIGGERED_LOG.intValue(), when);
        log.bulkSetAttributes(data);
        if (!log.saveToDBLocal()) {
            saveFailed();
            return;
        }
        // Listening for the network to return so that the stored log can be uploaded then.
        app.listenForNetworkConnect();
        Toast.makeText(this, R.string.offline_log_upload_later, Toast.LENGTH_LONG).show();
        // A waiting caller receives the local id.
        if (returnsResult()) {
            finishWithLog(rrId);
        } else {
            finish();
            transitionPopVertical();
        }
    }

    /**
     * Returns the id under "triggered_log_id" with RESULT_OK.
     */
    private void finishWithLog(int logId) {
        Intent result = new Intent();
        result.putExtra("triggered_log_id", logId);
        setResult(RESULT_OK, result);
        finish();
        transitionPopVertical();
    }

    /**
     * Only a dismissible dialog is shown; the form keeps its contents so the user can try again.
     */
    private void saveFailed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(true);
        builder.setMessage(getString(R.string.failed_to_complete_the_edit_please));
        builder.setTitle(R.string.hmmm);
        builder.setPositiveButton(R.string.ok, null);
        safeShowDialog(builder.create());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled screen or one that returns no data changes nothing.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_CODE_FEELINGS) {
            ArrayList<ModelFeeling> feelings = new SAMapper<ArrayList<ModelFeeling>>().fromJSON(
                    data.getStringExtra("model_feelings_json"), new TypeReference<ArrayList<ModelFeeling>>() {});
            // Unreadable JSON gives an empty feelings list.
            mFeelingsData = feelings == null ? new ArrayList<ModelFeeling>() : feelings;
            showFeelingsCount();
        } else if (requestCode == REQUEST_CODE_HISTORY) {
            // History returns either a past log, whose trigger name is copied, or a list of saved
            // triggers.
            if (data.hasExtra("triggered_log_id")) {
                // The -1 default is not used, since the extra was checked above.
                TriggeredLog log = new TriggeredLog(app.db(), app.dbCryptoKey(), data.getIntExtra("triggered_log_id", -1));
                if (log.hasTriggerName()) {
                    binding.triggerNameEdit.setText(log.triggerName());
                }
            } else if (data.hasExtra("my_triggers_json")) {
                ArrayList<MyTrigger> triggers = new SAMapper<ArrayList<MyTrigger>>().fromJSON(
                        data.getStringExtra("my_triggers_json"), new TypeReference<ArrayList<MyTrigger>>() {});
                StringBuilder names = new StringBuilder();
                for (MyTrigger trigger : triggers == null ? new ArrayList<MyTrigger>() : triggers) {
                    // Names are joined with ", ", e.g. two triggers A and B give "A, B".
                    names.append(names.length() == 0 ? "" : ", ").append(trigger.primaryText);
                }
                // An empty list leaves the field as it was.
                if (names.length() > 0) {
                    binding.triggerNameEdit.setText(names.toString());
                }
            }
        }
    }
}
