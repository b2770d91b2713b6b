/*
 * Exercises the meditations list from the More menu, its per-row action dialog, the player, the
 * multi-step add dialog and the on-demand breathing screen. Meditations are seeded through the
 * same HTTP endpoint the app posts to and then reordered newest first in the account data. Several
 * RecyclerViews are measured and laid out by hand so their rows exist as child views before they
 * are clicked. The step, pick and tap helpers wait for each fragment or dialog to have a view
 * before returning it.
 */
package com.teldatia.meditations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.teldatia.LoggingFlow;
import com.teldatia.R;
import com.teldatia.StandIn;
import com.teldatia.jsonmapped.meditation.Meditation;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/**
 * The meditations list (More menu) plays the one tapped; only the user's own can be
 * deleted; Add walks the dialog (scene, sound, settings) and refuses a schedule without a day; the
 * on-demand breathing exercise cycles through the stand-in's loop scenes.
 */
@RunWith(RobolectricTestRunner.class)
public class MeditationsTest extends LoggingFlow {

    /**
     * MediaInfo(500, 0) gives every source a duration of 500 ms and no preparation delay.
     */
    @Before
    public void setUp() {
        // The media the stand-in serves are real files; Robolectric's player only needs their length.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
    }

    @Test
    public void listPlaysTappedMeditationAndDeletesOwnOnly() throws Exception {
        // After both adds, calm_sea is at index 0 and forest at index 1.
        add("forest", "silence", "Let it pass.");
        add("calm_sea", "tone", "You are safe.");
        synchronized (account) {
            // The newest was assigned by a clinician.
            meditations().get(0).put("sent_by_requester", false);
        }
        Meditations list = fromMoreMenu(R.string.meditations, Meditations.class);
        RecyclerView rows = (RecyclerView) ((android.view.ViewGroup) list.findViewById(R.id.fragment_container)).getChildAt(0);
        // Each group under its header: the clinician's first, then the user's own.
        StandIn.idleUntil(() -> rows.getAdapter().getItemCount() == 4);
        layout(rows);
        assertEquals(app.getString(R.string.meditations_assigned_by_others), ((TextView) rows.getChildAt(0)).getText().toString());
        assertEquals(app.getString(R.string.meditations_assigned_by_you), ((TextView) rows.getChildAt(2)).getText().toString());

        // The clinician's meditation: no edit or delete, view plays it.
        DialogFragment actions = tap(list, rows, 1);
        assertEquals(View.GONE, actions.getView().findViewById(R.id.delete).getVisibility());
        click(actions.getView().findViewById(R.id.view));
        Intent started = shadowOf(list).getNextStartedActivity();
        assertEquals(MeditationActivity.class.getName(), started.getComponent().getClassName());
        Meditation meditation = started.getParcelableExtra(MeditationActivity.MEDITATION_EXTRA);
        assertEquals("calm_sea", meditation.videoId);

        MeditationActivity player = Robolectric.buildActivity(MeditationActivity.class, started).setup().get();
        VideoView video = player.findViewById(R.id.video_view);
        // Waits until the player has a video URI and the server's view count for calm_sea, at
        // index 0, has reached 1.
        StandIn.idleUntil(() -> shadowOf(video).getVideoURIString() != null && viewCount(0) == 1);
        // The audio is cached under the meditations cache directory, in a file named by the hex
        // hashCode of its URL. It must exist and be longer than 44 bytes.
        File audio = new File(new File(app.getCacheDir(), "meditations"), Integer.toHexString(meditation.audioUrl.hashCode()));
        assertTrue(audio.exists() && audio.length() > 44);
        assertNull(ShadowToast.getLatestToast());
        click(player.findViewById(R.id.right_button));
        assertTrue(player.isFinishing());

        // The user's own meditation can be deleted: gone from the list and from the server.
        DialogFragment own = tap(list, rows, 3);
        assertEquals(View.VISIBLE, own.getView().findViewById(R.id.delete).getVisibility());
        click(own.getView().findViewById(R.id.delete));
        // After the delete, the list keeps a header and one row, and the server keeps only the
        // clinician's meditation.
        StandIn.idleUntil(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals(1, meditations().size());
        assertEquals("calm_sea", meditations().get(0).get("video_id"));
    }

    @Test
    public void twoAddedThroughDialogOnceADayIsPicked() {
        Meditations list = fromMoreMenu(R.string.meditations, Meditations.class);
        RecyclerView rows = (RecyclerView) ((android.view.ViewGroup) list.findViewById(R.id.fragment_container)).getChildAt(0);
        // Waits for the list's first fetch so the add dialog starts from a loaded list.
        idleUntil(() -> count("patient_meditations") == 1);
        settle();
        // Scene 1 and track 0 are saved as video forest and audio tone, as asserted below.
        View config = addThroughDialog(list, 1, 0);

        // A meditation runs on a schedule: without a day it is refused before anything is sent.
        click(config.findViewById(R.id.next_button));
        settle();
        assertEquals(0, count("add_meditation"));
        // Child 0 of the schedule container picks the first day, which is stored as index 0 of
        // schedule_days_monday_to_sunday.
        click(((ViewGroup) config.findViewById(R.id.schedule_container)).getChildAt(0));
        click(config.findViewById(R.id.next_button));
        // One header plus the new meditation gives two rows.
        idleUntil(() -> rows.getAdapter().getItemCount() == 2);
        Map<String, Object> saved = meditations().get(0);
        assertEquals("forest", saved.get("video_id"));
        assertEquals("tone", saved.get("audio_id"));
        // The info text is the one the settings step holds by default, since the test never types
        // one.
        assertEquals("Breathe slowly.", saved.get("info_text"));
        assertTrue(((boolean[]) saved.get("schedule_days_monday_to_sunday"))[0]);

        // A second one is listed once beside the first.
        config = addThroughDialog(list, 0, 0);
        click(((ViewGroup) config.findViewById(R.id.schedule_container)).getChildAt(1));
        click(config.findViewById(R.id.next_button));
        idleUntil(() -> meditations().size() == 2);
        settle();
        // Both meditations sit under a single header, so the list has three rows.
        assertEquals(3, rows.getAdapter().getItemCount());
    }

    /** Walks the add dialog through its scene and track steps and returns the settings step. */
    private View addThroughDialog(Meditations list, int scene, int track) {
        // The add menu item opens the dialog tagged meditation, which shows scene, track and
        // settings steps in turn within its own fragment container.
        shadowOf(list).clickMenuItem(R.id.action_add_meditation);
        idleUntil(() -> list.getSupportFragmentManager().findFragmentByTag("meditation") != null);
        DialogFragment dialog = (DialogFragment) list.getSupportFragmentManager().findFragmentByTag("meditation");
        View scenes = step(dialog, SelectSceneFragment.class);
        pick(scenes, scene);
        click(scenes.findViewById(R.id.next_button));
        View tracks = step(dialog, ChooseAudioFragment.class);
        pick(tracks, track);
        click(tracks.findViewById(R.id.next_button));
        return step(dialog, ConfigureMeditationFragment.class);
    }

    @Test
    public void breathingOnDemandCyclesLoopScenes() {
        // Starts the on-demand breathing screen with a plain intent and waits until its fragment
        // is attached.
        BreathingExerciseOnDemand activity = Robolectric.buildActivity(BreathingExerciseOnDemand.class,
                new Intent(app, BreathingExerciseOnDemand.class)).setup().get();
        StandIn.idleUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) != null);
        // Built with the activity as owner and the same factory, so the provider returns the view
        // model the screen itself uses.
        MeditationViewModel model = new androidx.lifecycle.ViewModelProvider(activity,
                new com.teldatia.viewmodel.AllFlavorsViewModelFactory(activity)).get(MeditationViewModel.class);
        assertEquals("rr-loop-rain", model.getVideoData().getVideoId());
        View circle = activity.findViewById(R.id.circle_with_text);
        assertEquals(View.VISIBLE, circle.getVisibility());
        StandIn.idleUntil(() -> model.getVideoUri().getValue() != null && model.getAudioUri().getValue() != null);

