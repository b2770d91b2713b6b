/*
 * Logs drinks through the water form and reads them back from the test server and the local
 * database. Each logDrink opens a new form from the log menu, picks a beverage and a container by
 * position, adds the drink and waits until the form shows the goal progress fragment.
 * backFromGoalSettingsIn changes the unit in the goal settings, then pauses and resumes the form
 * before the next drink. The day view is reached from the logs list and uses the same goal
 * settings screen; the last test checks its fallback goal and the delete dialog.
 */
package com.teldatia.water;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.devadvance.circularseekbar.CircularSeekBar;
import com.teldatia.LoggingFlow;
import com.teldatia.R;
import com.teldatia.db.WaterLog;
import com.teldatia.logs.ViewLogs;
import com.teldatia.logs.modelview.WaterLogView;
import com.teldatia.navbar.LogMenuItemType;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Two drinks (a glass of water, a mug of tea) are logged and the goal card shows; a drink
 * without a beverage is refused. The day of the drinks opens from the logs, where one is deleted.
 */
@RunWith(RobolectricTestRunner.class)
public class WaterLogTest extends LoggingFlow {

    /**
     * The positions index the children of the two button containers; the form returned shows the
     * progress fragment, which the caller reads.
     */
    private WaterTrackingLogEntry logDrink(int beverage, int container) {
        fromLogMenu(LogMenuItemType.WATER);
        WaterTrackingLogEntry entry = next(home, WaterTrackingLogEntry.class);
        click(((ViewGroup) entry.findViewById(R.id.beverage_type_container)).getChildAt(beverage).findViewById(R.id.beverage_button));
        click(((ViewGroup) entry.findViewById(R.id.container_type_container)).getChildAt(container).findViewById(R.id.beverage_button));
        int before = count("add_water_log");
        click(entry.findViewById(R.id.add_button));
        awaitRequest("add_water_log", before);
        // Adding replaces the form in the fragment container with the goal progress, so the
        // returned entry shows progress, not the inputs.
        idleUntil(() -> entry.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof WaterGoalProgressFragment);
        return entry;
    }

    /** Opens the drink form, picks a unit in its goal settings and comes back to the form. */
    private WaterTrackingLogEntry backFromGoalSettingsIn(int unitSelector) {
        fromLogMenu(LogMenuItemType.WATER);
        // The form is built through a controller rather than next, so the test can pause and
        // resume it after the settings close.
        ActivityController<WaterTrackingLogEntry> screen = Robolectric.buildActivity(WaterTrackingLogEntry.class,
                shadowOf(home).getNextStartedActivity()).setup();
        WaterTrackingLogEntry entry = screen.get();
        click(entry.findViewById(R.id.goalButton));
        WaterTrackingSettings settings = next(entry, WaterTrackingSettings.class);
        click(settings.findViewById(unitSelector));
        click(settings.findViewById(R.id.done_button));
        // The pause and resume make the form run its resume path again with the unit just chosen.
        screen.pause().resume();
        return entry;
    }

    @Test
    public void twoDrinksAreLoggedAndDrinkWithoutBeverageRefused() {
        fromLogMenu(LogMenuItemType.WATER);
        WaterTrackingLogEntry empty = next(home, WaterTrackingLogEntry.class);
        // No beverage is chosen, so the add is refused with the required-field toast and no
        // request.
        click(empty.findViewById(R.id.add_button));
        assertEquals(empty.getString(R.string.field_name_is_required, empty.getString(R.string.type)), toast());
        assertEquals(0, count("add_water_log"));

        logDrink(0, 0);
        WaterTrackingLogEntry second = logDrink(1, 1);
        assertTrue(second.findViewById(R.id.progress_text).isShown());
        // The progress text must read amount, unit, of, goal, unit, such as 250 ml of 2070 ml.
        assertTrue(((TextView) second.findViewById(R.id.progress_text)).getText().toString().matches("\\d+ \\S+ of \\d+ \\S+"));

        List<Map<String, Object>> saved = awaitModels("water_log", 2);
        assertEquals(2, saved.size());
    }

