/*
 * Checks the date helpers against dates built from the current clock and from fixed strings. The
 * cases cover calendar-day tests for today, yesterday and day differences, parsing with a T or a
 * space separator, formatting back to the three string forms, and the friendly day names. The
 * helper daysFromNow moves the local calendar by whole days and sets the clock time, so each case
 * sits at a known distance from midnight.
 */
package com.teldatia.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

/**
 * A plain Application is used, so the test has resources but none of the app's own start-up.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = android.app.Application.class)
public class DateHelperTest {

    /**
     * Seconds and milliseconds keep their current values; only the day, hour and minute are set.
     */
    private static Date daysFromNow(int days, int hour, int minute) {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, days);
        cal.set(Calendar.HOUR_OF_DAY, hour);
        cal.set(Calendar.MINUTE, minute);
        return cal.getTime();
    }

    @Test
    public void todayAndYesterdayGoByCalendarDay() {
        // 00:01 and 23:59 bound today from both ends, so the checks go by calendar day, not by 24
        // hours from now.
        assertTrue(DateHelper.isToday(daysFromNow(0, 0, 1)));
        assertTrue(DateHelper.isToday(daysFromNow(0, 23, 59)));
        assertFalse(DateHelper.isYesterday(daysFromNow(0, 0, 1)));
        // 23:59 yesterday is only minutes from midnight yet counts as yesterday, not today.
        assertTrue(DateHelper.isYesterday(daysFromNow(-1, 23, 59)));
        assertFalse(DateHelper.isToday(daysFromNow(-1, 23, 59)));
        assertFalse(DateHelper.isYesterday(daysFromNow(-2, 12, 0)));
        // daysAgo counts past days as positive, so two days back gives 2.
        assertEquals(Integer.valueOf(2), DateHelper.daysAgo(daysFromNow(-2, 0, 0)));
        // relativeCalendarDays is signed the other way: three days back gives -3, and four ahead
        // gives 4.
        assertEquals(Integer.valueOf(-3), DateHelper.relativeCalendarDays(daysFromNow(-3, 12, 0)));
        assertEquals(Integer.valueOf(4), DateHelper.relativeCalendarDays(daysFromNow(4, 0, 0)));
    }

    @Test
    public void weekDayNumbersCountWholeDaysFromTheStart() throws ParseException {
        Date monday = DateHelper.dateFromString("2024-03-04");
        // 23:59 on the start day is still day 0, so the count is of calendar days, not of 24-hour
        // spans.
        assertEquals(0, DateHelper.daysBetween(monday, DateHelper.dateTimeFromString("2024-03-04T23:59:00")));
        // The space-separated form parses like the T form.
        assertEquals(2, DateHelper.daysBetween(monday, DateHelper.dateTimeFromString("2024-03-06 08:00:00")));
        assertEquals(6, DateHelper.daysBetween(monday, DateHelper.dateTimeFromString("2024-03-10T23:00:00")));
        assertEquals(7, DateHelper.daysBetween(monday, DateHelper.dateTimeFromString("2024-03-11T00:00:00")));
        // One minute before the start day gives -1, not 0: earlier times fall on the previous day
        // rather than rounding toward zero.
        assertEquals(-1, DateHelper.daysBetween(monday, DateHelper.dateTimeFromString("2024-03-03T23:59:00")));
    }

    @Test
    public void datesParseWithOrWithoutTimeAndFormatBack() throws ParseException {
        // dateFromString accepts a full date-time too, keeping the seconds.
        Date withTime = DateHelper.dateFromString("2024-03-04T12:00:45");
        assertEquals("2024-03-04T12:00:45", DateHelper.dateTimeString(withTime));
        assertEquals("2024-03-04 12:00:45", DateHelper.dateTimeNoTString(withTime));
        assertEquals("2024-03-04", DateHelper.dateString(DateHelper.dateFromString("2024-03-04")));
        try {
            // dateTimeFromString needs the time part, so a bare day must throw ParseException.
            DateHelper.dateTimeFromString("2024-03-04");
            throw new AssertionError("a day alone is no date-time");
        } catch (ParseException expected) {
            // expected
        }
    }

    @Test
    public void prettyDayNamesTodayYesterdayAndTomorrowElseFormats() throws ParseException {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(context.getString(com.teldatia.R.string.today),
                DateHelper.prettyDayOrFormat(context, new Date(), "EEEE MMM d"));
        assertEquals(context.getString(com.teldatia.R.string.yesterday),
                DateHelper.prettyDayOrFormat(context, daysFromNow(-1, 9, 0), "EEEE MMM d"));
        // 4 March 2024 is a Monday, and a date that is neither today nor yesterday is formatted
        // with the given pattern.
        assertEquals("Mon Mar 4",
                DateHelper.prettyDayOrFormat(context, DateHelper.dateFromString("2024-03-04"), "EEE MMM d"));
        // The tomorrow variant takes a ready format object instead of a pattern string.
        assertEquals(context.getString(com.teldatia.R.string.tomorrow),
                DateHelper.prettyDayOrFormatWithTomorrow(context, daysFromNow(1, 9, 0),
                        new java.text.SimpleDateFormat("EEEE")));
    }
}
