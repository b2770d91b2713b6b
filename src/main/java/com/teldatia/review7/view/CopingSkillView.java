/*
 * Presents one coping skill with three questions: how many times it was used, how much it helped,
 * and whether to keep it. The how-much list appears only once a usage count is picked. The
 * constructor inflates the layout and finds the groups. setData fills in the name and description
 * and builds buttons from the two option lists, tagging each with its option id. The getters and
 * setters translate between option ids and buttons through those tags, and getValidationError
 * reports the first unanswered question.
 */
package com.teldatia.review7.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.content.ContextCompat;
import androidx.core.widget.CompoundButtonCompat;

import com.teldatia.R;
import com.teldatia.jsonmapped.review7.CopingSkill;
import com.teldatia.jsonmapped.review7.Option;
import com.teldatia.jsonmapped.review7.ValidationError;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.util.ArrayList;

public class CopingSkillView extends LinearLayout {
    private CopingSkill mCopingSkill;

    private TextView mCopingSkillView;
    private TextView mCopingSkillDescriptionView;
    private SegmentedGroup mHowManyGroup;
    private ViewGroup mHowMuchContainer;
    private RadioGroup mHowMuchOptions;
    private RadioGroup mKeepSkillGroup;

    public CopingSkillView(Context context) {
        this(context, null);
    }

    public CopingSkillView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CopingSkillView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_coping_skill, this, true);

        mCopingSkillView = findViewById(R.id.coping_skill);
        mCopingSkillDescriptionView = findViewById(R.id.coping_skill_description);
        mHowManyGroup = findViewById(R.id.how_many_group);
        mHowMuchContainer = findViewById(R.id.how_much_did_it_help_container);
        mHowMuchOptions = findViewById(R.id.how_much_options);
        mKeepSkillGroup = findViewById(R.id.keep_skill_group);
    }

    /**
     * Returns either the "helpfulness" ID of the "How much did it help" question, or null if
     * no option is selected
     */
    @Nullable
    public String getHowHelpfulId() {
        // A negative value means no option is checked.
        int checkedId = mHowMuchOptions.getCheckedRadioButtonId();
        if (checkedId < 0) {
            return null;
        }
        // The tag is the option id set in setData, not the view id.
        AppCompatRadioButton rb = mHowMuchOptions.findViewById(checkedId);
        return (String) rb.getTag();
    }

    public CopingSkill getSkill() {
        return mCopingSkill;
    }

    /**
     * Returns the skill only if the skill is to be kept, null otherwise
     */
    @Nullable
    public CopingSkill getSkillIfKept() {
        // Both an answer of no and no answer at all give null.
        if (mKeepSkillGroup.getCheckedRadioButtonId() == R.id.keep_skill_yes) {
            return mCopingSkill;
        }
        return null;
    }

    /**
     * Returns either the "usage count" ID of the "How many times" question, or null
     * if no option is selected
     */
    @Nullable
    public String getUsageCountId() {
        int checkedId = mHowManyGroup.getCheckedRadioButtonId();
        if (checkedId < 0) {
            return null;
        }
        // View ids in this group are the indexes 0, 1, … assigned in setData.
        RadioButton rb = mHowManyGroup.findViewById(checkedId);
        return (String) rb.getTag();
    }

    public ValidationError getValidationError() {
        // The title names the skill and goes with whichever message is chosen below.
        String title = getContext().getString(R.string.review7_skill_colon, mCopingSkill.name);

        String describe = null;
        // Questions are checked in screen order, and only the first one left open is reported;
        // null means all three are answered.
        if (mHowManyGroup.getCheckedRadioButtonId() == -1) {
            describe = getContext().getString(R.string.review7_please_select_how_many);
        } else if (mHowManyGroup.getCheckedRadioButtonId() != -1
                && mHowMuchOptions.getCheckedRadioButtonId() == -1) {
            describe = getContext().getString(R.string.review7_please_select_how_much);
        } else if (mKeepSkillGroup.getCheckedRadioButtonId() == -1) {
            describe = getContext().getString(R.string.review7_please_answer_keep_skill);
        }

        return describe != null ? new ValidationError(describe, title) : null;
    }

    public void howHelpful(String id) {
        // A how-much answer is applied only once a usage count is chosen, so when restoring,
        // setUsageCount must come before howHelpful.
        if (mHowManyGroup.getCheckedRadioButtonId() != -1) {
            // The lookup matches on the option id tag; an unknown id leaves the selection
            // unchanged.
            RadioButton rb = (RadioButton) mHowMuchOptions.findViewWithTag(id);
            if (rb != null) {
                mHowMuchOptions.check(rb.getId());
            }
        }
    }

    /**
     * Whether this skill is meant to be kept.
     */
    public boolean keepSkill() {
        return mKeepSkillGroup.getCheckedRadioButtonId() == R.id.keep_skill_yes;
    }

    public void setData(CopingSkill copingSkill, ArrayList<Option> howManyOptions,
                        ArrayList<Option> howHelpfulOptions) {
        mCopingSkill = copingSkill;

        mCopingSkillView.setText(copingSkill.name);
        mCopingSkillDescriptionView.setText(copingSkill.description);

        for (int i = 0; i < howManyOptions.size(); i++) {
            Option option = howManyOptions.get(i);
            // mHowMuchOptions serves only as the layout parent for inflating, since attachToRoot
            // is false; the button is then added to mHowManyGroup.
            RadioButton rb = (RadioButton) LayoutInflater.from(getContext())
                    .inflate(R.layout.radio_button_segmented_quantity, mHowMuchOptions, false);
            rb.setText(option.text);
            rb.setTag(option.id);
            // Using the index as the id means getCheckedRadioButtonId returns the option's
            // position in howManyOptions.
            rb.setId(i);
            mHowManyGroup.addView(rb);
        }
        // Called after all buttons are added, so the group restyles them together.
        mHowManyGroup.updateBackground();
        mHowManyGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // -1 means the selection was cleared, which hides the how-much question again.
                if (checkedId != -1) {
                    mHowMuchContainer.setVisibility(VISIBLE);
                } else {
                    mHowMuchContainer.setVisibility(GONE);
                }
            }
        });

        for (Option option : howHelpfulOptions) {
            // These buttons get no id here; RadioGroup assigns one when each is added, and
            // getHowHelpfulId looks that id up.
            RadioButton rb = new AppCompatRadioButton(getContext());
            rb.setText(option.text);
            rb.setTextColor(ContextCompat.getColor(getContext(), R.color.coping_skills_review_text_color));

            // A single empty state set matches every state, so the button gets one tint in all
            // states.
            CompoundButtonCompat.setButtonTintList(rb,
                    new ColorStateList(
                            new int[][] {new int[0]},
                            new int[] {ContextCompat.getColor(getContext(), R.color.theme_color_primary)}));

            rb.setTag(option.id);
            mHowMuchOptions.addView(rb);
        }
    }

    public void setKeep(boolean keep) {
        mKeepSkillGroup.check(keep ? R.id.keep_skill_yes : R.id.keep_skill_no);
    }

    /**
     * @param id the "usage count" option ID, not to be confused with the ID of the RadioButton
     *           view
     */
    public void setUsageCount(String id) {
        // Matching is by option id tag, and an unknown id leaves the group as it is.
        RadioButton rb = (RadioButton) mHowManyGroup.findViewWithTag(id);
        if (rb != null) {
            mHowManyGroup.check(rb.getId());
        }
    }
}
