/*
 * Wraps a stored exercise session and formats it. formattedDetail gathers the name, the duration
 * and the intensity into lines and leaves out any that are missing. formattedDetailShort reuses
 * that text with the line breaks turned into spaces. The static helpers ask the base class about
 * this type only.
 */
package com.teldatia.db;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.teldatia.Application;
import com.teldatia.R;

import java.util.ArrayList;
import java.util.Date;

/**
 * An exercise session as the exercise log sends it: "name" or "exercise_type_name",
 * "duration_minutes", "intensity" and the patient's "description".
 */
public class SDExercise extends BaseModel implements IsFormatted {

    public SDExercise(Cursor cursor, DB db, String cryptoKey) {
        super(cursor, db, cryptoKey);
    }

    public SDExercise(DB db, String cryptoKey, int rrId) {
        super(db, cryptoKey, ModelType.SD_EXERCISES, rrId, true);
    }

    public static SDExercise sdExerciseWithId(int rrId, DB db, Application application) {
        return new SDExercise(db, application.dbCryptoKey(), rrId);
    }

    public static boolean isLoggedOnDate(Date date, DB db) {
        // Checks the exercise type only; other logs on the same day do not count.
        return BaseModel.isLoggedOnDate(db, date, ModelType.SD_EXERCISES);
    }

    public static ArrayList<SDExercise> getRecentExercises(DB db, String cryptoKey) {
        // Asks latestModels for the 20 most recent exercises.
        return latestModels(ModelType.SD_EXERCISES, 20, db, cryptoKey);
    }

    /**
     * The description with its whitespace runs collapsed to single spaces.
     */
    public String normalizedDescription() {
        // Trims the ends and then collapses inner whitespace: "  Ran\n\n far " gives "Ran far".
        return stringValueForKey("description", "").trim().replaceAll("\\s+", " ");
    }

    /**
     * "Running\n30 Min\nIntensity: 3", leaving out what was not given.
     */
    public CharSequence formattedDetail(Context ctx) {
        ArrayList<String> lines = new ArrayList<>();
        // The fallback is evaluated first, but exercise_type_name wins whenever it is present;
        // "name" is used only when it is absent.
        String name = stringValueForKey("exercise_type_name", stringValueForKey("name", ""));
        if (!name.isEmpty()) {
            lines.add(name);
        }
        int minutes = intValueForKey("duration_minutes", 0);
        // A zero or negative duration adds no line.
        if (minutes > 0) {
            lines.add(minutes + " " + ctx.getString(R.string.minutes_short));
        }
        // The raw value goes through String.valueOf, so a number like 3 and the text "high" both
        // print as they are.
        String intensity = valueForKey("intensity") == null ? "" : String.valueOf(valueForKey("intensity"));
        if (!intensity.isEmpty()) {
            lines.add("Intensity: " + intensity);
        }
        // With nothing given, the list is empty and the result is "".
        return TextUtils.join("\n", lines);
    }

    public CharSequence formattedDetailShort(Context ctx) {
        // "Running\n30 Min" becomes "Running 30 Min".
        return formattedDetail(ctx).toString().replace('\n', ' ');
    }
}