    /** Back from the goal settings in ml, a bottle is 500 ml, and the day's total holds both drinks. */
    @Test
    public void afterSwitchingToMlABottleIsLoggedWholeAndCountedWithTheFirst() {
        logDrink(0, 0);
        WaterTrackingLogEntry entry = backFromGoalSettingsIn(R.id.selector_ml);

        click(((ViewGroup) entry.findViewById(R.id.beverage_type_container)).getChildAt(0).findViewById(R.id.beverage_button));
        // Container position 3 is expected to be a 500 ml bottle once the unit is ml.
        click(((ViewGroup) entry.findViewById(R.id.container_type_container)).getChildAt(3).findViewById(R.id.beverage_button));
        click(entry.findViewById(R.id.add_button));
        List<Map<String, Object>> saved = awaitModels("water_log", 2);
        assertEquals(500, ((Number) attributes(saved.get(1)).get("amount")).intValue());
        // The first drink's stored amount plus 500 gives the day total that the progress text must
        // contain.
        int total = ((Number) attributes(saved.get(0)).get("amount")).intValue() + 500;
        idleUntil(() -> entry.findViewById(R.id.progress_text) != null);
        String shown = ((TextView) entry.findViewById(R.id.progress_text)).getText().toString();
        assertTrue(shown, shown.contains(String.valueOf(total)));
    }

    /** In litres the dial ends at one litre, as at about 1000 ml in the other units. */
    @Test
    public void inLitresTheDialsEndLogsOneLitre() {
        WaterTrackingLogEntry entry = backFromGoalSettingsIn(R.id.selector_l);

        click(((ViewGroup) entry.findViewById(R.id.beverage_type_container)).getChildAt(0).findViewById(R.id.beverage_button));
        CircularSeekBar dial = entry.findViewById(R.id.seekBar);
        // The dial is pushed to its maximum, which in litres must store 1000 ml.
        dial.setProgress(dial.getMax());
        click(entry.findViewById(R.id.add_button));
        List<Map<String, Object>> saved = awaitModels("water_log", 1);
        assertEquals(1000, ((Number) attributes(saved.get(0)).get("amount")).intValue());
    }

    /** The logs' water row opens the day: a goal that is no number falls back to 2070 ml, and a drink is deleted. */
    @Test
    public void theDayOfTwoDrinksOpensFromTheLogsAndOneIsDeleted() {
        logDrink(0, 0);
        logDrink(1, 1);
        List<Map<String, Object>> saved = awaitModels("water_log", 2);
        // The logs list reads the local database, so both drinks must be stored there before it
        // opens.
        idleUntil(() -> WaterLog.lastNLogs(5, app.db(), app.dbCryptoKey()).size() == 2);

        ViewLogs logs = fromMoreMenu(R.string.menu_item_logs, ViewLogs.class);
        ListView list = find(logs.findViewById(R.id.swipe_refresh_layout), ListView.class, null);
        idleUntil(() -> logs.findViewById(R.id.throbber).getVisibility() != View.VISIBLE && list.getAdapter().getCount() > 1);
        int row = 0;
        // Rows are scanned from the top until one holds a water log, since other log types may
        // come first.
        while (!(((ViewLogs.Entry) list.getAdapter().getItem(row)).model instanceof WaterLog)) {
            row++;
        }
        clickRow(list, row);
        // The day view is built from the intent the logs list started, so it can be paused and
        // resumed later.
        ActivityController<WaterLogView> screen = Robolectric.buildActivity(WaterLogView.class,
                shadowOf(logs).getNextStartedActivity()).setup();
        WaterLogView day = screen.get();
        ViewGroup drinks = day.findViewById(R.id.entry_list);
        assertEquals(2, drinks.getChildCount());

        click(day.findViewById(R.id.adjust_goal_button));
        WaterTrackingSettings settings = next(day, WaterTrackingSettings.class);
        // A goal that is not a number, followed by a switch to ml, must leave 2070 in the goal
        // field.
        type(settings, R.id.goal_value, "lots");
        click(settings.findViewById(R.id.selector_ml));
        assertEquals("2070", ((TextView) settings.findViewById(R.id.goal_value)).getText().toString());
        click(settings.findViewById(R.id.done_button));
        // As in backFromGoalSettingsIn, the day view runs its resume path again after the settings
        // close.
        screen.pause().resume();

        click(drinks.getChildAt(0).findViewById(R.id.delete_button));
        // Deleting asks for confirmation, and the positive button confirms it.
        click(((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        idleUntil(() -> drinks.getChildCount() == 1);
        assertEquals(1, models("water_log").size());
        // The second drink logged, the tea, is expected to remain after the first row is deleted,
        // so the text shows its amount against the 2070 ml goal.
        int tea = ((Number) attributes(saved.get(1)).get("amount")).intValue();
        assertEquals(tea + " ml of 2070 ml", ((TextView) day.findViewById(R.id.progress_text)).getText().toString());
    }
}
