/*
 * Shows an e-mail invite that was just created, from the patient's stored name and e-mail to the
 * clinician found in the passed LinkData, and lets the patient send it. "Send it for me" posts
 * resend_invite and returns the server's new LinkData. The e-mail app route opens the patient's
 * mail app and returns the LinkData it was given. The result is set before any button is tapped,
 * so backing out also hands the invite back to the caller.
 */
package com.teldatia.linking;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.teldatia.R;
import com.teldatia.RRNoDrawActivity;
import com.teldatia.binding.InjectExtra;
import com.teldatia.databinding.InviteClinicianNoLinkCodeBinding;
import com.teldatia.dialog.GenericNetworkFailureDialog;
import com.teldatia.jsonmapped.LinkData;
import com.teldatia.jsonmapped.SAMapper;
import com.teldatia.sahttp.SAHTTPDelegate;
import com.teldatia.sahttp.SAHTTPRequest;

import java.util.HashMap;

import org.codehaus.jackson.node.ObjectNode;

/**
 * The step after an invite by e-mail is made: who it is from and to, and how it is sent (by the
 * server, or from the patient's own e-mail app). The "linkData" result goes back to the caller.
 */
public class InviteClinicianNoLinkCode extends RRNoDrawActivity implements SAHTTPDelegate<LinkData> {

    /**
     * JSON of the LinkData returned when the invite was created; physicianEmail picks the new link
     * out of it.
     */
    @InjectExtra("linkData") private String linkData;
    @InjectExtra("physicianEmail") private String physicianEmail;
    private LinkData.Link mLink;
    private InviteClinicianNoLinkCodeBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = InviteClinicianNoLinkCodeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupActivity(getString(R.string.send_invite));

        // Matching trims the passed e-mail and ignores case, and if several links match, the last
        // one wins. The caller must pass data holding a link for this e-mail, because mLink is
        // read below.
        for (LinkData.Link link : new SAMapper<LinkData>().fromJSON(linkData, LinkData.class).links) {
            if (physicianEmail.trim().equalsIgnoreCase(link.physicianEmail)) {
                mLink = link;
            }
        }
        binding.patientNameLabel.setText(getString(R.string.from_x, app.conf().getString("patient_name", "")));
        binding.patientEmailLabel.setText(app.conf().getString("patient_email", ""));
        binding.clinicianNameLabel.setText(getString(R.string.to_x, mLink.physicianName));
        binding.clinicianEmailLabel.setText(mLink.physicianEmail);
        binding.inviteRREmailButton.setText(R.string.send_it_for_me);
        binding.inviteLocalEmailButton.setText(R.string.send_from_my_email_app);
        binding.bottomInfo.setText(R.string.how_an_invite_is_sent);

        // The invite exists already, so leaving this step still passes it on.
        setResult(RESULT_OK, new Intent().putExtra("linkData", linkData));
        binding.inviteRREmailButton.setOnClickListener(v -> send());
        binding.inviteLocalEmailButton.setOnClickListener(v -> {
            LinkInviteReview.sendFromEmailApp(this, mLink.physicianEmail, mLink.customMessage);
            finish();
            transitionPopHorizontal();
        });
    }

    private void send() {
        ObjectNode params = SAMapper.objectMapperInstance().createObjectNode();
        params.put("ref", Integer.toString(mLink.ref));
        // Sends the message stored with the link, since nothing on this screen edits it.
        params.put("custom_message", mLink.customMessage);
        binding.throbber.throbber.setVisibility(View.VISIBLE);
        new SAHTTPRequest<>("resend_invite", params, this, 0, LinkData.class, app);
    }

    @Override
    public void requestSuccess(LinkData result, int tag) {
        binding.throbber.throbber.setVisibility(View.GONE);
        Toast.makeText(getApplicationContext(), R.string.sent, Toast.LENGTH_LONG).show();
        // Replaces the result set in onCreate with the server's updated data.
        setResult(RESULT_OK, new Intent().putExtra("linkData", new SAMapper<LinkData>().toJSON(result)));
        finish();
        transitionPopHorizontal();
    }

    @Override
    public void requestFailed(FailureType failureType, String errorMessage, int tag, HashMap<String, Object> extras) {
        binding.throbber.throbber.setVisibility(View.GONE);
        // A bad-request answer shows the server's message, while other failures show the generic
        // text. Retrying calls send() again.
        GenericNetworkFailureDialog.createDialog(this, failureType == FailureType.BAD_REQUEST ? errorMessage : null, this::send).show();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        transitionPopHorizontal();
    }

    @Override
    public String screenName() {
        return "InviteClinicianNoLinkCode";
    }
}
