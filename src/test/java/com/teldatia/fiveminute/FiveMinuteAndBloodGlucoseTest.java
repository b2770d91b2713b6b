/*
 * Opens the five-minute journal and the blood glucose entry directly from home and drives their
 * forms. It checks request counts on the fake server and, for the journal, the local record named
 * by the result intent. logReading runs one blood glucose entry. With a null value it taps done
 * and expects the required-field toast. Otherwise it enters the value through the manual panel,
 * saves, and waits for the screen to finish.
 */
package com.teldatia.fiveminute;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.teldatia.LoggingFlow;
import com.teldatia.R;
import com.teldatia.bloodglucose.BloodGlucoseTrackingLogEntry;
import com.teldatia.db.BaseModel;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A five-minute journal with two answers is saved and comes back through the sync; two
 * blood glucose readings are saved; a journal without its first answer and a reading without a
 * value are refused.
 */
@RunWith(RobolectricTestRunner.class)
public class FiveMinuteAndBloodGlucoseTest extends LoggingFlow {

    @Test
    public void fiveMinuteLogWithTwoAnswersIsSavedAndSynced() {
        FiveMinuteLogEntry entry = open(new Intent(home, FiveMinuteLogEntry.class));
        // The first EditText found under the fragment container is taken as the journal's first
        // answer.
        EditText first = find(entry.findViewById(R.id.fragment_container), EditText.class, null);
        click(find(entry.findViewById(R.id.fragment_container), Button.class, entry.getString(R.string.save)));
        // Saving with the first answer empty must set an error on it and send no request.
        assertNotNull(first.getError());
        assertEquals(0, count("add_five_minute_log"));

        first.setText("Sunshine this morning");
        ViewGroup form = (ViewGroup) first.getParent();
        ((EditText) form.getChildAt(3)).setText("A walk after lunch");
        click(find(form, Button.class, entry.getString(R.string.save)));
        // Baseline 0 works here because this test has sent no journal request before.
        awaitRequest("add_five_minute_log", 0);
        idleUntil(entry::isFinishing);
        // The id comes from the result intent, or -1 if absent, and must match a local five-minute
        // record in the app's database.
        int logId = shadowOf(entry).getResultIntent().getIntExtra("five_minute_log_id", -1);
        assertTrue(BaseModel.hasRecordWithTypeAndId(BaseModel.ModelType.FIVE_MINUTE_LOG, logId, app.db()));
    }

    private void logReading(String value) {
        BloodGlucoseTrackingLogEntry entry = open(new Intent(home, BloodGlucoseTrackingLogEntry.class));
        if (value == null) {
            click(entry.findViewById(R.id.doneButton));
            assertEquals(entry.getString(R.string.field_name_is_required, "Blood glucose"), toast());
            return;
        }
        // The value travels through bgValue, then bgManualValue, then bgManualDone before done is
        // pressed.
        click(entry.findViewById(R.id.bgValue));
        type(entry, R.id.bgManualValue, value);
        click(entry.findViewById(R.id.bgManualDone));
        int before = count("add_blood_glucose_log");
        click(entry.findViewById(R.id.doneButton));
        awaitRequest("add_blood_glucose_log", before);
        idleUntil(entry::isFinishing);
    }

    @Test
    public void twoBloodGlucoseReadingsAreSavedAndEmptyOneRefused() {
        // The empty attempt sends nothing; the two later readings each send one request, so
        // exactly two models are saved.
        logReading(null);
        assertEquals(0, count("add_blood_glucose_log"));
        logReading("110");
        logReading("95");
        List<Map<String, Object>> saved = awaitModels("blood_glucose_log", 2);
        assertEquals(2, saved.size());
    }
}
