/*
 * Describes each kind of entry the log menu can offer and answers, per kind, whether it is
 * switched on, which icon, label and screen it uses, and which stored model type it belongs to.
 * isEnabled looks up a per-type boolean in the app's SharedPreferences, which defaults to on, and
 * additionally limits food exposure to English locales. Types with no preference key are on unless
 * that locale rule applies. The log type menu calls isEnabled to show or hide its items and
 * getIntent to open the chosen screen, so a type whose intent is null opens no screen from a plain
 * tap.
 */
package com.teldatia.navbar;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.annotation.DrawableRes;

import com.teldatia.Application;
import com.teldatia.BackFillMeals;
import com.teldatia.LogEntry;
import com.teldatia.R;
import com.teldatia.db.BaseModel;
import com.teldatia.explainers.LogExplainerType;
import com.teldatia.foodexposure.FoodExposureLogEntry;
import com.teldatia.sleep.SleepTrackingLogEntry;
import com.teldatia.stool.StoolTrackingHelper;
import com.teldatia.stool.StoolTrackingLogEntry;
import com.teldatia.thought.IsolatedThoughtLogEntry;
import com.teldatia.triggered.TriggeredLogEntry;
import com.teldatia.water.WaterTrackingLogEntry;

import java.util.Locale;

public enum LogMenuItemType {

    /**
     * ANGER has no case in any switch here, so it has no preference key, icon, intent, label or
     * model type; it is enabled, not back-loggable, not a day log, and counts as used.
     */
    MEAL, THOUGHTS, FEELINGS, BEHAVIORS, GOALS, TRIGGER, FOOD_EXPOSURE, BACK_LOG_MEAL, WATER, STOOL, SLEEP, FOOTCARE, BLOOD_GLUCOSE, EXERCISE, ANGER;

    /**
     * True for eight types; THOUGHTS, GOALS, TRIGGER, FOOD_EXPOSURE, BACK_LOG_MEAL, FOOTCARE and
     * ANGER return false.
     */
    public boolean allowsBackLogging() {
        return this == MEAL || this == SLEEP || this == STOOL
                || this == WATER || this == EXERCISE || this == BLOOD_GLUCOSE
                || this == FEELINGS || this == BEHAVIORS;
    }

    public boolean needsExplainer(Context context) {
        return false;
    }

    /**
     * Returns the SharedPreferences key of a type's on/off switch, or null for MEAL, THOUGHTS,
     * FEELINGS, BEHAVIORS, GOALS, BACK_LOG_MEAL and ANGER, which have no switch; isEnabled treats
     * null as enabled.
     */
    private static final String loggingEnabledKey(LogMenuItemType type) {
        switch(type) {
            case TRIGGER:
                return "logging_enable_triggered";
            case WATER:
                return "logging_enable_water";
            case STOOL:
                return "logging_enable_stool";
            case SLEEP:
                return "logging_enable_sleep";
            case FOOD_EXPOSURE:
                return "logging_enable_arfidFoodExposure";
            case EXERCISE:
                return "logging_enable_exercise";
            case FOOTCARE:
                return "logging_enable_diabetesFootCare";
            case BLOOD_GLUCOSE:
                return "logging_enable_bloodGlucose";
            default:
                return null;
        }
    }

    public boolean isEnabled(Context context) {
        String loggingEnabledKey = loggingEnabledKey(this);

        // Food exposure logging is only offered in English.
        if(this == FOOD_EXPOSURE && !Locale.getDefault().getLanguage().equals("en")) {
            // The locale check runs before the preference lookup, so a stored true cannot turn
            // food exposure on outside English; any English region such as en_GB passes, since
            // only the language code is compared.
            return false;
        }

        // Types without a key, such as MEAL, are shown unconditionally.
        if(loggingEnabledKey == null) {
            return true;
        } else {
            SharedPreferences conf = Application.getConf(context);
            // A missing preference counts as enabled: with no stored logging_enable_water value,
            // WATER is shown until false is stored.
            return conf.getBoolean(loggingEnabledKey, true);
        }
    }

    public static void setExplainerDone(Context context, LogExplainerType type) {
    }

    public LogExplainerType getExplainerType() {
        return null;
    }

    /**
     * True for GOALS, WATER, SLEEP, EXERCISE and FOOTCARE; every other type, MEAL included,
     * returns false.
     */
    public boolean isDayLog() {
        return this == GOALS || this == WATER || this == SLEEP || this == EXERCISE || this == FOOTCARE;
    }

    /**
     * Returns false only for FOOTCARE, BLOOD_GLUCOSE and EXERCISE; all other types, ANGER
     * included, return true.
     */
    public boolean isUsed() {
        return this != FOOTCARE && this != BLOOD_GLUCOSE && this != EXERCISE;
    }

