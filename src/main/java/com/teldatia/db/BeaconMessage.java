/*
 * Holds a supporter message record. It can be built from a cursor row, loaded by id, or created
 * with a given type and local time. Its long and short detail texts are both the generic value
 * description from BaseModel.
 */
package com.teldatia.db;

import android.content.Context;
import android.database.Cursor;

import com.teldatia.Application;

import java.util.Date;

/**
 * A message sent to supporters when help is wanted.
 */
public class BeaconMessage extends BaseModel implements IsFormatted {

    public BeaconMessage(Cursor cursor, DB db, String cryptoKey) {
        super(cursor, db, cryptoKey);
    }

    public BeaconMessage(DB db, String cryptoKey, int rrId) {
        super(db, cryptoKey, ModelType.BEACON_MESSAGE, rrId, true);
    }

    /**
     * The type comes from the caller's int rather than being fixed to BEACON_MESSAGE. The local
     * time is kept as given, and mDate holds its day as yyyy-MM-dd.
     */
    public BeaconMessage(DB db, String cryptoKey, int rrId, int modelType, Date localtime) {
        super(db, cryptoKey, ModelType.fromInt(modelType), rrId, 0);
        mLocaltime = localtime;
        mDate = formatDate(localtime, "yyyy-MM-dd");
    }

    public static BeaconMessage beaconMessageWithId(int rrId, DB db, Application application) {
        return new BeaconMessage(db, application.dbCryptoKey(), rrId);
    }

    /**
     * Returns the same text as formattedDetailShort.
     */
    public CharSequence formattedDetail(Context ctx) {
        return describeValues();
    }

    public CharSequence formattedDetailShort(Context ctx) {
        return describeValues();
    }
}
