/*
 * Represents free-text thought records stored under the ISOLATED_THOUGHTS data type. The text
 * lives under "thoughts" and a flag under "flagged". "affected_by" holds a list of activities,
 * which affectedBy maps into Activity objects by writing the raw list to JSON and reading it back
 * as typed objects. formattedDetailShort stacks the thought text above one line of up to five
 * scaled activity icons, and logEntryIconResources chooses the status icons shown for an entry.
 */
package com.teldatia.db;

import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;

import com.teldatia.Application;
import com.teldatia.R;
import com.teldatia.activity.Activity;
import com.teldatia.activity.IconHelper;
import com.teldatia.helpers.MultilineFormatHelper;
import com.teldatia.jsonmapped.SAMapper;
import com.teldatia.logs.modelview.RichTextEntry;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

public class IsolatedThought extends BaseModel implements IsFormatted {

    public IsolatedThought(Cursor cursor, DB db, String cryptoKey) {
        super(cursor, db, cryptoKey);
    }

    public IsolatedThought(DB db, String cryptoKey, int id, int userId, Date localtime) {
        super(db, cryptoKey, BaseModel.ModelType.ISOLATED_THOUGHTS, id, userId);
        mLocaltime = localtime;
        mDate = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(mLocaltime);
    }

    public IsolatedThought(DB db, String cryptoKey, int id) {
        super(db, cryptoKey, BaseModel.ModelType.ISOLATED_THOUGHTS, id, true);
    }

    static public int latestIsolatedThoughtId(DB db) {
        return BaseModel.latestIdByType(db, ModelType.ISOLATED_THOUGHTS);
    }

    static public boolean hasIsolatedThoughtWithId(int isolatedThoughtId, DB db) {
        return BaseModel.hasRecordWithTypeAndId(ModelType.ISOLATED_THOUGHTS, isolatedThoughtId, db);
    }

    static public IsolatedThought newIsolatedThoughtWithId(int isolatedThoughtId, DB db, Application application) {
        return new IsolatedThought(db, application.dbCryptoKey(), isolatedThoughtId);
    }

    public boolean isFlagged() {
        Object rawValue = valueForKey("flagged");
        // Only an actual Boolean counts. A stored string such as "true" reads as false here,
        // whereas MapHelper.booleanValueForKey would parse it.
        if(rawValue == null || rawValue.getClass() != Boolean.class) {
            return false;
        }
        return (Boolean)rawValue;
    }

    public void setFlagged(boolean flagged) {
        this.setValue("flagged", flagged);
    }

    public CharSequence title(Context ctx) {
        return ctx.getString(R.string.thoughts);
    }

    public String thoughts()
    {
        Object obj = valueForKey("thoughts");
        // Anything that is not a String, including a missing value, yields an empty string.
        if(obj != null && obj.getClass() == String.class) {
            return (String)obj;
        }
        return "";
    }

    public CharSequence formattedDetail(Context ctx) {
        return thoughts();
    }

    public CharSequence formattedDetailShort(Context ctx) {
        MultilineFormatHelper multilineFormatHelper = new MultilineFormatHelper();
        // One icon size is computed once and used for every activity icon, so the icons in the row
        // match in height.
        float size = RichTextEntry.maxFormattedHeight(ctx, 20);
        multilineFormatHelper.addLine(thoughts());
        // The icon row is added only when at least one activity maps successfully.
        if(hasAnsweredAffectedBy()) {
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            // show at most five activity icons
            for(int i = 0; i < affectedBy().size() && i < 5; i++) {
                Activity activity = affectedBy().get(i);
                Drawable icon = IconHelper.getScaledDrawable(ctx, activity.mIconImageName, size);
                ssb = multilineFormatHelper.addImageToSpannableString(icon, ssb);
            }
            // All icons go into one extra line under the text.
            multilineFormatHelper.addSpannableStringLine(SpannableString.valueOf(ssb));
        }
        return multilineFormatHelper.build();
    }

    public boolean hasAnsweredAffectedBy() {
        return !affectedBy().isEmpty();
    }

    public ArrayList<Activity> affectedBy() {
        // A missing or empty list returns early, before any JSON work is done.
        ArrayList<Object> objects = objectArrayListForKey("affected_by", new ArrayList<>());
        if(objects == null || objects.isEmpty()) {
            return new ArrayList<>();
        }
        // Round-tripping through JSON turns the generic stored maps into Activity instances, using
        // the mapper's type reference.
        String jsonString = new SAMapper<ArrayList<Object>>().toJSON(objects);
        ArrayList<Activity> mappedActivities = new SAMapper<ArrayList<Activity>>().fromJSON(jsonString, new TypeReference<ArrayList<Activity>>() {});
        // A null result from the mapper is treated as no activities, so callers always get a list.
        if(mappedActivities == null) {
            return new ArrayList<>();
        }
        return mappedActivities;
    }

    public ArrayList<Integer> logEntryIconResources() {
        ArrayList<Integer> icons = new ArrayList<>();

        // The list order is: the flag, then the cloud-off icon when the record still needs saving
        // to the server, then the thoughts icon, which is always present.
        if(isFlagged()) {
            icons.add(R.drawable.black_flag);
        }
        if(needsSaveToServer()) {
            icons.add(R.drawable.ic_cloud_off_black_60dp);
        }
        icons.add(R.drawable.log_thoughts_icon);
        return icons;
    }

    @Override
    public CharSequence listTitle(Context ctx) {
        return title(ctx);
    }
}
