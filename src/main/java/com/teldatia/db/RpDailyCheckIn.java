/*
 * Wraps a stored daily recovery check-in. Both display methods return the generic describeValues
 * text, so no field is formatted specially.
 */
package com.teldatia.db;

import android.content.Context;
import android.database.Cursor;

import com.teldatia.Application;

import java.util.Date;

/**
 * A daily recovery check-in.
 */
public class RpDailyCheckIn extends BaseModel implements IsFormatted {

    public RpDailyCheckIn(Cursor cursor, DB db, String cryptoKey) {
        super(cursor, db, cryptoKey);
    }

    public RpDailyCheckIn(DB db, String cryptoKey, int rrId) {
        super(db, cryptoKey, ModelType.RP_DAILY_CHECK_IN, rrId, true);
    }

    /**
     * Creates a fresh check-in for a local time instead of reading one. The type is decoded from
     * its int, and the day string is set from that time as yyyy-MM-dd.
     */
    public RpDailyCheckIn(DB db, String cryptoKey, int rrId, int modelType, Date localtime) {
        super(db, cryptoKey, ModelType.fromInt(modelType), rrId, 0);
        mLocaltime = localtime;
        mDate = formatDate(localtime, "yyyy-MM-dd");
    }

    public static RpDailyCheckIn rpDailyCheckinWithId(int rrId, DB db, Application application) {
        return new RpDailyCheckIn(db, application.dbCryptoKey(), rrId);
    }

    /**
     * Detail and short forms share describeValues.
     */
    public CharSequence formattedDetail(Context ctx) {
        return describeValues();
    }

    public CharSequence formattedDetailShort(Context ctx) {
        return describeValues();
    }
}
