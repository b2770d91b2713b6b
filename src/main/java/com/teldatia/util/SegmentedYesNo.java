/*
 * Same contract as SegmentedNoYes, built from its own binding. A checked-id to Boolean mapping
 * gives true, false or null. selectValue reverses it through check or clearCheck. One
 * checked-change listener set in init relays every change, programmatic or user-made, to the
 * optional value listener.
 */
package com.teldatia.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RadioGroup;

import com.teldatia.databinding.SegmentedYesNoBinding;

import info.hoang8f.android.segmented.SegmentedGroup;

/**
 * A two-segment answer, yes then no. No answer is selected until the user or selectValue picks one.
 */
public class SegmentedYesNo extends SegmentedGroup {

    public interface OnSelectedValueChangedListener {
        void onSelectedValueChanged(SegmentedYesNo selector, Boolean value);
    }

    private SegmentedYesNoBinding mBinding;
    private OnSelectedValueChangedListener mListener;

    /**
     * Only this constructor calls updateBackground, after the buttons have been inflated; the XML
     * constructor skips it.
     */
    public SegmentedYesNo(Context context) {
        super(context);
        init(context);
        updateBackground();
    }

    public SegmentedYesNo(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        // The binding is inflated into this group as parent, making yesButton and noButton
        // mutually exclusive children.
        mBinding = SegmentedYesNoBinding.inflate(LayoutInflater.from(context), this);
        // Holds the group's single checked-change slot. Any later setOnCheckedChangeListener on
        // this view replaces it, and value callbacks then stop.
        super.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (mListener != null) {
                    mListener.onSelectedValueChanged(SegmentedYesNo.this, getSelectedValue());
                }
            }
        });
    }

    /**
     * @return true for yes, false for no, null when nothing is selected.
     */
    public Boolean getSelectedValue() {
        // clearCheck leaves -1 here, which matches neither id and yields null.
        int checkedId = getCheckedRadioButtonId();
        if (checkedId == mBinding.yesButton.getId()) {
            return Boolean.TRUE;
        } else if (checkedId == mBinding.noButton.getId()) {
            return Boolean.FALSE;
        }
        return null;
    }

    /**
     * Selects yes or no; null clears the selection.
     */
    public void selectValue(Boolean value) {
        if (value == null) {
            clearCheck();
        } else {
            // Goes through check, so the init listener reports this selection as well.
            check(value ? mBinding.yesButton.getId() : mBinding.noButton.getId());
        }
    }

    /**
     * Pass null to stop callbacks; the relay skips a null listener.
     */
    public void setOnSelectedValueChangedListener(OnSelectedValueChangedListener listener) {
        mListener = listener;
    }
}
