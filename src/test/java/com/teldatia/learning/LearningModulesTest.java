package com.teldatia.learning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ViewAnimator;

import com.teldatia.LearningModules;
import com.teldatia.LoggingFlow;
import com.teldatia.PlayVideo;
import com.teldatia.R;
import com.teldatia.Rewards;
import com.teldatia.more.MoreMenuItemType;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The learning modules open one at a time, each exercise page from the server, and an
 * exercise the page reports done unlocks the next; rewards show once a log has been made, and a
 * video the rewards page asks for is played, or handed to a viewer when it does not start.
 */
@RunWith(RobolectricTestRunner.class)
public class LearningModulesTest extends LoggingFlow {

    @Test
    public void finishedExerciseUnlocksTheNextModule() {
        LearningModules modules = fromMoreMenu(MoreMenuItemType.SCRAPBOOK.getText(app), LearningModules.class);
        View second = modules.findViewById(R.id.module_2);
        assertFalse("module 2 is locked", second.hasOnClickListeners());

        click(modules.findViewById(R.id.module_1));
        WebView page = modules.findViewById(R.id.webView);
        ViewAnimator flipper = modules.findViewById(R.id.contentFlipper);
        assertEquals(page, flipper.getCurrentView());
        String url = shadowOf(page).getLastLoadedUrl();
        assertTrue(url, url.startsWith(server.baseUrl() + "/exercises/week_1_exercise_1?account_v2_device_uuid="
                + app.accountV2DeviceUuid()));

        // The exercise page sets its title to "success" when the user has done it.
        shadowOf(page).getWebChromeClient().onReceivedTitle(page, "success");
        assertTrue(app.hasCompletedModule(1, 1));
        assertEquals(modules.findViewById(R.id.scrollView), flipper.getCurrentView());
        assertTrue(second.hasOnClickListeners());
        assertFalse(modules.findViewById(R.id.module_3).hasOnClickListeners());
        click(second);
        assertTrue(shadowOf(page).getLastLoadedUrl().startsWith(server.baseUrl() + "/exercises/week_1_exercise_2?"));
    }

    @Test
    public void rewardsFollowTheFirstLogAndPlayItsVideos() {
        Rewards before = fromMoreMenu(MoreMenuItemType.REWARDS.getText(app), Rewards.class);
        assertTrue(before.findViewById(R.id.propaganda).isShown());
        assertFalse(before.findViewById(R.id.rewards_web_view).isShown());

        // What every log form does once a log is saved.
        app.conf().edit().putBoolean("has_lodged_a_form", true).apply();
        Rewards rewards = fromMoreMenu(MoreMenuItemType.REWARDS.getText(app), Rewards.class);
        WebView page = rewards.findViewById(R.id.rewards_web_view);
        assertTrue(page.isShown());
        assertTrue(shadowOf(page).getLastLoadedUrl().startsWith(server.baseUrl() + "/rewards/rewards_android?"));

        String video = server.baseUrl() + "/rewards/videos/intro.mp4";
        ((Rewards.RewardsWebViewInterface) shadowOf(page).getJavascriptInterface("Android")).playVideo("intro|" + video);
        Intent play = shadowOf(rewards).getNextStartedActivity();
        assertEquals(PlayVideo.class.getName(), play.getComponent().getClassName());
        ActivityController<PlayVideo> controller = Robolectric.buildActivity(PlayVideo.class, play).setup();
        PlayVideo player = controller.get();
        assertFalse(player.isFinishing());
        assertEquals(video, shadowOf((android.widget.VideoView) player.findViewById(R.id.video_view)).getVideoURIString());

        // The video does not start: after three checks it goes to a viewer, and coming back ends the screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent viewer = shadowOf(player).getNextStartedActivity();
        assertEquals("http://www.youtube.com/watch?v=intro", viewer.getDataString());
        controller.pause().resume();
        assertTrue(player.isFinishing());
    }

    /** Left before the video starts, the player hands it to no viewer afterwards. */
    @Test
    public void leavingBeforeTheVideoStartsOpensNoViewer() {
        ActivityController<PlayVideo> controller = Robolectric.buildActivity(PlayVideo.class, new Intent(app, PlayVideo.class)
                .putExtra("videoEndpoint", server.baseUrl() + "/rewards/videos/intro.mp4").putExtra("videoId", "intro")).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        controller.get().finish();
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }
}
