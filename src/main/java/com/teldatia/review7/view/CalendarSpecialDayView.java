/*
 * Calendar cell that shows a day number over a circular background and marks special days. init
 * inflates the layout and, on the first layout pass with a non-zero height, makes the background a
 * square whose side is shared by every cell through the static sSize. setDate writes the day
 * number and picks at most one marking in order of priority: today, a reviewed week, then a logged
 * activity. Each marking sets its own drawable and a click listener that shows a toast.
 */
package com.teldatia.review7.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.teldatia.R;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * View for displaying dates and (optionally) days with activities logged.
 */
@SuppressLint("SimpleDateFormat")
public class CalendarSpecialDayView extends RelativeLayout {

    /**
     * Both formatters are static and shared by every cell; SimpleDateFormat is not thread-safe, so
     * they rely on use from the UI thread. "dd" pads to two digits, so the 5th shows as 05.
     */
    private static SimpleDateFormat sDayOfMonthFormatter = new SimpleDateFormat("dd");
    private static SimpleDateFormat sDowMonthDayFormatter = new SimpleDateFormat("EE MMM d");
    /**
     * Taken from the first cell to report a non-zero height and never reset, so later cells reuse
     * that size even if their own height differs.
     */
    private static int sSize = 0;

    private ImageView mBackgroundImage;
    private TextView mDayOfMonthView;

    public CalendarSpecialDayView(Context context) {
        this(context, null);
    }

    public CalendarSpecialDayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CalendarSpecialDayView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_calendar_special_day, this, true);
        mDayOfMonthView = (TextView) findViewById(R.id.day_of_month);
        mBackgroundImage = (ImageView) findViewById(R.id.image_background);

        ViewTreeObserver vto = getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                // size the square background from the first measured cell height
                if (getHeight() != 0) {
                    if (sSize == 0) {
                        sSize = getHeight();
                    }
                    RelativeLayout.LayoutParams calendarButtonBackgroundParams =
                            new RelativeLayout.LayoutParams(sSize, sSize);
                    calendarButtonBackgroundParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                    mBackgroundImage.setLayoutParams(calendarButtonBackgroundParams);
                    // Removing the listener stops later layout passes from replacing the params
                    // and asking for layout again.
                    getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });
    }

    /**
     * date must be non-null; today takes priority over reviewWeekNum, and reviewWeekNum over
     * activity.
     */
    public void setDate(final Date date, final String activity, final Integer reviewWeekNum) {
        mDayOfMonthView.setText(sDayOfMonthFormatter.format(date));
        // change background colour/image for special days
        if (DateUtils.isToday(date.getTime())) {
            mBackgroundImage.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.calendar_red_circle));
            mDayOfMonthView.setTextColor(ContextCompat.getColor(getContext(), R.color.primary_background_color));
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(getContext(), R.string.review7_today, Toast.LENGTH_SHORT).show();
                }
            });
        }
        else if (reviewWeekNum != null) {
            mBackgroundImage.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.calendar_green_circle_check));
            // The day number is hidden so the check image stands alone; the other markings leave
            // it visible.
            mDayOfMonthView.setVisibility(View.GONE);
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A Toast given its own view with setView shows the inflated layout instead of
                    // plain text.
                    Toast toast = new Toast(getContext());
                    // toast_layout_root is looked up inside this cell to serve as parent; when it
                    // isn't found the parent is null and inflate returns the toast layout's own
                    // root.
                    View toastLayout = LayoutInflater.from(getContext())
                            .inflate(R.layout.toast_calendar_review, (ViewGroup) findViewById(R.id.toast_layout_root));
                    ((TextView) toastLayout.findViewById(R.id.week_review_title))
                            .setText(getResources().getString(R.string.review7_week_review_title, reviewWeekNum));
                    toast.setView(toastLayout);
                    toast.setDuration(Toast.LENGTH_SHORT);
                    toast.show();
                }
            });
        }
        else if (activity != null) {
            mBackgroundImage.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.calendar_green_circle));
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same custom toast as the review case, but filled with the weekday-month-day
                    // text of this date and the activity summary.
                    Toast toast = new Toast(getContext());
                    View toastLayout = LayoutInflater.from(getContext())
                            .inflate(R.layout.toast_calendar_log, (ViewGroup) findViewById(R.id.toast_layout_root));
                    ((TextView) toastLayout.findViewById(R.id.date_label))
                            .setText(sDowMonthDayFormatter.format(date));
                    ((TextView) toastLayout.findViewById(R.id.summary)).setText(activity);
                    toast.setView(toastLayout);
                    toast.setDuration(Toast.LENGTH_SHORT);
                    toast.show();
                }
            });
        }
    }
}
