/*
 * Keeps a duration in minutes, or null for not set, and mirrors it in a label. The minus and plus
 * buttons call step, which reads the minutes/hours selector on every press to choose a 5- or
 * 60-minute step. setDurationMinutes is the other way in. Both paths end in updateLabel, so the
 * label follows the field.
 */
package com.teldatia.util.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.teldatia.R;
import com.teldatia.databinding.ViewMinuteHourDurationBinding;
import com.teldatia.util.DateHelper;

/**
 * A duration set with minus/plus buttons that step by 5 minutes or by an hour, as the
 * minutes/hours selector says. Null (not set) until the user steps it or it is set.
 */
public class MinuteHourDurationView extends LinearLayout {

    private static final int MINUTE_STEP = 5;
    private static final int HOUR_STEP = 60;

    private ViewMinuteHourDurationBinding mBinding;
    /**
     * Null means not set. Once a value is stored it is never below zero, because step and
     * setDurationMinutes both clamp it.
     */
    private Integer mDurationMinutes;

    public MinuteHourDurationView(Context context) {
        super(context);
        init(context);
    }

    public MinuteHourDurationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        mBinding = ViewMinuteHourDurationBinding.inflate(LayoutInflater.from(context), this);
        // Minutes is selected at start, so a first press steps by 5 until the user switches to
        // hours.
        mBinding.howLongMinHourSegmented.check(mBinding.segmentedMinutes.getId());
        mBinding.segmentedMinus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                step(-1);
            }
        });
        mBinding.segmentedPlus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                step(1);
            }
        });
        updateLabel();
    }

    /**
     * direction is -1 or 1. Example: hours selected and 30 stored, minus gives max(0, 30 - 60) =
     * 0; minutes selected and nothing stored, plus gives 5.
     */
    private void step(int direction) {
        int step = mBinding.howLongMinHourSegmented.getCheckedRadioButtonId() == mBinding.segmentedHours.getId()
                ? HOUR_STEP : MINUTE_STEP;
        // Not set counts as zero, so the first press always gives a number and never keeps null.
        int current = mDurationMinutes != null ? mDurationMinutes : 0;
        mDurationMinutes = Math.max(0, current + direction * step);
        // The plus and minus segments act as buttons, not as a choice that stays selected.
        mBinding.howLongPlusMinusSegmented.clearCheck();
        updateLabel();
    }

    public Integer getDurationMinutes() {
        return mDurationMinutes;
    }

    public void setDurationMinutes(Integer minutes) {
        // A negative value is clamped to 0, and null clears the duration back to not set.
        mDurationMinutes = minutes != null ? Math.max(0, minutes) : null;
        // Example: 90 switches the selector to hours so that later presses step by an hour. Below
        // 60 the selector is left as it was; it is not switched back to minutes.
        if (minutes != null && minutes >= HOUR_STEP) {
            mBinding.howLongMinHourSegmented.check(mBinding.segmentedHours.getId());
        }
        updateLabel();
    }

    private void updateLabel() {
        if (mDurationMinutes == null) {
            mBinding.howLongValueLabel.setText(R.string.not_set);
        } else {
            mBinding.howLongValueLabel.setText(DateHelper.durationMinutesAsText(getContext(), mDurationMinutes));
        }
    }
}
