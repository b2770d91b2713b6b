package com.teldatia.checkin;

import com.teldatia.activity.ActivityEventsListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;

/**
 * Implemented by CheckInActivity. The check-in screens report the user's choices and move between
 * screens through it.
 */
public interface CheckInEventsListener extends ActivityEventsListener {
    void updateSelectedMoods(Date localTime, ArrayList<Mood> selectedMoods, boolean isInPast);

    void switchToSelectActivities();

    void switchToEditMoods();

    void switchToAddCustomMoods();

    void switchToPostLog(int moodAndActivityCheckinId);

    File getDownloadFile(String serverFileName);

    void finish();
}
