/*
 * Logs a fresh install in to an account made by another client through login(). That helper starts
 * the app, fills the login form and waits for the first login request, keeping the account and
 * login screens in fields. The tests check whether the device is added to the account, the toasts
 * and dialogs shown on refusal, and a two-factor path where the server holds the login until a
 * texted code is approved. The last test changes the password as another client and checks the
 * reauth screen, its forgot-password flow and the next sync.
 */
package com.teldatia.accountv2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.teldatia.Home;
import com.teldatia.R;
import com.teldatia.db.BaseModel;
import com.teldatia.twofa.Authenticate2FAActivity;

import java.util.List;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Logging in to an account made on another device, with and without two-factor. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AccountFlow {
    private static final String EMAIL = "lee@example.org";
    /**
     * Set by login(); the two-factor tests need them after loginUpToCode, which returns only the
     * code screen.
     */
    private AccountV2 mAccount;
    private AccountV2Login mLogin;

    private AccountV2Login login(String password) {
        mAccount = startApp();
        click(mAccount, R.id.showLoginButton);
        AccountV2Login login = next(mAccount, AccountV2Login.class);
        mLogin = login;
        type(login, R.id.emailAddressEdit, EMAIL);
        type(login, R.id.passwordEdit, password);
        click(login, R.id.loginButton);
        // Index 0 waits for the first login request, whatever the server answers.
        awaitRequest("account_v2/account_v2_login", 0);
        return login;
    }

    @Test
    public void logsIn() throws Exception {
        accountMadeElsewhere(EMAIL, "Rex", "Leeds");
        AccountV2Login login = login(PASSWORD);

        returnTo(login, mAccount);
        assertAppGoesOn(mAccount);
        assertTrue(account(EMAIL).devices.containsKey(app.accountV2DeviceUuid()));
        assertEquals(EMAIL, app.conf().getString("patient_email", null));
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        accountMadeElsewhere(EMAIL, "Rex", "Leeds");
        AccountV2Login login = login("not the password");

        assertFalse(login.isFinishing());
        assertEquals(login.getString(R.string.incorrect_email_or_password), ShadowToast.getTextOfLatestToast());
        // A refused login clears the password field but leaves the screen open.
        assertEquals("", ((android.widget.TextView) login.findViewById(R.id.passwordEdit)).getText().toString());
        assertFalse(account(EMAIL).devices.containsKey(app.accountV2DeviceUuid()));
    }

    /** The login the server holds back for a code, up to the code entry (sent by text). */
    private Authenticate2FAActivity loginUpToCode() throws Exception {
        accountMadeElsewhere(EMAIL, "Rex", "Leeds");
        // Two-factor is turned on for the account as another client, and the code the server logs
        // authorizes the setup.
        other("two_factor_auth/setup/begin", "full_password", PASSWORD, "phone_number", "+12025550143", "auth_channel", "sms");
        other("two_factor_auth/setup/do_authorize_code", "code", code());

        AccountV2Login login = login(PASSWORD);
        Authenticate2FAActivity twoFa = next(login, Authenticate2FAActivity.class);
        click(twoFa, R.id.text_msg_button);
        click(twoFa, R.id.send_button);
        awaitRequest("two_factor_auth/send_code", 0);
        return twoFa;
    }

    /**
     * Reads a code the server logged for this address; the trailing $ makes the digits end the log
     * line.
     */
    private String code() {
        return fromLog("code for " + Pattern.quote(EMAIL) + ": (\\d+)$");
    }

    @Test
    public void logsInWithTwoFactorCode() throws Exception {
        Authenticate2FAActivity twoFa = loginUpToCode();
        AccountV2Login login = mLogin;
        type(twoFa, R.id.passcode, code());
        click(twoFa, R.id.done_button);
        awaitRequest("two_factor_auth/try_authorize_code", 0);

        // The count taken before returning is the index of the login request that the approval
        // sends next.
        int logins = count("account_v2/account_v2_login");
        returnTo(twoFa, login); // approved: the login is sent again, with the approval
        awaitRequest("account_v2/account_v2_login", logins);
        returnTo(login, mAccount);
        assertAppGoesOn(mAccount);
        assertTrue(account(EMAIL).devices.containsKey(app.accountV2DeviceUuid()));
    }

    @Test
    public void wrongTwoFactorCodeIsRefused() throws Exception {
        Authenticate2FAActivity twoFa = loginUpToCode();
        // Picks a six-digit code that always differs from the real one.
        String wrong = code().equals("000000") ? "111111" : "000000";
        type(twoFa, R.id.passcode, wrong);
        click(twoFa, R.id.done_button);
        awaitRequest("two_factor_auth/try_authorize_code", 0);

        // The refusal shows the server's message in a dialog while the code screen stays open.
        assertEquals("That code is not correct. Please try again.", message(dialog()));
        assertFalse(twoFa.isFinishing());
        assertFalse(account(EMAIL).devices.containsKey(app.accountV2DeviceUuid()));
    }

    /**
     * The password was changed on the other install: this one is asked for it again on its next
     * request (a wrong one refused), and goes on signed in, its next sync bringing the account's logs.
     */
    @Test
    public void asksForThePasswordAgainAfterItChangedElsewhere() throws Exception {
        accountMadeElsewhere(EMAIL, "Rex", "Leeds");
        verifyEmail(EMAIL);
        // The device logs in and goes on through EntryActivity to Home before the password changes
        // elsewhere.
        returnTo(login(PASSWORD), mAccount);
        returnTo(mAccount, entry);
        Home home = next(entry, Home.class);
        settle();
        // The password changes and a log is added as another client, so this install's session no
        // longer holds.
        other("account_v2/account_v2_change_password", "current_password", PASSWORD, "new_password", "a new password");
        other("add_sleep_tracking_log", "local_time", "2024-03-01 07:30:00", "hours_slept", "7");

        app.fetchClinicianNotifications(); // as Home does when it shows again
        settle();
        // Fetching notifications gets the answer that opens the reauth screen over Home.
        AccountV2Reauth reauth = next(home, AccountV2Reauth.class);
        type(reauth, R.id.passwordEdit, "correct horse");
        click(reauth, R.id.loginButton);
        // Index 1: index 0 was the first login, so this is the wrong-password attempt.
        awaitRequest("account_v2/account_v2_login", 1);
        assertFalse(reauth.isFinishing());
        assertEquals(reauth.getString(R.string.incorrect_email_or_password), ShadowToast.getTextOfLatestToast());

        // With its forgot-password flow on top, another needs_reauth answer starts no second reauth screen.
        click(reauth, R.id.forgotPasswordButton);
        ((EditText) dialog().findViewById(R.id.emailEdit)).setText(EMAIL);
        pressOk(dialog());
        awaitRequest("account_v2/account_v2_forgot_password", 0);
        AccountV2ForgotPasswordPollEmail poll = next(reauth, AccountV2ForgotPasswordPollEmail.class);
        app.fetchClinicianNotifications();
        settle();
        assertNull(shadowOf(poll).peekNextStartedActivity());
        poll.onBackPressed();
        returnTo(poll, reauth);

        type(reauth, R.id.passwordEdit, "a new password");
        click(reauth, R.id.loginButton);
        // Index 2 is the third login; it succeeds, the screen finishes and the status becomes 2.
        awaitRequest("account_v2/account_v2_login", 2);
        assertTrue(reauth.isFinishing());
        assertEquals(2, app.accountV2Status());
        assertTrue(account(EMAIL).devices.containsKey(app.accountV2DeviceUuid()));
        // A sync pulls down the one log the other client added.
        app.syncWithServerBackground();
        settle();
        assertEquals(1, BaseModel.models(app.db(), 10, 0, null, app.dbCryptoKey(),
                List.of(BaseModel.ModelType.SLEEP_TRACKING_LOG)).size());
    }
}
