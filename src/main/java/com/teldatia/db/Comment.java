/*
 * Stores and reads care-team and patient comments in the records table through BaseModel, with the
 * read state kept apart from the other fields. Server data comes in through
 * createFromResponseData, which copies every field, sets the unread flag and saves the row. Reads
 * go through all, which sorts the comments and applies the show_after delay; commentsByAssociated
 * and filterReplacedComments can then narrow that list. The unread flag lives in mUnread and in
 * the unread column: the cursor constructor reads it, putColumns supplies it for row writes, and
 * writeUnread updates only that column by rrId. Association checks map the stored associated_type
 * through ModelType.fromAssocType.
 */
package com.teldatia.db;

import android.content.Context;
import android.content.ContentValues;
import android.database.Cursor;

import com.teldatia.R;
import com.teldatia.jsonmapped.SAMapper;
import com.teldatia.util.DateHelper;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;

import org.codehaus.jackson.type.TypeReference;

/**
 * A message from the patient or the care team, stored as a COMMENTS record. It may be attached to
 * a log ("associated_type" and "associated_id"); an edit sends a new comment that replaces the old
 * one ("replaces_comment_id").
 */
public class Comment extends BaseModel {

    /**
     * In-memory copy of the unread column. It changes the stored row only through writeUnread or
     * the value putColumns hands over.
     */
    private boolean mUnread;

    /**
     * The cursor must carry the unread column, or getColumnIndexOrThrow throws
     * IllegalArgumentException. Any nonzero value counts as unread.
     */
    public Comment(Cursor cursor, DB db, String cryptoKey) {
        super(cursor, db, cryptoKey);
        mUnread = cursor.getInt(cursor.getColumnIndexOrThrow("unread")) != 0;
    }

    /**
     * Builds a new, unsaved COMMENTS record. The day string is the yyyy-MM-dd part of localtime.
     */
    public Comment(DB db, String cryptoKey, int id, int userId, Date localtime, String associatedType,
                   int associatedId) {
        super(db, cryptoKey, ModelType.COMMENTS, id, userId);
        mLocaltime = localtime;
        mDate = formatDate(localtime, "yyyy-MM-dd");
        setValue("associated_type", associatedType);
        setValue("associated_id", associatedId);
    }

    /**
     * Stores a comment as the server sent it (a map, node or mapped object of its fields) and
     * returns it.
     */
    public static Comment createFromResponseData(Object data, DB db, String cryptoKey) {
        // convertValue turns a Map, a JSON node or a mapped object into a plain map, so the fields
        // below can all be read by key.
        HashMap<String, Object> fields = SAMapper.objectMapperInstance().convertValue(data,
                new TypeReference<HashMap<String, Object>>() {});
        Date localtime;
        // String.valueOf turns a missing local_time into the text "null". Any string that fails
        // with a ParseException gives the comment the current time instead.
        try {
            localtime = DateHelper.dateFromString(String.valueOf(fields.get("local_time")));
        } catch (ParseException e) {
            localtime = new Date();
        }
        // The id must be present and numeric, or the cast or unboxing throws. A user_id that is
        // absent or not a number becomes 0. The "" and -1 association values are placeholders that
        // the copied fields can replace.
        Comment comment = new Comment(db, cryptoKey, ((Number) fields.get("id")).intValue(),
                fields.get("user_id") instanceof Number ? ((Number) fields.get("user_id")).intValue() : 0,
                localtime, "", -1);
        comment.bulkSetAttributes(fields);
        // The unread state is moved into mUnread before saveToDB, because the row's unread column
        // is fed from that field.
        comment.mUnread = comment.booleanValueForKey("unread", false);
        comment.saveToDB();
        return comment;
    }

    /**
     * Every stored comment, oldest first. Unless ignoreCommentDelay is set, comments whose
     * "show_after" time is still ahead are held back.
     */
    public static ArrayList<Comment> all(DB db, String cryptoKey, boolean ignoreCommentDelay) {
        // Oldest first; rr_id breaks ties between comments that share the same localtime.
        ArrayList<Comment> all = query(db, cryptoKey, null, "data_type = ? ORDER BY localtime ASC, rr_id ASC",
                ModelType.COMMENTS.toString());
        ArrayList<Comment> shown = new ArrayList<>();
        Date now = new Date();
        for (Comment comment : all) {
            // A missing show_after gives a null date, so the comment is shown.
            Date showAfter = parseDate(comment.stringValueForKey("show_after", null), LOCALTIME_FORMAT);
            // A comment is shown when the delay is ignored, when it has no show_after, or when
            // show_after is now or earlier. For example, a show_after one hour ahead holds the
            // comment back for that hour.
            if (ignoreCommentDelay || showAfter == null || !showAfter.after(now)) {
                shown.add(comment);
            }
        }
        return shown;
    }

