/*
 * Waits for the user to confirm a forgot-password email by polling the server every three seconds
 * with the email and token from extras. doPoll schedules pollEmailVerificationStatus on
 * delayHandler. A failure, or a response without security questions, schedules the next poll, so
 * the polls form one chain started by onCreate. When questions arrive, AccountV2ForgotPassword is
 * started and the chain ends. A PASSWORD_RESET_AND_LOGGED_IN result from that screen is passed
 * back to this screen's caller. The pollingStopped flag, with the clearing of delayHandler, halts
 * the chain on back press or destroy.
 */
package com.teldatia.accountv2;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.teldatia.R;
import com.teldatia.RRNoDrawActivity;
import com.teldatia.binding.InjectExtra;
import com.teldatia.databinding.ActivityAccountV2ForgotPasswordPollEmailBinding;
import com.teldatia.jsonmapped.PollForgotPasswordEmailVerifiedResponse;
import com.teldatia.sahttp.SAHTTPDelegate;
import com.teldatia.sahttp.SAHTTPRequest;

import java.util.HashMap;

import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.node.ObjectNode;

public class AccountV2ForgotPasswordPollEmail extends RRNoDrawActivity {
    @InjectExtra("email")
    protected String email;

    @InjectExtra("forgot_password_token")
    protected String forgotPasswordToken;
    private ActivityAccountV2ForgotPasswordPollEmailBinding binding;

    /**
     * Holds the pending poll; removeCallbacksAndMessages(null) on it cancels any poll scheduled
     * but not yet run.
     */
    private Handler delayHandler = new Handler();

    /**
     * Set on back press and destroy. It is checked before scheduling and again before acting on a
     * response, because a request already sent can still complete later.
     */
    private boolean pollingStopped;

    /**
     * Schedules one poll 3000 ms ahead unless polling has stopped.
     */
    private void doPoll() {
        if (pollingStopped) {
            return;
        }
        delayHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                pollEmailVerificationStatus();
            }
        }, 3000);
    }

    private void pollEmailVerificationStatus() {
        ObjectMapper objectMapper = new ObjectMapper();
        ObjectNode data = objectMapper.createObjectNode();

        data.put("account_email", email);
        data.put("forgot_password_token", forgotPasswordToken);

        new SAHTTPRequest<PollForgotPasswordEmailVerifiedResponse>(
                "account_v2/account_v2_poll_has_verified_forgot_password_email",
                data,
                new SAHTTPDelegate<PollForgotPasswordEmailVerifiedResponse>() {
                    @Override
                    public void requestFailed(FailureType t, String responseMessage, int responseCode, HashMap<String, Object> extendedInfo) {
                        // Network failures just schedule another poll, so polling continues until
                        // questions arrive or the screen is left.
                        doPoll();
                    }

                    @Override
                    public void requestSuccess(PollForgotPasswordEmailVerifiedResponse response, int responseCode) {
                        if (pollingStopped) {
                            return;
                        }
                        // Non-null questions mean the email was confirmed. No further poll is
                        // scheduled in this branch.
                        if (response.securityQuestions != null) {
                            binding.pleaseWaitThrobber.setVisibility(View.GONE);

                            Intent intent = new Intent(AccountV2ForgotPasswordPollEmail.this, AccountV2ForgotPassword.class);
                            intent.putExtra("email", email);
                            intent.putExtra("forgot_password_token", forgotPasswordToken);
                            intent.putExtra("security_questions", response.securityQuestions);

                            startActivityForResult(intent, 1);
                            transitionPushHorizontal();
                        } else {
                            doPoll();
                        }
                    }
                },
                1,
                PollForgotPasswordEmailVerifiedResponse.class,
                app
        );
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Only this result code is passed on. Any other result leaves the screen open, but polling
        // has already stopped.
        if (resultCode == AccountV2ForgotPassword.PASSWORD_RESET_AND_LOGGED_IN) {
            setResult(resultCode, intent);
            finish();
            transitionNone();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Set after super.onBackPressed, which starts finishing the activity; this also keeps a
        // request in flight from starting the next screen.
        pollingStopped = true;
        delayHandler.removeCallbacksAndMessages(null);
        transitionPopHorizontal();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityAccountV2ForgotPasswordPollEmailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setupActivity(getString(R.string.title_verify_email));

        binding.infoLabel.setText(String.format(getString(R.string.forgot_password_email_sent), email));

        doPoll();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        pollingStopped = true;
        delayHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
