/*
 * Shows one clinician link invite, parsed from the "inviteJSON" extra, and lets the patient accept
 * or reject it. Rejecting posts "reject_invite_patient" with the invite ref and the typed reply;
 * the activity is its own HTTP delegate, so success finishes with a "linkData" result and failure
 * offers a retry. Accepting first checks the saved profile (avatar, name, and for one flavor and
 * region a last name). If something is missing, the prerequisites screen opens first, and its done
 * result resumes the accept flow into the terms screen. Any child result that carries "linkData"
 * is passed back to the caller, and the activity finishes. Subclasses can swap both target screens
 * and add a transition.
 */
package com.teldatia.linking;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.teldatia.FlavorHelper;
import com.teldatia.R;
import com.teldatia.RRNoDrawActivity;
import com.teldatia.binding.InjectExtra;
import com.teldatia.databinding.LinkInviteAcceptOrRejectBinding;
import com.teldatia.dialog.GenericNetworkFailureDialog;
import com.teldatia.jsonmapped.InviteFromPhysician;
import com.teldatia.jsonmapped.LinkData;
import com.teldatia.jsonmapped.SAMapper;
import com.teldatia.sahttp.SAHTTPDelegate;
import com.teldatia.sahttp.SAHTTPRequest;
import com.teldatia.util.analytics.RRAnalytics;
import com.teldatia.util.universal.UniversalString;

import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import org.codehaus.jackson.node.ObjectNode;
import org.ocpsoft.pretty.time.PrettyTime;

public class LinkInviteAcceptOrReject extends RRNoDrawActivity implements SAHTTPDelegate<LinkData> {
    protected LinkInviteAcceptOrRejectBinding binding;
    /**
     * onCreate parses this into theInvite, which every button action and result handler reads.
     */
    @InjectExtra("inviteJSON") private String inviteJSON;
    private InviteFromPhysician theInvite;

    /**
     * Gives the failure dialog a method reference that repeats the reject request.
     */
    private void retryReject() {
        reject();
    }

