package com.teldatia.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Typeface;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.teldatia.LoggingFlow;
import com.teldatia.R;
import com.teldatia.StandIn;
import com.teldatia.more.MoreMenuItemType;
import com.teldatia.server.CareEndpoints;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The clinician's direct messages arrive in their own conversation, beside the team chat,
 * drawn with avatar and author; opening it marks them read on the server, a reply shows grey until
 * sent and goes to that clinician only, and an empty reply is not sent.
 */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest extends LoggingFlow {

    @Test
    public void directMessagesAreReadAndAnswered() {
        int physicianId = CareEndpoints.linkClinician(server.state(), account, 0);
        app.conf().edit().putInt("clinician_links_count", 1).commit();
        // The server lets a patient linked with a team write to it.
        app.fetchClinicianNotifications();
        idleUntil(() -> app.conf().getBoolean("can_send_team_messages", false));
        CareEndpoints.messageFromClinician(server.state(), account, physicianId, "Dr. Ana Reyes", "How was lunch today?", true);
        CareEndpoints.messageFromClinician(server.state(), account, physicianId, "Dr. Ana Reyes", "Remember our call on Friday.", true);
        CareEndpoints.messageFromClinician(server.state(), account, physicianId, "Dr. Ana Reyes", "Welcome to the team chat.", false);

        ClinicianMessages messages = fromMoreMenu(MoreMenuItemType.MESSAGES_FROM_CLINICIANS.getText(app), ClinicianMessages.class);
        ListView conversations = messages.findViewById(R.id.listView);
        // Sections: the team chat, then the clinician who wrote directly, with an unread count.
        idleUntil(() -> conversations.getAdapter().getCount() == 4);
        assertEquals(List.of(app.getString(R.string.direct_messages)), StandIn.texts(StandIn.row(conversations, 2)));
        View direct = StandIn.row(conversations, 3);
        assertEquals(List.of("Dr. Ana Reyes", "Remember our call on Friday.", "2"), StandIn.texts(direct));
        assertSame(Typeface.DEFAULT_BOLD, ((TextView) direct.findViewWithTag("name")).getTypeface());

        click(direct);
        DirectMessages conversation = next(messages, DirectMessages.class);
        ListView list = conversation.findViewById(R.id.listView);
        // A time header, then the clinician's messages with avatar and author.
        idleUntil(() -> list.getAdapter().getCount() == 3);
        View fromClinician = StandIn.row(list, 1);
        assertEquals(List.of("Dr. Ana Reyes", "How was lunch today?"), StandIn.texts(fromClinician).subList(0, 2));
        assertNotNull(((ImageView) fromClinician.findViewWithTag("avatar")).getDrawable());
        idleUntil(() -> account.comments.stream().noneMatch(c -> Boolean.TRUE.equals(c.get("unread"))
                && Boolean.FALSE.equals(c.get("shared_with_treatment_team"))));
        idleUntil(() -> conversation.findViewById(R.id.messagingDisclaimer).getVisibility() == View.VISIBLE);

        int sends = count("add_comment");
        type(conversation, R.id.sendText, "   ");
        click(conversation.findViewById(R.id.sendButton));
        assertEquals("an empty reply is not sent", sends, count("add_comment"));

        // The reply shows at once, grey until the server has it (its request held behind another).
        CountDownLatch held = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(() -> {
            try {
                held.await();
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        });
        type(conversation, R.id.sendText, "Lunch went well, thank you.");
        click(conversation.findViewById(R.id.sendButton));
        TextView pending = StandIn.row(list, 3).findViewWithTag("text");
        assertEquals("Lunch went well, thank you.", pending.getText().toString());
        assertEquals(app.getColor(R.color.all_gray), pending.getCurrentTextColor());
        held.countDown();
        awaitRequest("add_comment", sends);
        idleUntil(() -> ((TextView) StandIn.row(list, 3).findViewWithTag("text")).getCurrentTextColor() == app.getColor(R.color.all_black));
        View own = StandIn.row(list, 3);
        assertEquals(List.of("Lunch went well, thank you."), StandIn.texts(own));
        assertNotNull(((ImageView) own.findViewWithTag("avatar")).getDrawable());
        Map<String, Object> reply = account.comments.get(account.comments.size() - 1);
        assertEquals("Lunch went well, thank you.", reply.get("text"));
        assertEquals(physicianId, ((Number) reply.get("physician_id")).intValue());
        assertFalse((Boolean) reply.get("shared_with_treatment_team"));
        assertTrue(((TextView) conversation.findViewById(R.id.sendText)).getText().toString().isEmpty());
    }
}
