/*
 * Wraps a stored support-meeting check-in. Both display methods use the generic describeValues
 * text.
 */
package com.teldatia.db;

import android.content.Context;
import android.database.Cursor;

import com.teldatia.Application;

import java.util.Date;

/**
 * A check-in about a support meeting attended.
 */
public class SupportMeetingCheckIn extends BaseModel implements IsFormatted {

    public SupportMeetingCheckIn(Cursor cursor, DB db, String cryptoKey) {
        super(cursor, db, cryptoKey);
    }

    public SupportMeetingCheckIn(DB db, String cryptoKey, int rrId) {
        super(db, cryptoKey, ModelType.SUPPORT_MEETING_CHECK_IN, rrId, true);
    }

    /**
     * Makes a new check-in for a given local time rather than loading one. The type comes from its
     * int code, and mDate is derived from that time so that the day grouping matches it.
     */
    public SupportMeetingCheckIn(DB db, String cryptoKey, int rrId, int modelType, Date localtime) {
        super(db, cryptoKey, ModelType.fromInt(modelType), rrId, 0);
        mLocaltime = localtime;
        mDate = formatDate(localtime, "yyyy-MM-dd");
    }

    public static SupportMeetingCheckIn supportMeetingCheckinWithId(int rrId, DB db, Application application) {
        return new SupportMeetingCheckIn(db, application.dbCryptoKey(), rrId);
    }

    /**
     * Shared by the detail and short forms.
     */
    public CharSequence formattedDetail(Context ctx) {
        return describeValues();
    }

    public CharSequence formattedDetailShort(Context ctx) {
        return describeValues();
    }
}
