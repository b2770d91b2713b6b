/*
 * Inflates a question text and a radio group of five buttons, then labels the buttons from COUNTS
 * and keeps them in mButtons in the same order. A button's index in mButtons is therefore its
 * count's index in COUNTS. getSelectedIndex finds the checked button's position by its id, and
 * getCount and setCount convert between that position and the count text.
 */
package com.teldatia.review7.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.teldatia.databinding.ViewFrequencyQuestionBinding;

/**
 * "How many times?" with the answers 1, 2, 3, 4 and 5+. The count is the answer's text.
 */
public class FrequencyQuestionView extends LinearLayout {

    /**
     * The order must match mButtons, because both arrays are read by the same index.
     */
    private static final String[] COUNTS = {"1", "2", "3", "4", "5+"};

    private ViewFrequencyQuestionBinding binding;
    private RadioButton[] mButtons;

    public FrequencyQuestionView(Context context) {
        this(context, null);
    }

    public FrequencyQuestionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FrequencyQuestionView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOrientation(VERTICAL);
        binding = ViewFrequencyQuestionBinding.inflate(LayoutInflater.from(context), this, true);
        mButtons = new RadioButton[]{binding.frequencyOne, binding.frequencyTwo, binding.frequencyThree,
                binding.frequencyFour, binding.frequencyFivePlus};
        for (int i = 0; i < mButtons.length; i++) {
            mButtons[i].setText(COUNTS[i]);
        }
    }

    public void setText(String text) {
        binding.frequencyText.setText(text);
    }

    public String getQuestion() {
        return binding.frequencyText.getText().toString();
    }

    public boolean isAnswered() {
        return getSelectedIndex() != -1;
    }

    /**
     * 0 for "1" .. 4 for "5+"; -1 when unanswered.
     */
    public int getSelectedIndex() {
        int checked = binding.radioGroupFrequency.getCheckedRadioButtonId();
        // With nothing checked the group returns -1, which matches no button, so the loop falls
        // through to -1.
        for (int i = 0; i < mButtons.length; i++) {
            if (mButtons[i].getId() == checked) {
                return i;
            }
        }
        return -1;
    }

    public String getCount() {
        int index = getSelectedIndex();
        // With the third button checked the index is 2 and the count is "3".
        return index == -1 ? null : COUNTS[index];
    }

    /**
     * A string not in COUNTS, or null, checks nothing and keeps the current answer.
     */
    public void setCount(String count) {
        for (int i = 0; i < COUNTS.length; i++) {
            if (COUNTS[i].equals(count)) {
                binding.radioGroupFrequency.check(mButtons[i].getId());
            }
        }
    }
}
