/*
 * Keeps the water goal and the display unit in the app's shared preferences and converts amounts
 * between ml and that unit. Every write stores the goal in ml and the unit as its enum ordinal.
 * Getters read the preferences on each call, so a unit change saved through one instance appears
 * in later calls on any instance. The conversions feed the text and fill-level helpers used by the
 * log buttons and the goal card.
 */
package com.teldatia.water;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ScaleDrawable;

import com.teldatia.Application;
import com.teldatia.R;
import com.teldatia.jsonmapped.water.Beverage;
import com.teldatia.units.MetricImperialConversion;

public class WaterTrackingHelper {
    /**
     * Goal used until one has been saved.
     */
    private static final int DEFAULT_GOAL_ML = 2100;
    private static final String WATER_TRACKING_GOAL_ML_KEY = "water_tracking_goal_ml";
    private static final String WATER_TRACKING_UNIT_KEY = "water_tracking_unit";

    private Context mContext;
    private SharedPreferences mConf;

    public WaterTrackingHelper(Context context) {
        mContext = context;
        mConf = Application.getConf(context);
    }

    /**
     * Always in ml, whatever unit is shown.
     */
    private int goalMl() {
        return mConf.getInt(WATER_TRACKING_GOAL_ML_KEY, DEFAULT_GOAL_ML);
    }

    /**
     * The amount is cut to int before converting, so 8.7 oz counts as 8 oz, while 1.25 L becomes
     * 1250 ml.
     */
    public int convertToML(float amountInUnit, WaterLogUnit inUnit) {
        switch (inUnit) {
            case OZ:
                return MetricImperialConversion.convertFlOzToMl((int) amountInUnit);
            case ML:
                return (int) amountInUnit;
            case L:
                return (int) (amountInUnit * 1000);
        }

        return 0;
    }

    /**
     * Zero returns 0 before the unit is read. Otherwise the result is in the saved unit, so 2100
     * ml gives 2.1 for L.
     */
    public float convertToUnit(float amountInML) {
        if (amountInML == 0) {
            return 0f;
        }
        switch (getUnit()) {
            case OZ:
                return MetricImperialConversion.convertMlToFlOzExact(amountInML);
            case ML:
                return amountInML;
            case L:
                return amountInML / 1000f;
        }

        return 0f;
    }

    public boolean countsTowardGoal(Beverage beverage) {
        return countsTowardGoal(beverage.name);
    }

    /**
     * Worked through the formula: progress equal to the goal gives about 0.856, zero gives about
     * 0.043, and progress past the goal keeps rising.
     */
    public float getFillPercentage(float goalProgress) {
        // Maps the progress toward the goal onto the fill range of the progress image.
        return goalProgress / goalInUnit() * 0.8134328f + 0.04264392f;
    }

    /**
     * The fill of a progress image for an amount toward the goal, as the goal card draws it.
     */
    public Drawable getFillDrawable(int goalMl) {
        // mutate gives this drawable its own state, so setting its level does not change other
        // drawables loaded from the same resource.
        ScaleDrawable fluidLevel =
                (ScaleDrawable) mContext.getResources().getDrawable(R.drawable.scale_blue_rectangle).mutate();
        // The argument is in ml and is converted first, because getFillPercentage compares against
        // goalInUnit.
        fluidLevel.setLevel((int) (getFillPercentage(convertToUnit(goalMl)) * 10000));
        return fluidLevel;
    }

    /**
     * "1500 ml of 2100 ml" in the unit shown; litres keep decimals.
     */
    public String goalProgressText(int goalMl) {
        // With a 2100 ml goal and 1500 ml logged, litres pass 1.5 and 2.1 as floats; other units
        // pass both values cut to int, each followed by the unit label.
        if (getUnit() == WaterLogUnit.L) {
            return mContext.getString(R.string.amount_goal_liter, convertToUnit(goalMl), goalInUnit());
        }
        String unitText = getUnitText();
        return mContext.getString(R.string.amount_goal, (int) convertToUnit(goalMl), unitText, (int) goalInUnit(), unitText);
    }

    /**
     * Takes ml; litres keep decimals, and the other units are cut to int and followed by the unit
     * label.
     */
    public String amountText(int amountMl) {
        if (getUnit() == WaterLogUnit.L) {
            return mContext.getString(R.string.fluids_amount_liter, convertToUnit(amountMl));
        }
        return mContext.getString(R.string.fluids_amount, (int) convertToUnit(amountMl), getUnitText());
    }

    /**
     * The maximum amount that can be logged at once.
     */
    public int getLogMax() {
        // The cap depends on the saved unit, so in litres only whole values up to 1 fit the
        // returned int.
        switch (getUnit()) {
            case OZ:
                return 34;
            case ML:
                return 1000;
            case L:
                return 1;
        }

        return 0;
    }

    public WaterLogUnit getUnit() {
        // The default is ML's ordinal when the app uses metric units and OZ's otherwise. The
        // stored int indexes values(), so reordering the enum constants would change what saved
        // settings mean.
        int unit = mConf.getInt(
                WATER_TRACKING_UNIT_KEY,
                Application.useMetricUnits() ? 1 : 0);
        return WaterLogUnit.values()[unit];
    }

    /**
     * Matches against the localized labels; returns null when no label matches.
     */
    public WaterLogUnit getUnitFromText(String asString) {
        for (WaterLogUnit unit : WaterLogUnit.values()) {
            if (asString.equals(unit.asString(mContext))) {
                return unit;
            }
        }

        return null;
    }

    public String getUnitText() {
        return getUnit().asString(mContext);
    }

    public float goalInUnit() {
        return convertToUnit(goalMl());
    }

    /**
     * A 2100 ml goal gives "2.1" in litres and "2100" in ml.
     */
    public String goalStrInUnit() {
        float goal = goalInUnit();
        if (getUnit() == WaterLogUnit.L) {
            return String.valueOf(goal);
        }

        return String.valueOf((int) goal);
    }

    public void setGoal(float amount, WaterLogUnit unit) {
        // Saving a goal also saves its unit, so the goal is then shown in the unit it was entered
        // in.
        mConf.edit().putInt(WATER_TRACKING_UNIT_KEY, unit.ordinal()).apply();

        switch (unit) {
            case OZ:
                mConf.edit().putInt(
                        WATER_TRACKING_GOAL_ML_KEY,
                        MetricImperialConversion.convertFlOzToMl((int) amount))
                     .apply();
                break;
            case ML:
                mConf.edit().putInt(WATER_TRACKING_GOAL_ML_KEY, (int) amount).apply();
                break;
            case L:
                // 2.5 L is stored as 2500 ml.
                mConf.edit().putInt(WATER_TRACKING_GOAL_ML_KEY, (int) (amount * 1000)).apply();
                break;
        }
    }

    public void setUnit(WaterLogUnit unit) {
        mConf.edit().putInt(WATER_TRACKING_UNIT_KEY, unit.ordinal()).apply();
    }

    /**
     * Only the exact name "Alcohol" is excluded; the match is case-sensitive, and beverageName
     * must not be null.
     */
    public boolean countsTowardGoal(String beverageName) {
        return !beverageName.equals("Alcohol");
    }

    public enum WaterLogUnit {
        OZ, ML, L;

        public String asString(Context context) {
            switch (this) {
                case OZ:
                    return context.getString(R.string.oz);
                case ML:
                    return context.getString(R.string.ml);
                case L:
                    return context.getString(R.string.l);
            }

            return "";
        }
    }
}
