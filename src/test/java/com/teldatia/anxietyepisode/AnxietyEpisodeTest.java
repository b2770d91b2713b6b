/*
 * Exercises the anxiety episode screen in two ways. The first test logs an episode with two
 * symptoms and a worry, then checks what the server stored and the summary page shown afterwards.
 * The second test checks that the leave-confirmation sheet raised by Back does not survive
 * recreating the screen. It builds the activity through a controller so the screen can be
 * recreated in place.
 */
package com.teldatia.anxietyepisode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;

import com.teldatia.LoggingFlow;
import com.teldatia.R;
import com.teldatia.StandIn;
import com.teldatia.util.views.CheckboxAndOtherLayout;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * An anxiety episode with two physical symptoms and the worries is saved, and the post-log
 * page shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AnxietyEpisodeTest extends LoggingFlow {

    @Test
    public void episodeWithTwoSymptomsIsSaved() throws Exception {
        AnxietyEpisodeActivity episode = open(new Intent(home, AnxietyEpisodeActivity.class));
        idle();
        CheckboxAndOtherLayout<?> symptoms = episode.findViewById(R.id.physical_symptoms_container);
        ((CheckBox) symptoms.getCheckboxes().get(0)).setChecked(true);
        ((CheckBox) symptoms.getCheckboxes().get(1)).setChecked(true);
        type(episode, R.id.worries_edit, "That I will fail the interview");

        click(episode.findViewById(R.id.done_button));
        awaitRequest("add_anxiety_episode_log", 0);

        // Waits for one stored model of this type, whose attributes show the two checked symptoms
        // sent as a list and the worry text as typed.
        List<Map<String, Object>> saved = awaitModels("anxiety_episode", 1);
        assertEquals(1, saved.size());
        assertEquals(2, ((List<?>) attributes(saved.get(0)).get("physical_symptoms")).size());
        assertEquals("That I will fail the interview", attributes(saved.get(0)).get("worries"));
        // The form is hidden after saving, and the post-log page url is read only once that has
        // happened.
        idleUntil(() -> episode.findViewById(R.id.scroll_view).getVisibility() == View.GONE);
        String page = StandIn.page(shadowOf((WebView) episode.findViewById(R.id.postLogWebView)).getLastLoadedUrl());
        assertTrue(page.contains("You noted 2 physical symptoms") && page.contains("That I will fail the interview"));
    }

    @Test
    public void leaveSheetGoesAwayWhenTheScreenIsRecreated() {
        ActivityController<AnxietyEpisodeActivity> controller = Robolectric.buildActivity(
                AnxietyEpisodeActivity.class, new Intent(home, AnxietyEpisodeActivity.class)).setup();
        idle();
        type(controller.get(), R.id.worries_edit, "That I will fail the interview");
        // Back with unsaved text raises a sheet tagged bottom_sheet instead of closing the screen.
        controller.get().onBackPressed();
        idle();
        assertNotNull(controller.get().getSupportFragmentManager().findFragmentByTag("bottom_sheet"));

        AnxietyEpisodeActivity episode = controller.recreate().get(); // e.g. the device is turned
        idle();
        // After recreation the sheet is gone, yet the screen itself stays open.
        assertNull(episode.getSupportFragmentManager().findFragmentByTag("bottom_sheet"));
        assertFalse(episode.isFinishing());
    }
}
