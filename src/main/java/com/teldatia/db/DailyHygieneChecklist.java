/*
 * Wraps a daily hygiene checklist record whose full and short detail are both the describeValues
 * text of its stored values. It can be loaded from a cursor, built by rrId as
 * DAILY_HYGIENE_CHECKLIST, or built from a model type number and a local time, in which case the
 * user id is 0 and the yyyy-MM-dd day string comes from that time.
 */
package com.teldatia.db;

import android.content.Context;
import android.database.Cursor;

import com.teldatia.Application;

import java.util.Date;

/**
 * A day's hygiene checklist.
 */
public class DailyHygieneChecklist extends BaseModel implements IsFormatted {

    public DailyHygieneChecklist(Cursor cursor, DB db, String cryptoKey) {
        super(cursor, db, cryptoKey);
    }

    public DailyHygieneChecklist(DB db, String cryptoKey, int rrId) {
        super(db, cryptoKey, ModelType.DAILY_HYGIENE_CHECKLIST, rrId, true);
    }

    public DailyHygieneChecklist(DB db, String cryptoKey, int rrId, int modelType, Date localtime) {
        super(db, cryptoKey, ModelType.fromInt(modelType), rrId, 0);
        mLocaltime = localtime;
        mDate = formatDate(localtime, "yyyy-MM-dd");
    }

    public static DailyHygieneChecklist dailyHygieneChecklistWithId(int rrId, DB db, Application application) {
        return new DailyHygieneChecklist(db, application.dbCryptoKey(), rrId);
    }

    public CharSequence formattedDetail(Context ctx) {
        return describeValues();
    }

    public CharSequence formattedDetailShort(Context ctx) {
        return describeValues();
    }
}
