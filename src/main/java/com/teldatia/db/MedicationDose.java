/*
 * Wraps a stored medication dose and turns its fields into display text. Both detail methods build
 * on formattedStateString, which capitalises the stored state and adds the time it changed when
 * that key is present. A missing name or dosage reads as an empty string, so the text never shows
 * "null".
 */
package com.teldatia.db;

import android.content.Context;
import android.database.Cursor;

import com.teldatia.Application;

/**
 * A scheduled medication dose and what became of it ("state": taken, skipped or missed).
 */
public class MedicationDose extends BaseModel implements IsFormatted {

    public MedicationDose(Cursor cursor, DB db, String cryptoKey) {
        super(cursor, db, cryptoKey);
    }

    public MedicationDose(DB db, String cryptoKey, int rrId) {
        super(db, cryptoKey, ModelType.MEDICATION_DOSE, rrId, true);
    }

    public static MedicationDose medicationDoseWithId(int rrId, DB db, Application application) {
        return new MedicationDose(db, application.dbCryptoKey(), rrId);
    }

    public String medicationName() {
        return stringValueForKey("medication_name", "");
    }

    public String dosageType() {
        return stringValueForKey("dosage_type", "");
    }

    /**
     * "Taken", "Skipped" ...; the time it was marked follows when known.
     */
    public String formattedStateString(Context ctx) {
        String state = stringValueForKey("state", "");
        // An empty state returns at once, so charAt(0) below never runs on an empty string.
        if (state.isEmpty()) {
            return "";
        }
        // Only the first letter is raised and underscores become spaces: "not_taken" gives "Not
        // taken".
        String text = Character.toUpperCase(state.charAt(0)) + state.substring(1).replace('_', ' ');
        // The null default tells a missing time apart from a present one, so a dose with no change
        // time gets no brackets.
        String at = stringValueForKey("state_changed_at", null);
        return at == null ? text : text + " (" + at + ")";
    }

    public CharSequence formattedDetail(Context ctx) {
        return medicationName() + " " + dosageType() + "\n" + formattedStateString(ctx);
    }

    public CharSequence formattedDetailShort(Context ctx) {
        return medicationName() + ": " + formattedStateString(ctx);
    }
}
