/*
 * Drives the account screen through turning two-factor authentication on by text message and off
 * again, checking each step against the account state the server stores. The test seeds an account
 * that has already signed in and waits for each request in order. It reads the one-time code back
 * out of the server log rather than from the app. The three state checks must land in sequence:
 * pending after the setup begins, enabled after the code is accepted, and not enabled after
 * disabling.
 */
package com.teldatia.accountv2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.Button;
import android.widget.EditText;

import com.hbb20.CountryCodePicker;
import com.teldatia.R;
import com.teldatia.twofa.SetupTwoFactorAuthActivity;

import java.util.Map;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Turning two-factor authentication on (a code to the phone) and off again. */
@RunWith(RobolectricTestRunner.class)
public class TwoFactorSetupTest extends AccountFlow {
    private static final String EMAIL = "max@example.org";

    /**
     * Looks up the account's two-factor entry on every call instead of keeping it, so each
     * assertion sees what the server holds at that moment; the cast takes the entry to be a map.
     */
    private Map<?, ?> twoFa() {
        return (Map<?, ?>) account(EMAIL).data.get("account.twoFa");
    }

    @Test
    public void setsUpAndDisablesTwoFactor() throws Exception {
        accountMadeElsewhere(EMAIL, "Rex", "Leeds");
        verifyEmail(EMAIL);
        signedInBefore(EMAIL);
        AccountV2 account = startApp();
        // The state endpoint is asked once when the account screen starts (index 0), again when
        // the setup screen opens (index 1), and a third time after disabling (index 2).
        awaitRequest("two_factor_auth/setup/state", 0);
        assertEquals(account.getString(R.string.setup_two_factor_auth),
                ((Button) account.findViewById(R.id.setup2FAButton)).getText().toString());

        click(account, R.id.setup2FAButton);
        SetupTwoFactorAuthActivity setup = next(account, SetupTwoFactorAuthActivity.class);
        awaitRequest("two_factor_auth/setup/state", 1);
        click(setup, R.id.setupButton);
        type(setup, R.id.password, PASSWORD);
        ((CountryCodePicker) setup.findViewById(R.id.ccp)).setCountryForNameCode("US");
        type(setup, R.id.phone_edit, "2025550143");
        click(setup, R.id.text_msg_button);
        click(setup, R.id.next_button);
        awaitRequest("two_factor_auth/setup/begin", 0);
        assertEquals("pending_setup_auth", twoFa().get("state"));

        // The code is captured from the log line of the text message sent to the typed number with
        // the chosen country's prefix; the email is quoted so its dot matches only a literal dot.
        String code = fromLog("text message to \\+12025550143: two-factor setup code for " + Pattern.quote(EMAIL) + ": (\\d+)");
        type(setup, R.id.passcode, code);
        click(setup, R.id.done_button);
        awaitRequest("two_factor_auth/setup/do_authorize_code", 0);
        assertEquals("enabled", twoFa().get("state"));
        assertTrue(visible(setup, R.id.disable_button));

        click(setup, R.id.disable_button);
        Dialog askPassword = dialog();
        ((EditText) askPassword.findViewById(R.id.password_edit)).setText(PASSWORD);
        pressOk(askPassword);
        awaitRequest("two_factor_auth/setup/disable", 0);
        // Disabling is followed by a fresh state request, and the screen's button switches back
        // only after that answer arrives.
        awaitRequest("two_factor_auth/setup/state", 2);
        assertEquals("not_enabled", twoFa().get("state"));
        assertTrue(visible(setup, R.id.setupButton));
    }
}
