/*
 * Reads a self-care checklist's stored config_entries and checked_items as mapped lists and turns
 * them into check-marked text lines. formattedDetail lists only the ticked items.
 * formattedDetailWithNonChecked walks the enabled config entries and marks each one ticked or not
 * by matching entryId against the ticked items. The static helpers fetch the latest checklist or
 * delete every checklist stored on a given day.
 */
package com.teldatia.db;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.teldatia.Application;
import com.teldatia.jsonmapped.selfcare.DailySelfCareCheckedItem;
import com.teldatia.jsonmapped.selfcare.DailySelfCareConfigEntry;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;

import org.codehaus.jackson.type.TypeReference;

/**
 * A day's self-care checklist: the checklist as configured that day ("config_entries") and the
 * items ticked ("checked_items").
 */
public class DailySelfCareChecklist extends BaseModel implements IsFormatted {

    public DailySelfCareChecklist(Cursor cursor, DB db, String cryptoKey) {
        super(cursor, db, cryptoKey);
    }

    public DailySelfCareChecklist(DB db, String cryptoKey, int rrId) {
        super(db, cryptoKey, ModelType.DAILY_SELF_CARE_CHECKLIST, rrId, true);
    }

    public static DailySelfCareChecklist dailySelfCareChecklistWithId(int rrId, DB db, Application application) {
        return new DailySelfCareChecklist(db, application.dbCryptoKey(), rrId);
    }

    public static DailySelfCareChecklist latestDailySelfCareChecklist(DB db, String cryptoKey) {
        return latestModel(ModelType.DAILY_SELF_CARE_CHECKLIST, db, cryptoKey);
    }

    /**
     * Deletes every self-care checklist found for that date, one delete per record by its
     * identifier.
     */
    public static void deleteOnDate(Date date, DB db, String cryptoKey) {
        for (BaseModel checklist : modelsOfTypeOnDate(date, null, ModelType.DAILY_SELF_CARE_CHECKLIST, db, cryptoKey)) {
            deleteWithIdentifier(checklist.identifier(), db);
        }
    }

    /**
     * Returns an empty list when the key is missing or maps to null, so callers can loop without a
     * null check; checkedItems does the same.
     */
    public ArrayList<DailySelfCareConfigEntry> configEntries() {
        ArrayList<DailySelfCareConfigEntry> entries = mapped("config_entries",
                new TypeReference<ArrayList<DailySelfCareConfigEntry>>() {});
        return entries == null ? new ArrayList<DailySelfCareConfigEntry>() : entries;
    }

    public ArrayList<DailySelfCareCheckedItem> checkedItems() {
        ArrayList<DailySelfCareCheckedItem> items = mapped("checked_items",
                new TypeReference<ArrayList<DailySelfCareCheckedItem>>() {});
        return items == null ? new ArrayList<DailySelfCareCheckedItem>() : items;
    }

    /**
     * One line per enabled item of that day's checklist, ticked or not: "✓ Took a walk".
     */
    public CharSequence formattedDetailWithNonChecked(Context ctx) {
        // A set of ticked entry ids makes the per-entry lookup below cheap. Matching is by entryId
        // only.
        HashSet<String> checkedIds = new HashSet<>();
        for (DailySelfCareCheckedItem item : checkedItems()) {
            checkedIds.add(item.entryId);
        }
        ArrayList<String> lines = new ArrayList<>();
        for (DailySelfCareConfigEntry entry : configEntries()) {
            // Disabled entries are skipped even if they were ticked. Ticked items with no config
            // entry do not appear.
            if (entry.enabled) {
                lines.add((checkedIds.contains(entry.entryId) ? "\u2713 " : "\u2717 ") + entry.entryText);
            }
        }
        // With no enabled entries, for example when config_entries is absent, this falls back to
        // the ticked-only list.
        if (lines.isEmpty()) {
            return formattedDetail(ctx);
        }
        return TextUtils.join("\n", lines);
    }

    public CharSequence formattedDetail(Context ctx) {
        ArrayList<String> lines = new ArrayList<>();
        for (DailySelfCareCheckedItem item : checkedItems()) {
            // Uses the past-tense text when it is present, otherwise the entry text.
            lines.add("\u2713 " + (item.entryTextPastTense != null ? item.entryTextPastTense : item.entryText));
        }
        return TextUtils.join("\n", lines);
    }

    public CharSequence formattedDetailShort(Context ctx) {
        return formattedDetail(ctx);
    }
}