    /**
     * Reuses all, so the same ordering and delay rule apply. Every comment is loaded and then
     * filtered in memory, with an exact, case-sensitive type match; a null associatedType throws.
     */
    public static ArrayList<Comment> commentsByAssociated(String associatedType, int associatedId, DB db,
                                                          String cryptoKey, boolean ignoreCommentDelay) {
        ArrayList<Comment> found = new ArrayList<>();
        for (Comment comment : all(db, cryptoKey, ignoreCommentDelay)) {
            if (comment.associatedId() == associatedId && associatedType.equals(comment.associatedType())) {
                found.add(comment);
            }
        }
        return found;
    }

    /**
     * Drops each comment that a later comment in the list replaces.
     */
    public static ArrayList<Comment> filterReplacedComments(ArrayList<Comment> comments) {
        // Ids named by replaces_comment_id; 0 means the comment replaces nothing.
        HashSet<Integer> replaced = new HashSet<>();
        for (Comment comment : comments) {
            int replacesId = comment.intValueForKey("replaces_comment_id", 0);
            if (replacesId != 0) {
                replaced.add(replacesId);
            }
        }
        ArrayList<Comment> kept = new ArrayList<>();
        // A comment is dropped if any comment in the list names its rrId, whatever their order.
        // For example, for ids 5 and 9 where 9 replaces 5, only 9 is kept.
        for (Comment comment : comments) {
            if (!replaced.contains(comment.rrId())) {
                kept.add(comment);
            }
        }
        return kept;
    }

    /**
     * The read state is kept beside the encrypted values, so it can be set without the key.
     */
    public static void markCommentsRead(DB db, ArrayList<Integer> commentIds) {
        // One separate update per id. An id with no matching COMMENTS row changes nothing.
        for (Integer commentId : commentIds) {
            writeUnread(db, commentId, false);
        }
    }

    /**
     * Changes only the unread column of the one COMMENTS row with this rr_id; the data column is
     * left untouched.
     */
    private static void writeUnread(DB db, int commentId, boolean unread) {
        ContentValues cv = new ContentValues();
        cv.put("unread", unread ? 1 : 0);
        db.getWritableDatabase().update(DB.TABLE_RECORDS, cv, "data_type = ? AND rr_id = ?",
                new String[]{ModelType.COMMENTS.toString(), Integer.toString(commentId)});
    }

    public static int latestCommentId(DB db) {
        return latestIdByType(db, ModelType.COMMENTS);
    }

    /**
     * With save false, only the in-memory flag changes. With save true, the row keyed by mRrId is
     * updated at once.
     */
    public void setUnreadFlag(boolean unread, boolean save) {
        mUnread = unread;
        if (save) {
            writeUnread(mDb, mRrId, unread);
        }
    }

    /**
     * Adds the unread flag to the row values as 1 or 0.
     */
    @Override
    protected void putColumns(ContentValues cv) {
        cv.put("unread", mUnread ? 1 : 0);
    }

    public boolean unreadFlag() {
        return mUnread;
    }

    public String text() {
        return stringValueForKey("text", "");
    }

    public void setText(String text) {
        setValue("text", text);
    }

    @Override
    public String associatedType() {
        return stringValueForKey("associated_type", "");
    }

    public int associatedId() {
        return intValueForKey("associated_id", -1);
    }

    /**
     * A bare comment has the defaults -1 and "", so this is false until both a positive id and a
     * type are stored.
     */
    public boolean hasAssociated() {
        return associatedId() > 0 && !associatedType().isEmpty();
    }

    public boolean isFromPatient() {
        return booleanValueForKey("from_patient", false);
    }

    /**
     * When from_caller is absent, falls back to from_patient.
     */
    public boolean isFromCaller() {
        return booleanValueForKey("from_caller", isFromPatient());
    }

    /**
     * The patient's own comments show the localized "you" string instead of the stored
     * author_name.
     */
    public String authorName(Context ctx) {
        if (isFromPatient()) {
            return ctx.getString(R.string.you);
        }
        return stringValueForKey("author_name", "");
    }

    public int avatarId(Context ctx) {
        return intValueForKey("avatar_id", 0);
    }

    /**
     * True only when image_affirmation_url holds a non-null value.
     */
    public boolean isImageAffirmation() {
        return imageAffirmationUrl() != null;
    }

    public String imageAffirmationUrl() {
        return stringValueForKey("image_affirmation_url", null);
    }

