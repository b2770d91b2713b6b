package com.teldatia.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.teldatia.LoggingFlow;
import com.teldatia.R;
import com.teldatia.StandIn;
import com.teldatia.more.MoreMenuItemType;
import com.teldatia.server.CareEndpoints;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 36: the clinician's direct messages arrive in their own conversation, beside the team chat;
 * opening it marks them read on the server, a reply goes to that clinician only, and an empty
 * reply is not sent.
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
        idleUntil(() -> conversations.getAdapter().getCount() == 2);
        View direct = StandIn.row(conversations, 1);
        assertEquals("Dr. Ana Reyes (2)", ((TextView) direct.findViewById(android.R.id.text1)).getText().toString());

        click(direct);
        DirectMessages conversation = next(messages, DirectMessages.class);
        ListView list = conversation.findViewById(R.id.listView);
        idleUntil(() -> list.getAdapter().getCount() == 2);
        idleUntil(() -> account.comments.stream().noneMatch(c -> Boolean.TRUE.equals(c.get("unread"))
                && Boolean.FALSE.equals(c.get("shared_with_treatment_team"))));
        idleUntil(() -> conversation.findViewById(R.id.messagingDisclaimer).getVisibility() == View.VISIBLE);

        int sends = count("add_comment");
        type(conversation, R.id.sendText, "   ");
        click(conversation.findViewById(R.id.sendButton));
        assertEquals("an empty reply is not sent", sends, count("add_comment"));

        type(conversation, R.id.sendText, "Lunch went well, thank you.");
        click(conversation.findViewById(R.id.sendButton));
        awaitRequest("add_comment", sends);
        idleUntil(() -> list.getAdapter().getCount() == 3);
        Map<String, Object> reply = account.comments.get(account.comments.size() - 1);
        assertEquals("Lunch went well, thank you.", reply.get("text"));
        assertEquals(physicianId, ((Number) reply.get("physician_id")).intValue());
        assertFalse((Boolean) reply.get("shared_with_treatment_team"));
        assertTrue(((TextView) conversation.findViewById(R.id.sendText)).getText().toString().isEmpty());
    }
}
