/*
 * Drives the clinician-link screens against invites and links seeded into the test server's
 * account data, then checks both the rows shown and the stored "care.links" entries. Each request
 * is checked the same way: the test takes count(name) before the click that sends it, and
 * awaitRequest waits for a request beyond that count. returnTo then unwinds the screens back to
 * the list, which reloads. Row positions follow the sections: a header row, then its entries, so
 * indexes shift as invites become links or are removed.
 */
package com.teldatia.linking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.teldatia.LoggingFlow;
import com.teldatia.R;
import com.teldatia.StandIn;
import com.teldatia.more.MoreMenuItemType;
import com.teldatia.server.CareEndpoints;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A clinician's invite is accepted through its terms, a clinic's dashboard invite is
 * declined, the patient invites a clinician by e-mail (a malformed address is refused first), has
 * the service send it, and sends that invite again with its e-mail mended, and a link is taken
 * back; links and invites show in sections with their history; an invite that needs a phone number and a passcode asks for them.
 */
@RunWith(RobolectricTestRunner.class)
public class ClinicianLinksTest extends LoggingFlow {

    /**
     * Returns the stored list itself, so each call sees the server's latest writes.
     */
    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> links() {
        return (List<Map<String, Object>>) account.data.get("care.links");
    }

    @Test
    public void invitesAreAnsweredAndMadeAndLinksTakenBack() {
        app.conf().edit().putString("patient_name", "Lee").putString("patient_last_name", "Park").putInt("patient_avatar_id", 5)
                .putString("patient_email", "lee@example.com").commit();
        // One clinician invite and one dashboard invite; with the invites header they make the
        // three rows awaited below.
        CareEndpoints.inviteFromClinician(server.state(), account, 0, "Looking forward to working with you");
        CareEndpoints.dashboardInvite(server.state(), account, "Harbor Clinic");

        ClinicianLinks links = fromMoreMenu(MoreMenuItemType.CLINICIAN_CONNECT.getText(app), ClinicianLinks.class);
        ListView list = links.findViewById(R.id.listView);
        idleUntil(() -> list.getAdapter().getCount() == 3);

        // The clinician's invite (under the invites' header): accepted through the terms screen.
        click(StandIn.row(list, 1));
        // Row 1, just below the invites header, holds the clinician's invite.
        LinkInviteAcceptOrReject invite = next(links, LinkInviteAcceptOrReject.class);
        click(invite.findViewById(R.id.acceptButton));
        ClinicianLinkTOS terms = next(invite, ClinicianLinkTOS.class);
        // Taken before the agree click so that awaitRequest waits for the accept this click sends,
        // not an earlier one.
        int accepts = count("accept_invite_patient");
        click(terms.findViewById(R.id.agreeButton));
        awaitRequest("accept_invite_patient", accepts);
        // Terms, then the invite screen, are closed in turn to come back to the list.
        returnTo(terms, invite);
        returnTo(invite, links);
        assertEquals("linked", links().get(0).get("status"));

        // The dashboard invite: declined.
        click(StandIn.row(list, 1));
        // With the clinician invite accepted and moved out, row 1 is now the dashboard invite.
        DashboardLinkInviteAcceptOrReject dashboard = next(links, DashboardLinkInviteAcceptOrReject.class);
        int rejects = count("reject_dashboard_invite_patient");
        click(dashboard.findViewById(R.id.rejectButton));
        awaitRequest("reject_dashboard_invite_patient", rejects);
        returnTo(dashboard, links);
        // Only the links section is left: its header and the one accepted link.
        assertEquals(2, list.getAdapter().getCount());

        // The patient's own invite, by e-mail.
        click(links.findViewById(R.id.inviteClinicianButton));
        InviteClinician inviteClinician = next(links, InviteClinician.class);
        // "Yes" asks for the link code, whose length is checked.
        click(((android.widget.RadioGroup) inviteClinician.findViewById(R.id.knowsLinkCodeYesNo)).getChildAt(0));
        // Picking yes hides the e-mail part, so only the link-code fields are in play.
        assertEquals(android.view.View.GONE, inviteClinician.findViewById(R.id.emailInviteContent).getVisibility());
        type(inviteClinician, R.id.linkCodeClinicianFirstNameEdit, "Sam");
        // A two-character code fails the length check, so nextButton sets an error instead of
        // moving on.
        type(inviteClinician, R.id.linkCodeEdit, "AB");
        click(inviteClinician.findViewById(R.id.nextButton));
        assertTrue("a short link code is refused", ((android.widget.EditText) inviteClinician.findViewById(R.id.linkCodeEdit)).getError() != null);
        click(inviteClinician.findViewById(R.id.knowsLinkCodeYesNo_No));
        // Switching to no brings the e-mail fields back.
        assertTrue(inviteClinician.findViewById(R.id.emailInviteEmailEdit).isShown());
        type(inviteClinician, R.id.emailInviteClinicianNameEdit, "Sam");
        type(inviteClinician, R.id.emailInviteEmailEdit, "sam at riverside");
        click(inviteClinician.findViewById(R.id.nextButton));
        assertTrue("a malformed address is refused", ((android.widget.EditText) inviteClinician.findViewById(R.id.emailInviteEmailEdit)).getError() != null);
        // Mixed case here is stored and shown lower-cased, as the checks below expect.
        type(inviteClinician, R.id.emailInviteEmailEdit, "Sam.Okafor@riverside.example");
        click(inviteClinician.findViewById(R.id.nextButton));
        // The confirmation dialog's positive button leads on to the terms.
        click(((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        ClinicianLinkTOS inviteTerms = next(inviteClinician, ClinicianLinkTOS.class);
        int invites = count("invite_physician");
        click(inviteTerms.findViewById(R.id.agreeButton));
        awaitRequest("invite_physician", invites);
        // After the terms, the flow comes back to this screen, which then opens the screen that
        // sends the invite.
        returnTo(inviteTerms, inviteClinician);
        // Who it is from and to, then how it is sent: by the service.
        InviteClinicianNoLinkCode send = next(inviteClinician, InviteClinicianNoLinkCode.class);
        // The first four texts under the labels' parent: sender's name and e-mail, then the
        // clinician's name and the lower-cased address.
        assertEquals(Arrays.asList("From Lee", "lee@example.com", "To Sam", "sam.okafor@riverside.example"),
                StandIn.texts((android.view.View) send.findViewById(R.id.patientNameLabel).getParent()).subList(0, 4));
        int sends = count("resend_invite");
        click(send.findViewById(R.id.inviteRREmailButton));
        awaitRequest("resend_invite", sends);
        returnTo(send, inviteClinician);
        returnTo(inviteClinician, links);
        // Sending through the service counts as the first send of the new entry, which sits at
        // index 1 after the accepted link.
        assertEquals(1, links().get(1).get("resent"));
        // Three rows again: the links header, the accepted link and the invite just sent.
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("outstanding", links().get(1).get("status"));
        assertEquals("sam.okafor@riverside.example", links().get(1).get("physician_email"));

        // The sent invite: reviewed, its e-mail mended (a malformed one refused) and sent again.
        click(StandIn.row(list, 2));
        // Row 2 is the sent invite, which opens for review.
        LinkInviteReview review = next(links, LinkInviteReview.class);
        assertEquals("Sam", ((TextView) review.findViewById(R.id.nameLabel)).getText().toString());
        assertEquals("Moments ago", ((TextView) review.findViewById(R.id.timeAgoLabel)).getText().toString());
        // "sam@" has no domain, so the send button sets an error instead of sending.
        type(review, R.id.emailEdit, "sam@");
        click(review.findViewById(R.id.inviteRREmailButton));
        assertTrue("a malformed address is refused", ((EditText) review.findViewById(R.id.emailEdit)).getError() != null);
        type(review, R.id.emailEdit, "sam@riverside.example");
        type(review, R.id.customMessageEdit, "Please link with me");
        int resends = count("resend_invite");
        click(review.findViewById(R.id.inviteRREmailButton));
        awaitRequest("resend_invite", resends);
        returnTo(review, links);
        assertEquals("sam@riverside.example", links().get(1).get("physician_email"));
        assertEquals("Please link with me", links().get(1).get("custom_message"));
        // The second send raises the count to 2 and stores the mended e-mail and the message with
        // it.
        assertEquals(2, links().get(1).get("resent"));

        // Taking back the first link.
        click(StandIn.row(list, 1));
        // Clicking the accepted link's row asks for confirmation; the count is taken before that
        // confirmation sends the delete.
        int deletes = count("delete_link");
        click(((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        awaitRequest("delete_link", deletes);
        assertEquals(1, links().size());
        // The entry left is the sent invite, which is not a link.
        assertFalse("linked".equals(links().get(0).get("status")));
        // The links header and the invite remain.
        assertEquals(2, list.getAdapter().getCount());
    }

    @Test
    public void linksAndInvitesShowInSectionsAndTheirHistoryOpens() {
        // Two links and one invite give five rows: invites header, invite, links header, then the
        // two links.
        CareEndpoints.linkClinician(server.state(), account, 0);
        CareEndpoints.linkClinician(server.state(), account, 1);
        CareEndpoints.inviteFromClinician(server.state(), account, 2, null);

        ClinicianLinks links = fromMoreMenu(MoreMenuItemType.CLINICIAN_CONNECT.getText(app), ClinicianLinks.class);
        ListView list = links.findViewById(R.id.listView);
        idleUntil(() -> list.getAdapter().getCount() == 5);
        assertEquals("Invites for you", StandIn.texts(StandIn.row(list, 0)).get(0));
        assertEquals(Arrays.asList("Lena Brandt", "Clinic: Nordpark Klinik · Moments ago", "Accept or decline invite"),
                StandIn.texts(StandIn.row(list, 1)));
        // The links header row also carries the "Link history" control.
        assertEquals(Arrays.asList("Links", "Link history"), StandIn.texts(StandIn.row(list, 2)));
        assertEquals(Arrays.asList("Dr. Ana Reyes", "Clinic: Harbor Clinic", "Link created · Moments ago"),
                StandIn.texts(StandIn.row(list, 3)));
        assertEquals("Sam Okafor", StandIn.texts(StandIn.row(list, 4)).get(0));

        // find locates the TextView with this text inside the header row, which opens the history.
        click(find(StandIn.row(list, 2), TextView.class, "Link history"));
        // The history dialog is looked up by its "linkHistory" tag.
        LinkHistoryDialogFragment history = (LinkHistoryDialogFragment) links.getSupportFragmentManager().findFragmentByTag("linkHistory");
        RecyclerView grid = history.requireView().findViewById(R.id.recycler_view);
        idleUntil(() -> grid.getAdapter() != null);
        // A header row and the two links made at the clinic, three columns each.
        assertEquals(9, grid.getAdapter().getItemCount());
    }

    @Test
    public void anInviteNeedingAPhoneNumberAndAPasscodeAsksForThem() {
        app.conf().edit().putString("patient_name", "Lee").putString("patient_last_name", "Park").putInt("patient_avatar_id", 5).commit();
        // Two rows are expected: the invites header and this invite.
        CareEndpoints.inviteRequiringPhoneAndPasscode(server.state(), account, 1);

        ClinicianLinks links = fromMoreMenu(MoreMenuItemType.CLINICIAN_CONNECT.getText(app), ClinicianLinks.class);
        ListView list = links.findViewById(R.id.listView);
        idleUntil(() -> list.getAdapter().getCount() == 2);
        click(StandIn.row(list, 1));
        LinkInviteAcceptOrReject invite = next(links, LinkInviteAcceptOrReject.class);
        click(invite.findViewById(R.id.acceptButton));
        ClinicianLinkTOS terms = next(invite, ClinicianLinkTOS.class);
        // For this invite, agreeing does not send yet; it first opens the phone prompt.
        click(terms.findViewById(R.id.agreeButton));

        // The phone number: an empty one is refused and the prompt stays.
        AlertDialog phone = (AlertDialog) dialog();
        assertEquals("Your clinician needs your phone number to reach you.", ((TextView) phone.findViewById(R.id.message)).getText().toString());
        click(phone.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(phone.isShowing());
        assertTrue(((EditText) phone.findViewById(R.id.phoneNumberEdit)).getError() != null);
        ((EditText) phone.findViewById(R.id.phoneNumberEdit)).setText("555 0100 200");
        // A non-empty number closes the prompt and leads on to the passcode dialog.
        click(phone.getButton(DialogInterface.BUTTON_POSITIVE));

        // The passcode lock, then the accept.
        AlertDialog passcode = (AlertDialog) dialog();
        ((EditText) passcode.findViewById(R.id.passcodeEdit)).setText("2468");
        ((EditText) passcode.findViewById(R.id.confirmPasscodeEdit)).setText("2468");
        // Both passcode fields match, so confirming sends the accept; the count is taken just
        // before that.
        int accepts = count("accept_invite_patient");
        click(passcode.getButton(DialogInterface.BUTTON_POSITIVE));
        awaitRequest("accept_invite_patient", accepts);
        // Only the terms are closed, which leaves the invite screen showing.
        returnTo(terms, invite);
        assertTrue(app.hasPasscodeLock());
        // The number typed in the prompt is stored on the link.
        assertEquals("555 0100 200", links().get(0).get("phone_number"));
        assertEquals("linked", links().get(0).get("status"));
    }

    /** A clinic's dashboard invite shows the message the clinic wrote with it. */
    @Test
    @SuppressWarnings("unchecked")
    public void aDashboardInviteShowsTheClinicsMessage() {
        CareEndpoints.dashboardInvite(server.state(), account, "Harbor Clinic");
        // The message is written into the stored invite under the account's lock before the screen
        // opens, so the list loads with it.
        synchronized (account) {
            ((List<Map<String, Object>>) account.data.get("care.dashboardInvites")).get(0)
                    .put("custom_message", "We look forward to working with you");
        }

        ClinicianLinks links = fromMoreMenu(MoreMenuItemType.CLINICIAN_CONNECT.getText(app), ClinicianLinks.class);
        ListView list = links.findViewById(R.id.listView);
        // The invites header and the dashboard invite.
        idleUntil(() -> list.getAdapter().getCount() == 2);
        click(StandIn.row(list, 1));
        DashboardLinkInviteAcceptOrReject dashboard = next(links, DashboardLinkInviteAcceptOrReject.class);
        TextView message = dashboard.findViewById(R.id.messageFromTextView);
        assertTrue(message.isShown());
        assertEquals("We look forward to working with you", message.getText().toString());
    }
}
