/*
 * Walks the thought record flow from the log menu's dialog to the entry screen, into the question
 * configuration screen and back. It then submits the form twice, once empty and once filled. The
 * config toggle is checked first on the fake account under
 * logging.dysfunctional_thought_questions, then on the entry screen, whose automatic thought
 * section must be hidden after the return. Finally the saved model is read from the server, and
 * the post-log WebView's page is checked for the situation text and the image.
 */
package com.teldatia.dysfunctionalthought;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.teldatia.LoggingFlow;
import com.teldatia.R;
import com.teldatia.StandIn;
import com.teldatia.navbar.LogMenuItemType;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A question switched off in the question config is saved on the server and hidden on the
 * form; a record with its situation, alternate thoughts and two distortions is saved; without a
 * situation nothing is sent.
 */
@RunWith(RobolectricTestRunner.class)
public class DysfunctionalThoughtLogTest extends LoggingFlow {

    @Test
    public void configuredRecordWithTwoDistortionsIsSaved() throws Exception {
        fromLogMenu(LogMenuItemType.THOUGHTS);
        // The log menu opens a dialog; the button labelled with the dysfunctional thought record
        // string is found in its decor view and tapped.
        click(find(dialog().getWindow().getDecorView(), Button.class, app.getString(R.string.dysfunctional_thought_record)));
        DysfunctionalThoughtLogEntry entry = next(home, DysfunctionalThoughtLogEntry.class);
        settle();
        // Before any config change the automatic thought section is shown.
        assertEquals(View.VISIBLE, entry.findViewById(R.id.automaticThoughtSection).getVisibility());

        shadowOf(entry).clickMenuItem(R.id.action_configure);
        ConfigureDysfunctionalThoughtQuestions config = next(entry, ConfigureDysfunctionalThoughtQuestions.class);
        // Both screens fetch the config as they open: a toggle made before the answer is handled
        // would be overwritten by it.
        settle();
        RecyclerView questions = config.findViewById(R.id.recycler_view);
        int saves = count("save_dysfunctional_thought_question_config");
        // Unchecking the first question's checkbox sends the config save. The enabled list stored
        // on the account then lacks automatic_thought.
        click(find(questions.findViewHolderForAdapterPosition(0).itemView, CheckBox.class, null));
        awaitRequest("save_dysfunctional_thought_question_config", saves);
        List<?> enabled = account.get("logging.dysfunctional_thought_questions", null);
        assertFalse(enabled.contains("automatic_thought"));
        config.finish();
        // On return the entry screen must apply the new config and hide the automatic thought
        // section.
        returnTo(config, entry);
        assertEquals(View.GONE, entry.findViewById(R.id.automaticThoughtSection).getVisibility());

        click(entry.findViewById(R.id.submitButton));
        // Submitting with no situation sends no add request.
        assertEquals(0, count("add_dysfunctional_thought_log"));

        type(entry, R.id.situationEdit, "Friend cancelled plans");
        type(entry, R.id.alternateThoughtsEdit, "They were busy, not upset with me");
        LinearLayout distortions = entry.findViewById(R.id.identifyDistoritionsCheckboxContainer);
        // Children 0 and 4 of the distortion container are checked, giving the two distortions the
        // saved record must hold.
        find(distortions.getChildAt(0), CheckBox.class, null).setChecked(true);
        find(distortions.getChildAt(4), CheckBox.class, null).setChecked(true);
        int before = count("add_dysfunctional_thought_log");
        click(entry.findViewById(R.id.submitButton));
        awaitRequest("add_dysfunctional_thought_log", before);

        List<Map<String, Object>> saved = awaitModels("dysfunctional_thought_log", 1);
        assertEquals(1, saved.size());
        assertEquals("Friend cancelled plans", attributes(saved.get(0)).get("situation"));
        assertEquals(2, ((List<?>) attributes(saved.get(0)).get("distortions")).size());
        // The saved record also carries its enabled question list, which must reflect the config
        // change.
        assertFalse(((List<?>) attributes(saved.get(0)).get("enabled_questions")).contains("automatic_thought"));
        // The post-log page is read only after the form's scroll view has been hidden.
        idleUntil(() -> entry.findViewById(R.id.scrollView).getVisibility() == View.GONE);
        // The post-log page shows the record and the image asked for as the form opened.
        String page = StandIn.page(shadowOf((WebView) entry.findViewById(R.id.postLogWebView)).getLastLoadedUrl());
        assertTrue(page.contains("Friend cancelled plans") && page.contains("/motivational_images/101.jpeg"));
    }
}
