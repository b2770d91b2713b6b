/*
 * Lists the standard feelings, each with a key, a name string and an icon. The key is both the id
 * a logged feeling carries and its log setting key, so fromId turns a stored id back into its type
 * by a linear scan. A feeling with no name string gets a display name built from its key. Every
 * feeling shares the same five-step intensity scale.
 */
package com.teldatia.feelings;

import android.content.Context;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.teldatia.R;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The standard feelings. Each one's id is its log setting key, which is also the id a logged
 * ModelFeeling carries, so a stored feeling finds its type again through fromId.
 */
public enum FeelingType {
    GUILT("guilt", R.string.feeling_guilt, R.drawable.feeling_icon_guilt),
    DISGUST("disgust", R.string.feeling_disgust, R.drawable.feeling_icon_disgust),
    ANXIOUS("anxious", R.string.feeling_anxious, R.drawable.feeling_icon_anxious),
    SAD("sad", R.string.feeling_sad, R.drawable.feeling_icon_sad),
    SHAME("shame", R.string.feeling_shame, R.drawable.feeling_icon_shame),
    BORED("bored", R.string.feeling_bored, R.drawable.feeling_icon_bored),
    TIRED("tired", R.string.feeling_tired, R.drawable.feeling_icon_tired),
    PHYSICAL_PAIN("physicalPain", R.string.physical_pain, R.drawable.feeling_icon_physical_pain),
    ANGRY("angry", R.string.feeling_angry, R.drawable.feeling_icon_angry),
    IRRITABLE("irritable", R.string.feeling_irritable, R.drawable.feeling_icon_irritable),
    INTRUSIVE_THOUGHTS("intrusiveThoughts", R.string.intrusive_thoughts, R.drawable.feeling_icon_intrusive_thoughts),
    LONELY("lonely", R.string.feeling_lonely, R.drawable.feeling_icon_lonely),
    FRUSTRATED("frustrated", R.string.feeling_frustrated, R.drawable.feeling_icon_frustrated),
    STRESSED("stressed", R.string.feeling_stressed, R.drawable.feeling_icon_stressed),
    NUMB("numb", R.string.feeling_numb, R.drawable.feeling_icon_numb),
    DEPRESSED("depressed", R.string.feeling_depressed, R.drawable.feeling_icon_depressed),
    GRATEFUL("grateful", R.string.grateful, R.drawable.feeling_icon_grateful),
    IMPULSIVE("impulsive", R.string.feeling_impulsive, R.drawable.feeling_icon_impulsive),
    FEARFUL("fearful", R.string.feeling_fearful, R.drawable.feeling_icon_fearful),
    HOPEFUL("hopeful", R.string.feeling_hopeful, R.drawable.feeling_icon_hopeful),
    HAPPY("happy", R.string.feeling_happy, R.drawable.feeling_icon_happy),
    JOY("joy", R.string.feeling_joy, R.drawable.feeling_icon_joy),
    PROUD("proud", R.string.feeling_proud, R.drawable.feeling_icon_proud),
    LOVED("loved", R.string.feeling_loved, R.drawable.feeling_icon_loved),
    SATISFIED("satisfied", R.string.feeling_satisfied, R.drawable.feeling_icon_satisfied),
    EXCITED("excited", R.string.feeling_excited, R.drawable.feeling_icon_excited),
    MOTIVATED("motivated", R.string.feeling_motivated, R.drawable.feeling_icon_motivated),
    /**
     * These three have no name string: 0 marks that, and getName builds their names from the key
     * instead.
     */
    CALM("calm", 0, R.drawable.feeling_icon_calm),
    RELIEVED("relieved", 0, R.drawable.feeling_icon_relieved),
    AGITATED("agitated", 0, R.drawable.feeling_icon_agitated);

    /**
     * The intensity scale shared by every feeling, lowest first; its length is the tick count, so
     * there are five ticks.
     */
    private static final String[] TICK_NAMES = {"Not at all", "A little", "Moderately", "Quite a bit", "Extremely"};

    private final String mLogSettingKey;
    @StringRes private final int mNameResId;
    @DrawableRes private final int mDrawableResId;

    FeelingType(String logSettingKey, @StringRes int nameResId, @DrawableRes int drawableResId) {
        mLogSettingKey = logSettingKey;
        mNameResId = nameResId;
        mDrawableResId = drawableResId;
    }

    /**
     * A linear scan by key. An unknown id gives null rather than an exception, and so does null,
     * because equals(null) is false for every key. Callers must check for null.
     */
    public static FeelingType fromId(String id) {
        for (FeelingType type : values()) {
            if (type.getId().equals(id)) {
                return type;
            }
        }
        return null;
    }

    /**
     * Returns the same value as getLogSettingKey; the two names match the two roles the key plays.
     */
    public String getId() {
        return mLogSettingKey;
    }

    public String getLogSettingKey() {
        return mLogSettingKey;
    }

    /**
     * Feelings without a name string are named from their key, "calm" giving "Calm".
     */
    public String getName(Context context) {
        if (mNameResId == 0) {
            // Upper-cases only the first character and keeps the rest unchanged, so "relieved"
            // gives "Relieved".
            return Character.toUpperCase(mLogSettingKey.charAt(0)) + mLogSettingKey.substring(1);
        }
        return context.getString(mNameResId);
    }

    @DrawableRes
    public int getDrawableResId() {
        return mDrawableResId;
    }

    public int getTickCount() {
        return TICK_NAMES.length;
    }

    /**
     * The labels are fixed English strings, not resources, so the context plays no part. Each call
     * returns a fresh list, which a caller can change without touching the shared scale.
     */
    public ArrayList<String> getTickNames(Context context) {
        return new ArrayList<>(Arrays.asList(TICK_NAMES));
    }
}
