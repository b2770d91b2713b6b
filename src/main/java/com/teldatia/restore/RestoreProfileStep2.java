/*
 * Second restore screen. Three yes/no radio groups and a free-text address decide which form
 * sections are visible and when to ask the server for a restore email. Each radio change runs
 * layoutSections, which redraws the sections and calls sendEmail once the user says they can
 * receive mail at the chosen address. On success, step 3 starts with the returned publicUuid and
 * threeDigitCode plus the address used. Result code 88 from step 3 is passed on to step 1.
 */
package com.teldatia.restore;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.RadioGroup;

import com.teldatia.FailureRetryHandler;
import com.teldatia.R;
import com.teldatia.RRNoDrawActivity;
import com.teldatia.databinding.RestoreProfileStep2Binding;
import com.teldatia.jsonmapped.RestoreProfileIdentityEmailResponse;
import com.teldatia.jsonmapped.SAMapper;
import com.teldatia.sahttp.SAHTTPDelegate;
import com.teldatia.sahttp.SAHTTPRequest;
import com.teldatia.util.EmailValidator;

import java.util.HashMap;

import org.codehaus.jackson.node.ObjectNode;

public class RestoreProfileStep2 extends RRNoDrawActivity
{
    private RestoreProfileStep2Binding binding;

    /**
     * Handles the restore_profile_identity_email reply. Both paths hide the throbber shown by
     * sendEmail. A failure offers a retry, which repeats sendEmail with the form's current values.
     */
    SAHTTPDelegate<RestoreProfileIdentityEmailResponse> restoreProfileIdentityEmailHandler = new SAHTTPDelegate<RestoreProfileIdentityEmailResponse>() {
        @Override
        public void requestFailed(FailureType failureType, String errorMessage, int httpStatusCode,
                                  HashMap<String, Object> clientData)
        {
            binding.throbber.throbber.setVisibility(View.GONE);

            genericNetworkFailureWithRetry(failureType, errorMessage, new FailureRetryHandler() {
                @Override
                public void retry() {
                    sendEmail();
                }
            });
        }

        @Override
        public void requestSuccess(RestoreProfileIdentityEmailResponse identifyResponse,
                                   int httpStatusCode)
        {
            binding.throbber.throbber.setVisibility(View.GONE);

            Intent i = new Intent(RestoreProfileStep2.this, RestoreProfileStep3.class);
            i.putExtra("publicUuid", identifyResponse.publicUuid);
            i.putExtra("threeDigitCode", identifyResponse.threeDigitCode);

            // The email extra follows the same choice as sendEmail. It is the different address
            // when the same-email answer is No, otherwise the stored one, or an empty string when
            // nothing is stored.
            if (binding.isSameEmailYesNo.getCheckedRadioButtonId() == R.id.isSameEmailYesNo_No)
                i.putExtra("email", binding.differentEmailEdit.getText().toString());
            else
                i.putExtra("email", app.conf().getString("patient_email", ""));

            startActivityForResult(i, 1);
            transitionPushHorizontal();
        }
    };

    private void layoutSections()
    {
        // Every section is hidden first, and then only those matching the current answers are
        // shown. This way, sections left over from an earlier choice disappear when an answer
        // changes.
        binding.didSetupEmailNoSection.setVisibility(View.GONE);
        binding.didSetupEmailYesSection.setVisibility(View.GONE);
        binding.canReceiveEmailSection.setVisibility(View.GONE);
        binding.canReceiveEmailNoSection.setVisibility(View.GONE);
        binding.differentEmailSection.setVisibility(View.GONE);

        // Example: Yes to setup, No to same email, a valid different address and Yes to receive
        // shows the setup-yes, different-email and can-receive sections and sends the request.
        // With no answer to the first group, all five sections stay hidden.
        if (binding.didSetupEmailYesNo.getCheckedRadioButtonId() == R.id.didSetupEmailYesNo_Yes)
        {
            binding.didSetupEmailYesSection.setVisibility(View.VISIBLE);
            if (binding.isSameEmailYesNo.getCheckedRadioButtonId() == R.id.isSameEmailYesNo_Yes)
            {
                binding.canReceiveEmailSection.setVisibility(View.VISIBLE);
                // layoutSections runs on any change to the three groups. So while this answer is
                // Yes, switching an earlier answer away and back can send the request again.
                if (binding.canReceiveEmailYesNo.getCheckedRadioButtonId() == R.id.canReceiveEmailYesNo_Yes)
                {
                    // Send the email to the original email address if they can receive it.
                    sendEmail();
                }
                else if (binding.canReceiveEmailYesNo.getCheckedRadioButtonId() == R.id.canReceiveEmailYesNo_No)
                    binding.canReceiveEmailNoSection.setVisibility(View.VISIBLE);
            }
            else if (binding.isSameEmailYesNo.getCheckedRadioButtonId() == R.id.isSameEmailYesNo_No)
            {
                binding.differentEmailSection.setVisibility(View.VISIBLE);
                // For a different address, the can-receive question appears only once the address
                // passes validation; until then nothing is sent.
                if (EmailValidator.getInstance().isValid(binding.differentEmailEdit.getText().toString()))
                {
                    binding.canReceiveEmailSection.setVisibility(View.VISIBLE);
                    if (binding.canReceiveEmailYesNo.getCheckedRadioButtonId() == R.id.canReceiveEmailYesNo_Yes)
                    {
                        sendEmail();
                    }
                    else if (binding.canReceiveEmailYesNo.getCheckedRadioButtonId() == R.id.canReceiveEmailYesNo_No)
                        binding.canReceiveEmailNoSection.setVisibility(View.VISIBLE);
                }
            }
        }
        else if (binding.didSetupEmailYesNo.getCheckedRadioButtonId() == R.id.didSetupEmailYesNo_No)
            binding.didSetupEmailNoSection.setVisibility(View.VISIBLE);
    }

