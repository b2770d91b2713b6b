/*
 * Maps the RadioGroup's checked id onto a three-state Boolean using the two buttons from the
 * inflated binding. getSelectedValue turns the id into true, false or null, and selectValue goes
 * the other way. A single internal checked-change listener forwards each change to the optional
 * value listener. That includes changes made by selectValue, since check and clearCheck fire it.
 */
package com.teldatia.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RadioGroup;

import com.teldatia.databinding.SegmentedNoYesBinding;

import info.hoang8f.android.segmented.SegmentedGroup;

/**
 * A two-segment answer, no then yes. No answer is selected until the user or selectValue picks one.
 */
public class SegmentedNoYes extends SegmentedGroup {

    public interface OnSelectedValueChangedListener {
        void onSelectedValueChanged(SegmentedNoYes selector, Boolean value);
    }

    private SegmentedNoYesBinding mBinding;
    private OnSelectedValueChangedListener mListener;

    /**
     * This constructor calls updateBackground after init, once the buttons exist; the
     * attribute-set constructor does not.
     */
    public SegmentedNoYes(Context context) {
        super(context);
        init(context);
        updateBackground();
    }

    public SegmentedNoYes(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        // Inflates with this group as the parent, so the buttons join the group's single-choice
        // checking.
        mBinding = SegmentedNoYesBinding.inflate(LayoutInflater.from(context), this);
        // This listener occupies the group's only checked-change slot. Calling
        // setOnCheckedChangeListener on this view later would replace it and stop value callbacks.
        super.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (mListener != null) {
                    mListener.onSelectedValueChanged(SegmentedNoYes.this, getSelectedValue());
                }
            }
        });
    }

    /**
     * @return true for yes, false for no, null when nothing is selected.
     */
    public Boolean getSelectedValue() {
        // An id matching neither button, such as -1 after clearCheck, falls through to null.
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
            // check fires the listener registered in init, so a programmatic choice is reported
            // just like a tap.
            check(value ? mBinding.yesButton.getId() : mBinding.noButton.getId());
        }
    }

    /**
     * Null detaches the listener; the inner callback checks for it before calling.
     */
    public void setOnSelectedValueChangedListener(OnSelectedValueChangedListener listener) {
        mListener = listener;
    }
}
