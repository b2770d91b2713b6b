/*
 * Inflates a section with the goal's title and description, a keep/drop radio pair, and a progress
 * group whose buttons setData builds from the options, each tagged with its option id. Answers are
 * read back as a keep flag and the selected progress tag, and can be restored with setKeep and
 * setProgressId. hasAllAnswers needs both groups answered. Each setData call adds another set of
 * progress buttons and removes none.
 */
package com.teldatia.review7.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.teldatia.databinding.ViewGoalsReviewSectionBinding;
import com.teldatia.jsonmapped.review7.GoalOption;
import com.teldatia.jsonmapped.review7.Option;

import java.util.List;

/**
 * One goal of the last seven days: how it went (one of the progress options) and whether to keep
 * it. Tagged with the goal's id.
 */
public class GoalsReviewSectionView extends LinearLayout {

    private ViewGoalsReviewSectionBinding binding;
    private GoalOption mGoal;

    public GoalsReviewSectionView(Context context) {
        this(context, null);
    }

    public GoalsReviewSectionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GoalsReviewSectionView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOrientation(VERTICAL);
        binding = ViewGoalsReviewSectionBinding.inflate(LayoutInflater.from(context), this, true);
        binding.goalsReviewYes.setText("Keep it");
        binding.goalsReviewNo.setText("Drop it");
    }

    public void setData(GoalOption goal, List<Option> progressOptions) {
        mGoal = goal;
        // The view is tagged with the goal's id, so it can be found among its siblings by that id.
        setTag(goal.id);
        binding.goalsReviewTitle.setText(goal.name);
        binding.goalsReviewDetails.setText(goal.description);
        if (progressOptions != null) {
            for (Option option : progressOptions) {
                RadioButton button = new RadioButton(getContext());
                // Generated ids let the RadioGroup track which of these buttons is checked.
                button.setId(View.generateViewId());
                button.setText(option.text);
                button.setTag(option.id);
                binding.goalsReviewOptions.addView(button);
            }
        }
    }

    public GoalOption getGoal() {
        return mGoal;
    }

    /**
     * Also false when neither choice is made, so hasAllAnswers is what tells an unanswered goal
     * from "Drop it".
     */
    public boolean keepGoal() {
        return binding.goalsReviewYesNo.getCheckedRadioButtonId() == binding.goalsReviewYes.getId();
    }

    public void setKeep(boolean keep) {
        binding.goalsReviewYesNo.check(keep ? binding.goalsReviewYes.getId() : binding.goalsReviewNo.getId());
    }

    public String getSelectedProgressId() {
        View checked = binding.goalsReviewOptions.findViewById(binding.goalsReviewOptions.getCheckedRadioButtonId());
        // With no progress option chosen, nothing is found and the result is null.
        return checked == null ? null : (String) checked.getTag();
    }

    public void setProgressId(String progressId) {
        // An id with no matching button leaves the current choice as it is.
        View option = binding.goalsReviewOptions.findViewWithTag(progressId);
        if (option != null) {
            binding.goalsReviewOptions.check(option.getId());
        }
    }

    public boolean hasAllAnswers() {
        return binding.goalsReviewYesNo.getCheckedRadioButtonId() != -1 && getSelectedProgressId() != null;
    }
}
