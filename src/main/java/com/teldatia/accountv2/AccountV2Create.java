/*
 * Runs an account-creation screen. onCreate fills the email field from optional extras and wires
 * the create button to createAccount. createAccount checks the fields on the device in a fixed
 * order, then asks the user to confirm the email; confirming calls doCreateAccount, which posts
 * the credentials to the server. A created account is recorded and handed to accountCreated, which
 * either closes the screen or opens the security-question picker. Otherwise accountAlreadyExists
 * offers to return to log-in with the typed email. A SECURITY_ANSWERS_SAVED result from the picker
 * is passed back to this screen's caller in onActivityResult.
 */
package com.teldatia.accountv2;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.teldatia.R;
import com.teldatia.RRNoDrawActivity;
import com.teldatia.binding.InjectExtra;
import com.teldatia.databinding.ActivityAccountV2CreateBinding;
import com.teldatia.jsonmapped.CreateAccountResponse;
import com.teldatia.sahttp.SAHTTPDelegate;
import com.teldatia.sahttp.SAHTTPRequest;
import com.teldatia.util.EmailValidator;
import com.teldatia.util.OnSingleClickListener;
import com.teldatia.util.analytics.RRAnalytics;

import java.util.HashMap;

import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.node.ObjectNode;

public class AccountV2Create extends RRNoDrawActivity {
    /**
     * Result code set when the server refuses to create the account; the caller gets the trimmed
     * email in the "email" extra.
     */
    public static final int ACCOUNT_V2_ALREADY_EXISTS = 3424;

    /**
     * Created in onCreate; every other method reads views through it, so none may run before
     * onCreate.
     */
    protected ActivityAccountV2CreateBinding binding;

    @Override
    public String screenName() {
        return "CreateAccount";
    }

    /**
     * When present, onCreate puts this address in the email field, hides that field, and shows it
     * in forceCreateLabel instead.
     */
    @InjectExtra(value = "existing_email", optional = true)
    protected String existingEmail;

    /**
     * Used only when non-null and non-empty. onCreate applies it after existingEmail, so it
     * replaces that text if both are given.
     */
    @InjectExtra(value = "unverified_email", optional = true)
    protected String unverifiedEmail;

    /**
     * Boxed, so it is null when the extra is missing; every check compares with Boolean.TRUE, so
     * null acts as false.
     */
    @InjectExtra(value = "behaveAsModalFlow", optional = true)
    protected Boolean behaveAsModalFlow;

    /**
     * Shown when the server answers without accountCreated being true. "Log in" closes this screen
     * with ACCOUNT_V2_ALREADY_EXISTS so the caller can switch to log-in.
     */
    private void accountAlreadyExists() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(true);