        click(activity.findViewById(R.id.right_button));
        // The right button advances to the next loop scene without closing the screen; the left
        // button then closes it.
        StandIn.idleUntil(() -> "rr-loop-autumn-leaves".equals(model.getVideoData().getVideoId()));
        assertFalse(activity.isFinishing());
        click(activity.findViewById(R.id.left_button));
        assertTrue(activity.isFinishing());
    }

    /** Waits for the meditation dialog's step and returns its view. */
    private static View step(DialogFragment dialog, Class<?> type) {
        // Waits until the dialog's container holds a fragment of the requested type that already
        // has a view.
        StandIn.idleUntil(() -> {
            Fragment f = dialog.getChildFragmentManager().findFragmentById(R.id.fragment_container);
            return type.isInstance(f) && f.getView() != null;
        });
        return dialog.getChildFragmentManager().findFragmentById(R.id.fragment_container).getView();
    }

    private void pick(View step, int index) {
        RecyclerView choices = step.findViewById(R.id.recycler_view);
        // Children exist only after layout, so the list is laid out before getChildAt picks a row;
        // the main looper is then idled so the click's work runs.
        layout(choices);
        click(choices.getChildAt(index));
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Taps a row and returns the action dialog it opens. */
    private DialogFragment tap(Meditations list, RecyclerView rows, int index) {
        // Waits until the action dialog tagged assigned_meditation exists and has a view, then
        // returns it.
        click(rows.getChildAt(index));
        StandIn.idleUntil(() -> list.getSupportFragmentManager().findFragmentByTag("assigned_meditation") != null
                && ((DialogFragment) list.getSupportFragmentManager().findFragmentByTag("assigned_meditation")).getView() != null);
        return (DialogFragment) list.getSupportFragmentManager().findFragmentByTag("assigned_meditation");
    }

    private static void layout(View view) {
        // Fixed 480 × 1600 exact measure specs, so rows get bound as children at a known size.
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 1600);
    }

    /** Makes a meditation the way the app's meditation dialog sends it. */
    private void add(String videoId, String audioId, String message) throws Exception {
        HttpURLConnection post = (HttpURLConnection) new URL(server.baseUrl() + "/rr_patient/add_meditation").openConnection();
        post.setRequestMethod("POST");
        post.setDoOutput(true);
        post.setRequestProperty("Content-Type", "application/json");
        // The values are inserted into the JSON unquoted, so the ids and message must contain no
        // quotes or backslashes.
        String body = "{\"account_v2_device_uuid\":\"" + app.accountV2DeviceUuid() + "\",\"account_v2_long_lived_secret\":\""
                + app.accountV2LongLivedSecret() + "\",\"video_id\":\"" + videoId + "\",\"audio_id\":\"" + audioId
                + "\",\"info_text\":\"" + message + "\",\"use_timer\":false,\"overlay_breathing_exercise\":true}";
        try (OutputStream out = post.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        // Reading the response body completes the request, and the body must report success.
        assertTrue(new String(post.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("\"success\":true"));
        synchronized (account) {
            // Newest first, as the list shows them.
            List<Map<String, Object>> kept = meditations();
            // The server appends each new meditation, so the last one is moved to the front.
            kept.add(0, kept.remove(kept.size() - 1));
        }
    }

    private long viewCount(int index) {
        synchronized (account) {
            // Read under the account lock; the count is returned as a long whichever numeric type
            // the record holds.
            return ((Number) meditations().get(index).get("patient_view_count")).longValue();
        }
    }

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> meditations() {
        // Creates the empty list on first use, so callers never receive null before any meditation
        // exists.
        return (List<Map<String, Object>>) account.data.computeIfAbsent("lessons.meditations", k -> new ArrayList<>());
    }
}
