/*
 * Exercises the triggered log form. An empty submit marks the name field with an error and sends
 * nothing. Then a name, two contributing-factor boxes and two feelings from the selector screen
 * are submitted and read back from the test server. Once the local database holds the synced log,
 * a fresh form's trigger history lists it, and picking it fills the name field. The selector and
 * history screens go back to the form through returnTo, which follows their done or pick taps.
 */
package com.teldatia.triggered;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.teldatia.LoggingFlow;
import com.teldatia.R;
import com.teldatia.customfeeling.CustomFeelingSectionView;
import com.teldatia.db.TriggeredLog;
import com.teldatia.navbar.LogMenuItemType;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A triggered log with two contributing factors and two feelings is saved; without a
 * trigger name nothing is sent; the trigger history offers the saved trigger again.
 */
@RunWith(RobolectricTestRunner.class)
public class TriggeredLogTest extends LoggingFlow {

    @Test
    public void triggeredLogWithFeelingsIsSavedAndOfferedInHistory() {
        fromLogMenu(LogMenuItemType.TRIGGER);
        TriggeredLogEntry entry = next(home, TriggeredLogEntry.class);

        click(entry.findViewById(R.id.submitButton));
        // The refusal here is an error on the field itself rather than a toast.
        assertNotNull(((EditText) entry.findViewById(R.id.triggerNameEdit)).getError());
        assertEquals(0, count("add_triggered_log"));

        type(entry, R.id.triggerNameEdit, "Family dinner");
        ((CheckBox) entry.findViewById(R.id.cbContributingFactors_a_person_or_people)).setChecked(true);
        ((CheckBox) entry.findViewById(R.id.cbContributingFactors_a_place)).setChecked(true);

        click(entry.findViewById(R.id.feelingsButton));
        FeelingsSelector selector = next(entry, FeelingsSelector.class);
        // Each child of the container is a feeling section with its own checkbox; children 0 and 2
        // are ticked.
        LinearLayout feelings = selector.findViewById(R.id.feelingsContainer);
        ((CheckBox) feelings.getChildAt(0).findViewById(R.id.checkbox)).setChecked(true);
        ((CheckBox) feelings.getChildAt(2).findViewById(R.id.checkbox)).setChecked(true);
        // Ticking the inner checkbox must also mark the section view itself as checked.
        assertTrue(((CustomFeelingSectionView) feelings.getChildAt(2)).isChecked());
        click(selector.findViewById(R.id.doneButton));
        returnTo(selector, entry);

        int before = count("add_triggered_log");
        click(entry.findViewById(R.id.submitButton));
        awaitRequest("add_triggered_log", before);
        idleUntil(entry::isFinishing);

        List<Map<String, Object>> saved = awaitModels("triggered_log", 1);
        assertEquals(1, saved.size());
        assertEquals("Family dinner", attributes(saved.get(0)).get("trigger_name"));
        // Both lists hold two items, one for each feeling or box ticked.
        assertEquals(2, ((List<?>) attributes(saved.get(0)).get("feelings")).size());
        assertEquals(2, ((List<?>) attributes(saved.get(0)).get("contributing_factors")).size());

        // Once synced, the next log's history offers that trigger.
        idleUntil(() -> !TriggeredLog.latestLogs(app.db(), app.dbCryptoKey(), 10).isEmpty());
        // A second form is opened directly from the menu item's intent rather than through the
        // menu.
        TriggeredLogEntry second = open(LogMenuItemType.TRIGGER.getIntent(home));
        click(second.findViewById(R.id.triggerNameHistoryButton));
        TriggerHistory history = next(second, TriggerHistory.class);
        // The history selector is tapped before a row of the list is picked.
        click(history.findViewById(R.id.selectorHistory));
        // Row 0 is the trigger saved above, Family dinner.
        click(((ListView) history.findViewById(R.id.list_view)).getChildAt(0));
        returnTo(history, second);
        assertEquals("Family dinner", ((EditText) second.findViewById(R.id.triggerNameEdit)).getText().toString());
        // Picking from history fills the name but must leave the form open for the rest of the
        // log.
        assertFalse(second.isFinishing());
    }
}
