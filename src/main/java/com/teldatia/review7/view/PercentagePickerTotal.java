/*
 * Inflates a row with a "Total" label, a number and a percent sign. setTotal stores the value and
 * shows it, and getTotal returns the stored value rather than parsing the text.
 */
package com.teldatia.review7.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.teldatia.databinding.ViewPercentagePickerTotalBinding;

/**
 * The total row under a PercentagePickerGroup's pickers.
 */
public class PercentagePickerTotal extends LinearLayout {

    private ViewPercentagePickerTotalBinding binding;
    /**
     * Starts at 0; it and the shown number change only through setTotal.
     */
    private int mTotal;

    public PercentagePickerTotal(Context context) {
        this(context, null);
    }

    public PercentagePickerTotal(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PercentagePickerTotal(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        binding = ViewPercentagePickerTotalBinding.inflate(LayoutInflater.from(context), this, true);
        binding.label.setText("Total");
        binding.percentSign.setText("%");
    }

    public int getTotal() {
        return mTotal;
    }

    public void setTotal(int total) {
        mTotal = total;
        binding.percentTotal.setText(String.valueOf(total));
    }
}
