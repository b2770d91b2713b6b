/*
 * Shows one pending dashboard invite, decoded in onCreate from a JSON string extra, and lets the
 * patient accept or decline it. Accepting hands the invite ref and reply text to ClinicianLinkTOS
 * and waits for its result. Declining posts reject_dashboard_invite_patient with this activity as
 * the delegate, so requestSuccess or requestFailed completes that path. Once link data comes back
 * by either route, the dashboard_link_invite notification for the invite ref is acknowledged and
 * the serialized link data is returned to the caller with RESULT_OK. theInvite and binding are set
 * in onCreate and every other method reads them.
 */
package com.teldatia.linking;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.teldatia.R;
import com.teldatia.RRNoDrawActivity;
import com.teldatia.binding.InjectExtra;
import com.teldatia.databinding.LinkInviteAcceptOrRejectBinding;
import com.teldatia.dialog.GenericNetworkFailureDialog;
import com.teldatia.jsonmapped.DashboardInvite;
import com.teldatia.jsonmapped.LinkData;
import com.teldatia.jsonmapped.SAMapper;
import com.teldatia.sahttp.SAHTTPDelegate;
import com.teldatia.sahttp.SAHTTPRequest;

import java.util.Date;
import java.util.HashMap;

import org.codehaus.jackson.node.ObjectNode;
import org.ocpsoft.pretty.time.PrettyTime;

public class DashboardLinkInviteAcceptOrReject extends RRNoDrawActivity implements SAHTTPDelegate<LinkData> {

    /**
     * Filled from the intent extra of the same key and decoded into theInvite once in onCreate.
     */
    @InjectExtra("dashboardInviteJSON") private String dashboardInviteJSON;
    private DashboardInvite theInvite;
    private LinkInviteAcceptOrRejectBinding binding;

    /**
     * Called from the network failure dialog; it sends the reject again and reads the current
     * reply text afresh.
     */
    private void retryReject() {
        reject();
    }

    /**
     * Passes the invite ref, converted to a string, and the typed reply to ClinicianLinkTOS.
     * onActivityResult never checks request code 34234; it only looks for a linkData extra.
     */
    private void accept() {
        hideKeyboard();
        Intent tosAct = new Intent(this, ClinicianLinkTOS.class);
        tosAct.putExtra("isAcceptWorkflow", Boolean.TRUE);
        tosAct.putExtra("inviteToAcceptRef", Integer.toString(theInvite.ref));
        tosAct.putExtra("replyMessage", binding.messageToTextView.getText().toString());
        tosAct.putExtra("isForDashboard", Boolean.TRUE);
        startActivityForResult(tosAct, 34234);
        transitionPushHorizontal();
    }

    private void hideKeyboard() {
        InputMethodManager imm =  (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Both message fields are covered, since either may be the one holding the window token
        // the keyboard is attached to.
        imm.hideSoftInputFromWindow(binding.messageToTextView.getApplicationWindowToken(), 0);
        imm.hideSoftInputFromWindow(binding.messageFromTextView.getApplicationWindowToken(), 0);
    }

    private void reject() {
        hideKeyboard();

        // Request body: ref goes as a decimal string rather than a number, and patient_reply
        // carries the reply text, which may be empty.
        ObjectNode p = SAMapper.objectMapperInstance().createObjectNode();
        p.put("ref", Integer.toString(theInvite.ref));
        p.put("patient_reply", binding.messageToTextView.getText().toString());
        new SAHTTPRequest<>("reject_dashboard_invite_patient", p, this, 1, LinkData.class, app);
        // The spinner stays visible until requestSuccess or requestFailed hides it.
        binding.throbber.throbber.setVisibility(View.VISIBLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result carrying linkData counts as done. A null intent or one without that extra
        // leaves this screen open for another choice.
        if ((data != null) && data.hasExtra("linkData")) {

            setResult(RESULT_OK, data);
            finish();

            // This runs after finish(), which only schedules the close, so theInvite is still
            // readable here.
            app.notificationAckedRef("dashboard_link_invite", theInvite.ref);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        transitionPopHorizontal();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = LinkInviteAcceptOrRejectBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupActivity(getString(R.string.accept_or_decline_invite));

        // Decoding must come before any view is filled, because every later line reads theInvite.
        theInvite = (DashboardInvite)new SAMapper<>().fromJSON(dashboardInviteJSON, DashboardInvite.class);

        binding.linkCodeLabel.setVisibility(View.GONE);
        binding.messageFromLabel.setVisibility(View.GONE);
        binding.messageFromTextView.setVisibility(View.GONE);
        binding.messageToTextView.setVisibility(View.INVISIBLE);

        binding.header.setGravity(Gravity.START);
        binding.header.setText(getString(R.string.dashboard_link_yellow_header));

        binding.nameLabel.setText(theInvite.clinicName);

        // PrettyTime gets the epoch as its reference and a date that many seconds before it, so
        // the label reads as an age. For invitedSecondsAgo = 120 the date is -120000 ms, two
        // minutes before the reference, which gives a phrase like "2 minutes ago".
        PrettyTime p = new PrettyTime(new Date(0));
        binding.timeAgoLabel.setText(p.format(new Date(theInvite.invitedSecondsAgo.longValue() * -1000L)));

        binding.clinicNameLabel.setText(String.format(getString(R.string.clinic_practice), theInvite.clinicName));

        String customMessage = theInvite.customMessage;
        // The clinic's own message is shown only when it is non-null and non-empty; both null and
        // "" keep the field hidden.
        if ((customMessage != null) && (customMessage.length() > 0)) {

            binding.messageFromTextView.setText(theInvite.customMessage);
            binding.messageFromTextView.setVisibility(View.VISIBLE);
        }
        else {
            binding.messageFromLabel.setVisibility(View.GONE);
        }

        binding.rejectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reject();
            }
        });

        binding.acceptButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                accept();
            }
        });
    }

    @Override
    public void requestFailed(FailureType failureType, String responseString, int responseCode, HashMap<String, Object> reqData) {

        binding.throbber.throbber.setVisibility(View.GONE);
        // The reject is the only request this screen sends, so retrying always repeats the reject.
        GenericNetworkFailureDialog.createDialog(this, () -> retryReject()).show();
    }

    @Override
    public void requestSuccess(LinkData result, int responseCode) {

        binding.throbber.throbber.setVisibility(View.GONE);

        Toast.makeText(getApplicationContext(), "  " + getString(R.string.done) + "  ", Toast.LENGTH_LONG).show();

        Intent data = new Intent();
        data.putExtra("linkData", new SAMapper().toJSON(result));

        // Acknowledged here as well as in onActivityResult because the reject path never goes
        // through the terms screen.
        app.notificationAckedRef("dashboard_link_invite", theInvite.ref);

        setResult(RESULT_OK, data);
        finish();
        transitionPopHorizontal();
    }
}
