package com.teldatia.helpers;

import android.content.Context;
import android.content.SharedPreferences;

import com.teldatia.Application;

import java.util.Collections;
import java.util.Set;

/**
 * The health conditions the user selected (Nourishly), kept in conf as a set of condition ids.
 */
public class SelectedConditionsHelper {

    private static final String KEY_SELECTED_CONDITIONS = "selected_conditions";
    private static final String CONDITION_BARIATRIC = "bariatric";

    private final SharedPreferences mConf;

    public SelectedConditionsHelper(Context context) {
        mConf = Application.getConf(context);
    }

    public boolean hasBariatricCondition() {
        Set<String> conditions = mConf.getStringSet(KEY_SELECTED_CONDITIONS, Collections.<String>emptySet());
        return conditions.contains(CONDITION_BARIATRIC);
    }
}
