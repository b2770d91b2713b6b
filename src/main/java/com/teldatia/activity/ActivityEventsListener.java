package com.teldatia.activity;

import java.util.ArrayList;

/**
 * Implemented by the activity hosting the select, edit, add and reorder activity screens, which
 * call back through it to move between screens and hand over the result.
 */
public interface ActivityEventsListener {
    void popFragment();

    void switchToEditActivities();

    /**
     * A null activity opens the add screen, any other opens it to edit that activity.
     */
    void switchToAddOrEditActivity(Activity activity);

    void updateSelectedActivities(ArrayList<Activity> selectedActivities);

    void updateNote(String note);

    void addCheckIn();
}
