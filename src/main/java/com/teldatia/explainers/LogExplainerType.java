/*
 * Maps each of the two log types to the string and drawable resources the explainer dialogs
 * display. Every getter is a switch with one case per constant.
 */
package com.teldatia.explainers;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.teldatia.R;

/**
 * Constants travel between fragments as ordinals, so reordering or inserting constants changes
 * what existing arguments refer to.
 */
public enum LogExplainerType {
    TRIGGER, EXERCISE;

    @StringRes
    public int getShortLogInfoId() {
        switch (this) {
            case TRIGGER:
                return R.string.trigger_log_first_time_explainer_text;
            case EXERCISE:
                return R.string.exercise_log_first_time_explainer_text;
        }
        // Reached only for a constant without a case here; 0 is never a valid resource id.
        return 0;
    }

    @StringRes
    public int getLongLogInfoId() {
        switch (this) {
            case TRIGGER:
                return R.string.trigger_log_first_time_learn_more_text;
            case EXERCISE:
                return R.string.exercise_log_first_time_learn_more_text;
        }
        return 0;
    }

    @DrawableRes
    public int getExplainerDrawableRes() {
        switch (this) {
            case TRIGGER:
                return R.drawable.blue_explainer_icon_triggered;
            case EXERCISE:
                return R.drawable.blue_explainer_icon_exercise;
        }
        return 0;
    }

    @StringRes
    public int getLogButtonTextId() {
        switch (this) {
            case TRIGGER:
                return R.string.log_a_trigger;
            case EXERCISE:
                return R.string.log_exercise;
        }
        return 0;
    }

    @StringRes
    public int getLogTypeTextId() {
        switch (this) {
            case TRIGGER:
                return R.string.trigger_log;
            case EXERCISE:
                return R.string.exercise_log;
        }
        return 0;
    }
}