        builder.setTitle(R.string.already_exists);
        builder.setMessage(getString(R.string.account_with_email_already_exists));
        builder.setPositiveButton(getString(R.string.log_in), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Intent resultIntent = new Intent();
                resultIntent.putExtra("email", binding.emailAddressEdit.getText().toString().trim());
                AccountV2Create.this.setResult(ACCOUNT_V2_ALREADY_EXISTS, resultIntent);
                AccountV2Create.this.finish();
                AccountV2Create.this.transitionPopVertical();
            }
        });
        // A null listener makes Cancel only dismiss the dialog, leaving the form as typed.
        builder.setNeutralButton(R.string.cancel, null);

        AlertDialog dialog = builder.create();
        safeShowDialog(dialog);
    }

    /**
     * A null or empty question list closes the screen without setting a result. Otherwise the
     * picker starts and this screen stays open until onActivityResult forwards its result.
     */
    private void accountCreated(String[] securityQuestionOptions) {
        if (securityQuestionOptions == null || securityQuestionOptions.length == 0) {
            finish();
            transitionPopVertical();

            return;
        }

        // The class comes from the overridable pickSecurityQuestionsClass hook rather than being
        // fixed here.
        Intent intent = new Intent(AccountV2Create.this, pickSecurityQuestionsClass());
        intent.putExtra("email", binding.emailAddressEdit.getText().toString().trim());
        intent.putExtra("security_questions", securityQuestionOptions);

        // The extra is added only when the flag is true, so the picker sees it as absent
        // otherwise.
        if (Boolean.TRUE.equals(behaveAsModalFlow)) {
            intent.putExtra("behaveAsModalFlow", true);
        }

        startActivityForResult(intent, 1);
        transitionPushHorizontal();

    }

    /**
     * Shows the throbber before sending; both delegate callbacks hide it again. The throbber is
     * the only progress feedback.
     */
    private void doCreateAccount() {
        binding.throbber.throbber.setVisibility(View.VISIBLE);

        ObjectMapper objectMapper = new ObjectMapper();
        ObjectNode data = objectMapper.createObjectNode();

        // Email and password are sent as typed, untrimmed; createAccount trims them only to test
        // for emptiness.
        data.put("account_email", binding.emailAddressEdit.getText().toString());
        data.put("account_password", binding.passwordEdit.getText().toString());
        // ANDROID_ID may be null. The id is added only when it is non-null and differs from the
        // single fixed value compared here.
        String androidDeviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        if (androidDeviceId != null && !androidDeviceId.equals("9774d56d682e549c")) {
            data.put("android_device_id", androidDeviceId);
        }

        new SAHTTPRequest<CreateAccountResponse>(
                "account_v2/account_v2_create",
                data,
                new SAHTTPDelegate<CreateAccountResponse>() {
                    @Override
                    public void requestFailed(FailureType t, String responseMessage, int responseCode, HashMap<String, Object> extendedInfo) {
                        // Records the failure message and failure type name. No dialog is shown,
                        // so the form stays ready for another tap on create.
                        RRAnalytics.event(screenName(), "Failed", "CreateAccountNetworkResponse", RRAnalytics.valueTwoStrings(responseMessage, t.name()), "Tech2lei");

                        binding.throbber.throbber.setVisibility(View.GONE);
                    }

                    @Override
                    public void requestSuccess(CreateAccountResponse response, final int responseCode) {
                        binding.throbber.throbber.setVisibility(View.GONE);
                        // accountCreated is a Boolean, so both null and false take the else branch
                        // and show the already-exists dialog.
                        if (Boolean.TRUE.equals(response.accountCreated)) {
                            // Stores the untrimmed email under "patient_email"; apply() writes the
                            // preference in the background.
                            app.conf().edit().putString("patient_email", binding.emailAddressEdit.getText().toString()).apply();

                            RRAnalytics.event(screenName(), "Success", "CreateAccount", "coceet3N");

                            // Status 1 here. AccountV2ForgotPassword sets 2 for a verified email
                            // and 1 otherwise.
                            app.setAccountV2Status(1);

                            Toast.makeText(AccountV2Create.this, R.string.created, Toast.LENGTH_SHORT).show();

                            accountCreated(response.securityQuestionOptions);
                        } else {
                            RRAnalytics.event(screenName(), "Failed", "AccountWithEmailAlreadyExists", "vohH9ieX");

                            accountAlreadyExists();
                        }
                    }
                },
                1,
                CreateAccountResponse.class,
                app
        );
    }

    /**
     * Hides the soft keyboard from each of the three fields and clears their focus. createAccount
     * calls it only after the email checks pass.
     */
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        hideTheKeyboard(imm, binding.passwordEdit);
        hideTheKeyboard(imm, binding.repeatPasswordEdit);
        hideTheKeyboard(imm, binding.emailAddressEdit);
    }

    /**
     * Null fields are skipped. Clearing focus after hiding stops the field from keeping the input
     * method.
     */
    private void hideTheKeyboard(InputMethodManager imm, EditText editTextWeDontWantWithInputMode) {
        if (editTextWeDontWantWithInputMode == null) {
            return;
        }

        imm.hideSoftInputFromWindow(editTextWeDontWantWithInputMode.getWindowToken(), 0);

        editTextWeDontWantWithInputMode.clearFocus();
    }

    /**
     * Checks run in order: empty email, empty password (both trimmed), email format, password
     * length, password match. Each failure logs an event and returns without sending. For example,
     * password "abc12345" with repeat "abc12346" passes length (8) but fails the match, which
     * clears both fields.
     */
    protected void createAccount() {
        if (binding.emailAddressEdit.getText().toString().trim().isEmpty()) {
            RRAnalytics.event(screenName(), "ValidationFailed", "EmailRequired", "ohwaep5U");

            binding.emailAddressEdit.requestFocus();
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).showSoftInput(binding.emailAddressEdit, InputMethodManager.SHOW_IMPLICIT);

            return;
        }

        if (binding.passwordEdit.getText().toString().trim().isEmpty()) {
            RRAnalytics.event(screenName(), "ValidationFailed", "PasswordRequired", "ovi2wooR");

            binding.passwordEdit.requestFocus();
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).showSoftInput(binding.passwordEdit, InputMethodManager.SHOW_IMPLICIT);

            return;
        }

        // Validates the raw, untrimmed text of the field.
        if (!EmailValidator.getInstance().isValid(binding.emailAddressEdit.getText().toString())) {
            RRAnalytics.event(screenName(), "ValidationFailed", "MalformedEmail", "ooRee7ee");

            binding.emailAddressEdit.setError(getString(R.string.please_enter_a_valid_email));
            binding.emailAddressEdit.requestFocus();

            return;
        }

        hideKeyboard();

        // Length counts raw characters, spaces included. "abcdefg" (7) is rejected, while "ab cd
        // ef" (8) passes; an all-space password was already rejected by the trimmed empty check.
        if (binding.passwordEdit.getText().length() < 8) {
            RRAnalytics.event(screenName(), "ValidationFailed", "PasswordTooShort", "aTheePh9");

            binding.passwordEdit.setError(getString(R.string.password_must_be_8_chars));

            return;
        }

        // Exact, case-sensitive comparison. On mismatch both fields are emptied, so the user must
        // retype both.
        if (!binding.passwordEdit.getText().toString().equals(binding.repeatPasswordEdit.getText().toString())) {
            RRAnalytics.event(screenName(), "ValidationFailed", "PasswordDontMatch", "Or8aifae");

            binding.passwordEdit.setText("");
            binding.passwordEdit.setError(getString(R.string.passwords_didnt_match));
            binding.repeatPasswordEdit.setText("");

            binding.passwordEdit.requestFocus();
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).showSoftInput(binding.passwordEdit, InputMethodManager.SHOW_IMPLICIT);

            return;
        }

        // Only "Looks good" sends the request; "Change" returns focus to the email field.
        // Cancelling the dialog sends nothing.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(true);

        builder.setMessage(binding.emailAddressEdit.getText().toString().trim());
        builder.setTitle(R.string.does_this_email_look_right);

        builder.setPositiveButton(R.string.looks_good, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                RRAnalytics.event(screenName(), "Clicked", "LooksGood", "Nac5oep6");

                doCreateAccount();
            }
        });
        builder.setNeutralButton(R.string.change, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                RRAnalytics.event(screenName(), "Clicked", "Change", "ohpieR4t");

                // Makes the field focusable in touch mode before requesting focus, so the focus
                // request can take effect.
                binding.emailAddressEdit.setFocusableInTouchMode(true);
                binding.emailAddressEdit.requestFocus();
            }
        });


        AlertDialog alertDialog = builder.create();
        safeShowDialog(alertDialog);

        centerDialogMessage(alertDialog);
    }

    /**
     * Only SECURITY_ANSWERS_SAVED is passed to the caller. Any other result code leaves this
     * screen open for another attempt.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent returnIntent) {
        super.onActivityResult(requestCode, resultCode, returnIntent);
        if (resultCode == AccountV2AnswersForSecurityQuestions.SECURITY_ANSWERS_SAVED) {
            setResult(resultCode, returnIntent);
            finish();
            transitionNone();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // The pop direction follows the flow mode: horizontal in the modal flow, vertical
        // otherwise.
        if (Boolean.TRUE.equals(behaveAsModalFlow)) {
            transitionPopHorizontal();
        } else {
            transitionPopVertical();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityAccountV2CreateBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setupActivity(getString(R.string.title_create_account));

        // With an existing email, the label text is built by substituting that address into the
        // formatted string resource.
        if (existingEmail != null) {
            binding.emailAddressEdit.setText(existingEmail);
            binding.emailAddressEdit.setVisibility(View.GONE);

            binding.forceCreateLabel.setText(String.format(getString(R.string.updated_account_management_info), existingEmail));
        } else {
            binding.forceCreateLabel.setVisibility(View.GONE);
        }

        if (unverifiedEmail != null && unverifiedEmail.length() > 0) {
            binding.emailAddressEdit.setText(unverifiedEmail);
        }

        binding.createButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                RRAnalytics.event(screenName(), "Clicked", "CreateAccount", "aiJ1eiro");

                createAccount();
            }
        });
    }

    /**
     * Hook that accountCreated uses to pick the activity it starts; subclasses can return a
     * different class.
     */
    protected Class pickSecurityQuestionsClass() {
        return AccountV2PickSecurityQuestions.class;
    }
}
