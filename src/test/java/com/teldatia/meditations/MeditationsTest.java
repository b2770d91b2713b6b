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
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.teldatia.Application;
import com.teldatia.R;
import com.teldatia.StandIn;
import com.teldatia.jsonmapped.meditation.Meditation;
import com.teldatia.more.MoreMenuItemType;
import com.teldatia.server.Account;
import com.teldatia.server.StandInServer;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 27: the meditations list (More menu) plays the one tapped; only the user's own can be
 * deleted; Add walks the dialog (scene, sound, settings) and refuses a schedule without a day; the
 * on-demand breathing exercise cycles through the stand-in's loop scenes.
 */
@RunWith(RobolectricTestRunner.class)
public class MeditationsTest {
    private Application mApp;
    private StandInServer mServer;
    private Account mAccount;

    @Before
    public void setUp() throws Exception {
        mApp = (Application) RuntimeEnvironment.getApplication();
        mServer = StandIn.startAndPoint(mApp);
        mAccount = StandIn.signIn(mServer, mApp, "ada@example.org");
        // The media the stand-in serves are real files; Robolectric's player only needs their length.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
    }

    @After
    public void tearDown() {
        mServer.stop();
    }

    @Test
    public void listPlaysTappedMeditationAndDeletesOwnOnly() throws Exception {
        add("forest", "silence", "Let it pass.");
        add("calm_sea", "tone", "You are safe.");
        synchronized (mAccount) {
            // The newest was assigned by a clinician.
            meditations().get(0).put("sent_by_requester", false);
        }
        Meditations list = Robolectric.buildActivity(Meditations.class,
                MoreMenuItemType.MEDITATIONS.getIntent(mApp)).setup().get();
        RecyclerView rows = (RecyclerView) ((android.view.ViewGroup) list.findViewById(R.id.fragment_container)).getChildAt(0);
        // Each group under its header: the clinician's first, then the user's own.
        StandIn.idleUntil(() -> rows.getAdapter().getItemCount() == 4);
        layout(rows);
        assertEquals(mApp.getString(R.string.meditations_assigned_by_others), ((TextView) rows.getChildAt(0)).getText().toString());
        assertEquals(mApp.getString(R.string.meditations_assigned_by_you), ((TextView) rows.getChildAt(2)).getText().toString());

        // The clinician's meditation: no edit or delete, view plays it.
        DialogFragment actions = tap(list, rows, 1);
        assertEquals(View.GONE, actions.getView().findViewById(R.id.delete).getVisibility());
        actions.getView().findViewById(R.id.view).performClick();
        Intent started = shadowOf(list).getNextStartedActivity();
        assertEquals(MeditationActivity.class.getName(), started.getComponent().getClassName());
        Meditation meditation = started.getParcelableExtra(MeditationActivity.MEDITATION_EXTRA);
        assertEquals("calm_sea", meditation.videoId);

        MeditationActivity player = Robolectric.buildActivity(MeditationActivity.class, started).setup().get();
        VideoView video = player.findViewById(R.id.video_view);
        StandIn.idleUntil(() -> shadowOf(video).getVideoURIString() != null && viewCount(0) == 1);
        File audio = new File(new File(mApp.getCacheDir(), "meditations"), Integer.toHexString(meditation.audioUrl.hashCode()));
        assertTrue(audio.exists() && audio.length() > 44);
        assertNull(ShadowToast.getLatestToast());
        player.findViewById(R.id.right_button).performClick();
        assertTrue(player.isFinishing());

        // The user's own meditation can be deleted: gone from the list and from the server.
        DialogFragment own = tap(list, rows, 3);
        assertEquals(View.VISIBLE, own.getView().findViewById(R.id.delete).getVisibility());
        own.getView().findViewById(R.id.delete).performClick();
        StandIn.idleUntil(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals(1, meditations().size());
        assertEquals("calm_sea", meditations().get(0).get("video_id"));
    }

    @Test
    public void addedThroughDialogOnceADayIsPicked() {
        Meditations list = Robolectric.buildActivity(Meditations.class,
                MoreMenuItemType.MEDITATIONS.getIntent(mApp)).setup().get();
        RecyclerView rows = (RecyclerView) ((android.view.ViewGroup) list.findViewById(R.id.fragment_container)).getChildAt(0);
        StandIn.idleUntil(() -> count("patient_meditations") == 1);
        settle();
        shadowOf(list).clickMenuItem(R.id.action_add_meditation);
        StandIn.idleUntil(() -> list.getSupportFragmentManager().findFragmentByTag("meditation") != null);
        DialogFragment dialog = (DialogFragment) list.getSupportFragmentManager().findFragmentByTag("meditation");

        View scenes = step(dialog, SelectSceneFragment.class);
        pick(scenes, 1);
        scenes.findViewById(R.id.next_button).performClick();
        View tracks = step(dialog, ChooseAudioFragment.class);
        pick(tracks, 0);
        tracks.findViewById(R.id.next_button).performClick();
        View config = step(dialog, ConfigureMeditationFragment.class);

        // A meditation runs on a schedule: without a day it is refused before anything is sent.
        config.findViewById(R.id.next_button).performClick();
        settle();
        assertEquals(0, count("add_meditation"));
        ((CheckBox) ((ViewGroup) config.findViewById(R.id.schedule_container)).getChildAt(0)).setChecked(true);
        config.findViewById(R.id.next_button).performClick();
        StandIn.idleUntil(() -> rows.getAdapter().getItemCount() == 2);
        Map<String, Object> saved = meditations().get(0);
        assertEquals("forest", saved.get("video_id"));
        assertEquals("tone", saved.get("audio_id"));
        assertEquals("Breathe slowly.", saved.get("info_text"));
        assertTrue(((boolean[]) saved.get("schedule_days_monday_to_sunday"))[0]);
    }

    @Test
    public void breathingOnDemandCyclesLoopScenes() {
        BreathingExerciseOnDemand activity = Robolectric.buildActivity(BreathingExerciseOnDemand.class,
                new Intent(mApp, BreathingExerciseOnDemand.class)).setup().get();
        StandIn.idleUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) != null);
        MeditationViewModel model = new androidx.lifecycle.ViewModelProvider(activity,
                new com.teldatia.viewmodel.AllFlavorsViewModelFactory(activity)).get(MeditationViewModel.class);
        assertEquals("rr-loop-rain", model.getVideoData().getVideoId());
        View circle = activity.findViewById(R.id.circle_with_text);
        assertEquals(View.VISIBLE, circle.getVisibility());
        StandIn.idleUntil(() -> model.getVideoUri().getValue() != null && model.getAudioUri().getValue() != null);

