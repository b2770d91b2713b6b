/*
 * Opens the food exposure form from the log menu and submits it in different states. It checks the
 * refusal dialog, the request count and the attributes of the model the fake server stores. The
 * first test refuses a form with no food, then saves an exposure that was done, with two
 * sensations. The second test answers distress while done is chosen, then switches to not done,
 * and expects the hidden distress answers to be left out of what is sent.
 */
package com.teldatia.foodexposure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.teldatia.LoggingFlow;
import com.teldatia.R;
import com.teldatia.navbar.LogMenuItemType;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A food exposure done, with two physical sensations, is saved; without the challenge food
 * the form says so and sends nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class FoodExposureLogTest extends LoggingFlow {

    @Test
    public void exposureWithTwoSensationsIsSavedAndMissingFoodRefused() {
        fromLogMenu(LogMenuItemType.FOOD_EXPOSURE);
        FoodExposureLogEntry entry = next(home, FoodExposureLogEntry.class);

        click(entry.findViewById(R.id.submitButton));
        // The refusal is an AlertDialog whose message must be the challenge-food-required string;
        // it is dismissed with its positive button before the form is filled.
        AlertDialog refusal = (AlertDialog) dialog();
        assertEquals(entry.getString(R.string.challenge_food_is_required),
                ((TextView) refusal.findViewById(android.R.id.message)).getText().toString());
        click(refusal.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(0, count("add_arfid_food_exposure_log"));

        type(entry, R.id.foodNameEdit, "Scrambled eggs");
        ((RadioButton) entry.findViewById(R.id.doIt_yes)).setChecked(true);
        LinearLayout sensations = entry.findViewById(R.id.physical_sensations_container);
        ((CheckBox) sensations.getChildAt(0)).setChecked(true);
        ((CheckBox) sensations.getChildAt(1)).setChecked(true);
        // The radio button and the first two sensation checkboxes above are set with setChecked,
        // not clicks, before this baseline is taken.
        int before = count("add_arfid_food_exposure_log");
        click(entry.findViewById(R.id.submitButton));
        awaitRequest("add_arfid_food_exposure_log", before);

        List<Map<String, Object>> saved = awaitModels("food_exposure", 1);
        assertEquals(1, saved.size());
        assertEquals("Scrambled eggs", attributes(saved.get(0)).get("challenge_food_description"));
        // was_completed is stored as the string true, not a boolean.
        assertEquals("true", attributes(saved.get(0)).get("was_completed"));
        assertEquals(2, ((List<?>) attributes(saved.get(0)).get("physical_sensations")).size());
        // After saving, the screen either finishes or shows its post-log layout; either outcome
        // passes.
        assertTrue(entry.isFinishing() || entry.findViewById(R.id.post_log_layout).isShown());
    }

    /** Distress answered at 8 with its explanation, then the exposure not done: neither is sent. */
    @Test
    public void distressHiddenByANoIsNotSent() {
        fromLogMenu(LogMenuItemType.FOOD_EXPOSURE);
        FoodExposureLogEntry entry = next(home, FoodExposureLogEntry.class);
        type(entry, R.id.foodNameEdit, "Scrambled eggs");
        click(entry.findViewById(R.id.doIt_yes));
        // Child 7 of the distress scale is the answer 8, counting from 1 at child 0.
        click(((ViewGroup) entry.findViewById(R.id.distress_scale)).getChildAt(7));
        type(entry, R.id.distressExplanationEdit, "The smell");
        // Switching to no after answering distress leaves those answers behind. Their keys must be
        // absent from the saved attributes.
        click(entry.findViewById(R.id.doIt_no));
        type(entry, R.id.reasonNotEdit, "Not today");
        int before = count("add_arfid_food_exposure_log");
        click(entry.findViewById(R.id.submitButton));
        awaitRequest("add_arfid_food_exposure_log", before);

        Map<String, Object> saved = attributes(awaitModels("food_exposure", 1).get(0));
        assertEquals("false", saved.get("was_completed"));
        assertFalse(saved.containsKey("distress_scale_1_to_10"));
        assertFalse(saved.containsKey("distress_explanation"));
    }
}
