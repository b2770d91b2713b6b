/*
 * Starts the profile-restore flow. One button checks for a usable patient email before moving on,
 * and the other only shows an information dialog. When the stored address in app.conf() fails
 * validation, a dialog collects a new one and posts it to the server under save_email. The address
 * is written to preferences only after the server reports success, and then step 2 is launched for
 * a result. A result code of 88 coming back from step 2 closes this screen as well.
 */
package com.teldatia.restore;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.teldatia.FailureRetryHandler;
import com.teldatia.R;
import com.teldatia.RRNoDrawActivity;
import com.teldatia.databinding.RestoreProfileStep1Binding;
import com.teldatia.jsonmapped.EmptyResponse;
import com.teldatia.jsonmapped.SAMapper;
import com.teldatia.sahttp.SAHTTPDelegate;
import com.teldatia.sahttp.SAHTTPRequest;
import com.teldatia.util.EmailValidator;
import com.teldatia.util.OnSingleClickListener;

import java.util.HashMap;

import org.codehaus.jackson.node.ObjectNode;

public class RestoreProfileStep1 extends RRNoDrawActivity
{
    /**
     * Holds the address typed in the prompt, already trimmed. saveEmailToServer and requestSuccess
     * both read it, so a retry resends the same value.
     */
    private String newEmail;
    private RestoreProfileStep1Binding binding;

    /**
     * Delegate for the save_email request. Both of its paths hide the throbber that
     * saveEmailToServer shows.
     */
    SAHTTPDelegate<EmptyResponse> handleSaveEmail = new SAHTTPDelegate<EmptyResponse>() {
        @Override
        public void requestFailed(SAHTTPDelegate.FailureType failureType, String errorMessage, int httpStatusCode,
                                  HashMap<String, Object> clientData) {
            binding.throbber.throbber.setVisibility(View.GONE);

            // The retry calls saveEmailToServer again, which shows the throbber again and reuses
            // newEmail.
            genericNetworkFailureWithRetry(failureType, new FailureRetryHandler() {
                @Override
                public void retry() {
                    saveEmailToServer();
                }
            });
        }

        @Override
        public void requestSuccess(EmptyResponse body, int httpStatusCode) {
            binding.throbber.throbber.setVisibility(View.GONE);
            // The address is persisted only here, after the server accepted it. A failed save
            // leaves the previous stored value in place.
            SharedPreferences.Editor edit = app.conf().edit();
            edit.putString("patient_email", newEmail);
            edit.apply();

            step2();
        }
    };

    private void promptForEmail()
    {
        final LayoutInflater inflater = getLayoutInflater();
        final View dialogView = inflater.inflate(R.layout.prompt_for_email, null);

        final TextView messageText = dialogView.findViewById(R.id.message);
        messageText.setText("");

        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogView);
        builder.setCancelable(true);
        builder.setTitle(getString(R.string.email_address_needed));
        // The positive button gets a null listener here, and the real one is attached in onShow.
        // This keeps the dialog open on an invalid address, whereas a listener given to the
        // builder would dismiss the dialog on every click.
        builder.setPositiveButton(getString(R.string.continue_), null);
        builder.setNegativeButton(getString(R.string.cancel), null);
        final AlertDialog dialog = builder.create();
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface __) {
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view)
                    {
                        EditText editText = dialogView.findViewById(R.id.emailEdit);
                        // An invalid address marks the field with an error and leaves the dialog
                        // open. A valid one starts the save and closes the dialog.
                        if (!EmailValidator.getInstance().isValid(editText.getText().toString()))
                            editText.setError(getString(R.string.invalid_email_address));
                        else {
                            setEmail(editText.getText().toString().trim());
                            dialog.dismiss();
                        }
                    }
                });
            }
        });
        safeShowDialog(dialog);
    }

    private void restoreTo()
    {
        // The value is null when no address was saved, and it goes straight to the validator
        // either way.
        String patientEmail = app.conf().getString("patient_email", null);
        if (!EmailValidator.getInstance().isValid(patientEmail))
            promptForEmail();
        else
            step2();
    }

    /**
     * Builds a JSON body with the single field patient_email. The request object is not kept, and
     * its outcome arrives only through handleSaveEmail.
     */
    private void saveEmailToServer()
    {
        binding.throbber.throbber.setVisibility(View.VISIBLE);
        ObjectNode data = SAMapper.objectMapperInstance().createObjectNode();
        data.put("patient_email", newEmail);
        new SAHTTPRequest<EmptyResponse>(
                "save_email", data, handleSaveEmail, 0, EmptyResponse.class, app
        );
    }

    private void setEmail(String email)
    {
        newEmail = email;
        saveEmailToServer();
    }

    private void step2()
    {
        Intent i = new Intent(this, RestoreProfileStep2.class);
        // Request code 1 is not examined in onActivityResult; only the result code matters there.
        startActivityForResult(i, 1);
        transitionPushHorizontal();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Step 2 passes 88 up after its own follow-up screen returns it, so this screen finishes
        // too.
        if (resultCode == 88) {
            finish();
            transitionPopVertical();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        binding = RestoreProfileStep1Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setupActivity(getString(R.string.restore_previous_profile));

        binding.restoreToButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View __) {
                restoreTo();
            }
        });

        // This path does no restore work and only tells the user to run the process from the new
        // install.
        binding.restoreFromButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(RestoreProfileStep1.this);
                builder.setCancelable(true);
                builder.setMessage(getString(R.string.please_run_this_process_from_the_new_app_install));
                builder.setTitle(getString(R.string.info));
                builder.setPositiveButton(R.string.ok, null);
                AlertDialog dialog = builder.create();
                safeShowDialog(dialog);
            }
        });
    }
}
