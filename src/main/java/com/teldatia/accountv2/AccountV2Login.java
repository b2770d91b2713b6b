/*
 * Signs in to a version 2 account. login checks the typed email and password, then posts them to
 * the account_v2_login endpoint. On success it writes the profile to preferences and sets the
 * supporter link count and account status. It then either opens the link-invite screen or returns
 * ACCOUNT_LOGGED_IN with the response as JSON. A failure carrying needs_two_factor_auth opens the
 * 2FA screen, and a RESULT_OK from that screen runs login again. The forgot-password dialog posts
 * the email and opens the email-polling screen. Protected view accessors and class hooks let
 * subclasses swap the layout and the screens that follow.
 */
package com.teldatia.accountv2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.teldatia.Application;
import com.teldatia.R;
import com.teldatia.RRNoDrawActivity;
import com.teldatia.binding.InjectExtra;
import com.teldatia.databinding.ActivityAccountLoginV2Binding;
import com.teldatia.db.MapHelper;
import com.teldatia.jsonmapped.ForgotPasswordResponse;
import com.teldatia.jsonmapped.LoginResponse;
import com.teldatia.jsonmapped.SAMapper;
import com.teldatia.linking.LinkInviteAcceptOrReject;
import com.teldatia.sahttp.SAHTTPDelegate;
import com.teldatia.sahttp.SAHTTPRequest;
import com.teldatia.supporters.SupporterHelper;
import com.teldatia.twofa.Authenticate2FAActivity;
import com.teldatia.util.EmailValidator;
import com.teldatia.util.OnSingleClickListener;
import com.teldatia.util.analytics.RRAnalytics;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.util.HashMap;

import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.node.ObjectNode;

public class AccountV2Login extends RRNoDrawActivity {
  /**
   * Result code this screen sets on a login with no pending invites; the caller reads
   * accountDetailsJSON from the result intent.
   */
  public static final int ACCOUNT_LOGGED_IN = 62513;

  /**
   * Request code for the 2FA screen; onActivityResult compares the int request code against it
   * after unboxing.
   */
  private static final Integer TWO_FA_REQUEST_CODE = 28932;

  protected ActivityAccountLoginV2Binding binding;

  /**
   * Optional extra; when it is non-empty it prefills the email field in onCreate.
   */
  @InjectExtra(optional = true, value = "unverified_email")
  protected String unverifiedEmail;

  /**
   * Decides the back animation: horizontal when true, vertical when false or absent.
   */
  @InjectExtra(optional = true, value = "behaveAsModalFlow")
  protected Boolean behaveAsModalFlow;


  /**
   * onCreate calls this before any view accessor runs, and the default accessors read binding, so
   * an override that inflates another layout must set binding or override those accessors.
   */
  protected void createBinding() {
    this.binding = ActivityAccountLoginV2Binding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    createBinding();

    setupActivity(getString(R.string.title_login));
    registerThrobber(throbber());

    if (this.unverifiedEmail != null && this.unverifiedEmail.length() > 0) {
      emailAddressEdit().setText(this.unverifiedEmail);
    }

    forgotPasswordButton().setOnClickListener(new OnSingleClickListener() {
      @Override
      public void onSingleClick(View v) {
        forgotPassword();
      }
    });

    loginButton().setOnClickListener(new OnSingleClickListener() {
      @Override
      public void onSingleClick(View v) {
        login();
      }
    });
  }

  protected MaterialEditText emailAddressEdit() { return binding.emailAddressEdit; }
  protected MaterialEditText passwordEdit() { return binding.passwordEdit; }

