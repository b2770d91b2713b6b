/*
 * Wraps a cravings-and-urges record for display. Both its full and short detail are the generic
 * describeValues text of its stored values. It can be loaded from a cursor, built by rrId as
 * CRAVINGS_AND_URGES_LOG, or built from a model type number and a local time, in which case the
 * user id is 0 and the day string comes from that time.
 */
package com.teldatia.db;

import android.content.Context;
import android.database.Cursor;

import com.teldatia.Application;

import java.util.Date;

/**
 * A log of cravings and urges felt.
 */
public class CravingsAndUrgesLog extends BaseModel implements IsFormatted {

    public CravingsAndUrgesLog(Cursor cursor, DB db, String cryptoKey) {
        super(cursor, db, cryptoKey);
    }

    public CravingsAndUrgesLog(DB db, String cryptoKey, int rrId) {
        super(db, cryptoKey, ModelType.CRAVINGS_AND_URGES_LOG, rrId, true);
    }

    public CravingsAndUrgesLog(DB db, String cryptoKey, int rrId, int modelType, Date localtime) {
        super(db, cryptoKey, ModelType.fromInt(modelType), rrId, 0);
        mLocaltime = localtime;
        mDate = formatDate(localtime, "yyyy-MM-dd");
    }

    public static CravingsAndUrgesLog cravingsAndUrgesLogWithId(int rrId, DB db, Application application) {
        return new CravingsAndUrgesLog(db, application.dbCryptoKey(), rrId);
    }

    public CharSequence formattedDetail(Context ctx) {
        return describeValues();
    }

    public CharSequence formattedDetailShort(Context ctx) {
        return describeValues();
    }
}
