/*
 * Opens the local SQLite store for queued analytics events, creating it on first use. It holds a
 * single events table whose rows carry serialized event data and an is_uploading flag that
 * defaults to 0.
 */
package com.teldatia.util.analytics;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class AnalyticsDB extends SQLiteOpenHelper {
    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "rranalytics.sqlite";

    public AnalyticsDB(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String[] neededTables = new String[]{
            "create table events ( \n" +
            "  data         text not null, \n" +
            "  is_uploading integer default '0' \n" +
            ");",
        };

        // Runs each creation statement in order. SQLiteOpenHelper calls onCreate only when the
        // database file does not yet exist.
        for (int i = 0; i < neededTables.length; i++) {
            db.execSQL(neededTables[i]);
        }

        onUpgrade(db, DATABASE_VERSION, DATABASE_VERSION);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
