/*
 * Runs the account screen: it fetches the account details, then shows either the login or
 * create-account controls or the set-up account with its change-email, change-password,
 * resend-verification, two-factor and legacy-profile-migration actions. Each network action shows
 * the throbber, sends an SAHTTPRequest and, on failure, offers a retry that calls the same method
 * again. Shared fields carry state between the callbacks: numberOfSecondsUntilAccountDeleted
 * drives the deletion views, the countdown text and the options menu, while accountEmail and
 * unverifiedEmail feed the forgot-password, login and create screens. Child activities report back
 * through onActivityResult, which either ends a modal flow with CONTINUE_FLOW or rebuilds the
 * set-up view and resyncs. An unverified email is polled every 3 seconds until it is verified.
 */
package com.teldatia.accountv2;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import com.teldatia.FailureRetryHandler;
import com.teldatia.FlavorHelper;
import com.teldatia.R;
import com.teldatia.RRNoDrawActivity;
import com.teldatia.binding.InjectExtra;
import com.teldatia.databinding.ActivityAccountV2Binding;
import com.teldatia.db.Meal;
import com.teldatia.dialog.GenericNetworkFailureDialog;
import com.teldatia.jsonmapped.AccountV2Details;
import com.teldatia.jsonmapped.ChangeEmailResponse;
import com.teldatia.jsonmapped.EmptyResponse;
import com.teldatia.jsonmapped.ForgotPasswordResponse;
import com.teldatia.jsonmapped.RequestAccountDeletionResponse;
import com.teldatia.jsonmapped.ResendVerificationEmailResponse;
import com.teldatia.jsonmapped.RestoreProfile;
import com.teldatia.jsonmapped.SAMapper;
import com.teldatia.restore.RestoreProfileStep3;
import com.teldatia.sahttp.SAHTTPDelegate;
import com.teldatia.sahttp.SAHTTPRequest;
import com.teldatia.sahttp.SyncWithServer;
import com.teldatia.twofa.AuthSettingState;
import com.teldatia.twofa.SetupTwoFactorAuthActivity;
import com.teldatia.twofa.TwoFactorAuthViewModel;
import com.teldatia.util.ButtonFactory;
import com.teldatia.util.EmailValidator;
import com.teldatia.util.OnSingleClickListener;
import com.teldatia.viewmodel.AllFlavorsViewModelFactory;
import com.teldatia.viewmodel.RequestState;

import java.util.ArrayList;
import java.util.HashMap;

import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.node.ObjectNode;

/**
 * As a SyncDelegateActivity it receives syncFinished callbacks after resyncModel or a retried
 * syncWithServer call.
 */
public class AccountV2 extends RRNoDrawActivity implements SyncWithServer.SyncDelegateActivity {
    /**
     * Request code for the two-factor setup screen; onActivityResult checks it separately from the
     * result-code chain, so the two-factor state reloads whatever result that screen returns.
     */
    private static final int SETUP_2FA_REQUEST = 292;
    /**
     * Result code handed back to the caller when a modal flow ends with a login, a password reset
     * or saved security answers.
     */
    public static final int CONTINUE_FLOW = 42596;

    /**
     * Optional extra, so it may be null; every check uses Boolean.TRUE.equals, which treats null
     * as false.
     */
    @InjectExtra(value = "behaveAsModalFlow", optional = true) protected Boolean behaveAsModalFlow;

    /**
     * When present, this HTML replaces the default intro text in the not-logged-in view.
     */
    @InjectExtra(value = "overrideIntroHTML", optional = true) protected String overrideIntroHTML;

    private ActivityAccountV2Binding binding;

    /**
     * Email passed to the login and create screens as "unverified_email". It is filled from the
     * details, falls back to the stored "patient_email", and is replaced by the "email" extra when
     * account creation reports that the account already exists.
     */
    private String unverifiedEmail;
    private String accountEmail;

    /**
     * These three values come from the last details passed to setupHasAccount and are forwarded
     * unchanged to RestoreProfileStep3 by migrateOldProfile.
     */
    private ArrayList<RestoreProfile> mLegacyProfiles;
    private String mLegacyPublicUuid;
    private String mLegacySecretUuid;

    private TwoFactorAuthViewModel mTwoAuthViewModel;

    /**
     * Handles every account-details fetch, from onCreate, onRestart, onResume after a migration,
     * and retries. The account branch is chosen first, then the deletion state is applied.
     */
    private SAHTTPDelegate<AccountV2Details> accountDetailsHandler = new SAHTTPDelegate<AccountV2Details>() {
        @Override
        public void requestFailed(FailureType resp, String response, int code, HashMap<String, Object> errors) {
            binding.throbber.throbber.setVisibility(View.GONE);

            genericNetworkFailureWithRetry(resp, new FailureRetryHandler() {
                @Override
                public void retry() {
                    getAccountDetails();
                }
            });
        }

        @Override
        public void requestSuccess(AccountV2Details value, int code) {
            binding.throbber.throbber.setVisibility(View.GONE);

            // The explicit TRUE check sends both a false and a missing hasAccountV2 to the login
            // or create view.
            if (Boolean.TRUE.equals(value.hasAccountV2)) {
                setupHasAccount(value);
            }
            else {
                setupCreateAccountOrLogin(value);
            }

            // The field must be assigned before the two calls below, because both read it. For
            // example, a value of 0 restores the normal views and blanks the countdown text.
            numberOfSecondsUntilAccountDeleted = value.numberOfSecondsUntilAccountDeleted;
            showHideAccountDeletionViews();
            updateDeleteTimeLeft();
        }
    };

