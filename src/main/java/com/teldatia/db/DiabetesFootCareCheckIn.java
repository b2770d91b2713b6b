/*
 * Reads a foot care check-in's check_list_items as CheckListItem objects and formats them. The
 * full and short detail are the same: each item's log text on its own line. The notes are exposed
 * separately and are not part of the detail.
 */
package com.teldatia.db;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.teldatia.Application;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;
import org.codehaus.jackson.type.TypeReference;

import java.util.ArrayList;

/**
 * A foot care check-in: the checklist items done ("check_list_items", each with the text the log
 * shows) and the patient's notes.
 */
public class DiabetesFootCareCheckIn extends BaseModel implements IsFormatted {

    /**
     * Unknown JSON properties are ignored, so only log_text is read from each stored item.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class CheckListItem {
        @JsonProperty("log_text")
        public String logText;
    }

    public DiabetesFootCareCheckIn(Cursor cursor, DB db, String cryptoKey) {
        super(cursor, db, cryptoKey);
    }

    public DiabetesFootCareCheckIn(DB db, String cryptoKey, int rrId) {
        super(db, cryptoKey, ModelType.DIABETES_FOOT_CARE_CHECK_IN, rrId, true);
    }

    public static DiabetesFootCareCheckIn diabetesFootCareCheckInWithId(int rrId, DB db, Application application) {
        return new DiabetesFootCareCheckIn(db, application.dbCryptoKey(), rrId);
    }

    /**
     * Returns an empty list when the key is absent or maps to null.
     */
    public ArrayList<CheckListItem> checkListItems() {
        ArrayList<CheckListItem> items = mapped("check_list_items", new TypeReference<ArrayList<CheckListItem>>() {});
        return items == null ? new ArrayList<CheckListItem>() : items;
    }

    public String notes() {
        return stringValueForKey("notes", "");
    }

    public CharSequence formattedDetail(Context ctx) {
        ArrayList<String> lines = new ArrayList<>();
        for (CheckListItem item : checkListItems()) {
            // A null logText is joined as the text "null".
            lines.add(item.logText);
        }
        return TextUtils.join("\n", lines);
    }

    public CharSequence formattedDetailShort(Context ctx) {
        return formattedDetail(ctx);
    }
}
