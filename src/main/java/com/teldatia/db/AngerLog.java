/*
 * Wraps a stored anger log record, with constructors that load one by id or start a dated one.
 * Both detail views show the entered values through describeValues.
 */
package com.teldatia.db;

import android.content.Context;
import android.database.Cursor;

import com.teldatia.Application;

import java.util.Date;

/**
 * An anger log: what set it off and how it went, as entered.
 */
public class AngerLog extends BaseModel implements IsFormatted {

    public AngerLog(Cursor cursor, DB db, String cryptoKey) {
        super(cursor, db, cryptoKey);
    }

    public AngerLog(DB db, String cryptoKey, int rrId) {
        super(db, cryptoKey, ModelType.ANGER_LOG, rrId, true);
    }

    /**
     * Starts a record with user id 0 and the type of the given code, without reading storage. The
     * day is localtime in yyyy-MM-dd form, and a null localtime gives a null day.
     */
    public AngerLog(DB db, String cryptoKey, int rrId, int modelType, Date localtime) {
        super(db, cryptoKey, ModelType.fromInt(modelType), rrId, 0);
        mLocaltime = localtime;
        mDate = formatDate(localtime, "yyyy-MM-dd");
    }

    public static AngerLog angerLogWithId(int rrId, DB db, Application application) {
        return new AngerLog(db, application.dbCryptoKey(), rrId);
    }

    public CharSequence formattedDetail(Context ctx) {
        return describeValues();
    }

    public CharSequence formattedDetailShort(Context ctx) {
        return describeValues();
    }
}
