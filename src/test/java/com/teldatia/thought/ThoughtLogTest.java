/*
 * Covers the thought log, which is reached through the choice dialog that the log menu opens. A
 * blank save is refused with nothing queued locally. A typed thought with two activities is queued
 * as an unsaved model and then synced, and a repeat send of the same model must update the log on
 * the server rather than add a second one. The local unsaved queue is the state checked
 * throughout: saving adds to it, and the background sync empties it and stores the server id. The
 * second test checks that text typed before the activity is recreated is kept and is what gets
 * saved.
 */
package com.teldatia.thought;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.teldatia.LoggingFlow;
import com.teldatia.R;
import com.teldatia.activity.Activity;
import com.teldatia.db.BaseModel;
import com.teldatia.db.IsolatedThought;
import com.teldatia.navbar.LogMenuItemType;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * A thought typed in the thought log, tagged with two activities, is kept on the device
 * and reaches the server, once even when sent again; a blank thought is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class ThoughtLogTest extends LoggingFlow {

    @Test
    public void thoughtWithTwoActivitiesIsSavedAndBlankIsRefused() {
        fromLogMenu(LogMenuItemType.THOUGHTS);
        // The thoughts entry opens a choice dialog first; the button labelled with the thought log
        // string leads to the form.
        click(find(dialog().getWindow().getDecorView(), Button.class, app.getString(R.string.thought_log)));
        IsolatedThoughtLogEntry entry = next(home, IsolatedThoughtLogEntry.class);
        View root = entry.findViewById(R.id.fragment_container);

        click(find(root, Button.class, entry.getString(R.string.save)));
        assertFalse(entry.isFinishing());
        assertEquals(entry.getString(R.string.field_name_is_required, entry.getString(R.string.thoughts)), toast());
        // A refused save must leave the unsaved queue empty, not just keep the form open.
        assertTrue(BaseModel.getUnsavedItems(app, BaseModel.ModelType.ISOLATED_THOUGHTS).isEmpty());

        find(root, EditText.class, null).setText("Worried about the exam");
        click(find(root, Button.class, entry.getString(R.string.affected_by)));
        RecyclerView grid = entry.findViewById(R.id.activity_recycler_view);
        // Grid positions 0 and 1 pick two activities; position 0 is expected to be the work
        // activity.
        click(grid.findViewHolderForAdapterPosition(0).itemView);
        click(grid.findViewHolderForAdapterPosition(1).itemView);
        click(entry.findViewById(R.id.done_button));

        click(find(root, Button.class, entry.getString(R.string.save)));
        // Saving closes the form at once, before any sync, so at this point the thought exists
        // only in the unsaved queue.
        assertTrue(entry.isFinishing());
        ArrayList<BaseModel> unsaved = new ArrayList<>(BaseModel.getUnsavedItems(app, BaseModel.ModelType.ISOLATED_THOUGHTS));
        assertEquals(1, unsaved.size());
        IsolatedThought thought = (IsolatedThought) unsaved.get(0);
        assertEquals("Worried about the exam", thought.thoughts());
        ArrayList<Activity> affectedBy = thought.affectedBy();
        assertEquals(2, affectedBy.size());
        assertEquals(entry.getString(R.string.work), affectedBy.get(0).getName());

        // The background sync sends it to the server, which marks it saved.
        idleUntil(() -> BaseModel.getUnsavedItems(app, BaseModel.ModelType.ISOLATED_THOUGHTS).isEmpty());
        // Exactly one thought reached the server, and its server id is the one the local record
        // must now carry.
        assertEquals(1, models("thought").size());
        int serverId = ((Number) models("thought").get(0).get("id")).intValue();
        // The sync is complete once the record is stored under the server's id, so this waits for
        // that id rather than a count.
        idleUntil(() -> BaseModel.hasRecordWithTypeAndId(BaseModel.ModelType.ISOLATED_THOUGHTS, serverId, app.db()));

        // Sent again as if its answer had been lost: the server updates the log, not a second one.
        thought.saveToDB();
        // Saving the already-synced model puts it back in the unsaved queue, so this sync posts it
        // a second time.
        app.syncWithServerBackground();
        idleUntil(() -> BaseModel.getUnsavedItems(app, BaseModel.ModelType.ISOLATED_THOUGHTS).isEmpty());
        // Two posts but one stored thought show that the repeat updated the existing log instead
        // of adding one.
        assertEquals(2, server.state().logLines().stream().filter("POST /log_thought"::equals).count());
        assertEquals(1, models("thought").size());
    }

    @Test
    public void aThoughtTypedBeforeTheScreenIsRecreatedIsSaved() {
        fromLogMenu(LogMenuItemType.THOUGHTS);
        click(find(dialog().getWindow().getDecorView(), Button.class, app.getString(R.string.thought_log)));
        // The activity is built from the intent home started, so the controller can recreate it
        // later.
        ActivityController<IsolatedThoughtLogEntry> controller = Robolectric.buildActivity(
                IsolatedThoughtLogEntry.class, shadowOf(home).getNextStartedActivity()).setup();
        find(controller.get().findViewById(R.id.fragment_container), EditText.class, null).setText("Worried about the exam");

        // The device is turned.
        IsolatedThoughtLogEntry entry = controller.recreate().get();
        View root = entry.findViewById(R.id.fragment_container);
        assertEquals("Worried about the exam", find(root, EditText.class, null).getText().toString());
        click(find(root, Button.class, entry.getString(R.string.save)));
        assertTrue(entry.isFinishing());
        // The queue was empty before this save, so its first item is this thought.
        IsolatedThought thought = (IsolatedThought) BaseModel.getUnsavedItems(app, BaseModel.ModelType.ISOLATED_THOUGHTS).get(0);
        assertEquals("Worried about the exam", thought.thoughts());
    }
}
