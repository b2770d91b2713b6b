/*
 * Wraps a five-minute log loaded from a cursor or built by rrId as FIVE_MINUTE_LOG. Its full and
 * short detail are both the describeValues text. When is_morning_log is absent, isMorningLog
 * treats the log as a morning one.
 */
package com.teldatia.db;

import android.content.Context;
import android.database.Cursor;

import com.teldatia.Application;

/**
 * The quick five-minute journal: a morning log ("is_morning_log") or an evening one, with its
 * answers.
 */
public class FiveMinuteLog extends BaseModel implements IsFormatted {

    public FiveMinuteLog(Cursor cursor, DB db, String cryptoKey) {
        super(cursor, db, cryptoKey);
    }

    public FiveMinuteLog(DB db, String cryptoKey, int rrId) {
        super(db, cryptoKey, ModelType.FIVE_MINUTE_LOG, rrId, true);
    }

    public static FiveMinuteLog fiveMinuteLogWithId(int rrId, DB db, Application application) {
        return new FiveMinuteLog(db, application.dbCryptoKey(), rrId);
    }

    public boolean isMorningLog() {
        return booleanValueForKey("is_morning_log", true);
    }

    public CharSequence formattedDetail(Context ctx) {
        return describeValues();
    }

    public CharSequence formattedDetailShort(Context ctx) {
        return describeValues();
    }
}
