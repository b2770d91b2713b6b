package com.teldatia.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teldatia.LoggingFlow;
import com.teldatia.R;
import com.teldatia.StandIn;
import com.teldatia.more.MoreMenuItemType;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * The support tree leads from its choices to an answer page or to writing to support; an
 * empty message is refused, a written one reaches support and ends the flow.
 */
@RunWith(RobolectricTestRunner.class)
public class SupportTriageTest extends LoggingFlow {

    private RecyclerView shownList(SupportTriageActivity support) {
        idle();
        return find(support.findViewById(R.id.fragment_container), RecyclerView.class, null);
    }

    @Test
    public void triageLeadsToAnswersAndToAMessage() {
        SupportTriageActivity support = fromMoreMenu(MoreMenuItemType.APP_SUPPORT.getText(app), SupportTriageActivity.class);
        idleUntil(() -> shownList(support) != null && shownList(support).getAdapter().getItemCount() == 3);

        // A question with a page of its own.
        click(StandIn.row(shownList(support), 0));
        assertTrue(find(support.findViewById(R.id.fragment_container), android.webkit.WebView.class, null) != null);
        support.getSupportFragmentManager().popBackStackImmediate();

        // Account questions, then the ticket of "Delete my account".
        click(StandIn.row(shownList(support), 1));
        RecyclerView questions = shownList(support);
        assertEquals(2, questions.getAdapter().getItemCount());
        click(StandIn.row(questions, 1));
        View ticket = support.findViewById(R.id.fragment_container);
        assertTrue(((TextView) ticket.findViewById(R.id.info_text)).getText().toString().startsWith("Tell us why"));
        click(ticket.findViewById(R.id.submit_button));
        assertTrue("an empty message is refused", dialog().isShowing());
        dialog().dismiss();

        ((TextView) ticket.findViewById(R.id.message_edit)).setText("Please delete my account.");
        click(ticket.findViewById(R.id.submit_button));
        idleUntil(() -> this.account.data.get("care.supportMessages") != null);
        settle(); // the app handles the answer after the stand-in has stored the message
        ShadowLooper.idleMainLooper(2500, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertTrue(support.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(support).getResultCode());
        @SuppressWarnings("unchecked")
        List<Map<String, Object>> messages = (List<Map<String, Object>>) this.account.data.get("care.supportMessages");
        assertEquals("Please delete my account.", messages.get(0).get("message"));
    }

    @Test
    public void theTreeIsShownWhenItArrivesBeforeTheScreenStartsAndOnceAfterTurning() {
        ActivityController<SupportTriageActivity> controller = Robolectric.buildActivity(
                SupportTriageActivity.class, new Intent(home, SupportTriageActivity.class)).create();
        // The tree arrives while the screen isn't started, as when the app is left at once.
        awaitRequest("get_support_triage_tree", 0);
        controller.start().resume().visible();
        SupportTriageActivity support = controller.get();
        idleUntil(() -> shownList(support) != null);
        assertEquals(View.GONE, support.findViewById(R.id.throbber).getVisibility());

        // The device is turned: the restored screen is shown once, and the tree isn't fetched again.
        SupportTriageActivity turned = controller.recreate().get();
        idle();
        assertEquals(1, turned.getSupportFragmentManager().getFragments().size());
        assertEquals(1, count("get_support_triage_tree"));
    }
}
