package com.teldatia.linking;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.teldatia.Application;
import com.teldatia.R;
import com.teldatia.RRNoDrawActivity;
import com.teldatia.binding.InjectExtra;
import com.teldatia.databinding.ClinicianLinkTosBinding;
import com.teldatia.dialog.GenericNetworkFailureDialog;
import com.teldatia.helpers.TreatmentTeamHelper;
import com.teldatia.jsonmapped.LinkData;
import com.teldatia.jsonmapped.SAMapper;
import com.teldatia.sahttp.SAHTTPDelegate;
import com.teldatia.sahttp.SAHTTPRequest;
import com.teldatia.util.DarkWebViewHelper;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.codehaus.jackson.node.ObjectNode;

/**
 * The terms of a clinician link. Agreeing either accepts an invite (isAcceptWorkflow, the invite's
 * ref; isForDashboard for a dashboard invite) or sends the patient's own invite (inviteData). The
 * server's new LinkData goes back to the caller as the "linkData" extra.
 */
public class ClinicianLinkTOS extends RRNoDrawActivity implements SAHTTPDelegate<LinkData> {

    @InjectExtra("isAcceptWorkflow") private Boolean isAcceptWorkflow;
    @InjectExtra(value = "isForDashboard", optional = true) private Boolean isForDashboard;
    @InjectExtra(value = "inviteToAcceptRef", optional = true) private String inviteToAcceptRef;
    @InjectExtra(value = "replyMessage", optional = true) private String replyMessage;
    @InjectExtra(value = "inviteData", optional = true) private HashMap<String, String> inviteData;
    @InjectExtra(value = "autoDashboardDisclosureText", optional = true) private String autoDashboardDisclosureText;
    @InjectExtra(value = "requirePhoneNumberDisclosureText", optional = true) private String requirePhoneNumberDisclosureText;
    @InjectExtra(value = "requirePasscodeLockDisclosureText", optional = true) private String requirePasscodeLockDisclosureText;

    private ClinicianLinkTosBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ClinicianLinkTosBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupActivity(getString(R.string.i_agree));

        binding.autotext.setVisibility(View.GONE);
        TreatmentTeamHelper teamHelper = new TreatmentTeamHelper(this);
        binding.header.setText(getString(R.string.do_you_understand_and_agree_) + " "
                + getString(R.string.clinician_connect, teamHelper.ucTeam()));

        // The invite's own conditions, when it has any, come before the general terms.
        StringBuilder disclosures = new StringBuilder();
        for (String text : new String[]{autoDashboardDisclosureText, requirePhoneNumberDisclosureText, requirePasscodeLockDisclosureText}) {
            if (text != null) {
                disclosures.append(disclosures.length() > 0 ? "\n\n" : "").append(text);
            }
        }
        binding.headerWithDashboard.setText(disclosures.toString());
        binding.headerWithDashboard.setVisibility(disclosures.length() > 0 ? View.VISIBLE : View.GONE);

        DarkWebViewHelper.darkenIfNeeded(this, binding.webView);
        binding.webView.loadUrl(String.format(Locale.US, "%1$s/rr_clinician/terms_of_use?vr=%2$s&is_ipad=0&locale=%3$s",
                app.serverBaseUrl(), Application.createUuid(), Locale.getDefault().getLanguage()));

        binding.agreeButton.setOnClickListener(v -> agree());
    }

    private void agree() {
        ObjectNode params = SAMapper.objectMapperInstance().createObjectNode();
        // The clinician sees the patient as the profile names them.
        params.put("patient_name", app.conf().getString("patient_name", ""));
        params.put("patient_last_name", app.conf().getString("patient_last_name", ""));
        params.put("avatar_id", app.conf().getInt("patient_avatar_id", -1));
        String endpoint;
        if (Boolean.TRUE.equals(isAcceptWorkflow)) {
            params.put("ref", inviteToAcceptRef);
            params.put("patient_reply", replyMessage != null ? replyMessage : "");
            endpoint = Boolean.TRUE.equals(isForDashboard) ? "accept_dashboard_invite_patient" : "accept_invite_patient";
        } else {
            for (Map.Entry<String, String> entry : inviteData.entrySet()) {
                params.put(entry.getKey(), entry.getValue());
            }
            endpoint = "invite_physician";
        }
        binding.throbber.throbber.setVisibility(View.VISIBLE);
        new SAHTTPRequest<>(endpoint, params, this, 0, LinkData.class, app);
    }

    @Override
    public void requestSuccess(LinkData linkData, int tag) {
        binding.throbber.throbber.setVisibility(View.GONE);
        Intent data = new Intent();
        data.putExtra("linkData", new SAMapper<LinkData>().toJSON(linkData));
        setResult(RESULT_OK, data);
        finish();
        transitionPopHorizontal();
    }

    @Override
    public void requestFailed(FailureType failureType, String errorMessage, int tag, HashMap<String, Object> extras) {
        binding.throbber.throbber.setVisibility(View.GONE);
        // A refusal (an unknown link code, say) is shown as the server words it.
        GenericNetworkFailureDialog.createDialog(this, failureType == FailureType.BAD_REQUEST ? errorMessage : null, this::agree).show();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        transitionPopHorizontal();
    }

    @Override
    public String screenName() {
        return "ClinicianLinkTOS";
    }
}
