/*
 * Shows one outstanding invite the patient sent, read from the "linkJSON" extra, and offers three
 * actions: resend through the server, write from the patient's own mail app, or cancel. Resend and
 * cancel both answer with updated LinkData under their own tag; requestSuccess returns it as
 * "linkData" and closes, and a failure offers to retry the same action. Whether the invite went by
 * e-mail or by link code decides which fields show, and that visibility then decides what is
 * validated and sent. sendFromEmailApp(Activity, ...) is also called by InviteClinicianNoLinkCode.
 */
package com.teldatia.linking;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.teldatia.R;
import com.teldatia.RRNoDrawActivity;
import com.teldatia.binding.InjectExtra;
import com.teldatia.databinding.LinkInviteReviewBinding;
import com.teldatia.dialog.GenericNetworkFailureDialog;
import com.teldatia.jsonmapped.LinkData;
import com.teldatia.jsonmapped.SAMapper;
import com.teldatia.sahttp.SAHTTPDelegate;
import com.teldatia.sahttp.SAHTTPRequest;
import com.teldatia.util.DateHelper;
import com.teldatia.util.EmailValidator;
import com.teldatia.util.universal.UniversalString;

import java.util.HashMap;

import org.codehaus.jackson.node.ObjectNode;

/**
 * An invite the patient sent that the clinician has not answered yet: its code and age, its
 * e-mail and message to edit, and sending it again (by the server, or from the patient's own
 * e-mail app) or cancelling it. The server's new LinkData goes back as the "linkData" extra.
 */
public class LinkInviteReview extends RRNoDrawActivity implements SAHTTPDelegate<LinkData> {

    /**
     * Tags that tell the request callbacks which action answered, so they pick the right toast and
     * retry.
     */
    private static final int TAG_RESEND = 0;
    private static final int TAG_CANCEL = 1;

    @InjectExtra("linkJSON") private String linkJSON;
    private LinkData.Link mLink;
    private LinkInviteReviewBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = LinkInviteReviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupActivity(getString(R.string.oustanding_invite));

        mLink = new SAMapper<LinkData.Link>().fromJSON(linkJSON, LinkData.Link.class);
        binding.autotext.setVisibility(View.GONE);
        binding.nameLabel.setText(mLink.physicianName);
        binding.linkCodeLabel.setText(getString(R.string.clinician_link_code, mLink.linkCode));
        binding.linkCodeLabel.setVisibility(mLink.linkCode != null ? View.VISIBLE : View.GONE);
        // A missing age counts as 0 seconds.
        binding.timeAgoLabel.setText(DateHelper.prettyTimeAgo(this, mLink.createdSecondsAgo == null ? 0 : mLink.createdSecondsAgo.intValue()));

        // Only an invite by e-mail has an address to change or to write to.
        boolean byEmail = mLink.linkCode == null;
        binding.emailEdit.setText(mLink.physicianEmail);
        binding.emailEdit.setVisibility(byEmail ? View.VISIBLE : View.GONE);
        binding.inviteLocalEmailButton.setVisibility(byEmail ? View.VISIBLE : View.GONE);
        binding.customMessageEdit.setText(mLink.customMessage);

        binding.inviteRREmailButton.setText(R.string.resend_invite);
        binding.inviteLocalEmailButton.setText(R.string.send_from_my_email_app);
        binding.cancelInviteButton.setText(R.string.cancel_invite);
        binding.inviteRREmailButton.setOnClickListener(v -> resend());
        binding.inviteLocalEmailButton.setOnClickListener(v -> sendFromEmailApp());
        binding.cancelInviteButton.setOnClickListener(v -> cancelInvite());
    }

    private boolean validEmail() {
        // The address is checked only when its field is shown, that is, for invites by e-mail.
        // Link-code invites always pass.
        if (binding.emailEdit.getVisibility() == View.VISIBLE
                && !EmailValidator.getInstance().isValid(binding.emailEdit.getText().toString().trim())) {
            binding.emailEdit.setError(getString(R.string.please_enter_a_valid_email));
            return false;
        }
        return true;
    }

    private void resend() {
        if (!validEmail()) {
            return;
        }
        ObjectNode params = SAMapper.objectMapperInstance().createObjectNode();
        params.put("ref", Integer.toString(mLink.ref));
        // Only an e-mail invite sends the address, possibly changed. The message is always sent as
        // typed, even when blank.
        if (binding.emailEdit.getVisibility() == View.VISIBLE) {
            params.put("physician_email", binding.emailEdit.getText().toString().trim());
        }
        params.put("custom_message", binding.customMessageEdit.getText().toString());
        binding.throbber.throbber.setVisibility(View.VISIBLE);
        new SAHTTPRequest<>("resend_invite", params, this, TAG_RESEND, LinkData.class, app);
    }

    private void sendFromEmailApp() {
        if (!validEmail()) {
            return;
        }
        // Uses the address and message as currently edited, not the ones stored with the link.
        sendFromEmailApp(this, binding.emailEdit.getText().toString().trim(), binding.customMessageEdit.getText().toString());
    }

    /**
     * Opens the patient's own e-mail app with the invite written to the clinician.
     */
    static void sendFromEmailApp(Activity activity, String email, String message) {
        // The address goes into a mailto: URI, so only e-mail apps answer ACTION_SENDTO. The
        // subject names the app and the body is the message. Nothing starts when no app can handle
        // it.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email));
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.link_invite_email_subject, UniversalString.getString(activity, R.string.app_name)));
        intent.putExtra(Intent.EXTRA_TEXT, message);
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(intent);
        }
    }

    private void cancelInvite() {
        ObjectNode params = SAMapper.objectMapperInstance().createObjectNode();
        params.put("ref", Integer.toString(mLink.ref));
        binding.throbber.throbber.setVisibility(View.VISIBLE);
        // Cancelling uses the same delete_link call that ClinicianLinks uses to unlink.
        new SAHTTPRequest<>("delete_link", params, this, TAG_CANCEL, LinkData.class, app);
    }

    @Override
    public void requestSuccess(LinkData linkData, int tag) {
        binding.throbber.throbber.setVisibility(View.GONE);
        // Any tag other than TAG_RESEND is a cancel.
        Toast.makeText(getApplicationContext(), getString(tag == TAG_RESEND ? R.string.invite_sent_again : R.string.deleted), Toast.LENGTH_LONG).show();
        Intent data = new Intent();
        data.putExtra("linkData", new SAMapper<LinkData>().toJSON(linkData));
        setResult(RESULT_OK, data);
        finish();
        transitionPopHorizontal();
    }

    @Override
    public void requestFailed(FailureType failureType, String errorMessage, int tag, HashMap<String, Object> extras) {
        binding.throbber.throbber.setVisibility(View.GONE);
        // A bad-request answer shows the server's message, and the retry repeats whichever action
        // failed.
        GenericNetworkFailureDialog.createDialog(this, failureType == FailureType.BAD_REQUEST ? errorMessage : null,
                tag == TAG_RESEND ? this::resend : this::cancelInvite).show();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        transitionPopHorizontal();
    }

    @Override
    public String screenName() {
        return "LinkInviteReview";
    }
}
