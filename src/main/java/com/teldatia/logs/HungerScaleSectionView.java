/*
 * Builds a ten-button radio row for a hunger-fullness rating and exposes the choice as a string.
 * init creates the buttons in code, tags each with its number, and labels both ends of the scale
 * from HungerScaleUtil; setIsBefore changes the question text. Callers read and restore the choice
 * through the tag. When realtime copy is on, the label for the checked value appears under the
 * row.
 */
package com.teldatia.logs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.teldatia.databinding.ViewHungerScaleBinding;
import com.teldatia.util.HungerScaleUtil;

/**
 * The hunger-fullness question: a 1 (starving) to 10 (stuffed) scale asked for before or after a
 * meal. With realtime copy on, the chosen value's label shows as soon as it is picked.
 */
public class HungerScaleSectionView extends LinearLayout {
    /**
     * Both the button count and the top hint use this value, so changing it resizes the scale and
     * its max label together.
     */
    private static final int SCALE_SIZE = 10;

    private ViewHungerScaleBinding binding;
    private boolean mRealtimeCopy = false;

    public HungerScaleSectionView(Context context) {
        super(context);
        init();
    }

    public HungerScaleSectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        binding = ViewHungerScaleBinding.inflate(LayoutInflater.from(getContext()), this, true);
        for (int value = 1; value <= SCALE_SIZE; value++) {
            RadioButton button = new RadioButton(getContext());
            // Generated ids let the RadioGroup track the checked button; getSelectedHumanValue and
            // setSelectedHumanValue both go through them.
            button.setId(View.generateViewId());
            button.setText(String.valueOf(value));
            // The Integer tag is the value reported and matched as a string; for example, tag 7
            // gives "7".
            button.setTag(value);
            // Ten numbered segments share the width; a radio circle each would push them off screen.
            button.setButtonDrawable(null);
            button.setGravity(Gravity.CENTER);
            // Width 0 with weight 1 splits the row evenly across the ten buttons.
            binding.hungerOptions.addView(button, new RadioGroup.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        binding.hungerOptions.updateBackground();
        binding.minHint.setText(HungerScaleUtil.getHungerStringWithHumanIndex(getContext(), 1));
        binding.maxHint.setText(HungerScaleUtil.getHungerStringWithHumanIndex(getContext(), SCALE_SIZE));
        binding.selectedText.setVisibility(GONE);
        binding.hungerOptions.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                updateSelectedText();
            }
        });
        // The before-eating question is the default until a caller says otherwise.
        setIsBefore(true);
    }

    public void setIsBefore(boolean isBefore) {
        binding.hungerQuestion.setText(isBefore ? "How hungry were you before eating?" : "How full were you after eating?");
    }

    public void setRealtimeCopy(boolean realtimeCopy) {
        mRealtimeCopy = realtimeCopy;
        updateSelectedText();
    }

    private void updateSelectedText() {
        String value = getSelectedHumanValue();
        // The label stays hidden both when realtime copy is off and when nothing is checked.
        boolean show = mRealtimeCopy && value != null;
        binding.selectedText.setVisibility(show ? VISIBLE : GONE);
        if (show) {
            binding.selectedText.setText(HungerScaleUtil.getHungerStringWithHumanIndex(getContext(), Integer.parseInt(value)));
        }
    }

    /**
     * The picked value, "1" to "10", or null while none is picked.
     */
    public String getSelectedHumanValue() {
        // With nothing checked the id is -1, and findViewById answers that with null.
        View checked = binding.hungerOptions.findViewById(binding.hungerOptions.getCheckedRadioButtonId());
        return checked == null ? null : String.valueOf(checked.getTag());
    }

    public void setSelectedHumanValue(String value) {
        for (int i = 0; i < binding.hungerOptions.getChildCount(); i++) {
            View child = binding.hungerOptions.getChildAt(i);
            // A value that matches no tag, including null, leaves the current choice as it is.
            if (String.valueOf(child.getTag()).equals(value)) {
                binding.hungerOptions.check(child.getId());
            }
        }
    }
}
