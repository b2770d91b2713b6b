/*
 * Builds a journal form in code: each question gets a label and a multi-line answer box, in
 * question order, followed by a save button. Saving checks the first answer and posts the
 * non-empty answers to "add_five_minute_log". It then runs a sync, and once the returned log is in
 * the local database it hands back its id and closes. mQuestions and mAnswers share indices, so
 * answer i belongs to question i. When editing, the form is prefilled from the stored log, and the
 * old record is removed if the server gave the edit a new id.
 */
package com.teldatia.fiveminute;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.teldatia.R;
import com.teldatia.RRNoDrawActivity;
import com.teldatia.binding.InjectExtra;
import com.teldatia.databinding.ActivityFragmentWithToolbarBinding;
import com.teldatia.db.BaseModel;
import com.teldatia.db.BaseModelIdentifier;
import com.teldatia.jsonmapped.SAMapper;
import com.teldatia.jsonmapped.logentry.AddLogResponse;
import com.teldatia.sahttp.SAHTTPDelegate;
import com.teldatia.sahttp.SAHTTPRequest;
import com.teldatia.sahttp.SyncWithServer;
import com.teldatia.util.DateHelper;
import com.teldatia.util.OnSingleClickListener;

import org.codehaus.jackson.node.ObjectNode;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

/**
 * The quick five-minute journal: a morning log (grateful for, what would make today great, an
 * affirmation) before 3 pm, an evening log (amazing things today, what could have been better)
 * after. The first answer is required. An edit keeps the kind of the log it edits and returns the
 * new log's id under "five_minute_log_id".
 */
public class FiveMinuteLogEntry extends RRNoDrawActivity {
    /**
     * Each row holds the field key sent to the server and read back from the stored log, then the
     * question shown above its answer box.
     */
    private static final String[][] MORNING_QUESTIONS = {
            {"grateful_for", "I am grateful for..."},
            {"make_today_great", "What would make today great?"},
            {"daily_affirmation", "Daily affirmation. I am..."}};
    private static final String[][] EVENING_QUESTIONS = {
            {"amazing_things", "Amazing things that happened today..."},
            {"could_have_been_better", "How could I have made today even better?"}};

    /**
     * Present only when an existing log is being edited.
     */
    @InjectExtra(value = "editIdentifier", optional = true) protected BaseModelIdentifier editIdentifier;

    private ActivityFragmentWithToolbarBinding binding;
    private boolean mIsMorningLog;
    private String[][] mQuestions;
    private final ArrayList<EditText> mAnswers = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFragmentWithToolbarBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        BaseModel forEdit = editIdentifier == null ? null : BaseModel.loadById(editIdentifier, app.db(), app.dbCryptoKey());
        // An edit keeps the kind of the log it edits, with morning assumed when the stored log has
        // no flag. A new log is a morning log when the hour is below 15, so 14:59 gives morning
        // and 15:00 gives evening.
        mIsMorningLog = forEdit != null ? forEdit.booleanValueForKey("is_morning_log", true)
                : Calendar.getInstance().get(Calendar.HOUR_OF_DAY) < 15;
        mQuestions = mIsMorningLog ? MORNING_QUESTIONS : EVENING_QUESTIONS;
        setupActivity(mIsMorningLog ? "Quick Morning Log" : "Quick Evening Log");

