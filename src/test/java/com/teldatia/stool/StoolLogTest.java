/*
 * Walks the stool log from the log menu. The first opening starts the setup screen on top of the
 * form, and the settings it saves hold five GIF categories. Then comes a refused empty log, a
 * saved log with a type and two tags, and the GIF screen that follows. The type dial's position
 * and the stored type differ by one, and the GIF screen appears only after a further request, so
 * it is awaited before being taken.
 */
package com.teldatia.stool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.recyclerview.widget.RecyclerView;

import com.devadvance.circularseekbar.CircularSeekBar;
import com.teldatia.LoggingFlow;
import com.teldatia.R;
import com.teldatia.navbar.LogMenuItemType;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The first stool log opens the setup, whose GIF categories reach the server; a log with
 * its type and two tags is saved and ends on the GIF post-log screen; without a type nothing is
 * sent.
 */
@RunWith(RobolectricTestRunner.class)
public class StoolLogTest extends LoggingFlow {

    @Test
    public void setupThenLogWithTwoTagsEndsOnGifAndMissingTypeRefused() {
        fromLogMenu(LogMenuItemType.STOOL);
        StoolTrackingLogEntry entry = next(home, StoolTrackingLogEntry.class);
        // The setup is started by the form itself, so it is taken from the form, not from home.
        StoolTrackingSetup setup = next(entry, StoolTrackingSetup.class);
        // Zero is the request count to pass, so the first settings save satisfies the wait.
        awaitRequest("save_stool_tracking_settings", 0);
        assertEquals(5, ((List<?>) account.get("logging.stool_gif_categories", null)).size());
        click(setup.findViewById(R.id.doneButton));
        assertTrue(setup.isFinishing());

        click(entry.findViewById(R.id.doneButton));
        assertEquals(entry.getString(R.string.field_name_is_required, entry.getString(R.string.type)), toast());
        assertEquals(0, count("add_stool_tracking_log"));

        ((CircularSeekBar) entry.findViewById(R.id.stoolTypeSeekBar)).setProgress(3);
        click(entry.findViewById(R.id.addTagsButton));
        RecyclerView tags = entry.findViewById(R.id.tagsRecyclerView);
        // Rows 0 and 1 of the tag list are expected back as Pain and Bloating.
        click(tags.findViewHolderForAdapterPosition(0).itemView);
        click(tags.findViewHolderForAdapterPosition(1).itemView);
        click(entry.findViewById(R.id.tagsDoneButton));
        int before = count("add_stool_tracking_log");
        click(entry.findViewById(R.id.doneButton));
        awaitRequest("add_stool_tracking_log", before);

        List<Map<String, Object>> saved = awaitModels("stool_tracking_log", 1);
        assertEquals(1, saved.size());
        // The dial's progress 3 is expected as type 4: the stored type is one above the dial's
        // position.
        assertEquals(4, attributes(saved.get(0)).get("stool_type"));
        assertEquals(List.of("Pain", "Bloating"), attributes(saved.get(0)).get("tags"));

        awaitRequest("get_next_stool_gif", 0);
        // The GIF screen is started only after the next GIF has been fetched, so the test idles
        // until an activity launch is pending.
        idleUntil(() -> shadowOf(entry).peekNextStartedActivity() != null);
        GifPostLog postLog = next(entry, GifPostLog.class);
        // The GIF address must point at the test server, showing it came from the fetched answer.
        assertTrue(postLog.getIntent().getStringExtra("first_gif_url").startsWith(server.baseUrl()));
        click(postLog.findViewById(R.id.closeButton));
        // Closing the GIF screen returns to the form, which then finishes too.
        returnTo(postLog, entry);
        assertTrue(entry.isFinishing());
    }
}
