/*
 * Drives the sleep log form through the shared logging-flow helpers. A tap on done with no quality
 * must show the required-field toast, keep the form open and send no request. Then a quality, two
 * tags and two activity boxes are set, and the saved model's attributes are read back from the
 * test server. The save is measured against the request count taken just before it, so earlier
 * traffic cannot satisfy the wait.
 */
package com.teldatia.sleep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.CheckBox;

import com.teldatia.LoggingFlow;
import com.teldatia.R;
import com.teldatia.navbar.LogMenuItemType;
import com.teldatia.util.Segmented1To10Scale;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Last night's sleep with its quality, two tags and two of the day's activities is saved;
 * without a sleep quality nothing is sent.
 */
@RunWith(RobolectricTestRunner.class)
public class SleepLogTest extends LoggingFlow {

    @Test
    public void nightWithTagsAndActivitiesIsSavedAndMissingQualityRefused() {
        fromLogMenu(LogMenuItemType.SLEEP);
        SleepTrackingLogEntry entry = next(home, SleepTrackingLogEntry.class);

        // Nothing has been chosen yet, so the form must refuse and stay open.
        click(entry.findViewById(R.id.done_button));
        assertEquals(entry.getString(R.string.field_name_is_required, entry.getString(R.string.sleep_quality)), toast());
        assertFalse(entry.isFinishing());
        assertEquals(0, count("add_sleep_tracking_log"));

        ((Segmented1To10Scale) entry.findViewById(R.id.sleep_quality_scale)).selectValue(7);
        ViewGroup tags = entry.findViewById(R.id.tags_container);
        // Tag children 0 and 2 are expected to come back as Nightmares and Restless, in that
        // order.
        click(tags.getChildAt(0));
        click(tags.getChildAt(2));
        // The two boxes are counted from the end of the container, sixth and third from last; the
        // assertions below expect them to be the caffeine and nap answers, leaving alcohol
        // unchecked.
        ViewGroup activities = entry.findViewById(R.id.activities_container);
        ((CheckBox) activities.getChildAt(activities.getChildCount() - 6)).setChecked(true);
        ((CheckBox) activities.getChildAt(activities.getChildCount() - 3)).setChecked(true);
        int before = count("add_sleep_tracking_log");
        click(entry.findViewById(R.id.done_button));
        awaitRequest("add_sleep_tracking_log", before);
        // Waiting for isFinishing lets the app handle the answer before the saved model is read.
        idleUntil(entry::isFinishing);

        List<Map<String, Object>> saved = awaitModels("sleep_tracking_log", 1);
        assertEquals(1, saved.size());
        Map<String, Object> night = attributes(saved.get(0));
        // The scale value 7 is expected back unchanged, with no offset.
        assertEquals(7, night.get("sleep_quality"));
        assertEquals(List.of("Nightmares", "Restless"), night.get("tags"));
        assertEquals(true, night.get("consumed_caffeine"));
        assertEquals(true, night.get("napped"));
        assertEquals(false, night.get("consumed_alcohol"));
    }
}
