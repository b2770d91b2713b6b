/*
 * Represents goal-set review records that live in the shared record table under the
 * GOAL_SET_REVIEWS data type. The static helpers page through, look up and test for these records
 * by type. The instance methods read the stored "goal_reviews" value, a list of string maps with
 * keys such as name, progress_text, description and attached_note, and render it as coloured
 * Android spans for the log list and detail views. goalReviewCount gives the number of entries
 * that formattedFullDetail can be asked for by index.
 */
package com.teldatia.db;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.teldatia.Application;
import com.teldatia.FlavorHelper;
import com.teldatia.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

public class GoalSetReview extends BaseModel implements IsFormatted {

    public GoalSetReview(Cursor cursor, DB db, String cryptoKey) {
        super(cursor, db, cryptoKey);
    }

    public GoalSetReview(DB db, String cryptoKey, int id, int userId, Date localtime) {
        super(db, cryptoKey, BaseModel.ModelType.GOAL_SET_REVIEWS, id, userId);
        mLocaltime = localtime;
        // Derives the day string from localtime with Locale.US so the digits stay ASCII whatever
        // the device locale is; the pattern gives a four-digit year followed by a zero-padded
        // month and day.
        mDate = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(mLocaltime);
    }

    public GoalSetReview(DB db, String cryptoKey, int id) {
        super(db, cryptoKey, BaseModel.ModelType.GOAL_SET_REVIEWS, id, true);
    }

    static public ArrayList<BaseModel> goalSetReviews(int offset, int limit, DB db, String cryptoKey) {
        ArrayList<BaseModel> goalSetReviews = new ArrayList<BaseModel>();

        // Newest records come first, and LIMIT is applied before OFFSET, so offset 20 with limit
        // 10 returns the 21st through 30th newest reviews. The format string expects
        // FROM_RECORD_SQL to end at a point where a condition can follow.
        String query = String.format(Locale.US,"%s data_type = ? ORDER BY localtime DESC LIMIT ? OFFSET ?", BaseModel.FROM_RECORD_SQL);

        // Arguments are bound in placeholder order: data type, then limit, then offset.
        String[] args = {BaseModel.ModelType.GOAL_SET_REVIEWS.toString(), Integer.toString(limit), Integer.toString(offset)};
        Cursor cursor = db.getReadableDatabase().rawQuery(query, args);

        // Each row becomes one review built from the cursor, and the cursor is closed only after
        // all rows have been read.
        while (cursor.moveToNext()) {
            goalSetReviews.add(new GoalSetReview(cursor, db, cryptoKey));
        }

        cursor.close();
        return goalSetReviews;
    }

    static public int latestGoalSetReviewId(DB db) {
        return BaseModel.latestIdByType(db, ModelType.GOAL_SET_REVIEWS);
    }

    static public boolean hasGoalSetReviewWithId(int goalSetReviewId, DB db) {
        return BaseModel.hasRecordWithTypeAndId(ModelType.GOAL_SET_REVIEWS, goalSetReviewId, db);
    }

    static public GoalSetReview newGoalSetReviewWithId(int goalSetReviewId, DB db, Application application) {
        return new GoalSetReview(db, application.dbCryptoKey(), goalSetReviewId);
    }

    static public boolean isLoggedOnDate(Date d, DB db) {
        return BaseModel.isLoggedOnDate(db, d, ModelType.GOAL_SET_REVIEWS);
    }

    public CharSequence title(Context ctx) {
        return ctx.getString(R.string.goal_set_review);
    }

