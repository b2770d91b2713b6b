/*
 * With a definition extra, looks up the stored question by that name and fills the name, the
 * question text and the log check boxes from the stored entry, taking the type from it too.
 * Otherwise the form starts blank with the meal log checked and uses the type extra, falling back
 * to scale. The preview shows the scale or yes/no control for the type and mirrors the question
 * text as it is typed. Done checks the fields, builds an ordered map of the question and passes it
 * to the manager together with the old name, or null when adding, then closes with RESULT_OK.
 */
package com.teldatia.customquestions;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import com.teldatia.R;
import com.teldatia.RRNoDrawActivity;
import com.teldatia.binding.InjectExtra;
import com.teldatia.databinding.ActivityCustomLogQuestionBinding;
import com.teldatia.jsonmapped.CustomQuestionDefinition;
import com.teldatia.util.OnSingleClickListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Form of one custom log question: a short name, the question itself, and the logs that ask it.
 * The preview shows the question with the answer control of its type. With a definition extra it
 * edits that question; otherwise it adds one of the given type.
 */
public class CustomLogQuestionActivity extends RRNoDrawActivity {
    /**
     * AddCustomQuestionActivity sets this key when it opens the form for a chosen type.
     */
    public static final String QUESTION_TYPE_EXTRA = "question_type";

    /**
     * Only the definition's name is used. The fields themselves come from the entry the manager
     * returns.
     */
    @InjectExtra(optional = true, value = "customQuestionDefinition")
    protected CustomQuestionDefinition customQuestionDefinition;
    @InjectExtra(optional = true, value = QUESTION_TYPE_EXTRA)
    protected String questionType;

    private ActivityCustomLogQuestionBinding binding;
    private CustomQuestionManager mManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCustomLogQuestionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupActivity(getString(R.string.add_custom_question));

        mManager = new CustomQuestionManager(app.conf());
        // The stored question comes back as a map whose keys match those that save writes.
        LinkedHashMap<String, Object> question = customQuestionDefinition == null ? null
                : mManager.getCustomQuestion(customQuestionDefinition.name);
        if (question != null) {
            // The stored type overrides any type extra. If no stored entry is found for the name,
            // the form falls back to add behavior.
            questionType = (String) question.get("question_type");
            binding.nameEdit.setText((String) question.get("name"));
            binding.customQuestionEdit.setText((String) question.get("question"));
            Object logs = question.get("logs");
            // The type of the map value is not known, so it is checked with instanceof. A missing
            // or differently typed "logs" value leaves the box unchecked.
            binding.checkboxMealLog.setChecked(logs instanceof ArrayList && ((ArrayList<?>) logs).contains("meal"));
            binding.checkboxFeelingLog.setChecked(logs instanceof ArrayList && ((ArrayList<?>) logs).contains("feeling"));
            binding.checkboxBehaviorLog.setChecked(logs instanceof ArrayList && ((ArrayList<?>) logs).contains("behavior"));
        } else {
            // A new question starts with the meal log checked, so a valid save needs only a name
            // and a question.
            binding.checkboxMealLog.setChecked(true);
        }
        // With neither a stored type nor an extra, the form treats the question as a scale
        // question.
        if (questionType == null) {
            questionType = CustomQuestionManager.TYPE_SCALE;
        }

        // The text type matches neither check, so both preview controls are hidden for it.
        binding.scalePreview.setVisibility(CustomQuestionManager.TYPE_SCALE.equals(questionType) ? View.VISIBLE : View.GONE);
        binding.yesNoPreview.setVisibility(CustomQuestionManager.TYPE_YES_NO.equals(questionType) ? View.VISIBLE : View.GONE);
        updatePreview();
        binding.customQuestionEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The preview is refreshed after every edit, so it always shows the field's
                // current text, untrimmed.
                updatePreview();
            }
        });

        binding.doneButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                save();
            }
        });
    }

    private void updatePreview() {
        binding.previewQuestionText.setText(binding.customQuestionEdit.getText());
    }

    /**
     * Name and question are both required, and at least one log must ask the question.
     */
    private void save() {
        // Both texts are trimmed, so an entry of only spaces counts as empty.
        String name = binding.nameEdit.getText().toString().trim();
        String questionText = binding.customQuestionEdit.getText().toString().trim();
        ArrayList<String> logs = new ArrayList<>();
        // Logs are added in the fixed order meal, feeling, behavior, whatever order the boxes were
        // checked in.
        if (binding.checkboxMealLog.isChecked()) logs.add("meal");
        if (binding.checkboxFeelingLog.isChecked()) logs.add("feeling");
        if (binding.checkboxBehaviorLog.isChecked()) logs.add("behavior");

        // Only the first missing field is reported, checked in the order name, question, log. For
        // example, an empty name and an empty question give "Name".
        String missing = null;
        if (TextUtils.isEmpty(name)) {
            missing = "Name";
        } else if (TextUtils.isEmpty(questionText)) {
            missing = "Question";
        } else if (logs.isEmpty()) {
            missing = "Log";
        }
        if (missing != null) {
            // The English field word is put into the required-field string resource.
            Toast.makeText(this, getString(R.string.field_name_is_required, missing), Toast.LENGTH_SHORT).show();
            return;
        }

        // A LinkedHashMap keeps the keys in the order they are put below.
        LinkedHashMap<String, Object> question = new LinkedHashMap<>();
        question.put("name", name);
        question.put("question", questionText);
        question.put("question_type", questionType);
        question.put("logs", logs);
        // Every question saved from this form is marked as not read-only.
        question.put("read_only", false);
        // The old name is passed when editing and null when adding.
        mManager.saveCustomQuestion(customQuestionDefinition == null ? null : customQuestionDefinition.name, question);
        setResult(RESULT_OK);
        finish();
        transitionPopVertical();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        transitionPopVertical();
    }
}
