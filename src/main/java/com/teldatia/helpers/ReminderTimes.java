package com.teldatia.helpers;

import android.content.Context;
import android.content.SharedPreferences;

import com.teldatia.Application;
import com.teldatia.util.ContextUtil;

import java.util.Calendar;

/**
 * The reminder time ("HH:mm") and on/off flag of each meal, kept in conf under the keys the
 * reminder settings screens use: KEYS[mealIdx] and KEYS[mealIdx] + "Toggle" (on unless set off).
 */
public class ReminderTimes {

    public static final String[] KEYS = {
            "MorningTime",
            "MidMorningTime",
            "LunchTime",
            "AfternoonTeaTime",
            "DinnerTime",
            "SupperTime"
    };

    /** The time the settings screens show for a meal whose time was never set. */
    public static final String UNSET_TIME = "00:00";

    private final Context mContext;
    private final SharedPreferences mConf;

    public ReminderTimes(Context context) {
        mContext = context;
        mConf = Application.getConf(context);
    }

    /**
     * @return the meal's reminder time "HH:mm", or defaultTime when none is stored.
     */
    public String getTime(int mealIdx, String defaultTime) {
        if (mealIdx < 0 || mealIdx >= KEYS.length) {
            return defaultTime;
        }
        return mConf.getString(KEYS[mealIdx], defaultTime);
    }

    public boolean isReminderEnabled(int mealIdx) {
        if (mealIdx < 0 || mealIdx >= KEYS.length) {
            return false;
        }
        return mConf.getBoolean(KEYS[mealIdx] + "Toggle", true);
    }

    /**
     * Turns the meal's reminder on or off and reschedules the alarms to match.
     */
    public void enableReminderForMealIndex(int mealIdx, boolean enabled) {
        if (mealIdx < 0 || mealIdx >= KEYS.length) {
            return;
        }
        mConf.edit().putBoolean(KEYS[mealIdx] + "Toggle", enabled).apply();
        Application app = ContextUtil.getApp(mContext);
        if (app != null) {
            app.resetAlarms();
        }
    }

    /**
     * The meal whose reminder time comes next after now: the earliest time later today, or, once
     * every meal's time has passed, the earliest meal of the day (tomorrow's first). Equal times
     * go to the lower index. A time never set counts as midnight.
     */
    public int nextMealIndex() {
        return nextMealIndex(Calendar.getInstance());
    }

    int nextMealIndex(Calendar now) {
        int nowMinutes = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
        int next = -1;
        int nextMinutes = Integer.MAX_VALUE;
        int first = -1;
        int firstMinutes = Integer.MAX_VALUE;
        for (int i = 0; i < KEYS.length; i++) {
            int minutes = minutesOfDay(getTime(i, UNSET_TIME));
            if (minutes < 0) {
                continue;
            }
            if (minutes < firstMinutes) {
                first = i;
                firstMinutes = minutes;
            }
            if (minutes > nowMinutes && minutes < nextMinutes) {
                next = i;
                nextMinutes = minutes;
            }
        }
        return next >= 0 ? next : first;
    }

    private static int minutesOfDay(String time) {
        if (time == null) {
            return -1;
        }
        String[] parts = time.split(":");
        if (parts.length != 2) {
            return -1;
        }
        try {
            return Integer.parseInt(parts[0].trim()) * 60 + Integer.parseInt(parts[1].trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
