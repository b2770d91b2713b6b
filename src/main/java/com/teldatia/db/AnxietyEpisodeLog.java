/*
 * Reads an anxiety episode's entered values from the record's value map, each getter giving a
 * default when its key is absent. It also formats the record for list and detail views: the full
 * detail lists every value through describeValues, while the short form shows only duration and
 * distress.
 */
package com.teldatia.db;

import android.content.Context;
import android.database.Cursor;

import com.teldatia.Application;

import java.util.ArrayList;

/**
 * An anxiety episode: how long and how distressing, the symptoms, worries and safety behaviours,
 * the triggered logs behind it, and how happy the patient was with their response.
 */
public class AnxietyEpisodeLog extends BaseModel implements IsFormatted {

    public AnxietyEpisodeLog(Cursor cursor, DB db, String cryptoKey) {
        super(cursor, db, cryptoKey);
    }

    public AnxietyEpisodeLog(DB db, String cryptoKey, int rrId) {
        super(db, cryptoKey, ModelType.ANXIETY_EPISODE, rrId, true);
    }

    public static AnxietyEpisodeLog anxietyEpisodeLogWithId(int rrId, DB db, Application application) {
        return new AnxietyEpisodeLog(db, application.dbCryptoKey(), rrId);
    }

    public int durationMinutes() {
        return intValueForKey("duration_minutes", 0);
    }

    public int distressLevel() {
        return intValueForKey("distress_level", 0);
    }

    public String worries() {
        return stringValueForKey("worries", "");
    }

    public ArrayList<String> physicalSymptoms() {
        return stringArrayListForKey("physical_symptoms", new ArrayList<String>());
    }

    public String safetyBehaviors() {
        return stringValueForKey("safety_behaviors", "");
    }

    /**
     * Ids stored under attached_trigger_log_ids; the default passed is a fresh empty list made on
     * each call.
     */
    public ArrayList<Integer> attachedTriggerLogIds() {
        return integerArrayListForKey("attached_trigger_log_ids", new ArrayList<Integer>());
    }

    public int howHappyWithResponse() {
        return intValueForKey("how_happy_with_response", 0);
    }

    /**
     * Unlike the other getters this one defaults to null, so callers must handle a missing time.
     */
    public String loggedAtLocalTime() {
        return stringValueForKey("logged_at_local_time", null);
    }

    public CharSequence formattedDetail(Context ctx) {
        return describeValues();
    }

    public CharSequence formattedDetailShort(Context ctx) {
        // Both numbers default to 0, so a record with neither key shows "0 min, 0/10", and 25
        // minutes at distress 7 shows "25 min, 7/10".
        return String.format("%d min, %d/10", durationMinutes(), distressLevel());
    }
}
