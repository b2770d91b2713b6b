package com.teldatia.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's log store: one row per record, keyed by type and rrId. Values live encrypted in the
 * data column (see BaseModel); the other columns are what queries sort and filter on.
 */
public class DB extends SQLiteOpenHelper {
    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "records.sqlite";

    static final String TABLE_RECORDS = "records";

    private final Context mContext;

    public DB(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    Context context() {
        return mContext;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table " + TABLE_RECORDS + " ( \n" +
                "  data_type            text not null, \n" +
                "  rr_id                integer not null, \n" +
                "  user_id              integer default 0, \n" +
                "  localtime            text, \n" +
                "  date                 text, \n" +
                "  needs_save_to_server integer default 0, \n" +
                "  data                 text, \n" +
                "  unread               integer default 0, \n" +
                "  unique (data_type, rr_id) \n" +
                ");");
        db.execSQL("create index records_localtime on " + TABLE_RECORDS + " (localtime);");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
