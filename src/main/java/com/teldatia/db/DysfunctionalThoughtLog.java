/*
 * Exposes each answer of a dysfunctional thought record as a pair of methods: one says whether the
 * key holds a non-null value, the other returns the value with a default. Text answers default to
 * "", and the two 0-10 beliefs default to -1, so they stay apart from a real 0. Feelings are
 * mapped to ModelFeeling objects, and distortions and enabled_questions are read as string lists.
 * The full detail is the generic describeValues text; the short detail shows the automatic
 * thought, or the situation when no thought was answered.
 */
package com.teldatia.db;

import android.content.Context;
import android.database.Cursor;

import com.teldatia.Application;
import com.teldatia.triggered.ModelFeeling;

import java.util.ArrayList;
import java.util.Date;

import org.codehaus.jackson.type.TypeReference;

/**
 * A dysfunctional thought record: the situation, the automatic thought and the patient's belief in
 * it, feelings, distortions, the questions that challenge it and the rational answer. Only the
 * questions enabled when it was written ("enabled_questions") were asked.
 */
public class DysfunctionalThoughtLog extends BaseModel implements IsFormatted {

    public DysfunctionalThoughtLog(Cursor cursor, DB db, String cryptoKey) {
        super(cursor, db, cryptoKey);
    }

    public DysfunctionalThoughtLog(DB db, String cryptoKey, int rrId) {
        super(db, cryptoKey, ModelType.DYSFUNCTIONAL_THOUGHT_LOG, rrId, true);
    }

    /**
     * Builds a record of the given model type with user id 0, taking the local time and deriving
     * the yyyy-MM-dd day string from it.
     */
    public DysfunctionalThoughtLog(DB db, String cryptoKey, int rrId, int modelType, Date localtime) {
        super(db, cryptoKey, ModelType.fromInt(modelType), rrId, 0);
        mLocaltime = localtime;
        mDate = formatDate(localtime, "yyyy-MM-dd");
    }

    public static DysfunctionalThoughtLog dysfunctionalThoughtLogWithId(int rrId, DB db, Application application) {
        return new DysfunctionalThoughtLog(db, application.dbCryptoKey(), rrId);
    }

    public static DysfunctionalThoughtLog latestDysfunctionalThoughtLog(DB db, String cryptoKey) {
        return latestModel(ModelType.DYSFUNCTIONAL_THOUGHT_LOG, db, cryptoKey);
    }

    /**
     * The key must exist and hold a non-null value. A stored null counts as unanswered, while an
     * empty string counts as answered.
     */
    private boolean answered(String key) {
        return hasKey(key) && valueForKey(key) != null;
    }

    public boolean answeredSituation() { return answered("situation"); }
    public String situation() { return stringValueForKey("situation", ""); }
    public boolean answeredAutomaticThought() { return answered("automatic_thought"); }
    public String automaticThought() { return stringValueForKey("automatic_thought", ""); }
    public boolean answeredBeliefInAutomaticThought() { return answered("belief_in_automatic_thought_0_to_10"); }
    /**
     * -1 when the key is missing, so it is never confused with a real 0 rating.
     */
    public int beliefInAutomaticThought0to10() { return intValueForKey("belief_in_automatic_thought_0_to_10", -1); }
    public boolean answeredFeelings() { return answered("feelings"); }
    public boolean answeredDistortions() { return answered("distortions"); }
    public ArrayList<String> distortions() { return stringArrayListForKey("distortions", new ArrayList<String>()); }
    public boolean answeredOtherWays() { return answered("other_ways_to_view_situation"); }
    public String otherWays() { return stringValueForKey("other_ways_to_view_situation", ""); }
    public boolean answeredSayFriend() { return answered("what_would_you_say_to_a_friend"); }
    public String sayFriend() { return stringValueForKey("what_would_you_say_to_a_friend", ""); }
    public boolean answeredEvidenceFor() { return answered("what_evidence_for_thought"); }
    public String evidenceFor() { return stringValueForKey("what_evidence_for_thought", ""); }
    public boolean answeredEvidenceAgainst() { return answered("what_evidence_against_thought"); }
    public String evidenceAgainst() { return stringValueForKey("what_evidence_against_thought", ""); }
    public boolean answeredMostLikely() { return answered("what_is_most_likely_to_happen"); }
    public String mostLikely() { return stringValueForKey("what_is_most_likely_to_happen", ""); }
    public boolean answeredHelpingOrHurting() { return answered("helping_or_hurting_recovery_goal"); }
    public String helpingOrHurting() { return stringValueForKey("helping_or_hurting_recovery_goal", ""); }
    public boolean answeredAlternateThoughts() { return answered("alternate_thoughts"); }
    public String alternateThoughts() { return stringValueForKey("alternate_thoughts", ""); }
    public boolean answeredBeliefInRationalThoughts() { return answered("belief_in_rational_thoughts_0_to_10"); }
    public int beliefInRationalThoughts0to10() { return intValueForKey("belief_in_rational_thoughts_0_to_10", -1); }

    /**
     * Maps the stored list to ModelFeeling objects. The result is empty when the key is absent or
     * maps to null.
     */
    public ArrayList<ModelFeeling> feelings() {
        ArrayList<ModelFeeling> feelings = mapped("feelings", new TypeReference<ArrayList<ModelFeeling>>() {});
        return feelings == null ? new ArrayList<ModelFeeling>() : feelings;
    }

    /**
     * An empty list when the key is absent.
     */
    public ArrayList<String> enabledQuestions() {
        return stringArrayListForKey("enabled_questions", new ArrayList<String>());
    }

    public CharSequence formattedDetail(Context ctx) {
        return describeValues();
    }

    /**
     * If only the situation was answered, the situation text is shown. If neither was answered,
     * the result is "".
     */
    public CharSequence formattedDetailShort(Context ctx) {
        return answeredAutomaticThought() ? automaticThought() : situation();
    }
}
