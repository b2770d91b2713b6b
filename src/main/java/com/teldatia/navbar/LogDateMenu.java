/*
 * A LogMenu holding a date picker limited to the span from one month ago up to now. Its Done
 * button opens the exercise entry screen preset to the picked day, then hides the menu at once.
 * onDateChanged keeps mYear, mMonth and mDay in step with the picker, so Done reads the latest
 * choice.
 */
package com.teldatia.navbar;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.teldatia.R;
import com.teldatia.logexercise.ExerciseLogEntry;

import java.util.Calendar;

public class LogDateMenu extends LogMenu implements DatePicker.OnDateChangedListener {
    private DatePicker mDatePicker;
    private TextView mDoneButton;
    private int mDay;
    /**
     * Zero-based month, as Calendar and DatePicker use; Done adds 1 when formatting.
     */
    private int mMonth;
    private int mYear;

    public LogDateMenu(Context context) {
        this(context, null);
    }

    public LogDateMenu(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LogDateMenu(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Called from LogMenu's constructor; the picker starts on the current day with this object as
     * its change listener.
     */
    protected void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.dialog_log_date_menu, this, true);
        super.init();

        Calendar calendar = Calendar.getInstance();
        mDatePicker = (DatePicker) findViewById(R.id.date_picker);
        mYear = calendar.get(Calendar.YEAR);
        mMonth = calendar.get(Calendar.MONTH);
        mDay = calendar.get(Calendar.DAY_OF_MONTH);
        mDatePicker.setMaxDate(calendar.getTimeInMillis());
        // The same Calendar is moved back one month after the maximum is taken, so day d of this
        // month gives a minimum of day d of the previous month.
        calendar.add(Calendar.MONTH, -1);
        mDatePicker.setMinDate(calendar.getTimeInMillis());
        mDatePicker.init(mYear, mMonth, mDay, LogDateMenu.this);

        // Looks up the platform's internal year view id; getIdentifier returns 0 when there is
        // none, and then the year stays visible.
        int yearDatePickerId = Resources.getSystem().getIdentifier("year", "id", "android");
        if (yearDatePickerId != 0) {
            View yearPickerView = mDatePicker.findViewById(yearDatePickerId);
            yearPickerView.setVisibility(View.GONE);
        }
        mDoneButton = (TextView) findViewById(R.id.done);
        mDoneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For example, month index 0 and day 5 give "-01-05" after the year; %4d pads the
                // year with spaces, not zeros.
                String entryDate = String.format("%1$4d-%2$02d-%3$02d", mYear, mMonth + 1, mDay);
                Intent i = new Intent(getContext(), ExerciseLogEntry.class);
                i.putExtra("presetDate", entryDate);
                getContext().startActivity(i);

                fastHide();
            }
        });
    }

    @Override
    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        mYear = year;
        mMonth = monthOfYear;
        mDay = dayOfMonth;
    }
}
