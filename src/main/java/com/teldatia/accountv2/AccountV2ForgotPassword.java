/*
 * Resets a forgotten password in two steps, using the email, security questions and token passed
 * in as extras. onCreate shows the first two questions. The done button runs checkAnswers, which
 * requires both answers and confirms them in a dialog before doCheckAnswers posts them with the
 * token. A returned set-password token is kept in a field, and half a second later
 * promptNewPassword opens a dialog that cannot be cancelled; its values go to newPassword.
 * newPassword checks the password on the device, reopening the dialog on failure, then sends the
 * token and new password. When the response carries an account, it saves the log-in config, sets
 * the account status and finishes with PASSWORD_RESET_AND_LOGGED_IN.
 */
package com.teldatia.accountv2;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.teldatia.FailureRetryHandler;
import com.teldatia.R;
import com.teldatia.RRNoDrawActivity;
import com.teldatia.binding.InjectExtra;
import com.teldatia.databinding.ActivityAccountV2ForgotPasswordBinding;
import com.teldatia.jsonmapped.ForgotPasswordSecurityResponse;
import com.teldatia.jsonmapped.LoginResponse;
import com.teldatia.jsonmapped.SAMapper;
import com.teldatia.sahttp.SAHTTPDelegate;
import com.teldatia.sahttp.SAHTTPRequest;
import com.teldatia.util.OnSingleClickListener;

import java.util.HashMap;

import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.node.ArrayNode;
import org.codehaus.jackson.node.ObjectNode;

public class AccountV2ForgotPassword extends RRNoDrawActivity {
    /**
     * Result code that AccountV2ForgotPasswordPollEmail passes on to its own caller. The intent
     * carries the response as JSON under "accountDetailsJSON".
     */
    public static final int PASSWORD_RESET_AND_LOGGED_IN = 9483;

    @InjectExtra("email")
    protected String email;

    /**
     * onCreate reads indexes 0 and 1, so the array must hold at least two questions or onCreate
     * throws.
     */
    @InjectExtra("security_questions")
    protected String[] securityQuestions;

    @InjectExtra("forgot_password_token")
    protected String forgotPasswordToken;

    /**
     * Null until doCheckAnswers receives a token. newPassword sends it, so the password step
     * depends on the answers having been accepted first.
     */
    private String setPasswordAndLoginToken;

    private ActivityAccountV2ForgotPasswordBinding binding;

