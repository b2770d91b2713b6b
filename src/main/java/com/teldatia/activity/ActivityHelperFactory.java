package com.teldatia.activity;

import android.content.Context;
import android.os.Bundle;

import com.teldatia.checkin.CheckInActivityHelper;
import com.teldatia.thought.ThoughtActivityHelper;

/**
 * Picks the ActivityHelper named by ACTIVITY_HELPER_TYPE_ARG. Returns null when the arguments name
 * no known type, which the screens treat as an error.
 */
public class ActivityHelperFactory {
    public static final String ACTIVITY_HELPER_TYPE_ARG = "activity_helper_type_arg";
    public static final String CHECKIN_TYPE = "checkin_type";
    public static final String THOUGHT_TYPE = "thought_type";

    public static ActivityHelper create(Context context, Bundle args) {
        if (args == null) {
            return null;
        }
        String type = args.getString(ACTIVITY_HELPER_TYPE_ARG);
        if (CHECKIN_TYPE.equals(type)) {
            return new CheckInActivityHelper(context);
        } else if (THOUGHT_TYPE.equals(type)) {
            return new ThoughtActivityHelper(context);
        }
        return null;
    }
}
