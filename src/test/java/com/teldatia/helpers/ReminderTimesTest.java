/*
 * Checks ReminderTimes against six meal times written to the app's preferences before each test.
 * One test asks which meal comes next at a given time of day. The other checks that reminders
 * start enabled and that turning all but one off leaves a single scheduled alarm.
 */
package com.teldatia.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlarmManager;
import android.content.Context;

import com.teldatia.Application;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ReminderTimesTest {

    private Context mContext;
    private ReminderTimes mReminderTimes;

    @Before
    public void setUp() {
        mContext = RuntimeEnvironment.getApplication();
        // MidMorningTime and SupperTime are both 10:30, which the tie-break assertion relies on.
        Application.getConf(mContext).edit()
                .putString("MorningTime", "08:00")
                .putString("MidMorningTime", "10:30")
                .putString("LunchTime", "12:30")
                .putString("AfternoonTeaTime", "15:30")
                .putString("DinnerTime", "18:30")
                .putString("SupperTime", "10:30")
                .commit();
        // Built after the times are committed, so it reads these values.
        mReminderTimes = new ReminderTimes(mContext);
    }

    /**
     * Gives today's date at the given hour and minute; seconds and milliseconds keep their current
     * values.
     */
    private static Calendar at(int hour, int minute) {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, hour);
        cal.set(Calendar.MINUTE, minute);
        return cal;
    }

    @Test
    public void nextMealIsTheEarliestTimeStillAhead() {
        assertEquals(0, mReminderTimes.nextMealIndex(at(6, 0)));
        // 10:30 is set for meals 1 and 5: the lower index wins.
        assertEquals(1, mReminderTimes.nextMealIndex(at(8, 0)));
        assertEquals(2, mReminderTimes.nextMealIndex(at(11, 0)));
        // At 18:29, dinner at 18:30 is still ahead, so index 4 comes next.
        assertEquals(4, mReminderTimes.nextMealIndex(at(18, 29)));
        // After the last meal of the day the day's first meal comes next.
        assertEquals(0, mReminderTimes.nextMealIndex(at(21, 0)));
    }

    @Test
    public void remindersAreOnUntilTurnedOffAndAlarmsFollow() {
        assertTrue(mReminderTimes.isReminderEnabled(2));
        // Every reminder is turned off except index 2. Afterwards the alarm manager holds exactly
        // one scheduled alarm.
        for (int i = 0; i < MealNames.NUM_MEAL_NAMES; i++) {
            mReminderTimes.enableReminderForMealIndex(i, i == 2);
        }
        assertFalse(mReminderTimes.isReminderEnabled(0));
        assertTrue(mReminderTimes.isReminderEnabled(2));
        AlarmManager alarmManager = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
        assertEquals(1, shadowOf(alarmManager).getScheduledAlarms().size());
    }
}
