/*
 * Shows the clinician terms of use in a web view, and on agree posts a link request whose LinkData
 * answer is returned to the caller. agree() is the only path to the request. In the accept
 * workflow it first opens a phone number prompt, then a passcode prompt, as the invite's
 * disclosure texts require. Each prompt calls agree() again once its input is taken. The request
 * goes to one of three endpoints and reports back to requestSuccess or requestFailed on this
 * activity.
 */
package com.teldatia.linking;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.util.Patterns;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.teldatia.Application;
import com.teldatia.R;
import com.teldatia.RRNoDrawActivity;
import com.teldatia.SettingsLockScreen;
import com.teldatia.binding.InjectExtra;
import com.teldatia.databinding.ClinicianLinkTosBinding;
import com.teldatia.databinding.PromptForPasscodeBinding;
import com.teldatia.databinding.PromptForPhoneNumberBinding;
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
import java.util.function.BooleanSupplier;

import org.codehaus.jackson.node.ObjectNode;

/**
 * The terms of a clinician link. Agreeing either accepts an invite (isAcceptWorkflow, the invite's
 * ref; isForDashboard for a dashboard invite) or sends the patient's own invite (inviteData). An
 * invite that needs a phone number or a passcode lock asks for them before it is accepted. The
 * server's new LinkData goes back to the caller as the "linkData" extra.
 */
public class ClinicianLinkTOS extends RRNoDrawActivity implements SAHTTPDelegate<LinkData> {

    /**
     * The Boolean extras are compared with Boolean.TRUE.equals, so a missing or null value counts
     * as false, and a null isAcceptWorkflow takes the invite path.
     */
    @InjectExtra("isAcceptWorkflow") private Boolean isAcceptWorkflow;
    @InjectExtra(value = "isForDashboard", optional = true) private Boolean isForDashboard;
    @InjectExtra(value = "inviteToAcceptRef", optional = true) private String inviteToAcceptRef;
    @InjectExtra(value = "replyMessage", optional = true) private String replyMessage;
    /**
     * Read only on the invite path, where each entry becomes a request field; callers that take
     * that path must set it.
     */
    @InjectExtra(value = "inviteData", optional = true) private HashMap<String, String> inviteData;
    @InjectExtra(value = "autoDashboardDisclosureText", optional = true) private String autoDashboardDisclosureText;
    /**
     * A non-null phone or passcode disclosure is shown in the header, and in the accept workflow
     * it also makes agree() demand that input before accepting.
     */
    @InjectExtra(value = "requirePhoneNumberDisclosureText", optional = true) private String requirePhoneNumberDisclosureText;
    @InjectExtra(value = "requirePasscodeLockDisclosureText", optional = true) private String requirePasscodeLockDisclosureText;

    private ClinicianLinkTosBinding binding;
    /**
     * Stays null until the phone prompt accepts a number; once it is set, agree() stops asking and
     * sends it as phone_number.
     */
    private String mPhoneNumber;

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
        // Joins the non-null texts with a blank line between them. With only the phone and
        // passcode texts set, the header reads phone text, blank line, passcode text; with none,
        // it is hidden.
        for (String text : new String[]{autoDashboardDisclosureText, requirePhoneNumberDisclosureText, requirePasscodeLockDisclosureText}) {
            if (text != null) {
                disclosures.append(disclosures.length() > 0 ? "\n\n" : "").append(text);
            }
        }
        binding.headerWithDashboard.setText(disclosures.toString());
        binding.headerWithDashboard.setVisibility(disclosures.length() > 0 ? View.VISIBLE : View.GONE);

        DarkWebViewHelper.darkenIfNeeded(this, binding.webView);
        // The terms page is loaded from the app's server with the device's language code as
        // locale, for example en, and a vr value from Application.createUuid.
        binding.webView.loadUrl(String.format(Locale.US, "%1$s/rr_clinician/terms_of_use?vr=%2$s&is_ipad=0&locale=%3$s",
                app.serverBaseUrl(), Application.createUuid(), Locale.getDefault().getLanguage()));