    /**
     * MEAL, FEELINGS, BEHAVIORS and BACK_LOG_MEAL all map to MEALS, so their records share one
     * model type; TRIGGER, FOOD_EXPOSURE and ANGER get null.
     */
    public BaseModel.ModelType assocModelType() {
        switch (this) {
            case GOALS:
                return BaseModel.ModelType.GOAL_SET_REVIEWS;
            case THOUGHTS:
                return BaseModel.ModelType.ISOLATED_THOUGHTS;
            case MEAL:
            case FEELINGS:
            case BEHAVIORS:
                return BaseModel.ModelType.MEALS;
            case WATER:
                return BaseModel.ModelType.WATER_LOG;
            case STOOL:
                return BaseModel.ModelType.STOOL_TRACKING_LOG;
            case SLEEP:
                return BaseModel.ModelType.SLEEP_TRACKING_LOG;
            case BACK_LOG_MEAL:
                return BaseModel.ModelType.MEALS;
            case EXERCISE:
                return BaseModel.ModelType.SD_EXERCISES;
            case FOOTCARE:
                return BaseModel.ModelType.DIABETES_FOOT_CARE_CHECK_IN;
            case BLOOD_GLUCOSE:
                return BaseModel.ModelType.BLOOD_GLUCOSE_LOG;
            default:
                return null;
        }
    }

    @DrawableRes
    public int getIcon() {
        // Returns 0, which Android never assigns as a resource ID, for MEAL and for EXERCISE,
        // BLOOD_GLUCOSE, FOOTCARE and ANGER, so 0 here means no icon; the menu wires its own meal
        // image by tag.
        switch (this) {
            case MEAL:
                return 0;
            case GOALS:
                return R.drawable.log_menu_goals;
            case THOUGHTS:
                return R.drawable.log_menu_thoughts_tint;
            case FEELINGS:
                return R.drawable.log_menu_feelings_tint;
            case BEHAVIORS:
                return R.drawable.log_menu_behaviors_tint;
            case TRIGGER:
                return R.drawable.log_menu_triggered_tint;
            case BACK_LOG_MEAL:
                return R.drawable.log_menu_backlog_tint;
            case WATER:
                return R.drawable.log_menu_water_tint;
            case STOOL:
                return R.drawable.log_menu_stool_tint;
            case SLEEP:
                return R.drawable.log_menu_sleep_tint;
            case FOOD_EXPOSURE:
                return R.drawable.log_menu_food_exposure_tint;
            default:
                return 0;
        }
    }

    /**
     * MEAL, GOALS, FEELINGS and BEHAVIORS all open LogEntry in full form and differ only in
     * extras: FeelingsOnly is true for FEELINGS, BehaviorsOnly is true for BEHAVIORS, and neither
     * is set true for MEAL and GOALS. The other types open their own screens, and no intent built
     * here sets an action.
     */
    public Intent getIntent(Context context) {
        Intent intent;
        switch (this) {
            case MEAL:
                intent = new Intent(context, LogEntry.class);
                intent.putExtra("fullForm", true);
                intent.putExtra("FeelingsOnly", false);
                return intent;
            case GOALS:
                intent = new Intent(context, LogEntry.class);
                intent.putExtra("fullForm", true);
                intent.putExtra("FeelingsOnly", false);
                return intent;
            case THOUGHTS:
                return new Intent(context, IsolatedThoughtLogEntry.class);
            case FEELINGS:
                intent = new Intent(context, LogEntry.class);
                intent.putExtra("fullForm", true);
                intent.putExtra("FeelingsOnly", true);
                return intent;
            case BEHAVIORS:
                intent = new Intent(context, LogEntry.class);
                intent.putExtra("fullForm", true);
                intent.putExtra("FeelingsOnly", false);
                intent.putExtra("BehaviorsOnly", true);
                return intent;
            case TRIGGER:
                return new Intent(context, TriggeredLogEntry.class);
            case BACK_LOG_MEAL:
                return new Intent(context, BackFillMeals.class);
            case WATER:
                return new Intent(context, WaterTrackingLogEntry.class);
            case STOOL:
                return new Intent(context, StoolTrackingLogEntry.class);
            case SLEEP:
                return new Intent(context, SleepTrackingLogEntry.class);
            case EXERCISE:
                // EXERCISE gets no intent; LogTypeMenu gives it a separate click handler instead.
                return null;
            case BLOOD_GLUCOSE:
                // BLOOD_GLUCOSE and FOOTCARE break to the null return below, as does ANGER, which
                // has no case; a tap on them in LogTypeMenu then does nothing.
                break;
            case FOOTCARE:
                break;
            case FOOD_EXPOSURE:
                return new Intent(context, FoodExposureLogEntry.class);
        }
        return null;
    }

    /**
     * Null for BLOOD_GLUCOSE, FOOTCARE and ANGER. The STOOL label follows the user's
     * preferred terminology instead of a fixed string.
     */
    public String getText(Context context) {
        // Labels are read from string resources through the given context, so they follow that
        // context's locale.
        switch (this) {
            case MEAL:
                return context.getString(R.string.meal);
            case GOALS:
                return context.getString(R.string.goals);
            case THOUGHTS:
                return context.getString(R.string.thoughts);
            case FEELINGS:
                return context.getString(R.string.feelings);
            case BEHAVIORS:
                return context.getString(R.string.behaviors);
            case TRIGGER:
                return context.getString(R.string.trigger);
            case BACK_LOG_MEAL:
                return context.getString(R.string.back_log_meal);
            case WATER:
                return context.getString(R.string.drink);
            case STOOL:
                StoolTrackingHelper stoolTrackingHelper = new StoolTrackingHelper(context);
                return stoolTrackingHelper.getPreferredStoolTerminology();
            case SLEEP:
                return context.getString(R.string.sleep);
            case EXERCISE:
                return context.getString(R.string.exercise);
            case FOOD_EXPOSURE:
                return context.getString(R.string.food_exposure);

        }
        return null;
    }
}
