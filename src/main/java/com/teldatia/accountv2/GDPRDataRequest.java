package com.teldatia.accountv2;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.teldatia.FailureRetryHandler;
import com.teldatia.R;
import com.teldatia.RRNoDrawActivity;
import com.teldatia.databinding.ActivityGdprdataRequestBinding;
import com.teldatia.jsonmapped.EmptyResponse;
import com.teldatia.sahttp.SAHTTPDelegate;
import com.teldatia.sahttp.SAHTTPRequest;
import com.teldatia.util.EmailValidator;
import com.teldatia.util.OnSingleClickListener;

import java.util.HashMap;

import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.node.ObjectNode;

/**
 * GDPR request for a copy of all the account's data. The account password proves who asks; the
 * server mails the data to the account email as a zip locked with the zip password.
 */
public class GDPRDataRequest extends RRNoDrawActivity {
    private ActivityGdprdataRequestBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityGdprdataRequestBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setupActivity(getString(R.string.title_request_your_data));
        registerThrobber(binding.throbber.throbber);

        binding.emailAddressEdit.setText(app.conf().getString("patient_email", ""));

        binding.doneButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                requestData();
            }
        });
    }

    /**
     * Checks in order, stopping at the first failure: a valid email, an account password, a zip
     * password of at least 8 characters.
     */
    private void requestData() {
        String email = binding.emailAddressEdit.getText().toString().trim();
        if (!EmailValidator.getInstance().isValid(email)) {
            binding.emailAddressEdit.setError(getString(R.string.please_enter_a_valid_email));
            binding.emailAddressEdit.requestFocus();
            return;
        }
        if (binding.accountPasswordEdit.getText().toString().isEmpty()) {
            binding.accountPasswordEdit.setError(getString(R.string.please_enter_your_password));
            binding.accountPasswordEdit.requestFocus();
            return;
        }
        if (binding.zipPasswordEdit.getText().length() < 8) {
            binding.zipPasswordEdit.setError(getString(R.string.password_must_be_8_chars));
            binding.zipPasswordEdit.requestFocus();
            return;
        }

        binding.throbber.throbber.setVisibility(View.VISIBLE);

        ObjectNode data = new ObjectMapper().createObjectNode();
        data.put("account_email", email);
        data.put("account_password", binding.accountPasswordEdit.getText().toString());
        data.put("zip_password", binding.zipPasswordEdit.getText().toString());

        new SAHTTPRequest<EmptyResponse>("account_v2/gdpr_data_request", data, new SAHTTPDelegate<EmptyResponse>() {
            @Override
            public void requestFailed(FailureType t, String responseMessage, int responseCode, HashMap<String, Object> extendedInfo) {
                binding.throbber.throbber.setVisibility(View.GONE);
                // A refusal (wrong password, unknown email) is shown as the server words it;
                // anything else offers a retry.
                if (t == FailureType.BAD_REQUEST && responseMessage != null) {
                    binding.accountPasswordEdit.setText("");
                    AlertDialog.Builder builder = new AlertDialog.Builder(GDPRDataRequest.this);
                    builder.setCancelable(true);
                    builder.setMessage(responseMessage);
                    builder.setPositiveButton(R.string.ok, null);
                    safeShowDialog(builder.create());
                } else {
                    genericNetworkFailureWithRetry(t, new FailureRetryHandler() {
                        @Override
                        public void retry() {
                            requestData();
                        }
                    });
                }
            }

            @Override
            public void requestSuccess(EmptyResponse response, int responseCode) {
                binding.throbber.throbber.setVisibility(View.GONE);

                AlertDialog.Builder builder = new AlertDialog.Builder(GDPRDataRequest.this);
                builder.setCancelable(false);
                builder.setTitle(R.string.email_sent);
                builder.setMessage(getString(R.string.your_data_will_be_emailed_to_x, email));
                builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                        transitionPopVertical();
                    }
                });
                safeShowDialog(builder.create());
            }
        }, 1, EmptyResponse.class, app);
    }
}
