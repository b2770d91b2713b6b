/*
 * Gives ActivityHelper the check-in specific defaults. getDefaultActivities supplies sixteen
 * built-in activities, each a localized label paired with an icon image name, and
 * getActivityConfigPrefKey supplies the preference key under which the activity setup for this
 * helper is stored.
 */
package com.teldatia.checkin;

import android.content.Context;

import com.teldatia.R;
import com.teldatia.activity.Activity;
import com.teldatia.activity.ActivityHelper;

import java.util.ArrayList;

public class CheckInActivityHelper extends ActivityHelper {

    /**
     * The key returned by getActivityConfigPrefKey.
     */
    private static final String ACTIVITY_CONFIG = "activity_config";

    public CheckInActivityHelper(Context context) {
        super(context);
    }

    @Override
    public ArrayList<Activity> getDefaultActivities() {
        ArrayList<Activity> defaultActivities = new ArrayList<Activity>();
        defaultActivities.add(new Activity(
                getString(R.string.work), "activity_icon_work"));
        // Labels come from string resources, while icon names are fixed identifiers that resolve
        // to image resources.
        defaultActivities.add(new Activity(
                getString(R.string.relax), "activity_icon_relax"));
        defaultActivities.add(new Activity(
                getString(R.string.family), "activity_icon_family"));
        defaultActivities.add(new Activity(
                getString(R.string.friends), "activity_icon_friends"));
        defaultActivities.add(new Activity(
                getString(R.string.exercise), "activity_icon_exercise"));
        defaultActivities.add(new Activity(
                getString(R.string.nothing), "activity_icon_nothing"));
        defaultActivities.add(new Activity(getString(R.string.eating), "activity_icon_eating"));
        defaultActivities.add(new Activity(getString(R.string.date), "activity_icon_date"));
        defaultActivities.add(new Activity(getString(R.string.sport), "activity_icon_sport"));
        defaultActivities.add(new Activity(getString(R.string.party), "activity_icon_party"));
        defaultActivities.add(new Activity(getString(R.string.movies), "activity_icon_movies"));
        defaultActivities.add(new Activity(getString(R.string.cooking), "activity_icon_cooking"));
        defaultActivities.add(new Activity(
                getString(R.string.social_media), "activity_icon_social_media"));
        // The icon name does not always echo the label: browsing internet uses
        // "activity_icon_internet", reflecting uses "activity_icon_thinking", and playing games
        // uses "activity_icon_games".
        defaultActivities.add(new Activity(
                getString(R.string.browsing_internet), "activity_icon_internet"));
        defaultActivities.add(new Activity(
                getString(R.string.reflecting), "activity_icon_thinking"));
        defaultActivities.add(new Activity(
                getString(R.string.playing_games), "activity_icon_games"));
        return defaultActivities;
    }

    @Override
    public String getActivityConfigPrefKey() {
        return ACTIVITY_CONFIG;
    }
}
