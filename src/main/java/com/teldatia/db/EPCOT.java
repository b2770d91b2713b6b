/*
 * Reads a stored EPCOT or EPSI questionnaire. Standard questions are looked up by their own id as
 * an int, and the additional and HMSA answer maps are returned as strings sorted by id.
 * previousEpcot queries the records table for the nearest earlier questionnaire in (localtime,
 * rr_id) order. The title text depends only on is_epcot_7.
 */
package com.teldatia.db;

import android.content.Context;
import android.database.Cursor;

import com.teldatia.Application;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

import org.codehaus.jackson.type.TypeReference;

/**
 * A completed EPCOT/EPSI questionnaire: each standard question's score under its question id
 * ("-1" unanswered), plus the "additional_questions" and "hmsa_questions" answers by id.
 */
public class EPCOT extends BaseModel implements IsFormatted {

    public EPCOT(Cursor cursor, DB db, String cryptoKey) {
        super(cursor, db, cryptoKey);
    }

    public EPCOT(DB db, String cryptoKey, int rrId) {
        super(db, cryptoKey, ModelType.EPCOTS, rrId, true);
    }

    public static EPCOT newEPCOTWithId(int rrId, DB db, Application application) {
        return new EPCOT(db, application.dbCryptoKey(), rrId);
    }

    public static EPCOT latestEpcot(DB db, Application application) {
        return latestModel(ModelType.EPCOTS, db, application.dbCryptoKey());
    }

    /**
     * The questionnaire taken just before this one, or null.
     */
    public EPCOT previousEpcot() {
        // Picks the newest record before this one: an earlier localtime, or the same localtime
        // with a lower rr_id. For example, two records at the same time with rrIds 4 and 7 make 4
        // the previous of 7. Times are compared as LOCALTIME_FORMAT strings.
        ArrayList<EPCOT> earlier = query(mDb, mCryptoKey, null,
                "data_type = ? AND (localtime < ? OR (localtime = ? AND rr_id < ?)) ORDER BY localtime DESC, rr_id DESC LIMIT 1",
                ModelType.EPCOTS.toString(), formatDate(mLocaltime, LOCALTIME_FORMAT),
                formatDate(mLocaltime, LOCALTIME_FORMAT), Integer.toString(mRrId));
        return earlier.isEmpty() ? null : earlier.get(0);
    }

    public int scoreForStandardQuestion(String questionId) {
        return intValueForKey(questionId, -1);
    }

    public boolean isEPCOT7() {
        return booleanValueForKey("is_epcot_7", false);
    }

    /**
     * Values become strings through String.valueOf, so a null becomes "null". The TreeMap sorts
     * ids as text, so "10" comes before "2". An absent key gives an empty map.
     */
    private TreeMap<String, String> answers(String key) {
        Map<String, Object> answers = mapped(key, new TypeReference<Map<String, Object>>() {});
        TreeMap<String, String> sorted = new TreeMap<>();
        if (answers != null) {
            for (Map.Entry<String, Object> answer : answers.entrySet()) {
                sorted.put(answer.getKey(), String.valueOf(answer.getValue()));
            }
        }
        return sorted;
    }

    public boolean hasAdditionalQuestions() {
        return hasKey("additional_questions");
    }

    public TreeMap<String, String> getAdditionalQuestions() {
        return answers("additional_questions");
    }

    public boolean hasHMSAQuestions() {
        return hasKey("hmsa_questions");
    }

    public TreeMap<String, String> getHMSAQuestions() {
        return answers("hmsa_questions");
    }

    /**
     * "EPCOT" when is_epcot_7 is true, otherwise "EPSI"; the short detail is the same.
     */
    public CharSequence formattedDetail(Context ctx) {
        return isEPCOT7() ? "EPCOT" : "EPSI";
    }

    public CharSequence formattedDetailShort(Context ctx) {
        return formattedDetail(ctx);
    }
}