    private void sendEmail()
    {
        binding.throbber.throbber.setVisibility(View.VISIBLE);
        ObjectNode data = SAMapper.objectMapperInstance().createObjectNode();

        // different_email is added only for a No to the same-email question.
        // device_configured_email is sent every time, as an empty string when no address is
        // stored.
        if (binding.isSameEmailYesNo.getCheckedRadioButtonId() == R.id.isSameEmailYesNo_No)
            data.put("different_email", binding.differentEmailEdit.getText().toString());
        data.put("device_configured_email", app.conf().getString("patient_email", ""));

        new SAHTTPRequest<>(
                "restore_profile_identity_email", data, restoreProfileIdentityEmailHandler, 0,
                RestoreProfileIdentityEmailResponse.class, app
        );
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // setResult(88) hands the code to step 1, whose onActivityResult then finishes as well.
        // This screen uses transitionNone, while step 1 plays its pop transition.
        if (resultCode == 88) {
            setResult(88);
            finish();
            transitionNone();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        binding = RestoreProfileStep2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setupActivity(getString(R.string.restore_profile));

        binding.didSetupEmailYesNo.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup __, int ___) {
                layoutSections();
            }
        });

        // Shows the same stored address that sendEmail sends as device_configured_email, or an
        // empty string when none is saved.
        binding.emailLabel.setText(app.conf().getString("patient_email", ""));

        binding.isSameEmailYesNo.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup __, int ___) {
                layoutSections();
            }
        });

        binding.canReceiveEmailYesNo.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup __, int ___) {
                layoutSections();
            }
        });

        // Repeats the different-email branch of layoutSections on each edit. While the address is
        // valid, an edit clears a "Yes" answer, so the request is sent when the user answers again.
        binding.differentEmailEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void afterTextChanged(Editable editable)
            {
                if (EmailValidator.getInstance().isValid(binding.differentEmailEdit.getText().toString()))
                {
                    binding.canReceiveEmailSection.setVisibility(View.VISIBLE);
                    if (binding.canReceiveEmailYesNo.getCheckedRadioButtonId() == R.id.canReceiveEmailYesNo_Yes)
                    {
                        // clearCheck fires this group's change listener with nothing selected.
                        // layoutSections then runs again, hides the can-receive No section and
                        // sends nothing.
                        binding.canReceiveEmailYesNo.clearCheck();
                    }
                    else if (binding.canReceiveEmailYesNo.getCheckedRadioButtonId() == R.id.canReceiveEmailYesNo_No)
                        binding.canReceiveEmailNoSection.setVisibility(View.VISIBLE);
                }
                else
                {
                    // The receive answer is kept while these sections are hidden. When the address
                    // becomes valid again, a stored No shows its section again and a stored Yes is
                    // cleared.
                    binding.canReceiveEmailSection.setVisibility(View.GONE);
                    binding.canReceiveEmailNoSection.setVisibility(View.GONE);
                }
            }
        });

        // Applies the initial radio state once, because the listeners fire only on later changes.
        layoutSections();
    }
}