    public CharSequence formattedDetail(Context ctx) {
        ArrayList<SpannableString> goalLines = new ArrayList<>();
        // The stored value is cast unchecked, so every entry is assumed to be a map from string to
        // string.
        ArrayList<HashMap<String, String>> goalReviews = (ArrayList<HashMap<String, String>>)valueForKey("goal_reviews");
        if(goalReviews == null) {
            return "";
        }
        boolean firstGoal = true;
        for(HashMap<String, String> goalReview : goalReviews) {
            // Every entry except the first starts with a newline, and the newline joined in below
            // adds a second one, which leaves a blank line between goals.
            String name = String.format("%s%s", firstGoal ? "" : "\n", goalReview.get("name"));
            firstGoal = false;
            String progress = String.format("\n   %s", goalReview.get("progress_text"));
            String attachedNote = goalReview.get("attached_note");
            String note = "";
            // Notes shorter than two characters are left out, so a one-character note is never
            // shown.
            if(attachedNote != null && attachedNote.length() >= 2) {
                note = String.format("\n   Note: %s", attachedNote);
            }
            String goalEntry = String.format("%s%s%s",
                    name,
                    progress,
                    note);
            SpannableString sp = new SpannableString(goalEntry);
            // pos walks through the three parts in order so each span covers exactly its own part.
            // For name "\nRun" (4 chars) and progress "\n   5 km" (8 chars), the spans cover 0–4,
            // then 4–12, then 12 to the end for the note, which is a zero-length span when there
            // is no note.
            int pos = 0;
            // The name is gray, the progress is black and the note is purple.
            sp.setSpan(new ForegroundColorSpan(Color.parseColor("#808080")), pos, pos + name.length(), 0);
            pos += name.length();
            sp.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), pos, pos + progress.length(), 0);
            pos += progress.length();
            sp.setSpan(new ForegroundColorSpan(Color.parseColor("#800080")), pos, pos + note.length(), 0);
            goalLines.add(sp);
        }
        // The list can only be empty here when the stored list has no entries.
        if(goalLines.isEmpty()) {
            return new SpannableString("");
        }
        CharSequence formattedText = goalLines.get(0);
        for(int i = 1; i < goalLines.size(); i++) {
            // TextUtils.concat keeps the spans of each part, which plain string joining would
            // lose.
            formattedText = TextUtils.concat(formattedText, new SpannableString("\n"), goalLines.get(i));
        }
        return formattedText;
    }
    public CharSequence formattedDetailShort(Context ctx) {
        return this.formattedDetail(ctx);
    }

    public CharSequence formattedFullDetail(int index, Context ctx) {
        ArrayList<HashMap<String, String>> goalReviews = (ArrayList<HashMap<String, String>>)valueForKey("goal_reviews");
        // Out-of-range or negative indexes return an empty string, so the valid indexes run from 0
        // to goalReviewCount() minus one.
        if(goalReviews == null || goalReviews.size() <= index || index < 0) {
            return "";
        }
        HashMap<String, String> goalReview = goalReviews.get(index);
        String name = goalReview.get("name");
        // Unlike the list view, the parts here are not indented and the name has no leading
        // newline.
        String description = String.format("\n%s", goalReview.get("description"));
        String progress = String.format("\n%s", goalReview.get("progress_text"));
        String note = "";
        String attachedNote = goalReview.get("attached_note");
        if(attachedNote != null && attachedNote.length() >= 2) {
            note = String.format("\nNote: %s", attachedNote);
        }

        String fullDetail = String.format("%s%s%s%s",
                name,
                description,
                progress,
                note
        );
        SpannableString sp = new SpannableString(fullDetail);
        int pos = 0;
        // The name is black, the description is gray, the progress uses a separate fixed colour
        // and the note is purple.
        sp.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), pos, pos+name.length(), 0);
        pos += name.length();
        sp.setSpan(new ForegroundColorSpan(Color.parseColor("#808080")), pos, pos+description.length(), 0);
        pos += description.length();
        sp.setSpan(new ForegroundColorSpan(Color.parseColor("#34675C")), pos, pos+progress.length(), 0);
        pos += progress.length();
        sp.setSpan(new ForegroundColorSpan(Color.parseColor("#800080")), pos, pos+note.length(), 0);

        return sp;
    }

    public int goalReviewCount() {
        ArrayList<HashMap<String, String>> goalReviews = (ArrayList<HashMap<String, String>>)valueForKey("goal_reviews");
        // Returns 0 rather than failing when no goal reviews are stored.
        if(goalReviews == null) {
            return 0;
        }
        return goalReviews.size();
    }

    public boolean wasBacklog() {
        // Defaults to false when the flag is absent.
        return booleanValueForKey("was_backlog", false);
    }

    public ArrayList<Integer> logEntryIconResources() {
        ArrayList<Integer> icons = new ArrayList<>();

        // Icons are added in a fixed order: the flag, then the flavour-specific icon, then the
        // backlog icon.
        if(isFlagged()) {
            icons.add(R.drawable.black_flag);
        }
        if(FlavorHelper.isNourishly()) {
            icons.add(R.drawable.missions_log_icon);
        }
        if(wasBacklog()) {
            icons.add(R.drawable.backlog_log_icon);
        }

        return icons;
    }

    @Override
    public CharSequence listTitle(Context ctx) {
        return title(ctx);
    }
}
