/*
 * Turns a yyyy-MM-dd date string into display text for feed headers. Both methods build today's
 * and yesterday's strings from the device calendar in the same format and compare by string
 * equality, so the input must use exactly that format and must not be null. Today and yesterday
 * are handled first, and any other value is parsed back to a Date. An unparseable string yields an
 * empty result from either method.
 */
package com.teldatia.exchangefeed;

import android.annotation.SuppressLint;
import android.content.Context;

import com.teldatia.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.ocpsoft.pretty.time.PrettyTime;

public class DateUtil {

    private static SimpleDateFormat sYearMonthDayDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    private static SimpleDateFormat sWeekDayDayMonthFormat;


    @SuppressLint("SimpleDateFormat")
    public static String getPrettyDate(Context context, String yearMonthDayDateString) {
        Date date;
        String dateString;

        Calendar cal = Calendar.getInstance();
        String todayDateString = sYearMonthDayDateFormat.format(cal.getTime());
        cal.add(Calendar.DATE, -1);
        String yesterdayDateString = sYearMonthDayDateFormat.format(cal.getTime());

        if (yearMonthDayDateString.equals(todayDateString)) {
            return context.getString(R.string.today);
        } else if (yearMonthDayDateString.equals(yesterdayDateString)) {
            return context.getString(R.string.yesterday);
        } else {
            try {
                date = sYearMonthDayDateFormat.parse(yearMonthDayDateString);
            } catch (ParseException e) {
                return "";
            }

            // The weekday pattern comes from a string resource and is built on the first call that
            // reaches this branch, then reused by every later call.
            if (sWeekDayDayMonthFormat == null)
                sWeekDayDayMonthFormat = new SimpleDateFormat(context.getString(R.string.date_util_weekday_day_month));

            dateString = sWeekDayDayMonthFormat.format(date);
        }

        return dateString;
    }

    public static String getPrettyDaysAgo(Context context, String yearMonthDayDateString) {
        Date date;
        String dateAgoString;

        Calendar cal = Calendar.getInstance();
        String todayDateString = sYearMonthDayDateFormat.format(cal.getTime());
        cal.add(Calendar.DATE, -1);
        String yesterdayDateString = sYearMonthDayDateFormat.format(cal.getTime());

        if (yearMonthDayDateString.equals(todayDateString)) {
            return "";
        } else if (yearMonthDayDateString.equals(yesterdayDateString)) {
            return "";
        } else {
            try {
                date = sYearMonthDayDateFormat.parse(yearMonthDayDateString);
            } catch (ParseException e) {
                return "";
            }

            // PrettyTime measures the parsed date, which is local midnight of that day, against
            // the current instant to produce a relative phrase. Today and yesterday return empty
            // above, leaving getPrettyDate's label to carry them.
            PrettyTime p = new PrettyTime(new Date());
            dateAgoString = p.format(date);
        }

        return dateAgoString;
    }

}
