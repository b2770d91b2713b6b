/*
 * Reads and writes the user's auto-detection settings and prompt bookkeeping in the shared conf,
 * one key each. Every setter writes through apply(), so the change is visible to later reads at
 * once.
 */
package com.teldatia.helpers;

import android.content.Context;
import android.content.SharedPreferences;

import com.teldatia.Application;

/**
 * The meal photo auto-detection choices (on/off, vegetarian, vegan) and how often the user skipped
 * the detected descriptions, kept in conf.
 */
public class MealPhotoAutoDetect {

    private static final String KEY_ENABLED = "meal_photo_auto_detect_enabled";
    private static final String KEY_VEGETARIAN = "meal_photo_auto_detect_vegetarian";
    private static final String KEY_VEGAN = "meal_photo_auto_detect_vegan";
    private static final String KEY_SKIP_COUNT = "meal_photo_auto_detect_skip_count";
    private static final String KEY_ASKED_TO_DISABLE = "meal_photo_auto_detect_asked_to_disable";

    private final SharedPreferences mConf;

    public MealPhotoAutoDetect(Context context) {
        mConf = Application.getConf(context);
    }

    public boolean isEnabled() {
        // Auto-detection is on until the user turns it off; vegetarian and vegan default to off.
        return mConf.getBoolean(KEY_ENABLED, true);
    }

    public void setEnabled(boolean enabled) {
        mConf.edit().putBoolean(KEY_ENABLED, enabled).apply();
    }

    public boolean isVegetarian() {
        return mConf.getBoolean(KEY_VEGETARIAN, false);
    }

    public void setIsVegetarian(boolean vegetarian) {
        mConf.edit().putBoolean(KEY_VEGETARIAN, vegetarian).apply();
    }

    public boolean isVegan() {
        return mConf.getBoolean(KEY_VEGAN, false);
    }

    public void setIsVegan(boolean vegan) {
        mConf.edit().putBoolean(KEY_VEGAN, vegan).apply();
    }

    public int getSkipCount() {
        return mConf.getInt(KEY_SKIP_COUNT, 0);
    }

    public void increaseSkipCount() {
        // Reads the stored count and writes it back plus one; from the default it goes 0 to 1.
        mConf.edit().putInt(KEY_SKIP_COUNT, getSkipCount() + 1).apply();
    }

    public boolean haveAskedToDisable() {
        return mConf.getBoolean(KEY_ASKED_TO_DISABLE, false);
    }

    public void setAskedToDisable() {
        // The flag can only be set; this class has no way to clear it.
        mConf.edit().putBoolean(KEY_ASKED_TO_DISABLE, true).apply();
    }
}
