/*
 * The setters return the same helper so they can be chained before calling one of the pick
 * methods. All three picks read and write one shared Calendar, so a date chosen in the date dialog
 * survives into the following time dialog, and the current hour and minute prefill that dialog.
 * Every pick is clamped to the bounds before the listener is told.
 */
package com.teldatia.util;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.text.format.DateFormat;
import android.widget.DatePicker;
import android.widget.TimePicker;

import java.util.Calendar;
import java.util.Date;

/**
 * Shows the date and/or time pickers for one date, kept between the optional minimum and maximum,
 * and tells the listener the date picked. Until something is picked getPickedDate() is the
 * initial date (now when none is given).
 */
public class DateTimePickerUtil {

    public interface OnDateTimeSetListener {
        void onDateTimeSet(Date date);
    }

    private final Context mContext;
    /**
     * Calendar.set with only some fields changes just those fields, so picking a date keeps the
     * earlier hour and minute, and picking a time keeps the day.
     */
    private final Calendar mPicked = Calendar.getInstance();
    private Date mMinDate;
    private Date mMaxDate;
    private OnDateTimeSetListener mListener;

    public DateTimePickerUtil(Context context) {
        mContext = context;
    }

    /**
     * A null date resets the choice to now instead of leaving it unset.
     */
    public DateTimePickerUtil setInitialDate(Date date) {
        mPicked.setTime(date != null ? date : new Date());
        return this;
    }

    public DateTimePickerUtil setMinDate(Date minDate) {
        mMinDate = minDate;
        return this;
    }

    public DateTimePickerUtil setMaxDate(Date maxDate) {
        mMaxDate = maxDate;
        return this;
    }

    public DateTimePickerUtil setOnDateTimeSetListener(OnDateTimeSetListener listener) {
        mListener = listener;
        return this;
    }

    public Date getPickedDate() {
        return mPicked.getTime();
    }

    public void pickDate() {
        showDatePicker(false);
    }

    public void pickTime() {
        showTimePicker();
    }

    public void pickDateAndTime() {
        showDatePicker(true);
    }

    /**
     * With thenTime the listener is told only after the time dialog is set; dismissing the time
     * dialog leaves the new date in mPicked without a callback.
     */
    private void showDatePicker(final boolean thenTime) {
        DatePickerDialog dialog = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // The month is zero-based both as the dialog passes it and as Calendar expects it.
                mPicked.set(year, month, dayOfMonth);
                clamp();
                if (thenTime) {
                    showTimePicker();
                } else {
                    notifyListener();
                }
            }
        }, mPicked.get(Calendar.YEAR), mPicked.get(Calendar.MONTH), mPicked.get(Calendar.DAY_OF_MONTH));
        // These limits only stop whole days outside the range from being picked; a time on a
        // boundary day can still cross a bound, which clamp() corrects.
        if (mMinDate != null) {
            dialog.getDatePicker().setMinDate(mMinDate.getTime());
        }
        if (mMaxDate != null) {
            dialog.getDatePicker().setMaxDate(mMaxDate.getTime());
        }
        dialog.show();
    }

    private void showTimePicker() {
        TimePickerDialog dialog = new TimePickerDialog(mContext, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                mPicked.set(Calendar.HOUR_OF_DAY, hourOfDay);
                mPicked.set(Calendar.MINUTE, minute);
                // Zeroing these keeps the seconds of the moment the Calendar was created out of
                // the picked time.
                mPicked.set(Calendar.SECOND, 0);
                mPicked.set(Calendar.MILLISECOND, 0);
                clamp();
                notifyListener();
            }
        }, mPicked.get(Calendar.HOUR_OF_DAY), mPicked.get(Calendar.MINUTE), DateFormat.is24HourFormat(mContext));
        dialog.show();
    }

    /**
     * The maximum is checked first, so if the minimum lies after the maximum the result ends at
     * the minimum. Example: with a maximum of 18:00 today, a pick of 19:30 today becomes exactly
     * 18:00.
     */
    private void clamp() {
        if (mMaxDate != null && mPicked.getTime().after(mMaxDate)) {
            mPicked.setTime(mMaxDate);
        }
        if (mMinDate != null && mPicked.getTime().before(mMinDate)) {
            mPicked.setTime(mMinDate);
        }
    }

    private void notifyListener() {
        if (mListener != null) {
            mListener.onDateTimeSet(getPickedDate());
        }
    }
}
