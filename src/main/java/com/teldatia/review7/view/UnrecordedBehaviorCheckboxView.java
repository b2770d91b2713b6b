/*
 * Builds one tinted check box and one hidden frequency question for each behavior in a list,
 * tagging both with the behavior id so they can be matched later. Ticking a box shows its question
 * and passes the new state to a listener the caller supplies. The getters then read which boxes
 * are ticked and which visible questions are answered. The constructor builds nothing, so
 * setUnrecordedBehaviors must be called with a listener before the view shows or reports anything;
 * setCount restores earlier answers without notifying that listener.
 */
package com.teldatia.review7.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.ContextCompat;
import androidx.core.widget.CompoundButtonCompat;

import com.teldatia.R;
import com.teldatia.jsonmapped.review7.UnrecordedBehavior;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UnrecordedBehaviorCheckboxView extends LinearLayout {
    private List<UnrecordedBehavior> mBehaviors;

    /** check boxes and their matching frequency questions, one per behavior */
    private List<CheckBox> mCheckBoxes = new ArrayList<>();
    private List<FrequencyQuestionView> mQuestionViews = new ArrayList<>();

    /** listener that check box changes are re-broadcast to */
    private CompoundButton.OnCheckedChangeListener mOnCheckedChangeListener;

    /** flag to prevent broadcasting selection events to listener */
    private boolean mIgnoreChanges = false;

    public UnrecordedBehaviorCheckboxView(Context context) {
        this(context, null);
    }

    public UnrecordedBehaviorCheckboxView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UnrecordedBehaviorCheckboxView(Context context, AttributeSet attrs, int defStyle) {
        // No children are created here; they appear only when setUnrecordedBehaviors runs init.
        super(context, attrs, defStyle);
    }

    private void init() {
        for (final UnrecordedBehavior behavior : mBehaviors) {
            final CheckBox checkBox = new AppCompatCheckBox(getContext());

            int color = ContextCompat.getColor(getContext(), R.color.sunset_purple);
            checkBox.setTextColor(color);
            checkBox.setText(behavior.text);
            // The behavior id in the tag is how getSelectedIds, getSelectedFrequencyData and
            // setCount map views back to behaviors.
            checkBox.setTag(behavior.id);
            CompoundButtonCompat.setButtonTintList(checkBox, ColorStateList.valueOf(color));

            int padding = getResources().getDimensionPixelSize(R.dimen.review7_unrecorded_behavior_checkbox_padding);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT
            );
            layoutParams.leftMargin = padding;
            layoutParams.rightMargin = padding;

            // Each check box is added right away, so the boxes appear in list order, while its
            // question is only collected; the loop at the end appends all the questions, so every
            // question sits below the whole list of check boxes.
            addView(checkBox, layoutParams);
            mCheckBoxes.add(checkBox);

            final FrequencyQuestionView frequencyQuestionView = new FrequencyQuestionView(getContext());
            frequencyQuestionView.setText(behavior.onTickLabel);
            frequencyQuestionView.setTag(behavior.id);
            frequencyQuestionView.setVisibility(GONE);

            int paddingLeftRight = getResources().getDimensionPixelSize(R.dimen.review7_unrecorded_behavior_question_left_right_padding);
            int paddingTopBottom = getResources().getDimensionPixelSize(R.dimen.review7_unrecorded_behavior_question_top_bottom_padding);
            frequencyQuestionView.setPadding(paddingLeftRight, paddingTopBottom, paddingLeftRight, paddingTopBottom);
            mQuestionViews.add(frequencyQuestionView);

            checkBox.setOnCheckedChangeListener(
                new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        // re-broadcast event first if we don't want to ignore the changes
                        if (!mIgnoreChanges) {
                            // The passed-on call gives null instead of the check box, so the
                            // listener learns only the new checked state; there is no null check
                            // here, so a listener must have been supplied.
                            mOnCheckedChangeListener.onCheckedChanged(null, b);
                        }

                        // Visibility is the only record of which questions apply:
                        // getMissingAnswers and getSelectedFrequencyData count a question only
                        // while it is visible.
                        if (b) {
                            frequencyQuestionView.setVisibility(VISIBLE);
                        } else {
                            frequencyQuestionView.setVisibility(GONE);
                        }
                    }
                }
            );
        }

        // add questions after all behaviors have been added
        for (FrequencyQuestionView questionView : mQuestionViews) {
            addView(questionView);
        }
    }

    public List<String> getMissingAnswers() {
        List<String> missing = new ArrayList<>();

        for (FrequencyQuestionView qView : mQuestionViews) {
            // Only shown questions can be missing: a ticked behavior whose question is unanswered
            // adds that question's text, and with nothing ticked the list is empty.
            if (qView.getVisibility() == VISIBLE && !qView.isAnswered()) {
                missing.add(qView.getQuestion());
            }
        }

        return missing;
    }

    public Map<String, String> getSelectedFrequencyData() {
        Map<String, String> behaviorFrequencies = new HashMap<>();

        for (FrequencyQuestionView qView : mQuestionViews) {
            if (qView.getVisibility() == VISIBLE) {
                // Keyed by behavior id; a HashMap keeps no order, and a visible question that is
                // unanswered still gets whatever getCount returns.
                behaviorFrequencies.put((String)qView.getTag(), qView.getCount());
            }
        }

        return behaviorFrequencies;
    }

    /**
     * @return a List of the checked behaviorId's
     */
    public List<String> getSelectedIds() {
        List<String> selectedIds = new ArrayList<>();

        for (CheckBox checkBox : mCheckBoxes) {
            if (checkBox.isChecked()) {
                selectedIds.add((String)checkBox.getTag());
            }
        }

        return selectedIds;
    }

    public void setCount(String behaviorId, String count) {
        // Stops passing changes on while answers are restored, so the box's own change listener
        // below still updates visibility but the outside listener is not notified.
        mIgnoreChanges = true;

        for (CheckBox box : mCheckBoxes) {
            if (behaviorId.equals(box.getTag())) {
                // Only the first box with a matching tag is ticked; its listener also shows the
                // question, which the next loop shows directly as well.
                box.setChecked(true);
                break;
            }
        }

        for (FrequencyQuestionView qView : mQuestionViews) {
            if (behaviorId.equals(qView.getTag())) {
                qView.setVisibility(VISIBLE);
                qView.setCount(count);
            }
        }

        mIgnoreChanges = false;
    }

    public void setUnrecordedBehaviors(List<UnrecordedBehavior> behaviors, CompoundButton.OnCheckedChangeListener listener) {
        mBehaviors = behaviors;
        mOnCheckedChangeListener = listener;

        init();
    }
}