        // 16 dp converted to pixels; at a density of 2.0 this is 32 px.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout form = new LinearLayout(this);
        form.setOrientation(LinearLayout.VERTICAL);
        form.setPadding(padding, padding, padding, padding);
        for (String[] question : mQuestions) {
            TextView label = new TextView(this);
            label.setText(question[1]);
            form.addView(label);
            EditText answer = new EditText(this);
            answer.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE
                    | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
            answer.setMinLines(2);
            if (forEdit != null) {
                // Prefills each box from the stored field with the same key, or leaves it empty
                // when that field is absent.
                answer.setText(forEdit.stringValueForKey(question[0], ""));
            }
            // Answers are added in question order, so mAnswers.get(i) pairs with mQuestions[i] in
            // submit.
            mAnswers.add(answer);
            form.addView(answer);
        }
        Button saveButton = new Button(this);
        saveButton.setText(R.string.save);
        saveButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                submit();
            }
        });
        form.addView(saveButton);
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(form);
        binding.fragmentContainer.addView(scrollView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        transitionPopVertical();
    }

    /**
     * The first question must be answered; without it nothing is sent.
     */
    private void submit() {
        EditText first = mAnswers.get(0);
        // The text is trimmed first, so an answer of only spaces counts as empty.
        if (first.getText().toString().trim().isEmpty()) {
            first.setError(getString(R.string.field_name_is_required, mQuestions[0][1]));
            first.requestFocus();
            return;
        }
        ObjectNode data = SAMapper.objectMapperInstance().createObjectNode();
        if (editIdentifier != null) {
            // Ties the new log to the one it replaces; the id the server returns may differ from
            // the edited one, which finalizeSave handles.
            data.put("edit_of_five_minute_log_id", editIdentifier.rrId());
        }
        data.put("local_time", DateHelper.dateTimeString(new Date()));
        data.put("is_morning_log", mIsMorningLog);
        for (int i = 0; i < mQuestions.length; i++) {
            String answer = mAnswers.get(i).getText().toString().trim();
            // Empty answers are left out of the request rather than sent as empty strings.
            if (!answer.isEmpty()) {
                data.put(mQuestions[i][0], answer);
            }
        }
        send(data);
    }

    private void send(final ObjectNode data) {
        binding.throbber.throbber.setVisibility(View.VISIBLE);
        new SAHTTPRequest<AddLogResponse>("add_five_minute_log", data, new SAHTTPDelegate<AddLogResponse>() {
            @Override
            public void requestSuccess(AddLogResponse response, int tag) {
                binding.throbber.throbber.setVisibility(View.GONE);
                // Records that the user has lodged at least one form.
                app.conf().edit().putBoolean("has_lodged_a_form", true).apply();
                finalizeSave(response.logId);
            }

            @Override
            public void requestFailed(FailureType failureType, String errorMessage, int tag, HashMap<String, Object> extras) {
                binding.throbber.throbber.setVisibility(View.GONE);
                // The retry resends the same data object, built when save was tapped, so text
                // changed after the failure is not included.
                genericNetworkFailureWithRetry(failureType, () -> send(data));
            }
        }, 0, AddLogResponse.class, app);
    }

    /**
     * The log reaches the device through a sync; the id is handed back once it is there.
     */
    private void finalizeSave(final int logId) {
        binding.throbber.throbber.setVisibility(View.VISIBLE);
        app.syncWithServer(new SyncWithServer.SyncDelegateActivity() {
            @Override
            public void syncFinished(boolean didSucceed, int numberOfModelsDownloaded) {
                binding.throbber.throbber.setVisibility(View.GONE);
                // Success needs both a successful sync and the returned log id present in the
                // local database. Otherwise the user stays on the form with a message.
                if (!didSucceed || !BaseModel.hasRecordWithTypeAndId(BaseModel.ModelType.FIVE_MINUTE_LOG, logId, app.db())) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(FiveMinuteLogEntry.this);
                    builder.setMessage(getString(R.string.failed_to_complete_the_edit_please));
                    builder.setTitle(R.string.hmmm);
                    builder.setPositiveButton(R.string.ok, null);
                    safeShowDialog(builder.create());
                    return;
                }
                // When the server stored the edit under a new id, the old local record is deleted.
                // When the id is unchanged, the sync has updated that record and it stays.
                if (editIdentifier != null && editIdentifier.rrId() != logId) {
                    BaseModel.deleteWithIdentifier(editIdentifier, app.db());
                }
                Intent result = new Intent();
                // The caller reads the new log's id under this key.
                result.putExtra("five_minute_log_id", logId);
                setResult(RESULT_OK, result);
                finish();
                transitionPopVertical();
            }
        });
    }
}
