package com.teldatia.helpers;

import android.content.Context;
import android.content.SharedPreferences;

import com.teldatia.Application;
import com.teldatia.R;

/**
 * The names of the day's six meals (index 0 breakfast to 5 evening snack) and whether each counts
 * as a snack, kept in conf. A name never set is the default name for its index; a name the user
 * cleared stays empty.
 */
public class MealNames {

    public static final int NUM_MEAL_NAMES = 6;

    private static final String KEY_MEAL_NAME = "meal_name_";
    private static final String KEY_IS_SNACK = "meal_is_snack_";

    private static final int[] DEFAULT_NAME_RES_IDS = {
            R.string.meal_name_hint_breakfast,
            R.string.meal_name_hint_mid_morning_snack,
            R.string.meal_name_hint_lunch,
            R.string.meal_name_hint_afternoon_snack,
            R.string.meal_name_hint_dinner,
            R.string.meal_name_hint_evening_snack
    };

    private final Context mContext;
    private final SharedPreferences mConf;

    public MealNames(Context context) {
        mContext = context;
        mConf = Application.getConf(context);
    }

    public String defaultMealName(int mealIdx) {
        return mContext.getString(DEFAULT_NAME_RES_IDS[mealIdx]);
    }

    /**
     * The meal's name as set, or its default when never set; "" when the user cleared it.
     */
    public String mealNameFromMealIdx(int mealIdx) {
        if (mealIdx < 0 || mealIdx >= NUM_MEAL_NAMES) {
            return "";
        }
        return mConf.getString(KEY_MEAL_NAME + mealIdx, defaultMealName(mealIdx));
    }

    /**
     * The meal's name, or its default name when it is empty.
     */
    public String mealNameWithDefault(int mealIdx) {
        String name = mealNameFromMealIdx(mealIdx).trim();
        return name.isEmpty() ? defaultMealName(mealIdx) : name;
    }

    /**
     * @return the index of the meal with this name (as shown, default names included), or -1.
     */
    public int findMealNameIndex(String mealName) {
        if (mealName == null) {
            return -1;
        }
        String wanted = mealName.trim();
        for (int i = 0; i < NUM_MEAL_NAMES; i++) {
            if (mealNameWithDefault(i).equalsIgnoreCase(wanted)) {
                return i;
            }
        }
        return -1;
    }

    public void setMealName(int mealIdx, String name) {
        mConf.edit().putString(KEY_MEAL_NAME + mealIdx, name != null ? name : "").apply();
    }

    /**
     * Odd indexes (the meals between the main meals) are snacks unless set otherwise.
     */
    public boolean isSnackMeal(int mealIdx) {
        return mConf.getBoolean(KEY_IS_SNACK + mealIdx, mealIdx % 2 == 1);
    }

    public void setSnackMeal(int mealIdx, boolean isSnack) {
        mConf.edit().putBoolean(KEY_IS_SNACK + mealIdx, isSnack).apply();
    }

    public String mealName0() { return mealNameFromMealIdx(0); }
    public String mealName1() { return mealNameFromMealIdx(1); }
    public String mealName2() { return mealNameFromMealIdx(2); }
    public String mealName3() { return mealNameFromMealIdx(3); }
    public String mealName4() { return mealNameFromMealIdx(4); }
    public String mealName5() { return mealNameFromMealIdx(5); }

    public void setMealName0(String name) { setMealName(0, name); }
    public void setMealName1(String name) { setMealName(1, name); }
    public void setMealName2(String name) { setMealName(2, name); }
    public void setMealName3(String name) { setMealName(3, name); }
    public void setMealName4(String name) { setMealName(4, name); }
    public void setMealName5(String name) { setMealName(5, name); }

    public boolean isSnackMeal0() { return isSnackMeal(0); }
    public boolean isSnackMeal1() { return isSnackMeal(1); }
    public boolean isSnackMeal2() { return isSnackMeal(2); }
    public boolean isSnackMeal3() { return isSnackMeal(3); }
    public boolean isSnackMeal4() { return isSnackMeal(4); }
    public boolean isSnackMeal5() { return isSnackMeal(5); }

    public void setSnackMeal0(boolean isSnack) { setSnackMeal(0, isSnack); }
    public void setSnackMeal1(boolean isSnack) { setSnackMeal(1, isSnack); }
    public void setSnackMeal2(boolean isSnack) { setSnackMeal(2, isSnack); }
    public void setSnackMeal3(boolean isSnack) { setSnackMeal(3, isSnack); }
    public void setSnackMeal4(boolean isSnack) { setSnackMeal(4, isSnack); }
    public void setSnackMeal5(boolean isSnack) { setSnackMeal(5, isSnack); }
}
