/*
 * Builds the last review screen's form in code from a ThinkingForwardScreen model: two
 * single-choice questions whose radio buttons carry option ids as tags, then a free-text feedback
 * field. Moving on requires both questions answered. getSaveData then packs the two chosen option
 * ids and the trimmed feedback under a key made from the model's id. validateFragment and
 * getSaveData read the views that onCreateView creates, so onCreateView must run first.
 */
package com.teldatia.review7;

import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.teldatia.R;
import com.teldatia.jsonmapped.review7.Option;
import com.teldatia.jsonmapped.review7.ThinkingForwardScreen;

import java.util.List;

import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.node.ObjectNode;

/**
 * Looking ahead: how helpful the review was, how the user feels about the next seven days, and any
 * feedback.
 */
public class ThinkingForwardFragment extends Review7Fragment<ThinkingForwardScreen> {

    /**
     * Set in onCreateView and null before it; read back through selectedId.
     */
    private RadioGroup mHowHelpful;
    private RadioGroup mFeelings;
    private EditText mFeedback;

    @Override
    public String getTitle() {
        return "Thinking forward";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The bottom padding is the bar's height, so the last field can scroll above the bottom
        // bar that shouldShowBottomBar turns on.
        int padding = getResources().getDimensionPixelSize(R.dimen.review7_success_title_padding);
        ScrollView scrollView = new ScrollView(getContext());
        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(padding, padding, padding, getResources().getDimensionPixelSize(R.dimen.review7_bar_height));
        scrollView.addView(content);

        // Question texts are fixed here and only the options come from the model; a null option
        // list gives a group with no buttons, which can never pass validation.
        mHowHelpful = addQuestion(content, "How helpful was this review?", getModel().howHelpfulWasReviewOptions);
        mFeelings = addQuestion(content, "How do you feel about the next 7 days?", getModel().feelingsAboutNext7DaysOptions);

        TextView feedbackQuestion = new TextView(getContext());
        feedbackQuestion.setText(getModel().feedbackQuestion);
        content.addView(feedbackQuestion);
        mFeedback = new EditText(getContext());
        mFeedback.setHint(getModel().feedbackPlaceholder);
        // Multi-line text with sentence capitalisation.
        mFeedback.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE
                | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        content.addView(mFeedback);

        // Without a model value the base class's button text is kept.
        if (getModel().nextButtonText != null) {
            setNextButtonText(getModel().nextButtonText);
        }
        // INVISIBLE rather than GONE, so the hidden buttons still take up their space in the
        // layout.
        getLeftButton().setVisibility(View.INVISIBLE);
        getSkipButton().setVisibility(View.INVISIBLE);
        return scrollView;
    }

    /**
     * Adds a 18sp question label and its RadioGroup to content, in that order, and returns the
     * group for selectedId to read.
     */
    private RadioGroup addQuestion(LinearLayout content, String question, List<Option> options) {
        TextView questionView = new TextView(getContext());
        questionView.setText(question);
        questionView.setTextSize(18f);
        content.addView(questionView);
        RadioGroup group = new RadioGroup(getContext());
        if (options != null) {
            for (Option option : options) {
                RadioButton button = new RadioButton(getContext());
                // The RadioGroup tracks its checked button by view id, so each generated button
                // needs its own id.
                button.setId(View.generateViewId());
                button.setText(option.text);
                button.setTag(option.id);
                group.addView(button);
            }
        }
        content.addView(group);
        return group;
    }

    /**
     * Maps the checked button back to its option id through the tag set in addQuestion.
     */
    private static String selectedId(RadioGroup group) {
        // With nothing checked the id is -1, findViewById finds no view, and the result is null.
        View checked = group.findViewById(group.getCheckedRadioButtonId());
        return checked == null ? null : (String) checked.getTag();
    }

    @Override
    protected boolean validateFragment() {
        // Both questions must be answered; the feedback may stay empty.
        if (selectedId(mHowHelpful) == null || selectedId(mFeelings) == null) {
            Toast.makeText(getContext(), R.string.review7_please_answer_all, Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    @Override
    protected ObjectNode getSaveData() {
        ObjectMapper mapper = new ObjectMapper();
        ObjectNode saveData = mapper.createObjectNode();
        saveData.put("how_helpful_was_review_id", selectedId(mHowHelpful));
        saveData.put("feelings_about_next_7_days_id", selectedId(mFeelings));
        // Untyped feedback is saved as an empty string, and surrounding whitespace is dropped.
        saveData.put("feedback", mFeedback.getText().toString().trim());
        ObjectNode root = mapper.createObjectNode();
        // For example, a model id of "q7" gives {"save_q7": {"how_helpful_was_review_id": …,
        // "feelings_about_next_7_days_id": …, "feedback": …}}.
        root.put("save_" + getModel().id, saveData);
        return root;
    }

    @Override
    public boolean shouldShowNextButtonTopRightOnKeyboardShown() {
        return true;
    }

    @Override
    public boolean shouldShowBottomBar() {
        return true;
    }
}
