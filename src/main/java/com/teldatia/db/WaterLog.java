package com.teldatia.db;

import android.content.Context;
import android.database.Cursor;

import com.teldatia.util.DateHelper;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

/**
 * A drink: "amount" (in the unit the water tracker stores), "beverage", "container" and whether it
 * "counts_toward_goal". In the all-logs list one water log stands for its whole day.
 */
public class WaterLog extends BaseModel implements IsFormatted {
    private ArrayList<WaterLog> mLogsOnDay;

    public WaterLog(Cursor cursor, DB db, String cryptoKey) {
        super(cursor, db, cryptoKey);
    }

    public WaterLog(DB db, String cryptoKey, int rrId) {
        super(db, cryptoKey, ModelType.WATER_LOG, rrId, true);
    }

    /**
     * A new water log of the given day ("2021-03-04", or with a time).
     */
    public WaterLog(DB db, String cryptoKey, int rrId, int userId, String localDate) throws ParseException {
        super(db, cryptoKey, ModelType.WATER_LOG, rrId, userId);
        mLocaltime = DateHelper.dateFromString(localDate);
        mDate = formatDate(mLocaltime, "yyyy-MM-dd");
    }

    public static ArrayList<WaterLog> lastNLogs(int count, DB db, String cryptoKey) {
        return latestModels(ModelType.WATER_LOG, count, db, cryptoKey);
    }

    public static ArrayList<WaterLog> waterLogsOnDate(Date date, DB db, String cryptoKey) {
        return modelsOfTypeOnDate(date, null, ModelType.WATER_LOG, db, cryptoKey);
    }

    public int amount() {
        return intValueForKey("amount", 0);
    }

    public String beverage() {
        return stringValueForKey("beverage", "");
    }

    public boolean countsTowardGoal() {
        return booleanValueForKey("counts_toward_goal", true);
    }

    /**
     * Reads every water log of this log's day, for the day's total.
     */
    public void loadLogsOnDay(DB db, String cryptoKey) {
        mLogsOnDay = query(db, cryptoKey, null, "data_type = ? AND date = ? ORDER BY localtime ASC",
                ModelType.WATER_LOG.toString(), mDate);
    }

    /**
     * The day's amount toward the goal (or of other drinks) once loadLogsOnDay ran, else this drink's.
     */
    public int amountOnDay(boolean towardGoal) {
        int sum = 0;
        for (WaterLog log : mLogsOnDay == null ? Collections.singletonList(this) : mLogsOnDay) {
            if (log.countsTowardGoal() == towardGoal) {
                sum += log.amount();
            }
        }
        return sum;
    }

    public CharSequence formattedDetail(Context ctx) {
        return amount() + " " + beverage();
    }

    /**
     * The day's total once loadLogsOnDay ran ("1500 toward goal, 300 other"), else this drink.
     */
    public CharSequence formattedDetailShort(Context ctx) {
        if (mLogsOnDay == null) {
            return formattedDetail(ctx);
        }
        int goal = amountOnDay(true);
        int other = amountOnDay(false);
        return other == 0 ? goal + " toward goal" : goal + " toward goal, " + other + " other";
    }
}
