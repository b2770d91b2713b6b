package com.teldatia.util;

import android.content.Context;

import java.util.Locale;

/**
 * The hunger-fullness scale runs from 1 (starving) to 10 (stuffed).
 */
public class HungerScaleUtil {

    private static final String[] HUNGER_LABELS = {
            "Starving",
            "Very hungry",
            "Hungry",
            "Slightly hungry",
            "Neutral",
            "Slightly full",
            "Satisfied",
            "Full",
            "Very full",
            "Stuffed"
    };

    /**
     * The label of a scale value with the value itself, e.g. "Hungry (3)". A value off the scale
     * shows as the number only; null as "".
     */
    public static String getHungerStringWithHumanIndex(Context context, Integer humanValue) {
        if (humanValue == null) {
            return "";
        }
        if (humanValue < 1 || humanValue > HUNGER_LABELS.length) {
            return String.format(Locale.getDefault(), "%d", humanValue);
        }
        return String.format(Locale.getDefault(), "%s (%d)", HUNGER_LABELS[humanValue - 1], humanValue);
    }
}
