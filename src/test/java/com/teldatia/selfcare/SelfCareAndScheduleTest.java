/*
 * Robolectric tests drive the self-care checklist and daily schedule screens through taps, then
 * check what reached the test server's account and what the app reads back. Each test follows
 * every screen it starts with next and goes back with returnTo. Requests are awaited by their
 * index before results are read, so the order of taps and waits matters. The addActivity helper
 * repeats the add-activity round trip, and the risky-event test replaces the schedule endpoint's
 * answer.
 */
package com.teldatia.selfcare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.teldatia.LoggingFlow;
import com.teldatia.R;
import com.teldatia.StandIn;
import com.teldatia.dailyschedule.DailySchedule;
import com.teldatia.dailyschedule.DailyScheduleDays;
import com.teldatia.dailyschedule.DayScheduleAddActivity;
import com.teldatia.dailyschedule.DayScheduleChecklistEntry;
import com.teldatia.dailyschedule.DayScheduleEditor;
import com.teldatia.jsonmapped.SAMapper;
import com.teldatia.server.Endpoint;
import com.teldatia.util.DateHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Two self-care items ticked today are saved when the checklist is left; two activities
 * are added to today's schedule and one is ticked off; an activity without a name is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class SelfCareAndScheduleTest extends LoggingFlow {

    @Test
    public void twoSelfCareItemsAreSavedWhenLeaving() {
        // The checklist is built with its own controller so the test can pause it later; pausing
        // is what makes the screen save.
        ActivityController<DailySelfCareActivity> controller =
                Robolectric.buildActivity(DailySelfCareActivity.class, new Intent(home, DailySelfCareActivity.class)).setup();
        RecyclerView items = controller.get().findViewById(R.id.recycler_view);
        // Positions 0 and 2 are ticked and 1 is skipped, so the saved list must hold exactly these
        // two, and position 0 is expected to be the "shower" entry.
        click(items.findViewHolderForAdapterPosition(0).itemView);
        click(items.findViewHolderForAdapterPosition(2).itemView);
        controller.pause();
        awaitRequest("save_daily_self_care_checklist", 0);

        // The account must hold one checklist model with both ticks, and the app's local helper
        // must read back the same two ids.
        List<Map<String, Object>> saved = awaitModels("daily_self_care_checklist", 1);
        assertEquals(1, saved.size());
        List<?> checked = (List<?>) attributes(saved.get(0)).get("checked_items");
        assertEquals(2, checked.size());
        assertEquals("shower", ((Map<?, ?>) checked.get(0)).get("entry_id"));
        assertEquals(2, new DailySelfCareHelper(app).getCheckedItemIds().size());
    }

    /**
     * Adds one activity from the given slot row and waits until it is saved and the add screen has
     * closed, so calls can follow one another on the same editor; everyDay picks the every-day
     * repeat button, otherwise just-this-day.
     */
    private DayScheduleEditor addActivity(DayScheduleEditor editor, int slotRow, String name, boolean everyDay) {
        ListView list = editor.findViewById(R.id.listView);
        click(list.getChildAt(slotRow).findViewById(R.id.addButton));
        DayScheduleAddActivity add = next(editor, DayScheduleAddActivity.class);
        ((EditText) add.findViewById(R.id.nameEdit)).setText(name);
        ((RadioButton) add.findViewById(everyDay ? R.id.repeatTypeRadioGroup_everyDay : R.id.repeatTypeRadioGroup_justThisDay)).setChecked(true);
        // The count taken before tapping done is the index awaited next, so a second call waits
        // for its own save and not the first call's.
        int before = count("recovery_path/save_scheduled_activity");
        click(add.findViewById(R.id.doneButton));
        awaitRequest("recovery_path/save_scheduled_activity", before);
        // Waiting for isFinishing lets the add screen close itself after the save before control
        // is handed back to the editor.
        idleUntil(add::isFinishing);
        returnTo(add, editor);
        return editor;
    }

    @Test
    public void twoActivitiesAreScheduledAndOneTickedOffAndNamelessOneRefused() {
        DailyScheduleDays days = open(new Intent(home, DailyScheduleDays.class));
        ListView dayList = days.findViewById(R.id.listView);
        click(dayList.getChildAt(0));
        DayScheduleEditor editor = next(days, DayScheduleEditor.class);
        awaitRequest("recovery_path/get_scheduled_activities_for_date", 0);

        ListView list = editor.findViewById(R.id.listView);
        click(list.getChildAt(0).findViewById(R.id.addButton));
        DayScheduleAddActivity nameless = next(editor, DayScheduleAddActivity.class);
        // Done with an empty name must set an error on the name field and send no save request,
        // count 0.
        click(nameless.findViewById(R.id.doneButton));
        assertNotNull(((EditText) nameless.findViewById(R.id.nameEdit)).getError());
        assertEquals(0, count("recovery_path/save_scheduled_activity"));

        addActivity(editor, 0, "Walk the dog", true);
        addActivity(editor, 0, "Call grandma", false);
        List<?> scheduled = account.get("logging.scheduled_activities", null);
        assertEquals(2, scheduled.size());

        click(days.findViewById(R.id.todaysChecklistButton));
        DayScheduleChecklistEntry checklist = next(days, DayScheduleChecklistEntry.class);
        // This is the second date load, index 1, the first being the editor's.
        awaitRequest("recovery_path/get_scheduled_activities_for_date", 1);
        ListView checks = checklist.findViewById(R.id.listView);
        assertEquals(2, checks.getAdapter().getCount());
        // Ticking the first row sends one completed-state request; the account's completed set
        // then has one member and the row's box is ticked.
        click(checks.getChildAt(0));
        awaitRequest("recovery_path/set_scheduled_activity_completed_state_for_date", 0);
        Set<?> completed = account.get("logging.scheduled_completed", null);
        assertEquals(1, completed.size());
        assertTrue(((CheckBox) checks.getChildAt(0).findViewById(R.id.checkBox)).isChecked());
    }

    /** In the day view a risky event still to come is not done yet, one that has passed is. */
    @Test
    public void riskyEventsAreDoneOnlyOnceTheyHavePassed() {
        // Locale.US keeps the formatted time independent of the device's default locale.
        SimpleDateFormat at = new SimpleDateFormat(DateHelper.DATE_TIME_FORMAT, Locale.US);
        long now = System.currentTimeMillis();
        // 3600000 ms is one hour: Party is an hour ahead and Buffet an hour behind, with no
        // scheduled activities, ideas or enjoyable activities adding rows.
        server.on("/rr_patient/recovery_path/get_scheduled_activities_for_date", c -> Endpoint.map(
                "day_schedule", Endpoint.map("scheduled_activities", List.of()),
                "ideas_by_start_time_HHmm", Endpoint.map(),
                "enjoyable_activities", List.of(),
                "risky_events", List.of(
                        Endpoint.map("event_name", "Party", "schedule_specific_date_time", at.format(new Date(now + 3600000))),
                        Endpoint.map("event_name", "Buffet", "schedule_specific_date_time", at.format(new Date(now - 3600000))))));
        DayScheduleEditor editor = open(new Intent(home, DayScheduleEditor.class).putExtra("dayOffset", 0));
        awaitRequest("recovery_path/get_scheduled_activities_for_date", 0);

        ListView list = editor.findViewById(R.id.listView);
        Map<String, String> states = new HashMap<>();
        for (int row = 0; row < list.getAdapter().getCount(); row++) {
            // Rows with no name label are skipped; tapping any other row starts an activity
            // carrying the shown item as JSON.
            if (StandIn.row(list, row).findViewById(R.id.nameLabel) == null) {
                continue;
            }
            clickRow(list, row);
            DailySchedule.DayScheduleActivity shown = new SAMapper<DailySchedule.DayScheduleActivity>().fromJSON(
                    shadowOf(editor).getNextStartedActivity().getStringExtra("day_schedule_activity_json"),
                    DailySchedule.DayScheduleActivity.class);
            states.put(shown.name, shown.stateForThisDate);
        }
        // Map equality means exactly these two named rows must be found.
        assertEquals(Map.of("Party", "not_completed", "Buffet", "completed"), states);
    }
}
