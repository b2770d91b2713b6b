package com.teldatia.helpers;

import android.content.Context;
import android.content.SharedPreferences;

import com.teldatia.Application;

/**
 * The tooltip that points new users to logging past meals: opening the back-log screen clears it
 * for good.
 */
public class BacklogTooltipHelper {

    private static final String KEY_CLEARED = "backlog_tooltip_cleared";

    private final SharedPreferences mConf;

    public BacklogTooltipHelper(Context context) {
        mConf = Application.getConf(context);
    }

    public boolean shouldShowBackLogToolTip() {
        return !mConf.getBoolean(KEY_CLEARED, false);
    }

    public void clearBackLogToolTip() {
        mConf.edit().putBoolean(KEY_CLEARED, true).apply();
    }
}
