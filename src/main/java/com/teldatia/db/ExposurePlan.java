/*
 * Wraps an exposure plan record whose full and short detail are both the describeValues text of
 * its values. It can be loaded from a cursor, built by rrId as EXPOSURE_PLAN, or built from a
 * model type number and a local time, in which case the user id is 0 and the day string comes from
 * that time.
 */
package com.teldatia.db;

import android.content.Context;
import android.database.Cursor;

import com.teldatia.Application;

import java.util.Date;

/**
 * A plan for an exposure, written before it.
 */
public class ExposurePlan extends BaseModel implements IsFormatted {

    public ExposurePlan(Cursor cursor, DB db, String cryptoKey) {
        super(cursor, db, cryptoKey);
    }

    public ExposurePlan(DB db, String cryptoKey, int rrId) {
        super(db, cryptoKey, ModelType.EXPOSURE_PLAN, rrId, true);
    }

    public ExposurePlan(DB db, String cryptoKey, int rrId, int modelType, Date localtime) {
        super(db, cryptoKey, ModelType.fromInt(modelType), rrId, 0);
        mLocaltime = localtime;
        mDate = formatDate(localtime, "yyyy-MM-dd");
    }

    public static ExposurePlan exposurePlanWithId(int rrId, DB db, Application application) {
        return new ExposurePlan(db, application.dbCryptoKey(), rrId);
    }

    public CharSequence formattedDetail(Context ctx) {
        return describeValues();
    }

    public CharSequence formattedDetailShort(Context ctx) {
        return describeValues();
    }
}
