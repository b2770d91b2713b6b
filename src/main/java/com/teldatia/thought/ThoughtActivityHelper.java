/*
 * Supplies the activity list that thoughts can be tagged with: eight defaults built from string
 * resources and icon names, stored under a preference key of its own.
 */
package com.teldatia.thought;

import android.content.Context;

import com.teldatia.R;
import com.teldatia.activity.Activity;
import com.teldatia.activity.ActivityHelper;

import java.util.ArrayList;

/**
 * The activities a thought can be tagged as affected by. Kept apart from the check-in activities
 * under their own preference key.
 */
public class ThoughtActivityHelper extends ActivityHelper {
    /**
     * Preference key under which this list's configuration is stored, separate from other
     * ActivityHelper lists.
     */
    private static final String ACTIVITY_CONFIG = "thought_activity_config";

    public ThoughtActivityHelper(Context context) {
        super(context);
    }

    @Override
    public ArrayList<Activity> getDefaultActivities() {
        ArrayList<Activity> defaultActivities = new ArrayList<>();
        defaultActivities.add(new Activity(getString(R.string.work), "activity_icon_work"));
        defaultActivities.add(new Activity(getString(R.string.family), "activity_icon_family"));
        defaultActivities.add(new Activity(getString(R.string.friends), "activity_icon_friends"));
        defaultActivities.add(new Activity(getString(R.string.eating), "activity_icon_eating"));
        defaultActivities.add(new Activity(getString(R.string.exercise), "activity_icon_exercise"));
        defaultActivities.add(new Activity(getString(R.string.social_media), "activity_icon_social_media"));
        defaultActivities.add(new Activity(getString(R.string.reflecting), "activity_icon_thinking"));
        defaultActivities.add(new Activity(getString(R.string.nothing), "activity_icon_nothing"));
        return defaultActivities;
    }

    @Override
    public String getActivityConfigPrefKey() {
        return ACTIVITY_CONFIG;
    }
}
