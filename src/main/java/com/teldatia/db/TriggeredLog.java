/*
 * Wraps a stored triggered log. The full detail is the generic describeValues text, while the
 * short form is built from the trigger name and strength. Static helpers fetch the latest logs of
 * this type.
 */
package com.teldatia.db;

import android.content.Context;
import android.database.Cursor;

import com.teldatia.Application;

import java.util.ArrayList;
import java.util.Date;

/**
 * A log of being triggered: "trigger_name", "strength" (1-10), feelings, thoughts and the
 * circumstances, as the triggered log form sends them.
 */
public class TriggeredLog extends BaseModel implements IsFormatted {

    public TriggeredLog(Cursor cursor, DB db, String cryptoKey) {
        super(cursor, db, cryptoKey);
    }

    public TriggeredLog(DB db, String cryptoKey, int rrId) {
        super(db, cryptoKey, ModelType.TRIGGERED_LOG, rrId, true);
    }

    /**
     * Creates a new log for a local time instead of reading a stored one. mDate follows that time
     * as yyyy-MM-dd.
     */
    public TriggeredLog(DB db, String cryptoKey, int rrId, int modelType, Date localtime) {
        super(db, cryptoKey, ModelType.fromInt(modelType), rrId, 0);
        mLocaltime = localtime;
        mDate = formatDate(localtime, "yyyy-MM-dd");
    }

    public static TriggeredLog triggeredLogWithId(int rrId, DB db, Application application) {
        return new TriggeredLog(db, application.dbCryptoKey(), rrId);
    }

    public static ArrayList<TriggeredLog> latestLogs(DB db, String cryptoKey, int limit) {
        // The caller chooses the limit, which goes to latestModels unchanged.
        return latestModels(ModelType.TRIGGERED_LOG, limit, db, cryptoKey);
    }

    public String triggerName() {
        return stringValueForKey("trigger_name", "");
    }

    public boolean hasTriggerName() {
        // A name of only spaces counts as missing.
        return !triggerName().trim().isEmpty();
    }

    public CharSequence formattedDetail(Context ctx) {
        return describeValues();
    }

    /**
     * The trigger's name, with its strength when one was given: "Argument (7/10)".
     */
    public CharSequence formattedDetailShort(Context ctx) {
        int strength = intValueForKey("strength", 0);
        // A strength of 0, or no strength at all, leaves just the name: "Argument".
        return strength > 0 ? String.format("%s (%d/10)", triggerName(), strength) : triggerName();
    }
}
