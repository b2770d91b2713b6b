/*
 * Drives the check-in screens under Robolectric with the shared LoggingFlow helpers, then checks
 * what the fake server stored. Each test opens CheckInActivity from home and taps views found by
 * id. It then reads back what the helpers report: the toast text, the number of requests sent by
 * name, and the attributes of the saved models. The second test rebuilds the activity through its
 * controller partway through the flow. The third test installs a PostCheckInLogFragment by hand
 * and inspects the address its WebView loaded.
 */
package com.teldatia.checkin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.teldatia.LoggingFlow;
import com.teldatia.R;
import com.teldatia.jsonmapped.checkin.PostCheckInData;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * A mood and activity check-in with a custom mood added on the way; continuing without a
 * mood is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckInTest extends LoggingFlow {

    @Test
    public void checkInWithCustomMoodAndTwoActivitiesIsSaved() {
        CheckInActivity checkIn = open(new Intent(home, CheckInActivity.class));
        idle();

        // With no mood picked, continue must show the toast, send no check-in request and leave
        // HowAreYouFragment in the container.
        click(checkIn.findViewById(R.id.continue_button));
        assertEquals("Please select at least one mood", toast());
        assertEquals(0, count("add_mood_and_activity_checkin"));
        assertTrue(checkIn.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof HowAreYouFragment);

        // A custom mood is added through the edit moods screen.
        click(checkIn.findViewById(R.id.edit_moods_button));
        click(checkIn.findViewById(R.id.add_button));
        ((EditText) checkIn.findViewById(R.id.edit_name)).setText("Hopeful");
        // The name is typed and the first row of the edit screen's list is tapped before add is
        // pressed a second time.
        click(((RecyclerView) checkIn.findViewById(R.id.recycler_view)).findViewHolderForAdapterPosition(0).itemView);
        click(checkIn.findViewById(R.id.add_button));
        click(checkIn.findViewById(R.id.done_button));

        RecyclerView moods = checkIn.findViewById(R.id.mood_recycler_view);
        // The custom mood is taken to be the adapter's last item, so its position is the item
        // count minus one; with 12 moods it would be 11.
        int customPosition = moods.getAdapter().getItemCount() - 1;
        click(moods.findViewHolderForAdapterPosition(0).itemView);
        moods.scrollToPosition(customPosition); // the custom mood comes last: scrolled to
        // findViewHolderForAdapterPosition returns null for a position with no bound holder.
        // Idling the main looper for 100 ms lets the RecyclerView lay out after the scroll, so the
        // click below finds the row.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        click(moods.findViewHolderForAdapterPosition(customPosition).itemView);
        click(checkIn.findViewById(R.id.continue_button));

        RecyclerView activities = checkIn.findViewById(R.id.activity_recycler_view);
        click(activities.findViewHolderForAdapterPosition(0).itemView);
        click(activities.findViewHolderForAdapterPosition(1).itemView);
        // The request count taken just before done is the baseline handed to awaitRequest, so the
        // wait is for a request beyond those already sent.
        int before = count("add_mood_and_activity_checkin");
        click(checkIn.findViewById(R.id.done_button));
        awaitRequest("add_mood_and_activity_checkin", before);
        // The models are read only after the activity is finishing.
        idleUntil(checkIn::isFinishing);

        List<Map<String, Object>> saved = awaitModels("mood_and_activity_check_in", 1);
        assertEquals(1, saved.size());
        List<?> savedMoods = (List<?>) attributes(saved.get(0)).get("moods");
        assertEquals(2, savedMoods.size());
        // The moods keep the order they were picked in: the first built-in mood is at index 0 and
        // the custom mood at index 1, with its key prefixed custom_.
        assertEquals("custom_Hopeful", ((Map<?, ?>) savedMoods.get(1)).get("key"));
        assertEquals(2, ((List<?>) attributes(saved.get(0)).get("activities")).size());
        assertFalse(new MoodHelper(app).getEnabledMoodKeys().isEmpty());
    }

    @Test
    public void checkInGoesOnAfterTheScreenIsRecreated() {
        ActivityController<CheckInActivity> controller =
                Robolectric.buildActivity(CheckInActivity.class, new Intent(home, CheckInActivity.class)).setup();
        CheckInActivity checkIn = controller.get();
        idle();
        RecyclerView moods = checkIn.findViewById(R.id.mood_recycler_view);
        click(moods.findViewHolderForAdapterPosition(0).itemView);
        click(checkIn.findViewById(R.id.continue_button));

        // recreate destroys and rebuilds the activity, so every view must be looked up again on
        // the new instance. The mood picked before the rebuild must survive for the saved check-in
        // to hold one mood.
        checkIn = controller.recreate().get(); // e.g. the device is turned
        idle();
        RecyclerView activities = checkIn.findViewById(R.id.activity_recycler_view);
        click(activities.findViewHolderForAdapterPosition(0).itemView);
        int before = count("add_mood_and_activity_checkin");
        click(checkIn.findViewById(R.id.done_button));
        awaitRequest("add_mood_and_activity_checkin", before);

        List<Map<String, Object>> saved = awaitModels("mood_and_activity_check_in", 1);
        assertEquals(1, ((List<?>) attributes(saved.get(0)).get("moods")).size());
        assertEquals(1, ((List<?>) attributes(saved.get(0)).get("activities")).size());
    }

    @Test
    public void postCheckInPageKeepsTheSecretOutOfItsAddress() {
        CheckInActivity checkIn = open(new Intent(home, CheckInActivity.class));
        PostCheckInData data = new PostCheckInData();
        data.treeCompleted = true;
        Bundle args = new Bundle();
        args.putInt(PostCheckInLogFragment.POST_CHECK_IN_ID_ARG, 5);
        args.putParcelable(PostCheckInLogFragment.POST_LOG_DATA_ARG, data);
        PostCheckInLogFragment page = new PostCheckInLogFragment();
        page.setArguments(args);
        // commitNow attaches the fragment synchronously, so its view, including the reward
        // WebView, exists when it is looked up below.
        checkIn.getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, page).commitNow();

        String address = shadowOf((WebView) checkIn.findViewById(R.id.reward_section)).getLastLoadedUrl();
        // The check passes when nothing was loaded or when the loaded address lacks the account's
        // long-lived secret. The address itself is the failure message.
        assertFalse(address, address != null && address.contains(app.accountV2LongLivedSecret()));
    }
}
