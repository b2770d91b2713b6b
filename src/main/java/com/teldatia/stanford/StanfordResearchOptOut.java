/*
 * Lets a user leave the review7 research study: a confirmation dialog leads to an opt-out request,
 * and only after the server accepts it is the local "review7_in_research" preference removed and
 * the user asked for an optional reason. The reason goes in a second request whose delegate only
 * shows a toast on success. The opt-out delegate hides the throbber that doOptOut shows. On
 * failure, either delegate offers a retry through genericNetworkFailureWithRetry that repeats the
 * same call, and pendingOptOutReason carries the reason text so that retry sends the same words.
 */
package com.teldatia.stanford;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import org.codehaus.jackson.node.ObjectNode;
import com.teldatia.FailureRetryHandler;
import com.teldatia.R;
import com.teldatia.RRNoDrawActivity;
import com.teldatia.databinding.StanfordResearchOptOutBinding;
import com.teldatia.jsonmapped.EmptyResponse;
import com.teldatia.jsonmapped.SAMapper;
import com.teldatia.sahttp.SAHTTPDelegate;
import com.teldatia.sahttp.SAHTTPRequest;
import com.teldatia.util.OnSingleClickListener;

import java.util.HashMap;

public class StanfordResearchOptOut extends RRNoDrawActivity {

    private StanfordResearchOptOutBinding binding;

    /**
     * Delegate for the opt-out request; its retry calls doOptOut again, which shows the throbber
     * again before resending.
     */
    public SAHTTPDelegate<EmptyResponse> optOutHandler = new SAHTTPDelegate<EmptyResponse>() {
        @Override
        public void requestFailed(FailureType failureType, String displayableMessage, int statusCode, HashMap<String, Object> extras) {
            binding.throbber.throbber.setVisibility(View.GONE);
            genericNetworkFailureWithRetry(failureType, new FailureRetryHandler() {
                @Override
                public void retry() {
                    doOptOut();
                }
            });
        }

        @Override
        public void requestSuccess(EmptyResponse result, int statusCode) {
            binding.throbber.throbber.setVisibility(View.GONE);
            // The local flag is cleared only after the server has accepted the opt-out, so a
            // failed request leaves the user marked as in research; apply writes the change in the
            // background.
            SharedPreferences.Editor editor = app.conf().edit();
            editor.remove("review7_in_research");
            editor.apply();
            // The reason is asked for after the opt-out is already recorded, so skipping it or
            // failing to send it does not undo the opt-out.
            captureReason();
        }
    };

    /**
     * Shows a non-cancelable dialog with a free-text reason field, so pressing Done is the only
     * way to close it.
     */
    private void captureReason() {
        final View dialogView = getLayoutInflater().inflate(R.layout.prompt_for_reason, null);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setView(dialogView);
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setTitle("Any particular reason?");
        // The positive button gets a null listener here and its real handler in onShow, because
        // getButton returns the button only once the dialog has been shown.
        alertDialogBuilder.setPositiveButton(getString(R.string.done), null);
        final androidx.appcompat.app.AlertDialog dialog = alertDialogBuilder.create();
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                Button b = dialog.getButton(androidx.appcompat.app.AlertDialog.BUTTON_POSITIVE);
                b.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        EditText editText = dialogView.findViewById(R.id.reason_edit);
                        // Trimmed text must be at least three characters to be sent: "no " trims
                        // to "no" (2) and only shows the toast, while "bad" (3) is sent and the
                        // toast then comes from optOutReasonHandler instead.
                        if (editText.getText().toString().trim().length()>2) {
                            saveOptOutReason(editText.getText().toString().trim());
                        } else {
                            Toast.makeText(StanfordResearchOptOut.this, "Opted Out", Toast.LENGTH_SHORT).show();
                        }
                        // The dialog closes whether or not a reason was sent; a failed reason
                        // upload is retried from the failure handler, not from this dialog.
                        dialog.dismiss();
                    }
                });
            }
        });
        safeShowDialog(dialog);
    }

    private void doOptOut() {
        binding.throbber.throbber.setVisibility(View.VISIBLE);
        // Sends no request body; optOutHandler hides the throbber shown above on both success and
        // failure.
        new SAHTTPRequest<>("review7_opt_out", null, optOutHandler, 0, EmptyResponse.class, app);
    }

    /**
     * Asks for confirmation first; the dialog is cancelable and the neutral Cancel button has no
     * listener, so only Yes starts doOptOut.
     */
    private void optOut() {
        AlertDialog.Builder alertDialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(this);
        alertDialogBuilder.setCancelable(true);
        alertDialogBuilder.setMessage("Are you sure you want to opt out?");
        alertDialogBuilder.setTitle("Please Confirm");
        alertDialogBuilder.setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                doOptOut();
            }
        });
        alertDialogBuilder.setNeutralButton("Cancel", null);
        safeShowDialog(alertDialogBuilder.create());
    }

    public SAHTTPDelegate<EmptyResponse> optOutReasonHandler = new SAHTTPDelegate<EmptyResponse>() {
        @Override
        public void requestFailed(FailureType failureType, String displayableMessage, int statusCode, HashMap<String, Object> extras) {
            genericNetworkFailureWithRetry(failureType, new FailureRetryHandler() {
                @Override
                public void retry() {
                    saveOptOutReason(pendingOptOutReason);
                }
            });
        }

        @Override
        public void requestSuccess(EmptyResponse result, int statusCode) {
            Toast.makeText(StanfordResearchOptOut.this, "Opted Out", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Last reason passed to saveOptOutReason, kept so the retry handler can resend the same text.
     */
    private String pendingOptOutReason;

    private void saveOptOutReason(String reason) {
        pendingOptOutReason = reason;
        ObjectNode requestData = SAMapper.objectMapperInstance().createObjectNode();
        requestData.put("review7_opt_out_reason", reason);
        new SAHTTPRequest<>("review7_opt_out_reason", requestData, optOutReasonHandler, 0, EmptyResponse.class, this.app);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = StanfordResearchOptOutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupActivity("Study Details");

        // The study information comes from an HTML file bundled in the app's assets.
        this.binding.webView.loadUrl("file:///android_asset/stanford_research_info.html");
        this.binding.optOutButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                optOut();
            }
        });
    }
}
