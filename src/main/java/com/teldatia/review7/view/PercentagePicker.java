/*
 * Edits a whole-number percentage in a text field limited by a 0 to 100 input filter, with a
 * label, optional extra text and up and down arrows. Tapping an arrow changes the value by 1.
 * Holding it, after the system long-press timeout, changes the value by LONG_VALUE_CHANGE and
 * repeats at that interval until release. Each text change, typed or made by the arrows through
 * setValue, reaches the listener with the previous and the new value.
 */
package com.teldatia.review7.view;

import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teldatia.R;
import com.teldatia.review7.util.MinMaxInputFilter;

public class PercentagePicker extends LinearLayout {
    /**
     * Step applied on each repeat tick while an arrow is held.
     */
    private static final int LONG_VALUE_CHANGE = 5;

    public interface OnPercentageChangeListener {
        void onChange(int previousValue, int newValue);
    }

    /**
     * Reposts itself after each run until the touch listener removes it; mHasRun tells the
     * listener that a hold happened, so lifting the finger adds no tap step.
     */
    private class LongPressTickRepeatRunnable implements Runnable {
        private boolean mHasRun = false;
        private int mUpdateValue;
        private int mTimeout;
        private Handler mHandler;

        public LongPressTickRepeatRunnable(int updateValue, Handler handler, int timeout) {
            mUpdateValue = updateValue;
            mHandler = handler;
            mTimeout = timeout;
        }

        public boolean hasRun() {
            return mHasRun;
        }

        @Override
        public void run() {
            updateInputBy(mUpdateValue);
            mHasRun = true;
            // Repeats at the same interval as the first delay: with a 500 ms timeout, a 1.6 s hold
            // on the up arrow ticks at 500, 1000 and 1500 ms, adding 15.
            mHandler.postDelayed(this, mTimeout);
        }
    }

    private class ArrowTouchListener implements OnTouchListener {
        /**
         * The system long-press timeout serves both as the delay before the first tick and as the
         * interval between ticks.
         */
        private final int LONG_PRESS_TIMEOUT = ViewConfiguration.getLongPressTimeout();
        private int mUpdateClickValue;
        private int mUpdateLongPressTickValue;

        private LongPressTickRepeatRunnable mCurrentRunnable;
        private Handler mHandler = new Handler();

        public ArrowTouchListener(int updateClickValue, int updateLongPressTickValue) {
            mUpdateClickValue = updateClickValue;
            mUpdateLongPressTickValue = updateLongPressTickValue;
        }

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                // A fresh runnable for each press, so hasRun starts false every time.
                mCurrentRunnable = new LongPressTickRepeatRunnable(mUpdateLongPressTickValue, mHandler, LONG_PRESS_TIMEOUT);
                mHandler.postDelayed(mCurrentRunnable, LONG_PRESS_TIMEOUT);
                return true;
            } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                // Removes the pending or repeating tick; the tap step applies only when no tick
                // ran, so a quick tap changes the value by exactly 1.
                mHandler.removeCallbacks(mCurrentRunnable);
                if (!mCurrentRunnable.hasRun()) {
                    updateInputBy(mUpdateClickValue);
                }
                return true;
            } else if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                // On cancel, ticks stop and no tap step is applied.
                mHandler.removeCallbacks(mCurrentRunnable);
                return true;
            }

            return false;
        }
    }

    private TextView mLabel;
    private TextView mExtraText;
    private EditText mPercentInput;
    private OnPercentageChangeListener mOnPercentageChangeListener;
    private View mUpArrow;
    private View mDownArrow;

    public PercentagePicker(Context context) {
        this(context, null);
    }

    public PercentagePicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PercentagePicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);

        LayoutInflater.from(getContext()).inflate(R.layout.view_percentage_picker, this, true);

        mLabel = (TextView) findViewById(R.id.label);
        mExtraText = (TextView) findViewById(R.id.extra_text);
        mPercentInput = (EditText) findViewById(R.id.percent_input);

        MinMaxInputFilter filter = new MinMaxInputFilter(0, 100);
        mPercentInput.setFilters(new InputFilter[]{ filter });

        mPercentInput.addTextChangedListener(new TextWatcher() {
            // Value before the current edit, captured in beforeTextChanged.
            private int mPreviousValue;

            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // The field still holds the old text at this point, so getValue returns the value
                // before the edit, or 0 if the field was empty.
                mPreviousValue = getValue();
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Cleared text is reported as 0, matching getValue.
                int newValue = 0;
                if (s.length() > 0) {
                    newValue = Integer.valueOf(s.toString());
                }

                if (mOnPercentageChangeListener != null) {
                    mOnPercentageChangeListener.onChange(mPreviousValue, newValue);
                }
            }

        });

        mUpArrow = findViewById(R.id.up_arrow);
        // Up adds 1 per tap and 5 per tick; down uses the negated values.
        mUpArrow.setOnTouchListener(new ArrowTouchListener(1, LONG_VALUE_CHANGE));
        mDownArrow = findViewById(R.id.down_arrow);
        mDownArrow.setOnTouchListener(new ArrowTouchListener(-1, -LONG_VALUE_CHANGE));
    }

    /**
     * Goes through setValue, so the text watcher runs and the listener is notified like any other
     * edit.
     */
    private void updateInputBy(int byValue) {
        int inputValue = getValue();

        setValue(inputValue + byValue);
    }

    /**
     * Empty text reads as 0; anything else is parsed as an int.
     */
    public int getValue() {
        if (mPercentInput.getText().length() == 0) {
            return 0;
        }
        return Integer.valueOf(mPercentInput.getText().toString());
    }

    public void setExtraText(String extraText) {
        // Null or empty hides the extra text with GONE, so it takes no space in the row.
        if (extraText == null || extraText.isEmpty()) {
            mExtraText.setVisibility(GONE);
        } else {
            mExtraText.setVisibility(VISIBLE);
            mExtraText.setText(extraText);
        }
    }

    public void setLabel(String label) {
        mLabel.setText(label);
    }

    public void setOnPercentageChangeListener(OnPercentageChangeListener listener) {
        mOnPercentageChangeListener = listener;
    }

    public void setPercentInputOnFocusChangeListener(OnFocusChangeListener listener) {
        mPercentInput.setOnFocusChangeListener(listener);
    }

    public void setValue(int value) {
        // Replaces the whole text, which fires the text watcher once with the old and new values.
        mPercentInput.setText(String.valueOf(value));
    }
}
