/*
 * Wraps a stored stool log and turns its Bristol type into text. The stored type number is used
 * both as an index into TYPE_DESCRIPTIONS and to choose an indication label, and 0 or a missing
 * value gives empty text in both. The detail and short forms are both the description.
 */
package com.teldatia.db;

import android.content.Context;
import android.database.Cursor;

import com.teldatia.Application;

import java.util.ArrayList;

/**
 * A bowel movement as the stool log sends it: its Bristol "stool_type" (1-7), tags and a note.
 */
public class StoolTrackingLog extends BaseModel implements IsFormatted {
    /**
     * Holds the descriptions for types 1 to 7 in order; type n is at index n - 1.
     */
    private static final String[] TYPE_DESCRIPTIONS = {
            "Separate hard lumps", "Lumpy and sausage-like", "A sausage shape with cracks in the surface",
            "Like a smooth, soft sausage or snake", "Soft blobs with clear-cut edges",
            "Mushy consistency with ragged edges", "Liquid consistency with no solid pieces"};

    public StoolTrackingLog(Cursor cursor, DB db, String cryptoKey) {
        super(cursor, db, cryptoKey);
    }

    public StoolTrackingLog(DB db, String cryptoKey, int rrId) {
        super(db, cryptoKey, ModelType.STOOL_TRACKING_LOG, rrId, true);
    }

    public static StoolTrackingLog stoolTrackingLogWithId(int rrId, DB db, Application application) {
        return new StoolTrackingLog(db, application.dbCryptoKey(), rrId);
    }

    private int stoolType() {
        return intValueForKey("stool_type", 0);
    }

    /**
     * What the Bristol type points to: types 1-2 constipation, 3-4 normal, 5-7 diarrhoea.
     */
    public String indication(Context ctx) {
        int type = stoolType();
        // A missing type reads as 0 and returns "", and so does any negative type.
        if (type <= 0) {
            return "";
        }
        // Type 2 gives "Constipation", 4 gives "Normal" and 6 gives "Diarrhea". Anything above 7
        // also falls into "Diarrhea".
        return type <= 2 ? "Constipation" : type <= 4 ? "Normal" : "Diarrhea";
    }

    public String descriptionText(Context ctx) {
        int type = stoolType();
        // The bounds check keeps the index inside the array. Type 1 gives "Type 1: Separate hard
        // lumps", and 0 or 8 gives "".
        return type >= 1 && type <= TYPE_DESCRIPTIONS.length
                ? String.format("Type %d: %s", type, TYPE_DESCRIPTIONS[type - 1]) : "";
    }

    public boolean hasNote() {
        // A note of only whitespace counts as none.
        return !note().trim().isEmpty();
    }

    public String note() {
        return stringValueForKey("note", "");
    }

    public boolean hasTags() {
        return !tags().isEmpty();
    }

    public ArrayList<String> tags() {
        return stringArrayListForKey("tags", new ArrayList<String>());
    }

    /**
     * Detail and short forms are the same description text.
     */
    public CharSequence formattedDetail(Context ctx) {
        return descriptionText(ctx);
    }

    public CharSequence formattedDetailShort(Context ctx) {
        return descriptionText(ctx);
    }
}
