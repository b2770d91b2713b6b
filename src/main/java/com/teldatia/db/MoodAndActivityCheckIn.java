/*
 * Wraps a stored mood-and-activity check-in and renders it for lists and detail views. moods() and
 * activities() turn JSON-mapped arrays into typed lists and never return null. formattedDetail
 * passes each list through addLine into one MultilineFormatHelper, so each non-empty list adds an
 * optional icon row and a comma-separated name row, and the note comes last. The icon height is
 * per-instance state, so setMaxFormattedDetailHeight must run before formattedDetail for icons to
 * appear.
 */
package com.teldatia.db;

import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.teldatia.Application;
import com.teldatia.activity.Activity;
import com.teldatia.activity.HasNameAndIcon;
import com.teldatia.activity.IconHelper;
import com.teldatia.checkin.Mood;
import com.teldatia.helpers.MultilineFormatHelper;

import java.util.ArrayList;
import java.util.Date;

import org.codehaus.jackson.type.TypeReference;

/**
 * A mood and activity check-in: the moods felt, the activities done and an optional note.
 */
public class MoodAndActivityCheckIn extends BaseModel implements IsFormatted {
    /**
     * Starts at 0, so icons stay off until a positive height is set.
     */
    private float mMaxFormattedDetailHeight = 0;

    public MoodAndActivityCheckIn(Cursor cursor, DB db, String cryptoKey) {
        super(cursor, db, cryptoKey);
    }

    public MoodAndActivityCheckIn(DB db, String cryptoKey, int rrId) {
        super(db, cryptoKey, ModelType.MOOD_AND_ACTIVITY_CHECK_IN, rrId, true);
    }

    public static MoodAndActivityCheckIn moodAndActivityCheckinWithId(int rrId, DB db, Application application) {
        return new MoodAndActivityCheckIn(db, application.dbCryptoKey(), rrId);
    }

    /**
     * Delegates to modelsBetween, fixed to the mood-and-activity type.
     */
    public static ArrayList<MoodAndActivityCheckIn> findByDateRange(Date from, Date to, DB db, String cryptoKey) {
        return modelsBetween(from, to, ModelType.MOOD_AND_ACTIVITY_CHECK_IN, db, cryptoKey);
    }

    public ArrayList<Mood> moods() {
        // The anonymous TypeReference subclass keeps the generic element type, so Jackson can
        // build Mood objects rather than plain maps.
        ArrayList<Mood> moods = mapped("moods", new TypeReference<ArrayList<Mood>>() {});
        // An absent key gives an empty list, so callers can iterate without a null check.
        return moods == null ? new ArrayList<Mood>() : moods;
    }

    public ArrayList<Activity> activities() {
        ArrayList<Activity> activities = mapped("activities", new TypeReference<ArrayList<Activity>>() {});
        return activities == null ? new ArrayList<Activity>() : activities;
    }

    /**
     * Icons in formattedDetail are scaled to this height; 0 leaves them out.
     */
    public void setMaxFormattedDetailHeight(float height) {
        mMaxFormattedDetailHeight = height;
    }

    public CharSequence title(Context ctx) {
        return listTitle(ctx);
    }

    /**
     * One line of moods and one of activities (names, with icons when a height was set), then
     * the note.
     */
    public CharSequence formattedDetail(Context ctx) {
        MultilineFormatHelper helper = new MultilineFormatHelper();
        // The moods are added first, so their lines always sit above the activity lines.
        addLine(ctx, helper, moods());
        addLine(ctx, helper, activities());
        String note = stringValueForKey("note", "");
        // A blank note adds no line, so the text does not end in an empty row.
        if (!note.isEmpty()) {
            helper.addLine(note);
        }
        return helper.build();
    }

    /**
     * Adds nothing for an empty list. Otherwise it adds an icon row when icons are on, then a name
     * row. For the moods Happy and Calm with no height set, only "Happy, Calm" is added.
     */
    private void addLine(Context ctx, MultilineFormatHelper helper, ArrayList<? extends HasNameAndIcon> items) {
        if (items.isEmpty()) {
            return;
        }
        ArrayList<String> names = new ArrayList<>();
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        for (HasNameAndIcon item : items) {
            names.add(item.mName);
            if (mMaxFormattedDetailHeight > 0) {
                Drawable icon = IconHelper.getScaledDrawable(ctx, item.mIconImageName, mMaxFormattedDetailHeight);
                // The helper returns the builder to use next, so the result is reassigned rather
                // than assumed to be the same object.
                ssb = helper.addImageToSpannableString(icon, ssb);
            }
        }
        // With icons off the builder stays empty, and this check keeps a blank row out.
        if (ssb.length() > 0) {
            helper.addSpannableStringLine(SpannableString.valueOf(ssb));
        }
        helper.addLine(TextUtils.join(", ", names));
    }

    /**
     * Lists mood names only; activities and the note are left out of the short form.
     */
    public CharSequence formattedDetailShort(Context ctx) {
        ArrayList<String> names = new ArrayList<>();
        for (Mood mood : moods()) {
            names.add(mood.mName);
        }
        return TextUtils.join(", ", names);
    }
}