        activity.findViewById(R.id.right_button).performClick();
        StandIn.idleUntil(() -> "rr-loop-autumn-leaves".equals(model.getVideoData().getVideoId()));
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.left_button).performClick();
        assertTrue(activity.isFinishing());
    }

    /** Waits for the meditation dialog's step and returns its view. */
    private static View step(DialogFragment dialog, Class<?> type) {
        StandIn.idleUntil(() -> {
            Fragment f = dialog.getChildFragmentManager().findFragmentById(R.id.fragment_container);
            return type.isInstance(f) && f.getView() != null;
        });
        return dialog.getChildFragmentManager().findFragmentById(R.id.fragment_container).getView();
    }

    private static void pick(View step, int index) {
        RecyclerView choices = step.findViewById(R.id.recycler_view);
        layout(choices);
        choices.getChildAt(index).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private long count(String endpoint) {
        return mServer.state().logLines().stream().filter(l -> l.endsWith("/" + endpoint)).count();
    }

    private static void settle() {
        long end = System.currentTimeMillis() + 400;
        StandIn.idleUntil(() -> System.currentTimeMillis() > end);
    }

    /** Taps a row and returns the action dialog it opens. */
    private static DialogFragment tap(Meditations list, RecyclerView rows, int index) {
        rows.getChildAt(index).performClick();
        StandIn.idleUntil(() -> list.getSupportFragmentManager().findFragmentByTag("assigned_meditation") != null
                && ((DialogFragment) list.getSupportFragmentManager().findFragmentByTag("assigned_meditation")).getView() != null);
        return (DialogFragment) list.getSupportFragmentManager().findFragmentByTag("assigned_meditation");
    }

    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 1600);
    }

    /** Makes a meditation the way the app's meditation dialog sends it. */
    private void add(String videoId, String audioId, String message) throws Exception {
        HttpURLConnection post = (HttpURLConnection) new URL(mServer.baseUrl() + "/rr_patient/add_meditation").openConnection();
        post.setRequestMethod("POST");
        post.setDoOutput(true);
        post.setRequestProperty("Content-Type", "application/json");
        String body = "{\"account_v2_device_uuid\":\"" + mApp.accountV2DeviceUuid() + "\",\"account_v2_long_lived_secret\":\""
                + mApp.accountV2LongLivedSecret() + "\",\"video_id\":\"" + videoId + "\",\"audio_id\":\"" + audioId
                + "\",\"info_text\":\"" + message + "\",\"use_timer\":false,\"overlay_breathing_exercise\":true}";
        try (OutputStream out = post.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        assertTrue(new String(post.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("\"success\":true"));
        synchronized (mAccount) {
            // Newest first, as the list shows them.
            List<Map<String, Object>> kept = meditations();
            kept.add(0, kept.remove(kept.size() - 1));
        }
    }

    private long viewCount(int index) {
        synchronized (mAccount) {
            return ((Number) meditations().get(index).get("patient_view_count")).longValue();
        }
    }

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> meditations() {
        return (List<Map<String, Object>>) mAccount.data.computeIfAbsent("lessons.meditations", k -> new ArrayList<>());
    }
}
