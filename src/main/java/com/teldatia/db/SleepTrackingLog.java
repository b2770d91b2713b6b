/*
 * Wraps a stored night's sleep and derives durations from it. bedtime and wakeTime parse their
 * strings and fall back to the log's local time. minutesInBed feeds timeAsleepInMinutes, and
 * hoursAndMinutes turns either total into text. Each has/value pair lets callers tell an unrated
 * score from a score of 0. The detail text is the time asleep, with the quality rating added when
 * one is present.
 */
package com.teldatia.db;

import android.content.Context;
import android.database.Cursor;

import com.teldatia.Application;
import com.teldatia.sleep.SleepTrackingHelper;
import com.teldatia.util.DateHelper;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * A night's sleep as the sleep log sends it: "bedtime" and "wake_time", minutes until asleep and
 * lying awake after waking, the 1-10 ratings, the activities of the day (each a yes/no under its
 * key), tags and notes.
 */
public class SleepTrackingLog extends BaseModel implements IsFormatted {

    public SleepTrackingLog(Cursor cursor, DB db, String cryptoKey) {
        super(cursor, db, cryptoKey);
    }

    public SleepTrackingLog(DB db, String cryptoKey, int rrId) {
        super(db, cryptoKey, ModelType.SLEEP_TRACKING_LOG, rrId, true);
    }

    public static SleepTrackingLog sleepTrackingLogWithId(int rrId, DB db, Application application) {
        return new SleepTrackingLog(db, application.dbCryptoKey(), rrId);
    }

    /**
     * If the key is missing or fails to parse, this returns localtime() instead of throwing. Both
     * ends may then match and give 0 minutes in bed.
     */
    private Date time(String key) {
        try {
            return DateHelper.dateTimeFromString(stringValueForKey(key, null));
        } catch (ParseException | RuntimeException e) {
            return localtime();
        }
    }

    public Date bedtime() {
        return time("bedtime");
    }

    public Date wakeTime() {
        return time("wake_time");
    }

    public int minutesUntilAsleep() {
        return intValueForKey("minutes_until_asleep", 0);
    }

    public int minutesAfterAwake() {
        return intValueForKey("minutes_after_awake", 0);
    }

    private int minutesInBed() {
        // The millisecond difference is divided down to whole minutes and clamped at 0. A bedtime
        // at 23:00 and a wake time at 07:00 the next day give 480.
        return (int) Math.max(0, (wakeTime().getTime() - bedtime().getTime()) / 60000);
    }

    public int timeAsleepInMinutes() {
        // This is also clamped at 0. With 480 in bed, 20 minutes to fall asleep and 10 awake after
        // waking, it gives 450.
        return Math.max(0, minutesInBed() - minutesUntilAsleep() - minutesAfterAwake());
    }

    private static String hoursAndMinutes(int minutes) {
        // Integer division splits the total: 450 gives "7h 30m", and the minutes always show two
        // digits.
        return String.format(Locale.getDefault(), "%dh %02dm", minutes / 60, minutes % 60);
    }

    public String totalTimeInBed(Context ctx) {
        return hoursAndMinutes(minutesInBed());
    }

    public String durationAsleep(Context ctx) {
        return hoursAndMinutes(timeAsleepInMinutes());
    }

    public ArrayList<String> tags() {
        return stringArrayListForKey("tags", new ArrayList<String>());
    }

    public boolean hasNotes() {
        return !notes().trim().isEmpty();
    }

    public String notes() {
        return stringValueForKey("notes", "");
    }

    /**
     * hasKey separates "not answered" from a stored 0, which the int getters cannot.
     */
    public boolean hasSleepQuality() { return hasKey("sleep_quality"); }
    public int sleepQuality() { return intValueForKey("sleep_quality", 0); }
    public boolean hasHowTiredBefore() { return hasKey("how_tired_before"); }
    public int howTiredBefore() { return intValueForKey("how_tired_before", 0); }
    public boolean hasHowTiredAfter() { return hasKey("how_tired_after"); }
    public int howTiredAfter() { return intValueForKey("how_tired_after", 0); }

    public boolean didActivity(SleepTrackingHelper.Activity activity) {
        // Each activity is a yes/no stored under its own key, and an absent key reads as not done.
        return booleanValueForKey(activity.getKey(), false);
    }

    public CharSequence formattedDetail(Context ctx) {
        // With 450 minutes asleep and a quality of 8, this gives "7h 30m (8/10)".
        return durationAsleep(ctx) + (hasSleepQuality() ? String.format(Locale.getDefault(), " (%d/10)", sleepQuality()) : "");
    }

    public CharSequence formattedDetailShort(Context ctx) {
        return formattedDetail(ctx);
    }
}
