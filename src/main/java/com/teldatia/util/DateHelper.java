package com.teldatia.util;

import android.content.Context;

import com.teldatia.R;

import org.ocpsoft.pretty.time.PrettyTime;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as the app and its server exchange them, all in the phone's local time:
 * "yyyy-MM-dd" for a day, "yyyy-MM-dd'T'HH:mm:ss" for a moment ("yyyy-MM-dd HH:mm:ss" where a
 * request wants no T). Today, yesterday and days-between are counted in calendar days, so 23:59
 * and 00:01 of the next day are one day apart.
 */
public class DateHelper {

    public static final String DATE_FORMAT = "yyyy-MM-dd";
    public static final String DATE_TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";
    public static final String DATE_TIME_NO_T_FORMAT = "yyyy-MM-dd HH:mm:ss";

    private static final long DAY_MS = 24L * 60 * 60 * 1000;

    public static String dateString() {
        return dateString(new Date());
    }

    public static String dateString(Date date) {
        return new SimpleDateFormat(DATE_FORMAT, Locale.US).format(date);
    }

    public static String dateTimeString() {
        return dateTimeString(new Date());
    }

    public static String dateTimeString(Date date) {
        return new SimpleDateFormat(DATE_TIME_FORMAT, Locale.US).format(date);
    }

    public static String dateTimeNoTString(Date date) {
        return new SimpleDateFormat(DATE_TIME_NO_T_FORMAT, Locale.US).format(date);
    }

    /**
     * Parses a day ("2021-03-04"). A string that also holds a time ("2021-03-04T10:30:00" or
     * "2021-03-04 10:30:00") keeps its time.
     */
    public static Date dateFromString(String string) throws ParseException {
        try {
            return dateTimeFromString(string);
        } catch (ParseException e) {
            return parse(DATE_FORMAT, string);
        }
    }

    /**
     * Parses a moment, with or without the T between day and time.
     */
    public static Date dateTimeFromString(String string) throws ParseException {
        try {
            return parse(DATE_TIME_FORMAT, string);
        } catch (ParseException e) {
            return parse(DATE_TIME_NO_T_FORMAT, string);
        }
    }

    private static Date parse(String format, String string) throws ParseException {
        if (string == null) {
            throw new ParseException("null date", 0);
        }
        SimpleDateFormat parser = new SimpleDateFormat(format, Locale.US);
        parser.setLenient(false);
        return parser.parse(string);
    }

    private static Calendar startOfDay(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal;
    }

    /**
     * Whole calendar days from the day of {@code from} to the day of {@code to}; negative when
     * {@code to} is the earlier day.
     */
    public static int daysBetween(Date from, Date to) {
        Calendar start = startOfDay(from);
        Calendar end = startOfDay(to);
        // Adding the offsets turns local midnights into whole days even across a DST change.
        long startMs = start.getTimeInMillis() + start.get(Calendar.ZONE_OFFSET) + start.get(Calendar.DST_OFFSET);
        long endMs = end.getTimeInMillis() + end.get(Calendar.ZONE_OFFSET) + end.get(Calendar.DST_OFFSET);
        return (int) Math.floorDiv(endMs - startMs, DAY_MS);
    }

    /**
     * Calendar days from the day of {@code date} to today: 0 today, 1 yesterday, -1 tomorrow.
     */
    public static Integer daysAgo(Date date) {
        return daysBetween(date, new Date());
    }

    /**
     * Calendar days from today to the day of {@code date}: negative in the past, positive ahead.
     */
    public static Integer relativeCalendarDays(Date date) {
        return daysBetween(new Date(), date);
    }

    public static boolean isToday(Date date) {
        return date != null && daysAgo(date) == 0;
    }

    public static boolean isToday(Calendar cal) {
        return cal != null && isToday(cal.getTime());
    }

    public static boolean isYesterday(Date date) {
        return date != null && daysAgo(date) == 1;
    }

    public static boolean isYesterday(Calendar cal) {
        return cal != null && isYesterday(cal.getTime());
    }

    public static boolean isTomorrow(Date date) {
        return date != null && daysAgo(date) == -1;
    }

    public static boolean isTomorrow(Calendar cal) {
        return cal != null && isTomorrow(cal.getTime());
    }