    /**
     * Used as the retry action of the two-factor setup failure dialog.
     */
    private void refetchTwoFASetup() {
        mTwoAuthViewModel.fetchSetupData();
    }

    /**
     * Confirms before sending the deletion request. Cancel passes a null listener, so it only
     * closes the dialog.
     */
    private void askAreYouSureDeleteAccount() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(true);
        builder.setTitle(R.string.are_you_sure);
        builder.setMessage(R.string.request_account_deletion_explanation);
        builder.setPositiveButton(R.string.proceed, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                requestAccountDeletion();
            }
        });
        builder.setNeutralButton(getString(R.string.cancel), null);
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * A successful state changes nothing here. The button label is driven by the auth-setting
     * observer instead.
     */
    private void onSetupRequestState(RequestState requestState) {
        if(!requestState.isSuccess) {
            GenericNetworkFailureDialog.createDialog(this, () -> refetchTwoFASetup()).show();
        }
    }

    /**
     * Holds only the email-verification polls, so onBackPressed and onStop can drop them with
     * removeCallbacksAndMessages(null) without touching the countdown runnable on the other
     * handler.
     */
    private Handler delayHandler = new Handler();

    /**
     * Sends no payload. On success the countdown drops to 0, which hides the deletion view and,
     * through invalidateOptionsMenu, brings back the delete menu item.
     */
    private void cancelAccountDeletion() {
        new SAHTTPRequest<EmptyResponse>("account_v2/cancel_account_deletion", null, new SAHTTPDelegate<EmptyResponse>() {
            @Override
            public void requestFailed(FailureType resp, String response, int code, HashMap<String, Object> errors) {
                genericNetworkFailureWithRetry(resp, new FailureRetryHandler() {
                    @Override
                    public void retry() {
                        cancelAccountDeletion();
                    }
                });
            }

            @Override
            public void requestSuccess(EmptyResponse value, int code) {
                binding.throbber.throbber.setVisibility(View.GONE);
                // Zeroing the field directly means the countdown runnable blanks the time-left
                // text on its next run.
                numberOfSecondsUntilAccountDeleted = 0;
                showHideAccountDeletionViews();
            }
        }, 1, EmptyResponse.class, app);
    }

    /**
     * Asks the user to confirm the typed address before anything is sent. "Change" reopens the
     * entry dialog empty, because showChangeEmail inflates a fresh layout each time.
     */
    private void changeEmail(final String email) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(true);
        builder.setMessage(email);
        builder.setTitle(R.string.does_this_email_look_right);
        builder.setPositiveButton(R.string.looks_good, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                doChangeEmail(email);
            }
        });
        builder.setNeutralButton(R.string.change, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                showChangeEmail();
            }
        });
        AlertDialog dialog = builder.create();
        safeShowDialog(dialog);
        // The message is centred after the dialog has been shown.
        centerDialogMessage(dialog);
    }

    /**
     * Sends "new_email" to the server. The retry resends the same address.
     */
    private void doChangeEmail(final String email) {
        binding.throbber.throbber.setVisibility(View.VISIBLE);

        ObjectMapper m = new ObjectMapper();
        ObjectNode payload = m.createObjectNode();
        payload.put("new_email", email);

        new SAHTTPRequest<ChangeEmailResponse>("account_v2/account_v2_change_email", payload, new SAHTTPDelegate<ChangeEmailResponse>() {
            @Override
            public void requestFailed(FailureType resp, String response, int code, HashMap<String, Object> errors) {
                binding.throbber.throbber.setVisibility(View.GONE);
                genericNetworkFailureWithRetry(resp, new FailureRetryHandler() {
                    @Override
                    public void retry() {
                        doChangeEmail(email);
                    }
                });
            }

            @Override
            public void requestSuccess(ChangeEmailResponse value, int code) {
                binding.throbber.throbber.setVisibility(View.GONE);

                // Any non-null accountAlreadyExists counts as a clash, and the current view is
                // left as it is.
                if (value.accountAlreadyExists != null) {
                    Toast.makeText(AccountV2.this, R.string.account_already_exists, Toast.LENGTH_LONG).show();
                }
                else {
                    // setupHasAccount accepts the response directly, so ChangeEmailResponse is an
                    // AccountV2Details. It refreshes the label, the status and the verification
                    // polling from the reply.
                    setupHasAccount(value);
                    // The new address is stored as "patient_email" only when the reply says a
                    // verification email went out. setupCreateAccountOrLogin later uses that
                    // stored value as its fallback email.
                    if (value.verificationEmailSent != null) {
                        Toast.makeText(AccountV2.this, R.string.changed, Toast.LENGTH_LONG).show();
                        SharedPreferences.Editor editor = app.conf().edit();
                        editor.putString("patient_email", email);
                        editor.apply();
                    }
                }
            }
        }, 1, ChangeEmailResponse.class, app);
    }

    /**
     * Any state other than NOT_ENABLED, including null, gets the manage label. The button only
     * becomes visible once the first state arrives.
     */
    private void updateSetup2FAButton(AuthSettingState authState) {
        if (authState == AuthSettingState.NOT_ENABLED) {
            binding.setup2FAButton.setText(R.string.setup_two_factor_auth);
        }
        else {
            binding.setup2FAButton.setText(R.string.manage_two_factor_auth);
        }
        binding.setup2FAButton.setVisibility(View.VISIBLE);
    }

    /**
     * Uses accountEmail, which is set only by setupHasAccount. It is also the action behind the
     * too-many-attempts dialog in newPassword.
     */
    private void forgotPassword() {
        binding.throbber.throbber.setVisibility(View.VISIBLE);

        ObjectMapper m = new ObjectMapper();
        ObjectNode payload = m.createObjectNode();
        payload.put("account_email", accountEmail);

        new SAHTTPRequest<ForgotPasswordResponse>("account_v2/account_v2_forgot_password", payload, new SAHTTPDelegate<ForgotPasswordResponse>() {
            @Override
            public void requestFailed(FailureType resp, String response, int code, HashMap<String, Object> errors) {
                binding.throbber.throbber.setVisibility(View.GONE);
                genericNetworkFailureWithRetry(resp, new FailureRetryHandler() {
                    @Override
                    public void retry() {
                        forgotPassword();
                    }
                });
            }

            @Override
            public void requestSuccess(ForgotPasswordResponse value, int code) {
                binding.throbber.throbber.setVisibility(View.GONE);

                // The poll screen receives the email and token echoed back by the server rather
                // than the local values. Its result returns through onActivityResult.
                Intent intent = new Intent(AccountV2.this, AccountV2ForgotPasswordPollEmail.class);
                intent.putExtra("email", value.accountEmail);
                intent.putExtra("forgot_password_token", value.forgotPasswordToken);
                startActivityForResult(intent, 1);
            }
        }, 1, ForgotPasswordResponse.class, app);
    }

    private void onSetup2FAClicked(View v) {
        setupTwoFA();
    }

    /**
     * Reuses the shared accountDetailsHandler, so every caller gets the same view rebuild and
     * deletion handling.
     */
    private void getAccountDetails() {
        new SAHTTPRequest<AccountV2Details>("account_v2/account_v2_details", null, accountDetailsHandler, 1, AccountV2Details.class, app);
    }

    /**
     * The path for users who do not know their current password: the server sends instructions by
     * email, and the app only shows a notice.
     */
    private void initiatePasswordChangeViaEmail() {
        binding.throbber.throbber.setVisibility(View.VISIBLE);

        new SAHTTPRequest<AccountV2Details>("account_v2/account_v2_start_change_password_forgot", null, new SAHTTPDelegate<AccountV2Details>() {
            @Override
            public void requestFailed(FailureType resp, String response, int code, HashMap<String, Object> errors) {
                binding.throbber.throbber.setVisibility(View.GONE);
                genericNetworkFailureWithRetry(resp, new FailureRetryHandler() {
                    @Override
                    public void retry() {
                        initiatePasswordChangeViaEmail();
                    }
                });
            }

            @Override
            public void requestSuccess(AccountV2Details value, int code) {
                binding.throbber.throbber.setVisibility(View.GONE);

                // Only an OK button is offered, because nothing more happens in the app.
                AlertDialog.Builder builder = new AlertDialog.Builder(AccountV2.this);
                builder.setMessage(R.string.please_check_your_email_for_instructions);
                builder.setPositiveButton(getString(R.string.ok), null);
                builder.setCancelable(true);
                AlertDialog passwordChangedDialog = builder.create();

                safeShowDialog(passwordChangedDialog);
            }
        }, 1, AccountV2Details.class, app);
    }

    /**
     * Called once the email is verified and again when the two-factor setup screen returns. Each
     * call replaces this activity's observers with a fresh pair bound to its lifecycle.
     */
    private void loadTwoFASetup() {
        mTwoAuthViewModel.clearAuthSettingState();
        mTwoAuthViewModel.setupRequestState().removeObservers(this);
        mTwoAuthViewModel.getAuthSettingState().removeObservers(this);

        mTwoAuthViewModel.setupRequestState().observe(this, requestState -> {
            onSetupRequestState(requestState);
        });

        mTwoAuthViewModel.getAuthSettingState().observe(this, authState -> {
            updateSetup2FAButton(authState);
        });
    }

    /**
     * Checks the new password locally before sending. For example, an empty value gets the
     * no-password message first, "abc1234" (7 characters) is too short, and an 8-character value
     * that differs from the repeat fails the match check. The current password is not checked
     * here; the server reports it.
     */
    private void newPassword(String currentPassword, String newPassword, String newPasswordAgain) {
        String validationError = null;

        if (newPassword.isEmpty())
            validationError = getString(R.string.no_password_supplied);
        else if (newPassword.length() < 8)
            validationError = getString(R.string.new_password_is_too_short);
        else if (!newPassword.equals(newPasswordAgain))
            validationError = getString(R.string.new_and_repeated_passwords_dont_match);

        // On a validation error the password dialog is reopened. Because the layout is inflated
        // again, the fields start empty.
        if (validationError != null) {
            Toast.makeText(AccountV2.this, validationError, Toast.LENGTH_LONG).show();
            showChangePasswordCurrentKnown();
            return;
        }

        binding.throbber.throbber.setVisibility(View.VISIBLE);

        ObjectMapper m = new ObjectMapper();
        ObjectNode payload = m.createObjectNode();
        // Both passwords travel in one payload, so the server checks the current one and applies
        // the new one in the same request.
        payload.put("current_password", currentPassword);
        payload.put("new_password", newPassword);

        new SAHTTPRequest<AccountV2Details>("account_v2/account_v2_change_password", payload, new SAHTTPDelegate<AccountV2Details>() {
            @Override
            public void requestFailed(FailureType resp, String response, int code, HashMap<String, Object> errors) {
                binding.throbber.throbber.setVisibility(View.GONE);
                genericNetworkFailureWithRetry(resp, new FailureRetryHandler() {
                    @Override
                    public void retry() {
                        newPassword(currentPassword, newPassword, newPasswordAgain);
                    }
                });
            }

            @Override
            public void requestSuccess(AccountV2Details value, int code) {
                binding.throbber.throbber.setVisibility(View.GONE);

                // The flags are tested in a fixed order: a lockout wins over changed, which wins
                // over incorrect password. A reply with none of them set produces no feedback.
                if (Boolean.TRUE.equals(value.tooManyIncorrect)) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(AccountV2.this);
                    builder.setCancelable(true);
                    builder.setTitle(getString(R.string.too_many_attempts));
                    builder.setMessage(getString(R.string.you_can_try_again_in_24_hours_or_forgot_password));
                    builder.setPositiveButton(getString(R.string.forgot_password), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            forgotPassword();
                        }
                    });
                    builder.setNegativeButton(getString(R.string.ok), null);
                    AlertDialog dialog = builder.create();
                    safeShowDialog(dialog);
                }
                else if (Boolean.TRUE.equals(value.changed)) {
                    Toast.makeText(AccountV2.this, R.string.changed, Toast.LENGTH_SHORT).show();
                }
                else if (Boolean.TRUE.equals(value.incorrectCurrentPassword)) {
                    Toast.makeText(AccountV2.this, R.string.incorrect_password_try_again, Toast.LENGTH_LONG).show();
                }
            }
        }, 1, AccountV2Details.class, app);
    }

    /**
     * Polls the details every 3000 ms until the email is verified. A failure reschedules the poll
     * without a retry dialog, so polling continues quietly while offline.
     */
    private SAHTTPDelegate<AccountV2Details> pollEmailVerifiedHandler = new SAHTTPDelegate<AccountV2Details>() {
        @Override
        public void requestFailed(FailureType resp, String response, int code, HashMap<String, Object> errors) {
            binding.throbber.throbber.setVisibility(View.GONE);

            delayHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    pollEmailVerified();
                }
            }, 3000);
        }

        @Override
        public void requestSuccess(AccountV2Details value, int code) {
            // Status 2 is set and the nav bar is reloaded before setupHasAccount, which sets the
            // same status again and, on the verified path, loads the two-factor setup instead of
            // scheduling another poll.
            if (value.emailVerified()) {
                app.setAccountV2Status(2);
                reloadNavBar();

                setupHasAccount(value);
            }
            else {
                delayHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pollEmailVerified();
                    }
                }, 3000);
            }
        }
    };

    /**
     * Hits the same details endpoint as getAccountDetails but routes the reply to the polling
     * handler, so the full view is not rebuilt on every tick.
     */
    private void pollEmailVerified() {
        new SAHTTPRequest<AccountV2Details>("account_v2/account_v2_details", null, pollEmailVerifiedHandler, 1, AccountV2Details.class, app);
    }

    /**
     * On success the server's countdown replaces the local one, so the deletion view appears and
     * the delete menu item disappears.
     */
    private void requestAccountDeletion() {
        binding.throbber.throbber.setVisibility(View.VISIBLE);

        new SAHTTPRequest<RequestAccountDeletionResponse>("account_v2/request_account_deletion", null, new SAHTTPDelegate<RequestAccountDeletionResponse>() {
            @Override
            public void requestFailed(FailureType resp, String response, int code, HashMap<String, Object> errors) {
                binding.throbber.throbber.setVisibility(View.GONE);
                genericNetworkFailureWithRetry(resp, new FailureRetryHandler() {
                    @Override
                    public void retry() {
                        requestAccountDeletion();
                    }
                });
            }

            @Override
            public void requestSuccess(RequestAccountDeletionResponse value, int code) {
                numberOfSecondsUntilAccountDeleted = value.numberOfSecondsUntilAccountDeleted;
                binding.throbber.throbber.setVisibility(View.GONE);
                showHideAccountDeletionViews();
                updateDeleteTimeLeft();
            }
        }, 1, RequestAccountDeletionResponse.class, app);
    }

    /**
     * Only a true verificationEmailSent produces the "sent" toast; any other reply ends quietly
     * once the throbber is hidden.
     */
    private void resendVerifyEmail() {
        binding.throbber.throbber.setVisibility(View.VISIBLE);

        new SAHTTPRequest<ResendVerificationEmailResponse>("account_v2/account_v2_resend_verification_email", null, new SAHTTPDelegate<ResendVerificationEmailResponse>() {
            @Override
            public void requestFailed(FailureType resp, String response, int code, HashMap<String, Object> errors) {
                binding.throbber.throbber.setVisibility(View.GONE);
                genericNetworkFailureWithRetry(resp, new FailureRetryHandler() {
                    @Override
                    public void retry() {
                        resendVerifyEmail();
                    }
                });
            }

            @Override
            public void requestSuccess(ResendVerificationEmailResponse value, int code) {
                binding.throbber.throbber.setVisibility(View.GONE);
                if (Boolean.TRUE.equals(value.verificationEmailSent)) {
                    Toast.makeText(AccountV2.this, R.string.sent, Toast.LENGTH_SHORT).show();
                }
            }
        }, 1, ResendVerificationEmailResponse.class, app);
    }

    /**
     * Starts a model resync that reports back through syncFinished.
     */
    private void resyncModel() {
        app.resyncModelWithDelegate(this);
    }

    /**
     * Status 0 marks the app as having no account. It is set before the nav bar reloads so the bar
     * reflects it.
     */
    private void setupCreateAccountOrLogin(AccountV2Details details) {
        app.setAccountV2Status(0);
        reloadNavBar();

        binding.notLoggedInContainer.setVisibility(View.VISIBLE);
        binding.showLoginButton.setVisibility(View.VISIBLE);
        binding.showCreateAccountButton.setVisibility(View.VISIBLE);
        binding.accountIsSetupContainer.setVisibility(View.GONE);
        binding.changePasswordButton.setVisibility(View.GONE);
        binding.changeEmailButton.setVisibility(View.GONE);
        binding.notLoggedInInfoLabel.setVisibility(View.VISIBLE);

        if (overrideIntroHTML != null) {
            binding.notLoggedInInfoLabel.setText(Html.fromHtml(overrideIntroHTML));
        } else {
            binding.notLoggedInInfoLabel.setText(Html.fromHtml(getString(R.string.account_needed_reasons_html)));
        }

        unverifiedEmail = details.email;
        if (unverifiedEmail == null || unverifiedEmail.isEmpty()) {
            unverifiedEmail = app.conf().getString("patient_email", "");
        }
    }

    /**
     * Called after a details fetch, an email change, a verified poll and each successful
     * child-activity result. It sets status 1 or 2, the label, accountEmail and the legacy data
     * from the given details.
     */
    private void setupHasAccount(AccountV2Details details) {
        binding.notLoggedInContainer.setVisibility(View.GONE);
        binding.showLoginButton.setVisibility(View.GONE);
        binding.showCreateAccountButton.setVisibility(View.GONE);
        binding.accountIsSetupContainer.setVisibility(View.VISIBLE);
        binding.changePasswordButton.setVisibility(View.VISIBLE);
        binding.changeEmailButton.setVisibility(View.VISIBLE);

        // Two-factor options are loaded only for a verified email, so the setup button stays in
        // its current state until verification.
        if (details.emailVerified()) {
            loadTwoFASetup();
        }

        String verified = details.emailVerified() ? getString(R.string.account_verified) : getString(R.string.account_not_yet_verified);
        binding.accountIsSetupLabel.setText(String.format(getString(R.string.account_is_setup_with_details), details.email, verified));

        app.setAccountV2Status(details.emailVerified() ? 2 : 1);
        reloadNavBar();

        // These are overwritten on every call. A details object built locally in onActivityResult
        // has no profiles, so it clears them.
        mLegacyProfiles = details.profiles;
        mLegacyPublicUuid = details.restorePublicUuid;
        mLegacySecretUuid = details.restoreSecretUuid;

        accountEmail = details.email;

        binding.resendVerifyEmailButton.setVisibility(details.emailVerified() ? View.GONE : View.VISIBLE);

        // In the Nourishly flavour the migrate button's visibility is left unchanged. Otherwise it
        // shows only when at least one legacy profile exists.
        if (!FlavorHelper.isNourishly()) {
            binding.migrateOldProfileButton.setVisibility(mLegacyProfiles != null && !mLegacyProfiles.isEmpty() ? View.VISIBLE : View.GONE);
        }

        // Starts the 3-second polling loop that pollEmailVerifiedHandler keeps going until
        // verification.
        if (!details.emailVerified()) {
            delayHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    pollEmailVerified();
                }
            }, 3000);
        }
    }

    /**
     * The result comes back under SETUP_2FA_REQUEST, which makes onActivityResult reload the
     * two-factor observers.
     */
    private void setupTwoFA() {
        Intent setupTwoFAIntent = new Intent(AccountV2.this, SetupTwoFactorAuthActivity.class);
        startActivityForResult(setupTwoFAIntent, SETUP_2FA_REQUEST);
        transitionPushVertical();
    }

    /**
     * The positive button is given a null listener here and replaced in onShow, so an invalid
     * address keeps the dialog open instead of dismissing it.
     */
    private void showChangeEmail() {
        LayoutInflater inflater = getLayoutInflater();
        final View promptEmailView = inflater.inflate(R.layout.prompt_for_email, null);
        TextView messageLabel = promptEmailView.findViewById(R.id.message);
        messageLabel.setText("");

        AlertDialog.Builder builder = new AlertDialog.Builder(AccountV2.this);
        builder.setView(promptEmailView);

        builder.setCancelable(true);
        builder.setTitle(getString(R.string.change_email));
        builder.setPositiveButton(R.string.change, null);
        builder.setNegativeButton(getString(R.string.cancel), null);

        final AlertDialog dialog = builder.create();
        // Buttons exist only once the dialog is shown, so the click handler must be attached in
        // onShow.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                Button button = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        EditText emailEdit = promptEmailView.findViewById(R.id.emailEdit);
                        EmailValidator validator = EmailValidator.getInstance();
                        // Validation runs on the raw text, but the trimmed text is sent. An
                        // address with surrounding spaces must therefore pass the validator as
                        // typed.
                        if (!validator.isValid(emailEdit.getText().toString())) {
                            emailEdit.setError(AccountV2.this.getString(R.string.invalid_email_address));
                        }
                        else {
                            final String email = emailEdit.getText().toString().trim();
                            changeEmail(email);

                            dialog.dismiss();
                        }
                    }
                });
            }
        });

        safeShowDialog(dialog);
    }

    /**
     * "Yes" leads to the current-password form; "No" starts the email-based change.
     */
    private void showChangePassword() {
        AlertDialog.Builder builder = new AlertDialog.Builder(AccountV2.this);
        builder.setMessage(R.string.do_you_know_your_current_password);
        builder.setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                showChangePasswordCurrentKnown();
            }
        });
        builder.setNeutralButton(getString(R.string.no), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                initiatePasswordChangeViaEmail();
            }
        });
        builder.setCancelable(true);
        AlertDialog dialog = builder.create();
        safeShowDialog(dialog);
    }

    /**
     * Builds a new form on each call, so a reopen after a validation error shows empty fields.
     */
    private void showChangePasswordCurrentKnown() {
        LayoutInflater inflater = getLayoutInflater();
        Dialog promptForCurrentAndNewPasswordDialog;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        final View dialogView = inflater.inflate(R.layout.dialog_change_password, null);

        builder.setView(dialogView)
                // Add action buttons
                .setPositiveButton(R.string.change, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        EditText currentPasswordEdit = dialogView.findViewById(R.id.currentPassword);
                        EditText newPasswordEdit = dialogView.findViewById(R.id.newPassword);
                        EditText repeatNewPasswordEdit = dialogView.findViewById(R.id.repeatNewPassword);
                        String currentPassword = currentPasswordEdit.getText().toString();
                        String newPassword = newPasswordEdit.getText().toString();
                        String newPasswordAgain = repeatNewPasswordEdit.getText().toString();

                        // The keyboard is hidden for all three fields before submitting, since the
                        // dialog is closing.
                        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(dialogView.findViewById(R.id.currentPassword).getWindowToken(), 0);
                        imm.hideSoftInputFromWindow(dialogView.findViewById(R.id.newPassword).getWindowToken(), 0);
                        imm.hideSoftInputFromWindow(dialogView.findViewById(R.id.repeatNewPassword).getWindowToken(), 0);

                        newPassword(currentPassword, newPassword, newPasswordAgain);
                    }
                })
                .setNegativeButton(R.string.cancel, null);

        builder.setCancelable(true);
        promptForCurrentAndNewPasswordDialog = builder.create();
        // Exceptions from show() are printed and swallowed, so a failed show leaves the screen
        // unchanged.
        try {
            promptForCurrentAndNewPasswordDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static final int CREATE_ACCOUNT_REQUEST = 123;

    /**
     * The unverified email and the modal flag are forwarded so the create screen can prefill the
     * address and continue the same flow.
     */
    private void showCreateAccount() {
        Intent createAccountIntent = new Intent(this, AccountV2Create.class);
        if (unverifiedEmail != null) {
            createAccountIntent.putExtra("unverified_email", unverifiedEmail);
        }

        if (Boolean.TRUE.equals(behaveAsModalFlow)) {
            createAccountIntent.putExtra("behaveAsModalFlow", true);
        }

        startActivityForResult(createAccountIntent, CREATE_ACCOUNT_REQUEST);

        // A modal flow uses a horizontal push, and a normal visit uses a vertical one.
        if (Boolean.TRUE.equals(behaveAsModalFlow)) {
            transitionPushHorizontal();
        }
        else {
            transitionPushVertical();
        }
    }

    /**
     * Seconds left before the account is deleted, as last reported by the server. Any value at or
     * below 0 means no deletion is pending.
     */
    private int numberOfSecondsUntilAccountDeleted = 0;

    /**
     * invalidateOptionsMenu makes onCreateOptionsMenu run again, so the delete item follows this
     * field.
     */
    private void showHideAccountDeletionViews() {
        invalidateOptionsMenu();

        // While a deletion is pending, only the deletion view with its cancel button is shown.
        if (numberOfSecondsUntilAccountDeleted > 0) {
            binding.scrollView.setVisibility(View.GONE);
            binding.buttonsContainer.setVisibility(View.GONE);
            binding.accountDeletionView.setVisibility(View.VISIBLE);
        }
        else {
            binding.scrollView.setVisibility(View.VISIBLE);
            binding.buttonsContainer.setVisibility(View.VISIBLE);
            binding.accountDeletionView.setVisibility(View.GONE);
        }
    }

    /**
     * This request code is also used by migrateOldProfile, and forgotPassword passes the same
     * value 1.
     */
    private static final int LOGIN_REQUEST = 1;

    private void showLogin() {
        Intent loginIntent = new Intent(this, AccountV2Login.class);
        if (unverifiedEmail != null) {
            loginIntent.putExtra("unverified_email", unverifiedEmail);
        }

        if (Boolean.TRUE.equals(behaveAsModalFlow)) {
            loginIntent.putExtra("behaveAsModalFlow", true);
        }

        startActivityForResult(loginIntent, LOGIN_REQUEST);

        if (Boolean.TRUE.equals(behaveAsModalFlow)) {
            transitionPushHorizontal();
        }
        else {
            transitionPushVertical();
        }
    }

    /**
     * Converts the seconds to hours and minutes with integer division. For example, 7500 s gives
     * 125 minutes, shown as "2 hours 5 minutes", and 59 s gives "0 minutes". Leftover seconds are
     * dropped.
     */
    private void updateDeleteTimeLeft() {
        if (numberOfSecondsUntilAccountDeleted <= 0) {
            binding.accountDeletionTimeLeftTextView.setText("");
            return;
        }

        int minutes = numberOfSecondsUntilAccountDeleted / 60;
        int hours = minutes / 60;
        int remainder = minutes % 60;
        if (hours > 0) {
            binding.accountDeletionTimeLeftTextView.setText(String.format("%d hours %d minutes", hours, remainder));
        }
        else {
            binding.accountDeletionTimeLeftTextView.setText(String.format("%d minutes", remainder));
        }
    }

    /**
     * Set while the restore screen is open. onRestart then skips its fetch, and onResume clears
     * the flag and fetches once.
     */
    private boolean mIsMigratingProfile = false;
    public void migrateOldProfile() {
        mIsMigratingProfile = true;
        Intent restoreProfileIntent = new Intent(this, RestoreProfileStep3.class);
        // Passes the legacy profiles as JSON together with the restore ids and the account email
        // saved by setupHasAccount.
        restoreProfileIntent.putExtra("profilesJSON", new SAMapper().toJSON(mLegacyProfiles));
        restoreProfileIntent.putExtra("publicUuid", mLegacyPublicUuid);
        restoreProfileIntent.putExtra("secretUuid", mLegacySecretUuid);
        restoreProfileIntent.putExtra("email", accountEmail);
        restoreProfileIntent.putExtra("threeDigitCode", "000");
        startActivityForResult(restoreProfileIntent, LOGIN_REQUEST);
        transitionPushHorizontal();
    }

    /**
     * Result codes are matched in a fixed order. A modal flow that ends successfully finishes at
     * once with CONTINUE_FLOW; otherwise the matching branch rebuilds the set-up view from the
     * returned details and resyncs. The two-factor request code is checked afterwards, independent
     * of the result code.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // In a modal flow, any of these three successes ends this screen too, handing
        // CONTINUE_FLOW to the caller without a transition animation.
        if (Boolean.TRUE.equals(behaveAsModalFlow) && ((resultCode == AccountV2AnswersForSecurityQuestions.SECURITY_ANSWERS_SAVED) || (resultCode == AccountV2ForgotPassword.PASSWORD_RESET_AND_LOGGED_IN) || (resultCode == AccountV2Login.ACCOUNT_LOGGED_IN))) {
            setResult(CONTINUE_FLOW);
            finish();
            transitionNone();
        }
        else if (resultCode == AccountV2Create.ACCOUNT_V2_ALREADY_EXISTS) { // want to continue to login
            // The "email" extra replaces unverifiedEmail so the login screen opens with the
            // address that already has an account.
            if (data != null) {
                unverifiedEmail = data.getStringExtra("email");
            }
            showLogin();
        }
        else if (resultCode == AccountV2AnswersForSecurityQuestions.SECURITY_ANSWERS_SAVED) {
            // Only the email is filled in. emailVerified() and the legacy profiles then come from
            // an otherwise empty details object.
            AccountV2Details details = new AccountV2Details();
            details.email = data.getStringExtra("email");
            setupHasAccount(details);
            resyncModel();
        }
        else if (resultCode == AccountV2Login.ACCOUNT_LOGGED_IN) {
            // Login and password reset both return the full details as JSON in
            // "accountDetailsJSON", so the view is built from the server's reply.
            AccountV2Details details = new SAMapper<AccountV2Details>().fromJSON(
                    data.getStringExtra("accountDetailsJSON"),
                    AccountV2Details.class
            );
            setupHasAccount(details);
            resyncModel();
        }
        else if (resultCode == AccountV2ForgotPassword.PASSWORD_RESET_AND_LOGGED_IN) {
            AccountV2Details details = new SAMapper<AccountV2Details>().fromJSON(
                    data.getStringExtra("accountDetailsJSON"),
                    AccountV2Details.class
            );
            setupHasAccount(details);
            resyncModel();
        }

        if (requestCode == SETUP_2FA_REQUEST) {
            loadTwoFASetup();
        }
    }

    /**
     * The email polls are removed after the super call so that no poll runs once the screen is
     * leaving.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        delayHandler.removeCallbacksAndMessages(null);

        if (Boolean.TRUE.equals(behaveAsModalFlow)) {
            transitionPopVertical();
        }
    }

    /**
     * The view model must exist before getAccountDetails, because a verified reply calls
     * loadTwoFASetup, which uses it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityAccountV2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setupActivity(getString(R.string.account));
        registerThrobber(binding.throbber.throbber);
        mTwoAuthViewModel = new ViewModelProvider(this, new AllFlavorsViewModelFactory(this))
                .get(TwoFactorAuthViewModel.class);

        binding.accountDeletionView.setVisibility(View.GONE);

        // A modal flow hides the nav bar and removes the container padding.
        if (Boolean.TRUE.equals(behaveAsModalFlow)) {
            setNavBarHidden(true);
            binding.mainContainer.setPadding(0, 0, 0, 0);
        }

        binding.throbber.throbber.setVisibleWithDelay();

        if (FlavorHelper.isNourishly()) {
            ButtonFactory.flatButton2(binding.changeEmailButton);
            ButtonFactory.flatButton1(binding.changePasswordButton);
        }

        binding.setup2FAButton.setOnClickListener(view -> { onSetup2FAClicked(view); });
        binding.showLoginButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                showLogin();
            }
        });
        binding.showCreateAccountButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                showCreateAccount();
            }
        });
        binding.changeEmailButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                showChangeEmail();
            }
        });
        binding.changePasswordButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                showChangePassword();
            }
        });
        binding.resendVerifyEmailButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                resendVerifyEmail();
            }
        });
        binding.migrateOldProfileButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                migrateOldProfile();
            }
        });
        binding.cancelDeleteButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                cancelAccountDeletion();
            }
        });

        // The old-profile info text is hidden in two of the flavours.
        if (FlavorHelper.isNourishly() || FlavorHelper.isRecoveryPath()) {
            binding.oldProfileInfo.setVisibility(View.GONE);
        }

        // The first details fetch decides which view appears. Until it returns, the throbber shown
        // with a delay is the only feedback.
        getAccountDetails();

        // Starts the countdown refresh after 1 ms. The runnable then reposts itself every 20000 ms
        // until onDestroy removes it.
        handler.postDelayed(runnable, 1);
    }

    /**
     * The delete item is offered only with Europe hosting and no pending deletion, and it is
     * reevaluated each time showHideAccountDeletionViews invalidates the menu.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (app.useEuropeHosting() && numberOfSecondsUntilAccountDeleted <= 0) {
            getMenuInflater().inflate(R.menu.delete_menu, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_delete) {
            askAreYouSureDeleteAccount();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Runs after onRestart, so a return from the restore screen causes exactly one refetch.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mIsMigratingProfile) {
            mIsMigratingProfile = false;
            getAccountDetails();
        }
    }

    /**
     * Separate from delayHandler so that onStop can clear the email polls while the countdown
     * keeps running until onDestroy.
     */
    private Handler handler = new Handler();
    /**
     * Refreshes only the text, from the stored seconds. The seconds themselves are not decreased
     * locally, so the shown time changes only when a server reply updates them.
     */
    private Runnable runnable = new Runnable() {
        public void run() {
            updateDeleteTimeLeft();
            handler.postDelayed(this, 20000);
        }
    };

    @Override
    protected void onStop() {
        // Pending email polls are dropped when the screen stops; onRestart refetches the details,
        // which reschedules them while the email is still unverified.
        delayHandler.removeCallbacksAndMessages(null);
        super.onStop();
    }

    /**
     * Refetches the details after the screen was stopped, which also restarts polling for an
     * unverified email. While a migration is running, the fetch is left to onResume.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (!mIsMigratingProfile) {
            getAccountDetails();
        }
    }

    /**
     * Stops the self-reposting countdown runnable.
     */
    @Override
    protected void onDestroy() {
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }

    /**
     * Failed syncs counted over this activity's lifetime; it is never reset.
     */
    private int syncRetryCount = 0;

    /**
     * On success it stores the number of Meal rows as "lodged_form_count" and sets
     * "has_lodged_a_form" to "yes" when there is at least one. Nothing is written on failure.
     */
    @Override
    public void syncFinished(boolean success, int numberOfForms) {
        if (success) {
            int totalLodgedForms = Meal.totalCount(app.db());
            SharedPreferences.Editor editor = app.conf().edit();
            editor.putInt("lodged_form_count", totalLodgedForms);
            if (totalLodgedForms > 0) {
                editor.putString("has_lodged_a_form", "yes");
            }
            editor.apply();
        }
        else {
            // Retries while the count is below 3. The first and second failures each start another
            // sync, and the third stops, so there are at most two retries.
            syncRetryCount += 1;
            if (syncRetryCount < 3) {
                app.syncWithServer(this);
            }
        }
    }
}