    /**
     * Sends the trimmed answers, in question order, as the "answers" JSON array alongside the
     * email and token.
     */
    void doCheckAnswers() {
        String answer1 = binding.question1Answer.getText().toString().trim();
        String answer2 = binding.question2Answer.getText().toString().trim();

        binding.throbber.throbber.setVisibility(View.VISIBLE);

        ObjectMapper objectMapper = new ObjectMapper();
        ObjectNode data = objectMapper.createObjectNode();

        data.put("account_email", email);
        data.put("forgot_password_token", forgotPasswordToken);

        ArrayNode answersNode = data.arrayNode();
        answersNode.add(answer1);
        answersNode.add(answer2);
        data.put("answers", answersNode);

        new SAHTTPRequest<ForgotPasswordSecurityResponse>(
                "account_v2/account_v2_check_forgot_password_security_answers",
                data,
                new SAHTTPDelegate<ForgotPasswordSecurityResponse>() {
                    // A failure only hides the throbber. There is no retry or message, unlike
                    // newPassword.
                    @Override
                    public void requestFailed(FailureType t, String responseMessage, int responseCode, HashMap<String, Object> extendedInfo) {
                        binding.throbber.throbber.setVisibility(View.GONE);
                    }

                    @Override
                    public void requestSuccess(ForgotPasswordSecurityResponse response, int responseCode) {
                        binding.throbber.throbber.setVisibility(View.GONE);

                        String setPasswordAndLoginToken = response.setPasswordAndLoginToken;
                        // The response is handled in priority order: token present, then
                        // incorrectAnswers, then tooManyIncorrect. A response with none of these
                        // only hides the throbber.
                        if (setPasswordAndLoginToken != null) {
                            AccountV2ForgotPassword.this.setPasswordAndLoginToken = setPasswordAndLoginToken;

                            Toast.makeText(AccountV2ForgotPassword.this, R.string.correct, Toast.LENGTH_SHORT).show();

                            // Opens the password dialog 500 ms after the "correct" toast is shown.
                            // The Handler posts to the looper of the thread that creates it.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    promptNewPassword();
                                }
                            }, 500);
                        } else if (Boolean.TRUE.equals(response.incorrectAnswers)) {
                            binding.throbber.throbber.setVisibility(View.GONE);

                            Toast.makeText(AccountV2ForgotPassword.this, R.string.incorrect_answers_try_again, Toast.LENGTH_SHORT).show();
                        } else if (Boolean.TRUE.equals(response.tooManyIncorrect)) {
                            binding.throbber.throbber.setVisibility(View.GONE);

                            AlertDialog.Builder builder = new AlertDialog.Builder(AccountV2ForgotPassword.this);
                            builder.setCancelable(true);

                            builder.setTitle(R.string.too_many_attempts);
                            builder.setMessage(getString(R.string.you_can_try_again_in_24_hours));

                            AlertDialog alertDialog = builder.create();
                            AccountV2ForgotPassword.this.safeShowDialog(alertDialog);
                        }
                    }
                },
                1,
                ForgotPasswordSecurityResponse.class,
                app
        );
    }

    /**
     * Hides the keyboard before validating, so it also closes when an answer is missing.
     */
    private void checkAnswers() {
        String answer1 = binding.question1Answer.getText().toString().trim();
        String answer2 = binding.question2Answer.getText().toString().trim();

        hideKeyboard();

        if (answer1.isEmpty() || answer2.isEmpty()) {
            Toast.makeText(this, R.string.please_answer_both_questions, Toast.LENGTH_SHORT).show();

            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(true);

        builder.setTitle(R.string.do_these_answers_look_correct);
        // Shows the two answers separated by a blank line; for example "blue" and "Rex" appear as
        // "blue\n\nRex".
        builder.setMessage(String.format("%s\n\n%s", answer1, answer2));
        builder.setPositiveButton(R.string.looks_good, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                doCheckAnswers();
            }
        });
        // A null listener makes "Change" only dismiss the dialog; the answers stay in their fields
        // for editing.
        builder.setNegativeButton(R.string.change, null);

        AlertDialog dialog = builder.create();
        safeShowDialog(dialog);
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        hideTheKeyboard(imm, binding.question1Answer);
        hideTheKeyboard(imm, binding.question2Answer);
    }

    private void hideTheKeyboard(InputMethodManager imm, EditText editTextWeDontWantWithInputMode) {
        if (editTextWeDontWantWithInputMode == null) {
            return;
        }

        imm.hideSoftInputFromWindow(editTextWeDontWantWithInputMode.getWindowToken(), 0);

        editTextWeDontWantWithInputMode.clearFocus();
    }

    /**
     * Only the first failed check is reported, in this order: empty, under 8 characters, mismatch.
     * For example "abc" reports too short even if the repeat differs. The password is not trimmed.
     * On failure the toast is shown and a fresh, empty dialog reopens.
     */
    void newPassword(String password, String repeatPassword) {
        String failure = null;
        if (password.isEmpty()) {
            failure = getString(R.string.no_password_supplied);
        } else if (password.length() < 8) {
            failure = getString(R.string.new_password_is_too_short);
        } else if (!password.equals(repeatPassword)) {
            failure = getString(R.string.passwords_didnt_match);
        }

        if (failure != null) {
            Toast.makeText(this, failure, Toast.LENGTH_LONG).show();
            promptNewPassword();

            return;
        }

        binding.throbber.throbber.setVisibility(View.VISIBLE);

        ObjectMapper objectMapper = new ObjectMapper();
        ObjectNode data = objectMapper.createObjectNode();

        data.put("account_email", email);
        // The token stored by doCheckAnswers; it authorises setting the password and logging in in
        // one request.
        data.put("set_password_and_login_token", setPasswordAndLoginToken);
        data.put("new_password", password);

        String androidDeviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        if (androidDeviceId != null && !androidDeviceId.equals("9774d56d682e549c")) {
            data.put("android_device_id", androidDeviceId);
        }

        new SAHTTPRequest<LoginResponse>(
                "account_v2/account_v2_set_new_password_and_login",
                data,
                new SAHTTPDelegate<LoginResponse>() {
                    @Override
                    public void requestFailed(FailureType t, String responseMessage, int responseCode, HashMap<String, Object> extendedInfo) {
                        binding.throbber.throbber.setVisibility(View.GONE);
                        // Retry calls newPassword again with the same values, which repeats the
                        // local checks and sends a new request.
                        genericNetworkFailureWithRetry(t, new FailureRetryHandler() {
                            @Override
                            public void retry() {
                                newPassword(password, repeatPassword);
                            }
                        });
                    }

                    @Override
                    public void requestSuccess(LoginResponse response, int responseCode) {
                        binding.throbber.throbber.setVisibility(View.GONE);

                        // Only a true hasAccountV2 completes the flow. Otherwise the throbber is
                        // hidden and nothing else happens, since the dialog has already closed.
                        if (Boolean.TRUE.equals(response.hasAccountV2)) {
                            AccountV2Login.saveConfigAfterLogin(response, app.conf());

                            Toast.makeText(AccountV2ForgotPassword.this, "Done", Toast.LENGTH_SHORT).show();

                            Intent resultIntent = new Intent();
                            resultIntent.putExtra("accountDetailsJSON", new SAMapper().toJSON(response));

                            // 2 when the response reports a verified email, else 1, matching the 1
                            // that AccountV2Create sets.
                            app.setAccountV2Status(response.emailVerified() ? 2 : 1);

                            setResult(PASSWORD_RESET_AND_LOGGED_IN, resultIntent);
                            finish();
                            transitionPopVertical();
                        }
                    }
                },
                1,
                LoginResponse.class,
                app
        );
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityAccountV2ForgotPasswordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setupActivity(getString(R.string.title_security_questions));

        // Only the first two questions are shown, matching the two answers doCheckAnswers sends.
        binding.question1Label.setText(securityQuestions[0]);
        binding.question2Label.setText(securityQuestions[1]);

        binding.doneButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                checkAnswers();
            }
        });
    }

    /**
     * Inflates a new view on each call, so earlier entries are dropped. With cancelling off, Done
     * is the only button that closes the dialog.
     */
    void promptNewPassword() {
        LayoutInflater layoutInflater = getLayoutInflater();

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        View dialogView = layoutInflater.inflate(R.layout.dialog_set_password, null);
        builder
                .setView(dialogView)
                // Add action buttons
                .setPositiveButton(getString(R.string.done), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // Both fields are read from the dialog's own view when Done is pressed,
                        // not from the activity binding.
                        String password = ((EditText) dialogView.findViewById(R.id.password)).getText().toString();
                        String repeatPassword = ((EditText) dialogView.findViewById(R.id.repeatPassword)).getText().toString();

                        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(dialogView.findViewById(R.id.password).getWindowToken(), 0);
                        imm.hideSoftInputFromWindow(dialogView.findViewById(R.id.repeatPassword).getWindowToken(), 0);

                        newPassword(password, repeatPassword);
                    }
                });

        builder.setCancelable(false);

        builder.create();

        Dialog dialog = builder.create();
        // Any exception from show() is printed instead of propagating, so no dialog appears in
        // that case.
        try {
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
