/*
 * Resets a forgotten password from the login screen. The steps are the e-mail request, the polling
 * screen, following the e-mailed link by hand, the security answers and a new password. Time is
 * moved on with afterSeconds so the poll's delayed requests run. The test then checks that the
 * device joined the account and that another client can log in with the new password.
 */
package com.teldatia.accountv2;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;

import com.teldatia.R;

import java.time.Duration;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A forgotten password, reset through the e-mailed link (the app polls until it is
 * followed) and the answers to the security questions, which logs the device in.
 */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordTest extends AccountFlow {
    private static final String EMAIL = "kim@example.org";

    /**
     * Advances the main looper's clock, converting seconds to whole milliseconds, so 0.5 becomes
     * 500 and 3 becomes 3000.
     */
    private void afterSeconds(double seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
    }

    @Test
    public void resetsPasswordByEmailAndSecurityAnswers() throws Exception {
        accountMadeElsewhere(EMAIL, "Rex", "Leeds");
        AccountV2 account = startApp();
        click(account, R.id.showLoginButton);
        AccountV2Login login = next(account, AccountV2Login.class);
        click(login, R.id.forgotPasswordButton);
        Dialog askEmail = dialog();
        ((EditText) askEmail.findViewById(R.id.emailEdit)).setText(EMAIL);
        pressOk(askEmail);
        awaitRequest("account_v2/account_v2_forgot_password", 0);

        AccountV2ForgotPasswordPollEmail poll = next(login, AccountV2ForgotPasswordPollEmail.class);
        // Three seconds lets the first scheduled poll run before the link is followed.
        afterSeconds(3);
        awaitRequest("account_v2/account_v2_poll_has_verified_forgot_password_email", 0);
        assertNull(shadowOf(poll).peekNextStartedActivity()); // the link is not followed yet: polls on

        // The token is read from the server's log line and the link is followed with it, as the
        // mail app would.
        String token = fromLog("verify_forgot_password_email email=" + Pattern.quote(EMAIL) + " token=(\\w+)");
        followLink("/rr_patient/account_v2/verify_forgot_password_email", "email=" + EMAIL + "&token=" + token);
        afterSeconds(3);
        // Index 1: the second poll now sees the verified link and opens the answers screen.
        awaitRequest("account_v2/account_v2_poll_has_verified_forgot_password_email", 1);

        AccountV2ForgotPassword answers = next(poll, AccountV2ForgotPassword.class);
        // The answers differ from the stored ones only in case and outer spaces, which the check
        // must accept.
        type(answers, R.id.question1Answer, " rex");
        type(answers, R.id.question2Answer, "LEEDS ");
        click(answers, R.id.doneButton);
        pressOk(dialog()); // the answers look right
        awaitRequest("account_v2/account_v2_check_forgot_password_security_answers", 0);
        // Half a second lets the new-password dialog appear after the answers are accepted.
        afterSeconds(0.5);

        Dialog newPassword = dialog();
        ((EditText) newPassword.findViewById(R.id.password)).setText("a new password");
        ((EditText) newPassword.findViewById(R.id.repeatPassword)).setText("a new password");
        pressOk(newPassword);
        awaitRequest("account_v2/account_v2_set_new_password_and_login", 0);

        returnTo(answers, poll);
        returnTo(poll, login);
        returnTo(login, account);
        assertAppGoesOn(account);
        // Success means this device's UUID is on the account and another client can log in with
        // the new password.
        assertTrue(account(EMAIL).devices.containsKey(app.accountV2DeviceUuid()));
        assertTrue(other("account_v2/account_v2_login", "account_email", EMAIL, "password", "a new password")
                .path("has_account_v2").asBoolean());
    }
}