    /**
     * Opens the terms screen in accept mode with the invite ref as a string and the patient's
     * typed reply. Each disclosure text is added only when its Boolean flag is non-null and true
     * and the text is non-null.
     */
    private void continueAcceptFlow() {
        Intent linkInviteTOS = new Intent(LinkInviteAcceptOrReject.this, clinicianLinkTOSClass());
        linkInviteTOS.putExtra("isAcceptWorkflow", Boolean.TRUE);
        linkInviteTOS.putExtra("inviteToAcceptRef", Integer.toString(theInvite.ref));
        linkInviteTOS.putExtra("replyMessage", binding.messageToTextView.getText().toString());

        if (theInvite.autoDashboard != null && theInvite.autoDashboard && theInvite.autoDashboardDisclosureText != null) {
            linkInviteTOS.putExtra("autoDashboardDisclosureText", theInvite.autoDashboardDisclosureText);
        }
        if (theInvite.requirePhoneNumber != null && theInvite.requirePhoneNumber && theInvite.requirePhoneNumberDisclosureText != null) {
            linkInviteTOS.putExtra("requirePhoneNumberDisclosureText", theInvite.requirePhoneNumberDisclosureText);
        }
        if (theInvite.requirePasscodeLock != null && theInvite.requirePasscodeLock && theInvite.requirePasscodeLockDisclosureText != null) {
            linkInviteTOS.putExtra("requirePasscodeLockDisclosureText", theInvite.requirePasscodeLockDisclosureText);
        }
        // This request code is not checked in onActivityResult; the terms screen's result is
        // recognized only by a "linkData" extra.
        startActivityForResult(linkInviteTOS, 34234);
        transitionPushHorizontal();
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager)this.getSystemService(Activity.INPUT_METHOD_SERVICE);
        // Both text fields are cleared from the keyboard, because either may hold focus.
        imm.hideSoftInputFromWindow(binding.messageToTextView.getApplicationWindowToken(), 0);
        imm.hideSoftInputFromWindow(binding.messageFromTextView.getApplicationWindowToken(), 0);
    }

    protected void accept() {
        RRAnalytics.event(screenName(), "Clicked", "Accept", "Eapae1hi");
        hideKeyboard();

        String name = app.conf().getString("patient_name", null);
        int avatar = app.conf().getInt("patient_avatar_id", -1);
        // The thresholds are strict: avatar id 1 counts as no avatar, and a one-character trimmed
        // name counts as no name.
        boolean hasAvatar = avatar > 1;
        boolean hasName = name != null && name.trim().length() > 1;

        // This is the default locale's region code. A last name is required only for the
        // TeldaTia flavor in the US, and a missing key counts as empty.
        String locale = Locale.getDefault().getCountry();
        boolean needsLastName = false;
        if (FlavorHelper.isTeldaTia() && "US".equals(locale)) {
            needsLastName = app.conf().getString("patient_last_name", "").isEmpty();
        }

        // For example, avatar 5 and name "Ann" outside the US go straight to the terms screen.
        // Avatar 1 opens the prerequisites screen, with avatarId 1 passed along.
        if (hasAvatar && hasName && !needsLastName) {
            continueAcceptFlow();
        } else {
            Intent inviteClinicianPreReqs = new Intent(LinkInviteAcceptOrReject.this, inviteClinicianPreReqsClass());
            inviteClinicianPreReqs.putExtra("runModal", true);
            // Any positive avatar id is passed on, even one that failed the hasAvatar check above.
            if (avatar > 0) {
                inviteClinicianPreReqs.putExtra("avatarId", avatar);
            }
            startActivityForResult(inviteClinicianPreReqs, 9283);
            transitionPushVertical();
            // Runs after the vertical push, so a subclass can apply its own transition; it does
            // nothing here.
            customOverrideTransition();
        }
    }

    /**
     * Subclasses override this and the next method to start different terms and prerequisites
     * screens.
     */
    protected Class clinicianLinkTOSClass() {
        return ClinicianLinkTOS.class;
    }
    protected Class inviteClinicianPreReqsClass() { return InviteClinicianPreReqs.class; }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the prerequisites code with RESULT_PREREQS_DONE resumes accepting. The else branch
        // ignores the request code, so any result with "linkData" is passed back, and the invite
        // notification is acknowledged by physician name.
        if (requestCode == 9283 && resultCode == InviteClinicianPreReqs.RESULT_PREREQS_DONE) {
            continueAcceptFlow();
        } else if (data != null && data.hasExtra("linkData")) {
            setResult(Activity.RESULT_OK, data);
            finish();
            app.notificationAckByPhysicianName("link_invite", theInvite.physicianName);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        transitionPopHorizontal();
    }

    /**
     * Empty hook for subclasses.
     */
    protected void customOverrideTransition() { }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        binding = LinkInviteAcceptOrRejectBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setupActivity(getString(R.string.accept_or_decline_invite));

        theInvite = new SAMapper<InviteFromPhysician>().fromJSON(inviteJSON, InviteFromPhysician.class);

        binding.nameLabel.setText(theInvite.physicianName);

        // PrettyTime measures from the epoch, so the invite time is encoded as a negative offset.
        // For example, 3600 seconds ago becomes Date(-3600000), one hour before the reference, and
        // is shown as that long ago.
        PrettyTime pretty = new PrettyTime(new Date(0));
        binding.timeAgoLabel.setText(pretty.format(new Date(theInvite.invitedSecondsAgo.longValue() * -1000L)));

        binding.clinicNameLabel.setText(String.format(getString(R.string.clinic_practice), theInvite.clinicName));

        binding.linkCodeLabel.setText(String.format(getString(R.string.clinician_link_code), theInvite.physicianLinkCode));
        binding.messageFromLabel.setText(String.format(getString(R.string.message_from_phys), theInvite.physicianName));

        binding.header.setText(getString(R.string.invite_about_yellow, UniversalString.getString(this, R.string.short_app_name)));

        // The physician's message block shows only for a non-empty custom message; otherwise both
        // its label and text are hidden.
        if (theInvite.customMessage != null && theInvite.customMessage.length() > 0) {
            binding.messageFromTextView.setText(theInvite.customMessage);
            binding.messageFromLabel.setText(String.format(getString(R.string.message_from_phys), theInvite.physicianName));
        } else {
            binding.messageFromLabel.setVisibility(View.GONE);
            binding.messageFromTextView.setVisibility(View.GONE);
        }

        binding.rejectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reject();
            }
        });

        binding.acceptButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                accept();
            }
        });

    }

    protected void reject() {
        RRAnalytics.event(screenName(), "Clicked", "Reject", "Ooy1PeiK");
        hideKeyboard();

        // The ref is sent as a string, together with the current reply text, which may be empty.
        ObjectNode params = SAMapper.objectMapperInstance().createObjectNode();
        params.put("ref", Integer.toString(theInvite.ref));
        params.put("patient_reply", binding.messageToTextView.getText().toString());
        // This activity is the delegate, so requestSuccess and requestFailed below handle this
        // reject request.
        new SAHTTPRequest<>("reject_invite_patient", params, this, 1, LinkData.class, app);
        binding.throbber.throbber.setVisibility(View.VISIBLE);
    }

    protected void rejectCompleted(LinkData linkingData) {
        // Report user feedback, cancel notification, and go back
        Toast.makeText(getApplicationContext(), "  " + getString(R.string.done) + "  ", Toast.LENGTH_LONG).show();
        Intent data = new Intent();
        // The result uses the same "linkData" key that onActivityResult checks, so callers read
        // both paths the same way.
        data.putExtra("linkData", new SAMapper<LinkData>().toJSON(linkingData));
        app.notificationAckByPhysicianName("link_invite", theInvite.physicianName);

        setResult(Activity.RESULT_OK, data);
        finish();
        transitionPopHorizontal();
    }

    // SAHTTPDelegate
    @Override
    public void requestFailed(SAHTTPDelegate.FailureType failureType, String s, int i, HashMap<String, Object> stringObjectHashMap) {
        binding.throbber.throbber.setVisibility(View.GONE);
        // This message goes only into the analytics event; the dialog below shows its own generic
        // content.
        String networkError = app.isNetworkAvailable() ? getString(R.string.trouble_connecting, UniversalString.getString(this, R.string.app_name)) : getString(R.string.no_network);
        RRAnalytics.event(screenName(), "Failed", "RejectNetworkResponse", RRAnalytics.valueTwoStrings(networkError, failureType.name()), "Eapee2ae");
        // Retry calls reject again, which rebuilds the parameters from the current reply and shows
        // the throbber again.
        GenericNetworkFailureDialog.createDialog(this, this::retryReject).show();
    }

    @Override
    public void requestSuccess(LinkData linkData, int apiVersion) {
        RRAnalytics.event(screenName(), "Success", "Rejected", "Xi8aiKae");

        binding.throbber.throbber.setVisibility(View.GONE);
        rejectCompleted(linkData);
    }

    /**
     * Used as the screen name in every analytics event this activity sends.
     */
    @Override public String screenName() {
        return "LinkInviteAcceptOrReject";
    }
}
