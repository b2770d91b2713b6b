/*
 * Adds medications through the tracker's add/edit dialog and checks what reaches the account's
 * logging.medications list and the on-screen list. trackerLoaded opens the tracker and waits for
 * its first fetch, and openAddDialog returns the dialog's view for filling in. Each save is
 * followed by a wait for the refetch it triggers, so the list is only read once it is current. One
 * test backdates a medication so that a dose falls due on Home's notifications, and the other
 * checks that a fractional mg dose survives an unchanged edit.
 */
package com.teldatia.medication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.teldatia.LoggingFlow;
import com.teldatia.R;
import com.teldatia.SettingsMenu;
import com.teldatia.StandIn;
import com.teldatia.util.Segmented1To10Scale;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Two medications with their doses and reminder schedules are added and listed; one
 * without a name is refused; a dose that falls due is reminded of on Home, and marked skipped there.
 */
@RunWith(RobolectricTestRunner.class)
public class MedicationReminderTest extends LoggingFlow {

    /**
     * Clicks the add button and returns the view of the dialog found under the add_edit_dialog
     * tag, failing if that dialog is not there.
     */
    private View openAddDialog(MedicationReminderActivity screen) {
        click(screen.findViewById(R.id.add_medication_button));
        AddEditMedicationDialogFragment dialog = (AddEditMedicationDialogFragment)
                screen.getSupportFragmentManager().findFragmentByTag("add_edit_dialog");
        assertNotNull(dialog);
        return dialog.getView();
    }

    /** The medication tracker opened from the settings, once its medications are fetched. */
    private MedicationReminderActivity trackerLoaded() {
        MedicationReminderActivity screen = fromSettings(SettingsMenu.EntryId.MEDICATION_TRACKER, MedicationReminderActivity.class);
        // Passing 0 waits for the first all_medications fetch, and the visible info text then
        // shows the screen has finished loading.
        awaitRequest("medications/all_medications", 0);
        idleUntil(() -> screen.findViewById(R.id.info_text).getVisibility() == View.VISIBLE);
        return screen;
    }

    @Test
    public void twoMedicationsAreAddedAndNamelessOneRefused() {
        MedicationReminderActivity screen = trackerLoaded();

        View form = openAddDialog(screen);
        click(form.findViewById(R.id.save_button));
        assertNotNull(((EditText) form.findViewById(R.id.edit_name)).getError());
        // A blank name sets an error on the name field, and no add request is sent.
        assertEquals(0, count("medications/add_medication"));

        ((EditText) form.findViewById(R.id.edit_name)).setText("Sertraline");
        ((Segmented1To10Scale) form.findViewById(R.id.quantity_chooser)).selectValue(2);
        // The fetch count is taken before saving, because each successful save is followed by a
        // refetch of all medications.
        int fetches = count("medications/all_medications");
        click(form.findViewById(R.id.save_button));
        awaitRequest("medications/add_medication", 0);
        awaitRequest("medications/all_medications", fetches);

        form = openAddDialog(screen);
        ((EditText) form.findViewById(R.id.edit_name)).setText("Vitamin D");
        ((RadioButton) form.findViewById(R.id.mg_button)).setChecked(true);
        ((EditText) form.findViewById(R.id.quantity_mg)).setText("1000");
        fetches = count("medications/all_medications");
        click(form.findViewById(R.id.save_button));
        awaitRequest("medications/all_medications", fetches);
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // The list shows two rows only once the adapter exists and the refetch has landed.
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);

        List<Map<String, Object>> medications = account.get("logging.medications", null);
        assertEquals(2, medications.size());
        // No schedule was chosen, so the first medication keeps the once_per_day schedule type.
        assertEquals("once_per_day", ((Map<?, ?>) medications.get(0).get("schedule")).get("schedule_type"));
        assertEquals(2, list.getAdapter().getItemCount());
        // Row 1 is the mg medication, shown with its amount and unit.
        assertEquals("1000 mg", ((android.widget.TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.dosage)).getText().toString());

        // Days on, a dose falls due: the notifications Home asks for remind the patient of it.
        synchronized (account) {
            // Backdating creation makes a scheduled dose fall due when Home asks for
            // notifications.
            medications.get(0).put("created_at", "2000-01-01 00:00:00");
        }
        app.fetchClinicianNotifications();
        View notes = home.findViewById(R.id.topContentHolder);
        idleUntil(() -> find(notes, ListView.class, null) != null && find(notes, ListView.class, null).getChildCount() > 0);
        List<String> shown = StandIn.texts(find(notes, ListView.class, null).getChildAt(0));
        // The reminder row names the medication with its two-pill dose and due time.
        assertTrue(shown.toString(), shown.containsAll(List.of("Sertraline", "2 pills due at 08:00")));
        click(find(notes, ListView.class, null).getChildAt(0).findViewById(R.id.skipped_button));
        awaitRequest("medications/set_medication_dose", 0);
        // Marking the dose skipped records a medication_dose model on the server in the skipped
        // state.
        assertEquals("skipped", attributes(awaitModels("medication_dose", 1).get(0)).get("state"));
    }

    @Test
    public void fractionalMgDoseIsKeptWhenTheMedicationIsEdited() {
        MedicationReminderActivity screen = trackerLoaded();
        View form = openAddDialog(screen);
        ((EditText) form.findViewById(R.id.edit_name)).setText("Melatonin");
        ((RadioButton) form.findViewById(R.id.mg_button)).setChecked(true);
        ((EditText) form.findViewById(R.id.quantity_mg)).setText("0.5");
        int fetches = count("medications/all_medications");
        click(form.findViewById(R.id.save_button));
        awaitRequest("medications/all_medications", fetches);
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);

        // Opened and saved unchanged, the dose stays 0.5 mg.
        click(StandIn.row(list, 0));
        // Tapping a row reopens the same dialog tag, now filled from the stored medication.
        form = ((AddEditMedicationDialogFragment) screen.getSupportFragmentManager().findFragmentByTag("add_edit_dialog")).getView();
        assertEquals("0.5", ((EditText) form.findViewById(R.id.quantity_mg)).getText().toString());
        fetches = count("medications/all_medications");
        click(form.findViewById(R.id.save_button));
        awaitRequest("medications/all_medications", fetches);
        List<Map<String, Object>> medications = account.get("logging.medications", null);
        assertEquals(1, count("medications/update_medication"));
        // The value is compared as a double with a 0.001 tolerance, so 0.5 must not have been
        // rounded to a whole number.
        assertEquals(0.5, ((Number) medications.get(0).get("dosage_quantity")).doubleValue(), 0.001);
    }
}