    /**
     * The day of {@code date} at the time "HH:mm" (seconds zero). An unreadable time leaves
     * the date unchanged.
     */
    public static Date dateAlteredForTime(Date date, String hourMinute) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        try {
            String[] parts = hourMinute.split(":");
            cal.set(Calendar.HOUR_OF_DAY, Integer.parseInt(parts[0].trim()));
            cal.set(Calendar.MINUTE, Integer.parseInt(parts[1].trim()));
            cal.set(Calendar.SECOND, 0);
            cal.set(Calendar.MILLISECOND, 0);
        } catch (RuntimeException e) {
            return date;
        }
        return cal.getTime();
    }

    /**
     * {@code numDays} calendar days before today, at hour:minute.
     */
    public static Date dateFromTimeAgo(int numDays, int hour, int minute) {
        Calendar cal = startOfDay(new Date());
        cal.add(Calendar.DATE, -numDays);
        cal.set(Calendar.HOUR_OF_DAY, hour);
        cal.set(Calendar.MINUTE, minute);
        return cal.getTime();
    }

    /**
     * For example "Monday, March 4".
     */
    public static String dayLongDateString(Date date) {
        return new SimpleDateFormat("EEEE, MMMM d", Locale.getDefault()).format(date);
    }

    /**
     * "Today" or "Yesterday", else the date in {@code format}.
     */
    public static String prettyDayOrFormat(Context context, Date date, String format) {
        String day = prettyDay(context, date, false);
        return day != null ? day : new SimpleDateFormat(format, Locale.getDefault()).format(date);
    }

    /**
     * "Today", "Yesterday" or "Tomorrow", else the date in {@code format}.
     */
    public static String prettyDayOrFormatWithTomorrow(Context context, Date date, SimpleDateFormat format) {
        String day = prettyDay(context, date, true);
        return day != null ? day : format.format(date);
    }

    /**
     * The day ("Today", "Yesterday", "Tomorrow" or the date in {@code dayFormat}) followed by the
     * time in {@code timeFormat}, e.g. "Today 3:05 PM", "Monday 8:00 AM".
     */
    public static String prettyDayOrFormatDateTime(Context context, Date date, String dayFormat, String timeFormat) {
        String day = prettyDay(context, date, true);
        if (day == null) {
            day = new SimpleDateFormat(dayFormat, Locale.getDefault()).format(date);
        }
        return day + " " + new SimpleDateFormat(timeFormat, Locale.getDefault()).format(date);
    }

    private static String prettyDay(Context context, Date date, boolean withTomorrow) {
        int daysAgo = daysAgo(date);
        if (daysAgo == 0) {
            return context.getString(R.string.today);
        } else if (daysAgo == 1) {
            return context.getString(R.string.yesterday);
        } else if (withTomorrow && daysAgo == -1) {
            return context.getString(R.string.tomorrow);
        }
        return null;
    }

    /**
     * "Today", "Yesterday", "N days ago" within the week, then weeks, months or years ago.
     */
    public static String prettyDaysWeeksYearsAgo(Context context, Date date) {
        int daysAgo = daysAgo(date);
        String day = prettyDay(context, date, false);
        if (day != null) {
            return day;
        } else if (daysAgo > 1 && daysAgo < 7) {
            return context.getString(R.string.x_days_ago, daysAgo);
        }
        return new PrettyTime(startOfDay(new Date()).getTime()).format(startOfDay(date).getTime());
    }

    /**
     * Relative text for a moment {@code secondsAgo} seconds back, e.g. 7200 gives "2 hours ago".
     */
    public static String prettyTimeAgo(Context context, Integer secondsAgo) {
        if (secondsAgo == null) {
            return "";
        }
        if (secondsAgo < 60) {
            return context.getString(R.string.moments_ago);
        }
        return new PrettyTime(new Date(0)).format(new Date(secondsAgo.longValue() * -1000L));
    }

    /**
     * For example "45 min" or "1 h 30 min".
     */
    public static String durationMinutesAsText(Context context, long minutes) {
        String minutesShort = context.getString(R.string.minutes_short);
        if (minutes < 60) {
            return String.format(Locale.getDefault(), "%d %s", minutes, minutesShort);
        }
        return String.format(Locale.getDefault(), "%d h %d %s", minutes / 60, minutes % 60, minutesShort);
    }
}
