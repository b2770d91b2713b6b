/*
 * Wraps a stored refusal log. Both display methods print the generic describeValues text, so no
 * field of this type gets its own formatting.
 */
package com.teldatia.db;

import android.content.Context;
import android.database.Cursor;

import com.teldatia.Application;

import java.util.Date;

/**
 * A log of a substance or situation refused.
 */
public class RefusalLog extends BaseModel implements IsFormatted {

    public RefusalLog(Cursor cursor, DB db, String cryptoKey) {
        super(cursor, db, cryptoKey);
    }

    public RefusalLog(DB db, String cryptoKey, int rrId) {
        super(db, cryptoKey, ModelType.REFUSAL_LOG, rrId, true);
    }

    /**
     * Builds a new log for the given local time rather than loading one. mDate holds the local
     * calendar day in yyyy-MM-dd form, so the log is grouped by the day the user saw.
     */
    public RefusalLog(DB db, String cryptoKey, int rrId, int modelType, Date localtime) {
        super(db, cryptoKey, ModelType.fromInt(modelType), rrId, 0);
        mLocaltime = localtime;
        mDate = formatDate(localtime, "yyyy-MM-dd");
    }

    public static RefusalLog refusalLogWithId(int rrId, DB db, Application application) {
        return new RefusalLog(db, application.dbCryptoKey(), rrId);
    }

    /**
     * The detail and short forms are the same describeValues text.
     */
    public CharSequence formattedDetail(Context ctx) {
        return describeValues();
    }

    public CharSequence formattedDetailShort(Context ctx) {
        return describeValues();
    }
}
