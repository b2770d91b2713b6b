/*
 * Stores the discreet-reminder switch and one discreet text per meal in conf, and builds the plain
 * reminder texts from the meal names. The plain texts go through MealNames.mealNameWithDefault, so
 * a meal the user cleared to blank is still named by its default name. Which of the texts a
 * reminder shows is left to the caller.
 */
package com.teldatia.helpers;

import android.content.Context;
import android.content.SharedPreferences;

import com.teldatia.Application;

/**
 * The texts of the meal reminders. With discreet reminders on, each meal's reminder shows the
 * user's own text instead of one naming the meal. Kept in conf.
 */
public class Reminders {

    private static final String KEY_DISCREET_ENABLED = "discreet_reminders_enabled";
    private static final String KEY_DISCREET_TEXT = "discreet_reminder_text_";

    private final SharedPreferences mConf;
    /**
     * Reads the same conf, so these texts always follow the latest meal names.
     */
    private final MealNames mMealNames;

    public Reminders(Context context) {
        mConf = Application.getConf(context);
        mMealNames = new MealNames(context);
    }

    public boolean isDiscreetRemindersEnabled() {
        return mConf.getBoolean(KEY_DISCREET_ENABLED, false);
    }

    public void setDiscreetRemindersEnabled(boolean enabled) {
        mConf.edit().putBoolean(KEY_DISCREET_ENABLED, enabled).apply();
    }

    /**
     * The reminder text for a main meal, naming it.
     */
    public String reminderHint(int mealIdx) {
        // mealIdx must be 0 to 5: outside that range the default-name lookup in MealNames indexes
        // past its array.
        return "Time for " + mMealNames.mealNameWithDefault(mealIdx);
    }

    /**
     * The reminder text for a snack, naming it.
     */
    public String reminderSnackHint(int mealIdx) {
        // Same naming rule as reminderHint, with a snack wording. For example, a cleared name at
        // index 1 gives the default mid-morning snack name.
        return "Snack time: " + mMealNames.mealNameWithDefault(mealIdx);
    }

    public String discreetReminderText(int mealIdx) {
        // A meal whose discreet text was never set reads as empty.
        return mConf.getString(KEY_DISCREET_TEXT + mealIdx, "");
    }

    public void setDiscreetReminderText(int mealIdx, String text) {
        // Null is stored as "", so discreetReminderText never returns null for this meal.
        mConf.edit().putString(KEY_DISCREET_TEXT + mealIdx, text != null ? text : "").apply();
    }

    /**
     * Fixed-index accessors for each of the six meals.
     */
    public String discreetReminderText0() { return discreetReminderText(0); }
    public String discreetReminderText1() { return discreetReminderText(1); }
    public String discreetReminderText2() { return discreetReminderText(2); }
    public String discreetReminderText3() { return discreetReminderText(3); }
    public String discreetReminderText4() { return discreetReminderText(4); }
    public String discreetReminderText5() { return discreetReminderText(5); }

    /**
     * Setters for each of the six meals, matching the getters above.
     */
    public void setDescreetReminderText0(String text) { setDiscreetReminderText(0, text); }
    public void setDescreetReminderText1(String text) { setDiscreetReminderText(1, text); }
    public void setDescreetReminderText2(String text) { setDiscreetReminderText(2, text); }
    public void setDescreetReminderText3(String text) { setDiscreetReminderText(3, text); }
    public void setDescreetReminderText4(String text) { setDiscreetReminderText(4, text); }
    public void setDescreetReminderText5(String text) { setDiscreetReminderText(5, text); }
}
