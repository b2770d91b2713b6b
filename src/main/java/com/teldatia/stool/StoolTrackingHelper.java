/*
 * Reads and writes two stool tracking settings in the app's shared preferences. The first is the
 * preferred word for stool, which falls back to the first entry of TERMINOLOGY_OPTIONS. The second
 * is the set of GIF category ids, which falls back to every GIFType id until a set has been
 * stored.
 */
package com.teldatia.stool;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.StringRes;

import com.teldatia.Application;
import com.teldatia.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Stool tracking preferences kept in conf: the word the user prefers for it, and which GIF
 * categories the post-log screen may show (all of them until the user chooses).
 */
public class StoolTrackingHelper {
    private static final String TERMINOLOGY_KEY = "stool_terminology";
    /**
     * The entry screen checks for this same key string to decide whether to open setup, so the two
     * must stay equal.
     */
    private static final String GIF_IDS_KEY = "stool_gif_ids_key";
    private static final String[] TERMINOLOGY_OPTIONS = {"Stool", "Poop", "Bowel movement", "BM"};

    public enum GIFType {
        ANIMALS("animals", R.string.gif_category_animals),
        NATURE("nature", R.string.gif_category_nature),
        FUNNY("funny", R.string.gif_category_funny),
        CELEBRATION("celebration", R.string.gif_category_celebration),
        CARTOONS("cartoons", R.string.gif_category_cartoons);

        private final String mId;
        @StringRes private final int mDescriptionId;

        GIFType(String id, @StringRes int descriptionId) {
            mId = id;
            mDescriptionId = descriptionId;
        }

        public String getId() {
            return mId;
        }

        @StringRes
        public int getDescriptionId() {
            return mDescriptionId;
        }
    }

    private SharedPreferences mConf;

    public StoolTrackingHelper(Context context) {
        mConf = Application.getConf(context);
    }

    /**
     * Returns a new modifiable list on each call, so callers cannot change the options.
     */
    public ArrayList<String> getStoolTerminologyOptions() {
        return new ArrayList<>(Arrays.asList(TERMINOLOGY_OPTIONS));
    }

    public String getPreferredStoolTerminology() {
        return mConf.getString(TERMINOLOGY_KEY, TERMINOLOGY_OPTIONS[0]);
    }

    public void setPreferredStoolTerminology(String terminology) {
        mConf.edit().putString(TERMINOLOGY_KEY, terminology).apply();
    }

    public Set<String> getSelectedStoolGifIds() {
        Set<String> all = new HashSet<>();
        for (GIFType type : GIFType.values()) {
            all.add(type.getId());
        }
        // Copied because a set returned by getStringSet must not be modified; until a set is
        // stored, every GIFType id is returned.
        return new HashSet<>(mConf.getStringSet(GIF_IDS_KEY, all));
    }

    public void setSelectedStoolGifs(Set<String> gifIds) {
        // Stores a copy so that later changes to the caller's set do not reach the stored value.
        mConf.edit().putStringSet(GIF_IDS_KEY, new HashSet<>(gifIds)).apply();
    }
}