  /**
   * Empty hook, called right after the link-invite screen starts, so subclasses can apply their
   * own transition.
   */
  protected void customOverrideTransition() {
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
    if (Boolean.TRUE.equals(behaveAsModalFlow)) {
      transitionPopHorizontal();
    } else {
      transitionPopVertical();
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Checked before and apart from the request code, so a password reset that also signed the
    // user in is passed up to this screen's caller, and this screen closes without animation.
    if (resultCode == AccountV2ForgotPassword.PASSWORD_RESET_AND_LOGGED_IN) {
      setResult(resultCode, data);
      finish();
      transitionNone();
    }

    // Sends the same email and password again; the new request adds the app's approved 2FA secret
    // token whenever one is present.
    if (requestCode == TWO_FA_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
      login();
    }
  }

  /**
   * The 2FA screen gets the server's info text, its secret token and the email as currently typed.
   */
  private void do2FA(String twoFactorInfo, String twoFactorSecretToken) {
    Intent intent = new Intent(this, Authenticate2FAActivity.class);
    intent.putExtra("two_factor_auth_info_extra", twoFactorInfo);
    intent.putExtra("two_factor_auth_secret_token_extra", twoFactorSecretToken);
    intent.putExtra("email_extra", emailAddressEdit().getText().toString());
    setIgnoreLockScreen();
    startActivityForResult(intent, TWO_FA_REQUEST_CODE);
    transitionPushVertical();
  }


  private void forgotPassword() {
    // The password is cleared each time the dialog opens.
    passwordEdit().setText("");
    // Create a dialog with a title "Email Address Needed".
    @SuppressLint("InflateParams") View dialogView = getLayoutInflater().inflate(R.layout.prompt_for_email, null);

    TextView messageText = dialogView.findViewById(R.id.message);
    messageText.setText("");

    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setView(dialogView);
    builder.setCancelable(true);
    builder.setTitle(getString(R.string.email_address_needed));

    // The listeners are left null here; onShow swaps the positive listener so that an invalid
    // email keeps the dialog open with an error.
    builder.setPositiveButton(getString(R.string.continue_), null);
    builder.setNegativeButton(getString(R.string.cancel), null);

    // Get email entry fields, and set account_email hint.
    EditText emailEdit = dialogView.findViewById(R.id.emailEdit);
    emailEdit.setHint(R.string.account_email);

    final AlertDialog dialog = builder.create();

    dialog.setOnShowListener(new DialogInterface.OnShowListener() {
      // Without overriding the click event, the dialog closes on every button click.
      public void onShow(DialogInterface dialogInterface) {
        Button button = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        button.setOnClickListener(new View.OnClickListener() {
          public void onClick(View view) {
            EditText emailEdit = dialogView.findViewById(R.id.emailEdit);
            // The check runs on the raw text, but the address sent to the server is trimmed.
            boolean isValid = EmailValidator.getInstance().isValid(emailEdit.getText().toString());
            if (isValid) {
              forgotPasswordForEmail(emailEdit.getText().toString().trim());
              dialog.dismiss();
              // Next, show ForgotPasswordPollEmail.
            } else {
              emailEdit.setError(getString(R.string.invalid_email_address));
            }
          }
        });
      }
    });
    safeShowDialog(dialog);
  }

  /**
   * Shows the throbber while the request runs. On success it opens the polling screen with the
   * email and forgot_password_token the server returned, using request code 1. On failure it only
   * hides the throbber and shows no message.
   */
  private void forgotPasswordForEmail(String email) {
    throbber().setVisibility(View.VISIBLE);

    ObjectNode params= new ObjectMapper().createObjectNode();
    params.put("account_email", email);

    new SAHTTPRequest<ForgotPasswordResponse>(
      "account_v2/account_v2_forgot_password", params,
      new SAHTTPDelegate<ForgotPasswordResponse>() {
        @Override
        public void requestSuccess(final ForgotPasswordResponse forgotPasswordResponse, int code) {
          throbber().setVisibility(View.GONE);
          Intent intent= new Intent(AccountV2Login.this, AccountV2ForgotPasswordPollEmail.class);
          intent.putExtra("email", forgotPasswordResponse.accountEmail);
          intent.putExtra("forgot_password_token", forgotPasswordResponse.forgotPasswordToken);
          startActivityForResult(intent, 1);
          transitionPushHorizontal();
        }

        @Override
        public void requestFailed(FailureType failureType,
                                  String errorMessage,
                                  int errorType,
                                  HashMap<String, Object> responseData) {
          throbber().setVisibility(View.GONE);
        }
      },
      1,
      ForgotPasswordResponse.class, app
    );
  }

  /**
   * Static, so other screens can store a LoginResponse the same way. Only non-null fields are
   * written, so a missing field keeps its old stored value.
   */
  public static void saveConfigAfterLogin(LoginResponse loginResponse, SharedPreferences config) {
    @SuppressWarnings("ConstantConditions")
    SharedPreferences.Editor conf= config.edit();
    if (loginResponse.email != null) {
      conf.putString("patient_email", loginResponse.email);
    }
    if (loginResponse.name != null) {
      conf.putString("patient_name", loginResponse.name);
    }
    if (loginResponse.age != null) {
      conf.putString("patient_age", loginResponse.age);
    }
    if (loginResponse.avatarId != null) {
      conf.putInt("patient_avatar_id", loginResponse.avatarId);
    }

    // Matching ignores case, so "F" and "f" both map to the female tag; any value other than f, m
    // or nb writes no tag and keeps the old one.
    if (loginResponse.gender != null) {
      String genderTag = null;
      if (loginResponse.gender.toLowerCase().equals("f")) {
        genderTag = "aboutPatientGenderOpts_female";
      } else if (loginResponse.gender.toLowerCase().equals("m")) {
        genderTag = "aboutPatientGenderOpts_male";
      } else if (loginResponse.gender.toLowerCase().equals("nb")) {
        genderTag = "aboutPatientGenderOpts_nonBinary";
      }
      if (genderTag != null) {
        conf.putString("patient_gender_tag", genderTag);
      }
    }

    conf.apply();
  }


  /**
   * Hook for the activity that shows a pending link invite; subclasses can return another class.
   */
  protected Class linkInviteAcceptOrRejectClass() {
    return LinkInviteAcceptOrReject.class;
  };

  /**
   * Returns the whole login response as JSON under accountDetailsJSON, together with
   * ACCOUNT_LOGGED_IN, then closes with a vertical pop.
   */
  protected void noLinkInvitesAllDone(LoginResponse loginResponse) {
    Toast.makeText(this, R.string.logged_in, Toast.LENGTH_SHORT).show();

    Intent intent= new Intent();
    intent.putExtra("accountDetailsJSON", new SAMapper().toJSON(loginResponse));
    setResult(ACCOUNT_LOGGED_IN, intent);
    finish();
    transitionPopVertical();
  }

  /**
   * The two empty checks only move focus and raise the keyboard; the request is stopped by the
   * length and email-format checks further down.
   */
  protected void login() {
    RRAnalytics.event(screenName(), "Clicked", "Login", "uG5eipha");

    if (emailAddressEdit().getText().toString().trim().isEmpty()) {
      RRAnalytics.event(screenName(), "ValidationFailed", "EmailRequired", "kuav7Aek");
      emailAddressEdit().requestFocus();
      InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
      imm.showSoftInput(emailAddressEdit(), InputMethodManager.SHOW_IMPLICIT);
    }

    if (passwordEdit().getText().toString().isEmpty()) {
      RRAnalytics.event(screenName(), "ValidationFailed", "PasswordRequired", "ik0aiYoh");
      passwordEdit().requestFocus();
      InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
      imm.showSoftInput(passwordEdit(), InputMethodManager.SHOW_IMPLICIT);
    }

    hideKeyboard();

    // An empty password also stops here. For example, a 7-character password is cleared, an error
    // is set on the field and nothing is sent.
    if (passwordEdit().getText().toString().length() < 8) {
      RRAnalytics.event(screenName(), "ValidationFailed", "PasswordTooShort", "uthae4EP");

      passwordEdit().setText("");
      passwordEdit().setError(getString(R.string.password_must_be_8_chars));
      return;
    }

    if (!EmailValidator.getInstance().isValid(emailAddressEdit().getText().toString())) {
      RRAnalytics.event(screenName(), "ValidationFailed", "MalformedEmail", "jaiV5yoo");

      emailAddressEdit().setError(getString(R.string.please_enter_a_valid_email));
      emailAddressEdit().requestFocus();
      return;
    }

    throbber().setVisibility(View.VISIBLE);

    ObjectNode params= new ObjectMapper().createObjectNode();
    params.put("account_email", emailAddressEdit().getText().toString());
    params.put("password", passwordEdit().getText().toString());
    // Tells the server this client can handle 2FA, so the server can answer with
    // needs_two_factor_auth in the failure data.
    params.put("supports_two_factor_auth", true);

    if (app.getLogin2FApprovedSecretToken() != null) {
      params.put("login_two_factor_approved_secret_token", app.getLogin2FApprovedSecretToken());
    }

    // ANDROID_ID can be null; the id is sent only when it is present.
    String androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
    if (androidId != null && !androidId.equals("9774d56d682e549c")) { // skip the known shared ID.
      params.put("android_device_id", androidId);
    }

    new SAHTTPRequest<LoginResponse>(
      "account_v2/account_v2_login", params,
      new SAHTTPDelegate<LoginResponse>() {
        @Override
        public void requestSuccess(LoginResponse loginResponse, int code) {
          throbber().setVisibility(View.GONE);

          // The response flags are checked in this order: hasAccountV2 means success, then
          // incorrectEmailOrPassword, then tooManyIncorrect. If none is true, the throbber is
          // hidden and nothing else happens.
          if (Boolean.TRUE.equals(loginResponse.hasAccountV2)) {
            RRAnalytics.event(screenName(), "Success", "Authenticated", "cae5Eish");

            saveConfigAfterLogin(loginResponse, app.conf());
            // Runs after saveConfigAfterLogin, so the trimmed typed email replaces any
            // patient_email the server returned.
            SharedPreferences.Editor config= app.conf().edit();
            config.putString("patient_email", emailAddressEdit().getText().toString().trim());
            config.apply();


            SupporterHelper supporterHelper= new SupporterHelper(app);
            supporterHelper.setClinicianLinksCount(loginResponse.links.length);

            // 2 when the email is verified, 1 otherwise.
            app.setAccountV2Status(loginResponse.emailVerified() ? 2 : 1);

            // Show accept or reject dialog, if necessary.
            if (loginResponse.linkInvites != null &&
                loginResponse.linkInvites.invitesToAcceptOrReject != null &&
                loginResponse.linkInvites.invitesToAcceptOrReject.size() > 0) {
              RRAnalytics.event(screenName(), "Info", "HasInvite", "EiXige4y");

              // The resync starts with a null delegate. This branch opens the invite screen but
              // neither finishes this screen nor sets a result.
              app.resyncModelWithDelegate(null);

              Intent intent= new Intent(AccountV2Login.this, linkInviteAcceptOrRejectClass());
              intent.putExtra("inviteJSON",
                  new SAMapper().toJSON(loginResponse.linkInvites.invitesToAcceptOrReject.get(0)));
              startActivity(intent);
              customOverrideTransition();
            } else {
              // Without invites, a resync starts only when a sign-in-and-resync is in progress;
              // the flag is cleared below on both branches.
              if (app.conf().getBoolean("doing_signin_and_resync", false)) {
                app.resyncModelWithDelegate(null);
              }
              noLinkInvitesAllDone(loginResponse);
            }

            Application.resetFailedDecryptCount();
            app.conf().edit().putBoolean("doing_signin_and_resync", false).apply();

          } else if (Boolean.TRUE.equals(loginResponse.incorrectEmailOrPassword)) {
            RRAnalytics.event(screenName(), "Failed", "IncorrectEmailOrPassword", "hi2Shaiv");
            passwordEdit().setText("");
            Toast.makeText(AccountV2Login.this, R.string.incorrect_email_or_password, Toast.LENGTH_SHORT).show();

          } else if (Boolean.TRUE.equals(loginResponse.tooManyIncorrect)) {
            RRAnalytics.event(screenName(), "Failed", "TooManyIncorrectPasswords", "Baey2Eew");
            passwordEdit().setText("");
            AlertDialog.Builder builder = new AlertDialog.Builder(AccountV2Login.this);
            builder.setCancelable(true);
            builder.setTitle(R.string.too_many_attempts);
            builder.setMessage(R.string.you_can_try_again_in_24_hours_or_forgot_password);
            final AlertDialog dialog = builder.create();
            safeShowDialog(dialog);
          }
        }

        @Override
        public void requestFailed(FailureType failureType,
                                  String errorMessage,
                                  int errorType,
                                  HashMap<String, Object> responseData) {

          RRAnalytics.event(screenName(), "Failed", "LoginNetworkResponse",
              RRAnalytics.valueTwoStrings(errorMessage, failureType.name()),
              "ohCh7zoa");

          throbber().setVisibility(View.GONE);

          MapHelper mapHelper = new MapHelper(responseData);
          // A 2FA challenge arrives through the failure path. MapHelper falls back to false and
          // empty strings when a key is missing, so only an explicit true opens the 2FA screen.
          if (mapHelper.booleanValueForKey("needs_two_factor_auth", false)) {
            do2FA(mapHelper.stringValueForKey("two_factor_info_text", ""),
                    mapHelper.stringValueForKey("two_factor_secret_token", ""));
          }
        }
      },
      1,
      LoginResponse.class,
      app
    );
  }

  /**
   * Hides the keyboard for both fields and clears their focus.
   */
  private void hideKeyboard() {
    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
    hideTheKeyboard(imm, passwordEdit());
    hideTheKeyboard(imm, emailAddressEdit());
  }


  private void hideTheKeyboard(InputMethodManager imm, EditText editText) {
    // Guards against a view an overriding accessor might not provide.
    if (editText == null) {
      return;
    }
    imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    editText.clearFocus();
  }

  protected Button forgotPasswordButton() { return binding.forgotPasswordButton; }
  protected Button loginButton() { return binding.loginButton; }
  protected View throbber() { return binding.throbber.throbber; }

  /**
   * Used as the analytics screen name for every event here; subclasses override it to report under
   * their own name.
   */
  public String screenName() { return "Login"; }
}