    public int imageAffirmationWidth() {
        return intValueForKey("image_affirmation_width", 0);
    }

    public int imageAffirmationHeight() {
        return intValueForKey("image_affirmation_height", 0);
    }

    public int supporterId() {
        return intValueForKey("supporter_id", -1);
    }

    public ArrayList<Integer> sharedWithSupporterIds() {
        return integerArrayListForKey("shared_with_supporter_ids", new ArrayList<Integer>());
    }

    public ArrayList<Integer> sharedWithSponsorIds() {
        return integerArrayListForKey("shared_with_sponsor_ids", new ArrayList<Integer>());
    }

    public boolean sharedWithTreatmentTeam() {
        // Defaults to true when the key is absent.
        return booleanValueForKey("shared_with_treatment_team", true);
    }

    /**
     * Compares, by identity, the given type with the ModelType that fromAssocType gives for the
     * stored associated_type.
     */
    private boolean isAssociated(ModelType type) {
        return type == ModelType.fromAssocType(associatedType());
    }

    /**
     * Each check below tests one ModelType through isAssociated.
     */
    public boolean isAssociatedAMealLog() { return isAssociated(ModelType.MEALS); }
    public boolean isAssociatedAThoughtLog() { return isAssociated(ModelType.ISOLATED_THOUGHTS); }
    public boolean isAssociatedAGoalSetReview() { return isAssociated(ModelType.GOAL_SET_REVIEWS); }
    public boolean isAssociatedAEPCOT() { return isAssociated(ModelType.EPCOTS); }
    public boolean isAssociatedASDExercise() { return isAssociated(ModelType.SD_EXERCISES); }
    public boolean isAssociatedAMedicationDose() { return isAssociated(ModelType.MEDICATION_DOSE); }
    public boolean isAssociatedAStoolTrackingLog() { return isAssociated(ModelType.STOOL_TRACKING_LOG); }
    public boolean isAssociatedABloodGlucoseLog() { return isAssociated(ModelType.BLOOD_GLUCOSE_LOG); }
    public boolean isAssociatedADiabetesFootCareCheckIn() { return isAssociated(ModelType.DIABETES_FOOT_CARE_CHECK_IN); }
    public boolean isAssociatedASleepTrackingLog() { return isAssociated(ModelType.SLEEP_TRACKING_LOG); }
    public boolean isAssociatedATriggeredLog() { return isAssociated(ModelType.TRIGGERED_LOG); }
    public boolean isAssociatedAMealPhoto() { return isAssociated(ModelType.MEAL_PHOTOS); }
    public boolean isAssociatedAFiveMinuteLog() { return isAssociated(ModelType.FIVE_MINUTE_LOG); }
    public boolean isAssociatedAUsedSubstanceLog() { return isAssociated(ModelType.USED_SUBSTANCE_LOG); }
    public boolean isAssociatedACravingsAndUrgesLog() { return isAssociated(ModelType.CRAVINGS_AND_URGES_LOG); }
    public boolean isAssociatedARefusalLog() { return isAssociated(ModelType.REFUSAL_LOG); }
    public boolean isAssociatedAAngerLog() { return isAssociated(ModelType.ANGER_LOG); }
    public boolean isAssociatedAAnxietyEpisodeLog() { return isAssociated(ModelType.ANXIETY_EPISODE); }
    public boolean isAssociatedABeaconMessage() { return isAssociated(ModelType.BEACON_MESSAGE); }
    public boolean isAssociatedADailyHygieneChecklist() { return isAssociated(ModelType.DAILY_HYGIENE_CHECKLIST); }
    public boolean isAssociatedADailySelfCareChecklist() { return isAssociated(ModelType.DAILY_SELF_CARE_CHECKLIST); }
    public boolean isAssociatedARpDailyCheckin() { return isAssociated(ModelType.RP_DAILY_CHECK_IN); }
    public boolean isAssociatedASupportMeetingCheckin() { return isAssociated(ModelType.SUPPORT_MEETING_CHECK_IN); }
    public boolean isAssociatedAMoodAndActivityCheckin() { return isAssociated(ModelType.MOOD_AND_ACTIVITY_CHECK_IN); }
    public boolean isAssociatedAExposurePlan() { return isAssociated(ModelType.EXPOSURE_PLAN); }
    public boolean isAssociatedAExposureLearnings() { return isAssociated(ModelType.EXPOSURE_LEARNINGS); }
    public boolean isAssociatedADysfunctionalThoughtLog() { return isAssociated(ModelType.DYSFUNCTIONAL_THOUGHT_LOG); }
    public boolean isAssociatedASharedDocument() { return isAssociated(ModelType.SHARED_DOCUMENT); }
}
