/*
 * Builds a card where the user says when something happened: a radio group picks just now, earlier
 * today or a previous day, and a button shows and reopens the picked time. The picked date lives
 * only in the DateTimePickerUtil; onDateTimeSelected is the single refresh path that relabels the
 * button and notifies the OnWhenChangedListener. The radio listener is attached only in onResume,
 * so checks made before that call open no picker. The picked date is carried across state saves as
 * a string inside a Bundle that also wraps the LinearLayout's own state.
 */
package com.teldatia.util.cardview;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.teldatia.R;
import com.teldatia.util.DateHelper;
import com.teldatia.util.DateTimePickerUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class WhenCardView extends LinearLayout {

    /**
     * Keys of the Bundle built in onSaveInstanceState and read back in onRestoreInstanceState;
     * both sides must use the same keys.
     */
    private static final String SUPER_STATE = "super_state";
    private static final String DATE_STATE = "date_state";

    RadioGroup whenSelector;
    Button dateTimeButton;
    TextView whenLabel;
    View whenLabelAndButtonContainer;
    private DateTimePickerUtil mDateTimePickerUtil;
    /**
     * Shared by every instance and uses the default locale; "h:mm aa" gives a time such as "3:05
     * PM", the first half of the button label.
     */
    private static SimpleDateFormat sTimeFormat = new SimpleDateFormat("h:mm aa", Locale.getDefault());
    private OnWhenChangedListener mListener;
    // suppresses the checked-change handler while the date is set programmatically
    private boolean ignoreCheck = false;

    public WhenCardView(Context context) {
        this(context, null);
    }

    public WhenCardView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WhenCardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public WhenCardView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        LayoutInflater.from(getContext()).inflate(R.layout.when_card, this, true);

        whenSelector = findViewById(R.id.when_selector);
        dateTimeButton = findViewById(R.id.date_time_button);
        whenLabel = findViewById(R.id.whenLabel);
        whenLabelAndButtonContainer = findViewById(R.id.whenLabelAndButtonContainer);

        // The initial and maximum dates are both taken at construction time. Every picked date
        // comes back through onDateTimeSelected.
        mDateTimePickerUtil = new DateTimePickerUtil(getContext())
                .setInitialDate(new Date())
                .setMaxDate(new Date())
                .setOnDateTimeSetListener(new DateTimePickerUtil.OnDateTimeSetListener() {
                    @Override
                    public void onDateTimeSet(Date date) {
                        onDateTimeSelected();
                    }
                });
        dateTimeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reopens the picker that matches the checked mode: date and time for a previous
                // day, time only for earlier today. Any other selection ignores the click.
                if (whenSelector.getCheckedRadioButtonId() == R.id.previous_day) {
                    mDateTimePickerUtil.pickDateAndTime();
                } else if (whenSelector.getCheckedRadioButtonId() == R.id.earlier_today) {
                    mDateTimePickerUtil.pickTime();
                }
            }
        });
    }

    /**
     * For either past mode the button shows the time and then the day, for example "3:05 PM "
     * followed by what DateHelper returns for that day. Otherwise the button is hidden with
     * INVISIBLE, so it keeps its layout space. The listener is told in every case, including just
     * now.
     */
    private void onDateTimeSelected() {
        if (whenSelector.getCheckedRadioButtonId() == R.id.earlier_today
                || whenSelector.getCheckedRadioButtonId() == R.id.previous_day) {
            String timeString = sTimeFormat.format(mDateTimePickerUtil.getPickedDate());
            String dayString = DateHelper.prettyDayOrFormat(getContext(), mDateTimePickerUtil.getPickedDate(), "EEEE MMM d");
            dateTimeButton.setVisibility(VISIBLE);
            dateTimeButton.setText(String.format("%s %s", timeString, dayString));
        } else {
            dateTimeButton.setVisibility(INVISIBLE);
        }
        if (mListener != null) {
            mListener.onDateTimeChanged(getPickedDate());
        }
    }

    /**
     * Returns the picker's date whatever the radio state, so with just now checked it is simply
     * the last date the picker held; callers check isJustNowSelected to tell the cases apart.
     */
    public Date getPickedDate() {
        return mDateTimePickerUtil.getPickedDate();
    }

    public boolean isJustNowSelected() {
        return whenSelector.getCheckedRadioButtonId() == R.id.just_now;
    }

    public boolean isNow() {
        return whenSelector.getCheckedRadioButtonId() == R.id.just_now;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // Only the Bundle written by onSaveInstanceState is unpacked. If parsing fails, the error
        // is printed and the picker keeps its construction-time date. The superclass is always
        // handed its own wrapped state, never the Bundle.
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            String dateString = bundle.getString(DATE_STATE);
            try {
                mDateTimePickerUtil.setInitialDate(DateHelper.dateTimeFromString(dateString));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            state = bundle.getParcelable(SUPER_STATE);
        }
        super.onRestoreInstanceState(state);
    }

    /**
     * Each new choice first resets the picker's start to now, then opens the matching picker; the
     * button label is refreshed once a date comes back. Just now refreshes at once. The final call
     * brings the label and the listener in line with the current selection.
     */
    public void onResume() {
        whenSelector.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (ignoreCheck) {
                    return;
                }
                mDateTimePickerUtil.setInitialDate(new Date());
                if (checkedId == R.id.previous_day) {
                    mDateTimePickerUtil.pickDateAndTime();
                } else if (checkedId == R.id.earlier_today) {
                    mDateTimePickerUtil.pickTime();
                } else {
                    onDateTimeSelected();
                }
            }
        });
        onDateTimeSelected();
    }

    @Nullable
    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        // The superclass state is nested under its own key so onRestoreInstanceState can hand it
        // back unchanged.
        bundle.putParcelable(SUPER_STATE, super.onSaveInstanceState());
        bundle.putString(DATE_STATE, DateHelper.dateTimeString(getPickedDate()));
        return bundle;
    }

    /**
     * The label is hidden with INVISIBLE, so its space stays. Removing and re-adding the container
     * puts it last among its parent's children, below its siblings in a vertical layout.
     */
    public void setModeTimeUnderNoLabel() {
        whenLabel.setVisibility(INVISIBLE);
        // move to the end of the parent's children
        ViewGroup parent = (ViewGroup)whenLabelAndButtonContainer.getParent();
        parent.removeView(whenLabelAndButtonContainer);
        parent.addView(whenLabelAndButtonContainer);
    }

    public void setOnWhenChangedListener(OnWhenChangedListener listener) {
        mListener = listener;
    }

    /**
     * Today's dates select earlier today. Any other date, past or future, selects previous day.
     * The date goes to the picker before the check so the refresh below reads it.
     */
    public void setPickedDate(Date date) {
        ignoreCheck = true;
        mDateTimePickerUtil.setInitialDate(date);
        if (DateHelper.isToday(date)) {
            whenSelector.check(R.id.earlier_today);
        } else {
            whenSelector.check(R.id.previous_day);
        }
        // This call runs even if the radio check did not change, so the label and listener always
        // see the new date; only then is the guard flag cleared.
        onDateTimeSelected();
        ignoreCheck = false;
    }

    public interface OnWhenChangedListener {
        void onDateTimeChanged(Date date);
    }
}
