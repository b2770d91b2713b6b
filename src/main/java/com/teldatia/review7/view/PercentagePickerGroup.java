/*
 * Lays out percentage pickers ahead of a running-total view and keeps that total in step with
 * them. Each picker added gets a change listener that adjusts the total by the difference between
 * the picker's old and new values. The listener then reports the picker's tag, its new value and
 * the total to an optional group listener. init, run from the constructor, creates the total view,
 * which every other method reads.
 */
package com.teldatia.review7.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Holds a collection of {@link com.teldatia.review7.view.PercentagePicker} instances and
 * simplifies calculating the total percentage
 */
public class PercentagePickerGroup extends LinearLayout {
    private static final int MAX_VALUE = 100;

    private PercentagePickerTotal mPercentagePickerTotal;

    private OnPickerValueChangeListener mListener;

    private int pickerIndex = 0;

    public interface OnPickerValueChangeListener {
        void onValueChanged(String pickerTag, int pickerNewValue, int totalValue);
    }

    public PercentagePickerGroup(Context context) {
        this(context, null);
    }

    public PercentagePickerGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PercentagePickerGroup(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init();
    }

    public void addPercentagePicker(final PercentagePicker percentagePicker) {
        percentagePicker.setOnPercentageChangeListener(new PercentagePicker.OnPercentageChangeListener() {
            @Override
            public void onChange(int oldPercentage, int newPercentage) {
                // The total is updated by the change rather than summed again: with a total of 60
                // and a picker moving from 20 to 35, the new total is 60 - 20 + 35 = 75.
                int oldTotal = mPercentagePickerTotal.getTotal();
                int newTotal = oldTotal - oldPercentage + newPercentage;

                mPercentagePickerTotal.setTotal(newTotal);

                if (mListener != null) {
                    mListener.onValueChanged((String)percentagePicker.getTag(), newPercentage, newTotal);
                }
            }
        });

        // Inserting at pickerIndex keeps the pickers in the order they were added, ahead of the
        // total view; init added the total view first, so it stays last.
        addView(percentagePicker, pickerIndex);
        pickerIndex++;
    }

    public void clear() {
        // Only the first pickerIndex children are pickers, so this removes all of them and leaves
        // the total view in place.
        removeViews(0, pickerIndex);
        pickerIndex = 0;
        mPercentagePickerTotal.setTotal(0);
    }

    public int getTotal() {
        return mPercentagePickerTotal.getTotal();
    }

    public void init() {
        mPercentagePickerTotal = new PercentagePickerTotal(getContext());
        addView(mPercentagePickerTotal);
        mPercentagePickerTotal.setTotal(0);
    }

    public void setOnPickerValueChangeListener(OnPickerValueChangeListener listener) {
        mListener = listener;
    }

    public void setTotal(int total) {
        mPercentagePickerTotal.setTotal(total);
    }
}
