package com.teldatia.activity;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.StringRes;

import com.teldatia.Application;
import com.teldatia.jsonmapped.SAMapper;

import org.codehaus.jackson.type.TypeReference;

import java.util.ArrayList;

/**
 * Keeps one user-editable list of activities in conf under getActivityConfigPrefKey(), as JSON.
 * Until the user changes the list, getDefaultActivities() is used. getActivities() reloads the
 * stored list and keeps it, so a later deleteActivity removes from the very list the caller holds.
 */
public abstract class ActivityHelper {

    /**
     * Icon names of one category of the add/edit grid.
     */
    public static class IconsByCategory {
        private final String mCategoryName;
        private final String[] mIconImageNames;

        IconsByCategory(String categoryName, String... iconImageNames) {
            mCategoryName = categoryName;
            mIconImageNames = iconImageNames;
        }

        public String getCategoryName() {
            return mCategoryName;
        }

        public int getNumIcons() {
            return mIconImageNames.length;
        }

        public String getIconImageName(int index) {
            return mIconImageNames[index];
        }
    }

    private Context mContext;
    private SharedPreferences mConf;
    private ArrayList<Activity> mActivities;

    public ActivityHelper(Context context) {
        mContext = context;
        mConf = Application.getConf(context);
    }

    public abstract ArrayList<Activity> getDefaultActivities();

    public abstract String getActivityConfigPrefKey();

    protected String getString(@StringRes int resId) {
        return mContext.getString(resId);
    }

    public ArrayList<Activity> getActivities() {
        ArrayList<Activity> activities = null;
        String json = mConf.getString(getActivityConfigPrefKey(), null);
        if (json != null) {
            activities = new SAMapper<ArrayList<Activity>>().fromJSON(json, new TypeReference<ArrayList<Activity>>() {});
        }
        mActivities = activities != null ? activities : getDefaultActivities();
        return mActivities;
    }

    public void saveActivities(ArrayList<Activity> activities) {
        mActivities = activities;
        mConf.edit().putString(getActivityConfigPrefKey(), new SAMapper<ArrayList<Activity>>().toJSON(activities)).apply();
    }

    /**
     * Refuses, returning false, an activity whose name is already used, ignoring case and outer
     * spaces.
     */
    public boolean addActivity(Activity activity) {
        ArrayList<Activity> activities = getActivities();
        for (Activity existing : activities) {
            if (existing.getName() != null && existing.getName().trim().equalsIgnoreCase(activity.getName().trim())) {
                return false;
            }
        }
        activities.add(activity);
        saveActivities(activities);
        return true;
    }

    /**
     * The updated activity takes the original's place in the list. An original that is no longer
     * stored leaves the list unchanged.
     */
    public void updateActivity(Activity original, Activity updated) {
        ArrayList<Activity> activities = getActivities();
        int index = activities.indexOf(original);
        if (index < 0) {
            return;
        }
        activities.set(index, updated);
        saveActivities(activities);
    }

    public void deleteActivity(Activity activity) {
        if (mActivities == null) {
            getActivities();
        }
        mActivities.remove(activity);
        saveActivities(mActivities);
    }

    public ArrayList<IconsByCategory> getIconsByCategories() {
        ArrayList<IconsByCategory> categories = new ArrayList<>();
        categories.add(new IconsByCategory("Daily life", "activity_icon_work", "activity_icon_eating",
                "activity_icon_cooking", "activity_icon_thinking", "activity_icon_nothing", "activity_icon_relax"));
        categories.add(new IconsByCategory("People", "activity_icon_family", "activity_icon_friends",
                "activity_icon_date", "activity_icon_party", "activity_icon_social_media"));
        categories.add(new IconsByCategory("Fun and movement", "activity_icon_exercise", "activity_icon_sport",
                "activity_icon_movies", "activity_icon_games", "activity_icon_internet"));
        return categories;
    }
}
