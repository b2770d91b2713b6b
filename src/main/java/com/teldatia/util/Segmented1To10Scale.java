package com.teldatia.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.teldatia.databinding.SegmentedOneToTenBinding;

import info.hoang8f.android.segmented.SegmentedGroup;

/**
 * A segmented row of the values 1 to 10. The layout's zero button is not part of this scale.
 * No value is selected until the user or selectValue picks one.
 */
public class Segmented1To10Scale extends SegmentedGroup {

    public interface OnSelectedValueChangedListener {
        void onSelectedValueChanged(Segmented1To10Scale scale, Integer value);
    }

    private RadioButton[] mButtons;
    private OnSelectedValueChangedListener mListener;

    public Segmented1To10Scale(Context context) {
        super(context);
        init(context);
        updateBackground();
    }

    public Segmented1To10Scale(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        SegmentedOneToTenBinding binding = SegmentedOneToTenBinding.inflate(LayoutInflater.from(context), this);
        removeView(binding.scaleZero);
        mButtons = new RadioButton[]{binding.scaleOne, binding.scaleTwo, binding.scaleThree,
                binding.scaleFour, binding.scaleFive, binding.scaleSix, binding.scaleSeven,
                binding.scaleEight, binding.scaleNine, binding.scaleTen};
        super.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (mListener != null) {
                    mListener.onSelectedValueChanged(Segmented1To10Scale.this, getSelectedValue());
                }
            }
        });
    }

    /**
     * @return the selected value 1 to 10, or null when nothing is selected.
     */
    public Integer getSelectedValue() {
        int checkedId = getCheckedRadioButtonId();
        for (int i = 0; i < mButtons.length; i++) {
            if (mButtons[i].getId() == checkedId) {
                return i + 1;
            }
        }
        return null;
    }

    /**
     * Selects the value 1 to 10; null or a value outside the scale clears the selection.
     */
    public void selectValue(Integer value) {
        if (value == null || value < 1 || value > mButtons.length) {
            clearCheck();
        } else {
            check(mButtons[value - 1].getId());
        }
    }

    public void setOnSelectedValueChangedListener(OnSelectedValueChangedListener listener) {
        mListener = listener;
    }
}