        binding.agreeButton.setOnClickListener(v -> agree());
    }

    private void agree() {
        // An invite that needs the patient's phone number or a passcode lock asks for them first.
        if (Boolean.TRUE.equals(isAcceptWorkflow) && requirePhoneNumberDisclosureText != null && mPhoneNumber == null) {
            askForPhoneNumber();
            return;
        }
        // Checked after the phone number, so an invite that needs both asks for the number first.
        // Each prompt calls agree() again, which moves on once mPhoneNumber is set and
        // app.hasPasscodeLock() answers true.
        if (Boolean.TRUE.equals(isAcceptWorkflow) && requirePasscodeLockDisclosureText != null && !app.hasPasscodeLock()) {
            askForPasscode();
            return;
        }
        ObjectNode params = SAMapper.objectMapperInstance().createObjectNode();
        // The clinician sees the patient as the profile names them.
        params.put("patient_name", app.conf().getString("patient_name", ""));
        params.put("patient_last_name", app.conf().getString("patient_last_name", ""));
        // An unset avatar is sent as -1, and unset names as empty strings.
        params.put("avatar_id", app.conf().getInt("patient_avatar_id", -1));
        String endpoint;
        if (Boolean.TRUE.equals(isAcceptWorkflow)) {
            // ref names the invite to accept. A null reply is sent as an empty string, and
            // phone_number is added only when the prompt took one. isForDashboard picks the
            // dashboard endpoint.
            params.put("ref", inviteToAcceptRef);
            params.put("patient_reply", replyMessage != null ? replyMessage : "");
            if (mPhoneNumber != null) {
                params.put("phone_number", mPhoneNumber);
            }
            endpoint = Boolean.TRUE.equals(isForDashboard) ? "accept_dashboard_invite_patient" : "accept_invite_patient";
        } else {
            // Each inviteData entry is put after the profile fields, so a key such as patient_name
            // replaces the value set above.
            for (Map.Entry<String, String> entry : inviteData.entrySet()) {
                params.put(entry.getKey(), entry.getValue());
            }
            endpoint = "invite_physician";
        }
        // The throbber stays visible until requestSuccess or requestFailed hides it; the request
        // names this activity as its delegate, with tag 0 and LinkData as the result type.
        binding.throbber.throbber.setVisibility(View.VISIBLE);
        new SAHTTPRequest<>(endpoint, params, this, 0, LinkData.class, app);
    }

    private void askForPhoneNumber() {
        PromptForPhoneNumberBinding prompt = PromptForPhoneNumberBinding.inflate(getLayoutInflater());
        prompt.message.setText(requirePhoneNumberDisclosureText);
        prompt.phoneNumberEdit.setInputType(InputType.TYPE_CLASS_PHONE);
        showPrompt(prompt.getRoot(), () -> {
            String phone = prompt.phoneNumberEdit.getText().toString().trim();
            // matches() needs the whole trimmed text to fit Patterns.PHONE, so empty input fails.
            // Returning false keeps the dialog open with the error shown.
            if (!Patterns.PHONE.matcher(phone).matches()) {
                prompt.phoneNumberEdit.setError(getString(R.string.please_enter_a_valid_phone_number));
                return false;
            }
            mPhoneNumber = phone;
            return true;
        });
    }

    /**
     * The passcode is checked and kept as the lock screen setting keeps it.
     */
    private void askForPasscode() {
        PromptForPasscodeBinding prompt = PromptForPasscodeBinding.inflate(getLayoutInflater());
        prompt.message.setText(requirePasscodeLockDisclosureText);
        // DigitsKeyListener(false, true) lets both fields take digits and a decimal point, but no
        // sign.
        prompt.passcodeEdit.setKeyListener(new DigitsKeyListener(false, true));
        prompt.confirmPasscodeEdit.setKeyListener(new DigitsKeyListener(false, true));
        showPrompt(prompt.getRoot(), () -> {
            String passcode = prompt.passcodeEdit.getText().toString();
            // passcodeError gives 0 when the two entries are acceptable, and otherwise a string
            // resource id, which is shown on the first field.
            int error = SettingsLockScreen.passcodeError(this, passcode, prompt.confirmPasscodeEdit.getText().toString());
            if (error != 0) {
                prompt.passcodeEdit.setError(getString(error));
                return false;
            }
            // The lock is stored before agree() runs again, and agree() checks
            // app.hasPasscodeLock().
            app.setLockPasscode(passcode);
            return true;
        });
    }

    /**
     * A prompt stays open until its input is taken; then agreeing goes on.
     */
    private void showPrompt(View view, BooleanSupplier taken) {
        // The positive button gets no listener here, because a builder listener would dismiss the
        // dialog on every click.
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setView(view)
                .setPositiveButton(R.string.ok, null)
                .setNegativeButton(R.string.cancel, null)
                .create();
        // Replacing the button's listener once the dialog is shown keeps it open while taken
        // returns false. Cancel only dismisses it, and nothing is sent.
        dialog.setOnShowListener(d -> dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> {
            if (taken.getAsBoolean()) {
                dialog.dismiss();
                agree();
            }
        }));
        safeShowDialog(dialog);
    }

    @Override
    public void requestSuccess(LinkData linkData, int tag) {
        binding.throbber.throbber.setVisibility(View.GONE);
        Intent data = new Intent();
        // LinkData is sent back as a JSON string from SAMapper, so the caller must parse it from
        // the linkData extra.
        data.putExtra("linkData", new SAMapper<LinkData>().toJSON(linkData));
        setResult(RESULT_OK, data);
        finish();
        transitionPopHorizontal();
    }

    @Override
    public void requestFailed(FailureType failureType, String errorMessage, int tag, HashMap<String, Object> extras) {
        // Failures other than BAD_REQUEST pass a null message. agree is handed to the dialog as
        // its action, and running it rebuilds the request and checks the prompts again.
        binding.throbber.throbber.setVisibility(View.GONE);
        // A refusal (an unknown link code, say) is shown as the server words it.
        GenericNetworkFailureDialog.createDialog(this, failureType == FailureType.BAD_REQUEST ? errorMessage : null, this::agree).show();
    }

    @Override
    public void onBackPressed() {
        // No result is set here, so the caller receives RESULT_CANCELED.
        super.onBackPressed();
        transitionPopHorizontal();
    }

    @Override
    public String screenName() {
        return "ClinicianLinkTOS";
    }
}
