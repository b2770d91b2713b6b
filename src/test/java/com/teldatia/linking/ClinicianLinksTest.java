package com.teldatia.linking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.teldatia.LoggingFlow;
import com.teldatia.R;
import com.teldatia.StandIn;
import com.teldatia.more.MoreMenuItemType;
import com.teldatia.server.CareEndpoints;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 35: a clinician's invite is accepted through its terms, a clinic's dashboard invite is
 * declined, the patient invites a clinician by e-mail (a malformed address is refused first), and
 * a link is taken back.
 */
@RunWith(RobolectricTestRunner.class)
public class ClinicianLinksTest extends LoggingFlow {

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> links() {
        return (List<Map<String, Object>>) account.data.get("care.links");
    }

    @Test
    public void invitesAreAnsweredAndMadeAndLinksTakenBack() {
        app.conf().edit().putString("patient_name", "Lee").putString("patient_last_name", "Park").putInt("patient_avatar_id", 5).commit();
        CareEndpoints.inviteFromClinician(server.state(), account, 0, "Looking forward to working with you");
        CareEndpoints.dashboardInvite(server.state(), account, "Harbor Clinic");

        ClinicianLinks links = fromMoreMenu(MoreMenuItemType.CLINICIAN_CONNECT.getText(app), ClinicianLinks.class);
        ListView list = links.findViewById(R.id.listView);
        idleUntil(() -> list.getAdapter().getCount() == 2);

        // The clinician's invite: accepted through the terms screen.
        click(StandIn.row(list, 0));
        LinkInviteAcceptOrReject invite = next(links, LinkInviteAcceptOrReject.class);
        click(invite.findViewById(R.id.acceptButton));
        ClinicianLinkTOS terms = next(invite, ClinicianLinkTOS.class);
        int accepts = count("accept_invite_patient");
        click(terms.findViewById(R.id.agreeButton));
        awaitRequest("accept_invite_patient", accepts);
        returnTo(terms, invite);
        returnTo(invite, links);
        assertEquals("linked", links().get(0).get("status"));

        // The dashboard invite: declined.
        click(StandIn.row(list, 0));
        DashboardLinkInviteAcceptOrReject dashboard = next(links, DashboardLinkInviteAcceptOrReject.class);
        int rejects = count("reject_dashboard_invite_patient");
        click(dashboard.findViewById(R.id.rejectButton));
        awaitRequest("reject_dashboard_invite_patient", rejects);
        returnTo(dashboard, links);
        assertEquals(1, list.getAdapter().getCount());

        // The patient's own invite, by e-mail.
        click(links.findViewById(R.id.inviteClinicianButton));
        InviteClinician inviteClinician = next(links, InviteClinician.class);
        // "Yes" asks for the link code, whose length is checked.
        click(((android.widget.RadioGroup) inviteClinician.findViewById(R.id.knowsLinkCodeYesNo)).getChildAt(0));
        assertEquals(android.view.View.GONE, inviteClinician.findViewById(R.id.emailInviteContent).getVisibility());
        type(inviteClinician, R.id.linkCodeClinicianFirstNameEdit, "Sam");
        type(inviteClinician, R.id.linkCodeEdit, "AB");
        click(inviteClinician.findViewById(R.id.nextButton));
        assertTrue("a short link code is refused", ((android.widget.EditText) inviteClinician.findViewById(R.id.linkCodeEdit)).getError() != null);
        click(inviteClinician.findViewById(R.id.knowsLinkCodeYesNo_No));
        assertTrue(inviteClinician.findViewById(R.id.emailInviteEmailEdit).isShown());
        type(inviteClinician, R.id.emailInviteClinicianNameEdit, "Sam");
        type(inviteClinician, R.id.emailInviteEmailEdit, "sam at riverside");
        click(inviteClinician.findViewById(R.id.nextButton));
        assertTrue("a malformed address is refused", ((android.widget.EditText) inviteClinician.findViewById(R.id.emailInviteEmailEdit)).getError() != null);
        type(inviteClinician, R.id.emailInviteEmailEdit, "Sam.Okafor@riverside.example");
        click(inviteClinician.findViewById(R.id.nextButton));
        click(((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        ClinicianLinkTOS inviteTerms = next(inviteClinician, ClinicianLinkTOS.class);
        int invites = count("invite_physician");
        click(inviteTerms.findViewById(R.id.agreeButton));
        awaitRequest("invite_physician", invites);
        returnTo(inviteTerms, inviteClinician);
        returnTo(inviteClinician, links);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("outstanding", links().get(1).get("status"));
        assertEquals("sam.okafor@riverside.example", links().get(1).get("physician_email"));

        // Taking back the first link.
        click(StandIn.row(list, 0));
        int deletes = count("delete_link");
        click(((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        awaitRequest("delete_link", deletes);
        assertEquals(1, links().size());
        assertFalse("linked".equals(links().get(0).get("status")));
        assertEquals(1, list.getAdapter().getCount());
    }
}
