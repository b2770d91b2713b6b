/*
 * Holds a glucose reading stored in mg/dL and formats it in the unit chosen in the app's conf.
 * Every comparison is done in mg/dL first, and only the displayed numbers are converted. The range
 * verdict uses the logged target bounds, or fixed defaults when they are absent.
 */
package com.teldatia.db;

import android.content.Context;
import android.database.Cursor;
import android.text.SpannableString;

import com.teldatia.Application;

import java.util.Locale;

/**
 * One blood glucose reading, kept in mg/dL ("measurement_mg_dl") and shown in the unit the patient
 * chose (conf "blood_glucose_unit_mmol"). The target range is the one logged with the reading.
 */
public class BloodGlucoseLog extends BaseModel implements IsFormatted {
    /**
     * Divides mg/dL into mmol/L. For example, 180 / 18.016 ≈ 9.99, which is shown as "10.0".
     */
    private static final float MG_DL_PER_MMOL_L = 18.016f;

    public BloodGlucoseLog(Cursor cursor, DB db, String cryptoKey) {
        super(cursor, db, cryptoKey);
    }

    public BloodGlucoseLog(DB db, String cryptoKey, int rrId) {
        super(db, cryptoKey, ModelType.BLOOD_GLUCOSE_LOG, rrId, true);
    }

    public static BloodGlucoseLog bloodGlucoseLogWithId(int rrId, DB db, Application application) {
        return new BloodGlucoseLog(db, application.dbCryptoKey(), rrId);
    }

    /**
     * Reads the conf on each call, so a changed setting applies to the next formatted string. It
     * defaults to mg/dL when the setting is unset.
     */
    private static boolean usesMmol(Context ctx) {
        return Application.getConf(ctx).getBoolean("blood_glucose_unit_mmol", false);
    }

    public static String bloodGlucoseUnit(Context ctx) {
        return usesMmol(ctx) ? "mmol/L" : "mg/dL";
    }

    /**
     * Formats with the default locale's decimal mark. For example, 99.6 mg/dL shows as "100", or
     * as "5.5" in mmol/L, since 99.6 / 18.016 ≈ 5.53.
     */
    private static String inDisplayUnits(Context ctx, float mgDl) {
        if (usesMmol(ctx)) {
            return String.format(Locale.getDefault(), "%.1f", mgDl / MG_DL_PER_MMOL_L);
        }
        return String.format(Locale.getDefault(), "%d", Math.round(mgDl));
    }

    private float measurement() {
        return floatOrInt("measurement_mg_dl");
    }

    /**
     * Accepts a value already stored as a Number. Otherwise it falls back to floatValueForKey with
     * 0, so a missing value reads as 0.
     */
    private float floatOrInt(String key) {
        Object value = valueForKey(key);
        return value instanceof Number ? ((Number) value).floatValue() : floatValueForKey(key, 0f);
    }

    public String bloodGlucoseMeasurementInDisplayUnits(Context ctx) {
        return inDisplayUnits(ctx, measurement());
    }

    /**
     * "In range", "Below range" or "Above range", followed by the range itself.
     */
    public SpannableString inRangeTextFormatted(Context ctx) {
        // Falls back to 70 and 180 mg/dL when the record has no bounds. For example, a reading of
        // 65 yields "Below range (70 - 180 mg/dL)".
        float low = hasKey("target_low_mg_dl") ? floatOrInt("target_low_mg_dl") : 70f;
        float high = hasKey("target_high_mg_dl") ? floatOrInt("target_high_mg_dl") : 180f;
        // Compares raw mg/dL values, so display rounding never shifts the verdict.
        String verdict = measurement() < low ? "Below range" : measurement() > high ? "Above range" : "In range";
        return new SpannableString(String.format("%s (%s - %s %s)", verdict, inDisplayUnits(ctx, low),
                inDisplayUnits(ctx, high), bloodGlucoseUnit(ctx)));
    }

    public boolean hasNote() {
        // A note of only whitespace counts as no note.
        return !note().trim().isEmpty();
    }

    public String note() {
        return stringValueForKey("note", "");
    }

    public CharSequence formattedDetail(Context ctx) {
        // Puts the note on its own line after the reading, e.g. "112 mg/dL\nafter lunch".
        return formattedDetailShort(ctx) + (hasNote() ? "\n" + note() : "");
    }

    public CharSequence formattedDetailShort(Context ctx) {
        return bloodGlucoseMeasurementInDisplayUnits(ctx) + " " + bloodGlucoseUnit(ctx);
    }
}
