/*
 * Drives the exercise log entry screen opened from the log menu, with the test server's stored
 * data and request counts as the measure of what each step did. Before each action that uploads,
 * the test takes count(name), and awaitRequest then waits for a new request past it. Saved
 * favourites are read back from the account, and logged exercises through awaitModels. The second
 * test replaces the favourites endpoint with a handler that refuses once, keeping its state in a
 * one-element array that the lambda can change.
 */
package com.teldatia.logexercise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.appcompat.app.AlertDialog;

import com.teldatia.LoggingFlow;
import com.teldatia.R;
import com.teldatia.navbar.LogMenuItemType;
import com.teldatia.server.Endpoint;
import com.teldatia.server.Refusal;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * An exercise with a type and a description is saved as a favourite and logged; an empty
 * entry is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class ExerciseLogTest extends LoggingFlow {

    @Test
    public void exerciseIsSavedAsFavouriteAndLoggedAndEmptyOneRefused() {
        fromLogMenu(LogMenuItemType.EXERCISE);
        click(home.findViewById(R.id.today));
        ExerciseLogEntry entry = next(home, ExerciseLogEntry.class);
        // Waits for the favourites fetch to be sent, then idles so its answer reaches the screen
        // before anything is clicked.
        idleUntil(() -> count("get_sd_exercise_favorites") > 0);
        idle();

        // Submitting with no type and no description shows the toast, keeps the screen open and
        // sends no add request.
        click(entry.findViewById(R.id.submitButton));
        assertEquals("Please enter some details", toast());
        assertFalse(entry.isFinishing());
        assertEquals(0, count("add_sd_exercise_log"));

        ((RadioButton) entry.findViewById(R.id.exerciseType_cardio)).setChecked(true);
        type(entry, R.id.descriptionEdit, "Evening run by the river");
        int favorites = count("set_sd_exercise_favorites");
        click(entry.findViewById(R.id.saveAsFavoriteButton));
        // Saving a favourite first asks for a name; the positive button sends the whole favourites
        // list.
        AlertDialog prompt = (AlertDialog) dialog();
        ((EditText) prompt.findViewById(R.id.nameEdit)).setText("River run");
        click(prompt.getButton(DialogInterface.BUTTON_POSITIVE));
        awaitRequest("set_sd_exercise_favorites", favorites);
        List<?> savedFavorites = account.get("logging.sd_exercise_favorites", null);
        assertEquals(1, savedFavorites.size());

        int before = count("add_sd_exercise_log");
        click(entry.findViewById(R.id.submitButton));
        awaitRequest("add_sd_exercise_log", before);
        idleUntil(entry::isFinishing);
        // Waits until one model of type "sd_exercise" is stored, then checks its attributes.
        List<Map<String, Object>> saved = awaitModels("sd_exercise", 1);
        assertEquals(1, saved.size());
        assertEquals("Evening run by the river", attributes(saved.get(0)).get("description"));
        // The stored type name is the checked radio button's own label text.
        assertEquals(((RadioButton) entry.findViewById(R.id.exerciseType_cardio)).getText().toString(),
                attributes(saved.get(0)).get("exercise_type_name"));
    }

    /**
     * The favourites are uploaded as a whole list: while the stored ones have not loaded, a new
     * one is not saved over them, and once they have it is added to them.
     */
    @Test
    public void favouriteSavedWhenTheStoredOnesFailedToLoadKeepsThem() {
        synchronized (account) {
            account.data.put("logging.sd_exercise_favorites",
                    new ArrayList<>(List.of(Map.of("name", "Morning swim", "description", "Twenty laps"))));
        }
        // A one-element array, because a lambda cannot assign a local; the first fetch is refused
        // and later fetches return the stored list.
        boolean[] fail = {true};
        server.on("/rr_patient/get_sd_exercise_favorites", c -> {
            if (fail[0]) {
                fail[0] = false;
                throw new Refusal("Please try again later.");
            }
            // Later fetches answer with the account's stored favourites, or an empty list when
            // none are stored.
            return Endpoint.map("sd_exercise_favorites", c.account().get("logging.sd_exercise_favorites", ArrayList::new));
        });
        fromLogMenu(LogMenuItemType.EXERCISE);
        click(home.findViewById(R.id.today));
        ExerciseLogEntry entry = next(home, ExerciseLogEntry.class);
        idleUntil(() -> count("get_sd_exercise_favorites") > 0);
        settle();

        ((RadioButton) entry.findViewById(R.id.exerciseType_cardio)).setChecked(true);
        type(entry, R.id.descriptionEdit, "Evening run by the river");
        int favorites = count("set_sd_exercise_favorites");
        // The save is tried twice; the expected list holds "River run" only once and ahead of
        // "Morning swim", so the seeded favourite survives and exactly one new one is added in
        // front.
        for (int tries = 0; tries < 2; tries++) {
            click(entry.findViewById(R.id.saveAsFavoriteButton));
            AlertDialog prompt = (AlertDialog) dialog();
            ((EditText) prompt.findViewById(R.id.nameEdit)).setText("River run");
            click(prompt.getButton(DialogInterface.BUTTON_POSITIVE));
            settle();
        }
        awaitRequest("set_sd_exercise_favorites", favorites);
        List<String> names = new ArrayList<>();
        for (Object favorite : account.get("logging.sd_exercise_favorites", ArrayList::new)) {
            names.add((String) ((Map<?, ?>) favorite).get("name"));
        }
        assertEquals(List.of("River run", "Morning swim"), names);
    }
}
