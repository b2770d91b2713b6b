/*
 * Drives the account screen of a device already signed in, through Robolectric, by clicking views
 * and answering dialogs. It then checks both the requests and account data on the server that
 * AccountFlow provides and the app's own toasts, views and conf. Most tests start from
 * accountScreen, which verifies an account made by another client, marks this device as signed in
 * and asserts the set-up view is showing. Each step waits for its named request with awaitRequest
 * before asserting, because the screen reaches the server off the main thread.
 */
package com.teldatia.accountv2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.TextView;

import com.teldatia.EntryActivity;
import com.teldatia.Home;
import com.teldatia.R;
import com.teldatia.SettingsProfile;
import com.teldatia.db.BaseModel;
import com.teldatia.server.Refusal;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * The account screen of a device signed in before: change e-mail and password, request and
 * cancel deletion, full resync, and the GDPR request for all the account's data.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountManagementTest extends AccountFlow {
    /**
     * The one address the tests sign in with; the deletion and data-request assertions look the
     * account up by it.
     */
    private static final String EMAIL = "ola@example.org";

    /**
     * The e-mail is verified and the device is marked as signed in before startApp, so the first
     * screen opens in its set-up state; the assertion stops a test early if it opened in another
     * state.
     */
    private AccountV2 accountScreen() throws Exception {
        accountMadeElsewhere(EMAIL, "Rex", "Leeds");
        verifyEmail(EMAIL);
        signedInBefore(EMAIL);
        AccountV2 account = startApp();
        assertTrue(visible(account, R.id.accountIsSetupContainer));
        return account;
    }

    /** Asks to change the password, knowing the current one, and types "another password" and its repeat. */
    private void changePassword(AccountV2 account, String repeated) {
        click(account, R.id.changePasswordButton);
        pressOk(dialog()); // yes, the current password is known
        // The second dialog has three fields; the current password is always PASSWORD, so only the
        // repeat varies, which lets a test force a mismatch.
        Dialog passwords = dialog();
        ((EditText) passwords.findViewById(R.id.currentPassword)).setText(PASSWORD);
        ((EditText) passwords.findViewById(R.id.newPassword)).setText("another password");
        ((EditText) passwords.findViewById(R.id.repeatNewPassword)).setText(repeated);
        pressOk(passwords);
    }

    @Test
    public void changesEmailAndPassword() throws Exception {
        AccountV2 account = accountScreen();

        click(account, R.id.changeEmailButton);
        Dialog askEmail = dialog();
        ((EditText) askEmail.findViewById(R.id.emailEdit)).setText("ola.new@example.org");
        pressOk(askEmail);
        pressOk(dialog()); // the new e-mail looks right
        // Index 0 waits for the first request on that path; afterwards the server must hold the
        // account under the new address and the app's patient_email must follow it.
        awaitRequest("account_v2/account_v2_change_email", 0);
        assertNotNull(account("ola.new@example.org"));
        assertEquals("ola.new@example.org", app.conf().getString("patient_email", null));

        changePassword(account, "another password");
        awaitRequest("account_v2/account_v2_change_password", 0);
        assertEquals(account.getString(R.string.changed), ShadowToast.getTextOfLatestToast());
        // Proves the change on the server by logging in as another client with the new e-mail and
        // password and reading has_account_v2 from the JSON answer.
        assertTrue(other("account_v2/account_v2_login", "account_email", "ola.new@example.org",
                "password", "another password").path("has_account_v2").asBoolean());
    }

    @Test
    public void showsTheEmailVerifiedOnReturningFromTheMailApp() throws Exception {
        // The e-mail is left unverified before the app starts, so the label first lacks the
        // verified wording.
        accountMadeElsewhere(EMAIL, "Rex", "Leeds");
        signedInBefore(EMAIL);
        // Built from the intent EntryActivity starts, instead of with startApp, to keep the
        // ActivityController that the lifecycle steps below drive.
        entry = Robolectric.buildActivity(EntryActivity.class).setup().get();
        ActivityController<AccountV2> controller =
                Robolectric.buildActivity(AccountV2.class, shadowOf(entry).getNextStartedActivity()).setup();
        settle();
        AccountV2 account = controller.get();
        TextView label = account.findViewById(R.id.accountIsSetupLabel);
        // The expected label is the details string formatted with this address and the verified
        // text, so comparing the whole string checks both parts.
        String verified = String.format(account.getString(R.string.account_is_setup_with_details),
                EMAIL, account.getString(R.string.account_verified));
        assertNotEquals(verified, label.getText().toString());

        controller.pause().stop(); // off to the mail app, where the link is followed
        verifyEmail(EMAIL);
        // Only the restart and resume, with no new intent, must make the screen fetch the
        // verification state again.
        controller.restart().resume();
        settle();
        assertEquals(verified, label.getText().toString());
    }

    @Test
    public void passwordChangeCanBeTriedAgain() throws Exception {
        AccountV2 account = accountScreen();
        // Every start of a change by e-mail is refused with this message, so the failure dialog
        // appears and its retry can be counted.
        server.on("/rr_patient/account_v2/account_v2_start_change_password_forgot", c -> {
            throw new Refusal("Please try again later.");
        });

        changePassword(account, "another passwort");
        // A repeat that differs by one letter is caught on the device: a toast names the mismatch
        // and the password dialog is shown again.
        assertEquals(account.getString(R.string.new_and_repeated_passwords_dont_match), ShadowToast.getTextOfLatestToast());
        assertNotNull(dialog().findViewById(R.id.repeatNewPassword)); // asked again

        click(account, R.id.changePasswordButton);
        press(dialog(), DialogInterface.BUTTON_NEUTRAL); // no, change it by e-mail
        awaitRequest("account_v2/account_v2_start_change_password_forgot", 0);
        pressOk(dialog()); // the failure is told: retry
        // Index 1 is the second request on the same path, sent by the failure dialog's positive
        // button.
        awaitRequest("account_v2/account_v2_start_change_password_forgot", 1);
    }

    @Test
    public void requestsAndCancelsDeletion() throws Exception {
        app.setUseEuropeHosting(true); // deletion is offered under European hosting
        AccountV2 account = accountScreen();

        shadowOf(account).clickMenuItem(R.id.action_delete);
        pressOk(dialog()); // proceed
        awaitRequest("account_v2/request_account_deletion", 0);
        assertTrue(visible(account, R.id.accountDeletionView));
        // Deletion is set one day ahead, so the remaining time reads 23 hours and some minutes or
        // 24 hours 0 minutes, depending on when the view is drawn; the pattern accepts both.
        assertTrue(((TextView) account.findViewById(R.id.accountDeletionTimeLeftTextView)).getText().toString()
                .matches("2[34] hours [0-9]+ minutes")); // a day from now
        // The pending deletion is stored on the server under account.deleteAt, and cancelling
        // removes the key again.
        assertNotNull(account(EMAIL).data.get("account.deleteAt"));

        click(account, R.id.cancelDeleteButton);
        awaitRequest("account_v2/cancel_account_deletion", 0);
        assertFalse(visible(account, R.id.accountDeletionView));
        assertNull(account(EMAIL).data.get("account.deleteAt"));
    }

    @Test
    public void resyncsInFullWhenFlagged() throws Exception {
        accountMadeElsewhere(EMAIL, "Rex", "Leeds");
        other("add_sleep_tracking_log", "local_time", "2024-03-01 07:30:00", "hours_slept", "7");
        signedInBefore(EMAIL);
        // A profile was restored into the account on another device: the notifications Home asked
        // for tell this one, and the next screen opens the full resync.
        account(EMAIL).data.put("account.needsFullResync", new HashSet<>(Set.of(app.accountV2DeviceUuid())));
        app.fetchClinicianNotifications();
        settle();

        entry = Robolectric.buildActivity(EntryActivity.class).setup().get();
        // next follows the activity each screen started: EntryActivity opens Home, and Home opens
        // the resync screen.
        AccountV2FullResync resync = next(next(entry, Home.class), AccountV2FullResync.class);
        settle();
        assertTrue(resync.isFinishing());
        assertEquals(resync.getString(R.string.done), ShadowToast.getTextOfLatestToast());
        awaitRequest("account_v2/account_v2_unflag_needs_full_resync", 0);
        assertEquals(Set.of(), account(EMAIL).data.get("account.needsFullResync"));
        // Exactly one sleep log was added by the other client, so one row in the local database
        // shows the resync pulled it down.
        assertEquals(1, BaseModel.models(app.db(), 10, 0, null, app.dbCryptoKey(),
                List.of(BaseModel.ModelType.SLEEP_TRACKING_LOG)).size()); // the other device's log came down
    }

    @Test
    public void sendsAllDataOnGdprRequest() throws Exception {
        app.setUseEuropeHosting(true); // the data request is offered under European hosting
        accountScreen();
        // The profile settings screen is built directly; accountScreen was only needed to sign the
        // device in.
        SettingsProfile profile = Robolectric.buildActivity(SettingsProfile.class).setup().get();
        click(profile, R.id.requestAllDataButton);
        GDPRDataRequest request = next(profile, GDPRDataRequest.class);
        type(request, R.id.emailAddressEdit, EMAIL);
        type(request, R.id.accountPasswordEdit, PASSWORD);
        type(request, R.id.zipPasswordEdit, "zip it up tight");
        click(request, R.id.doneButton);
        awaitRequest("account_v2/gdpr_data_request", 0);

        pressOk(dialog()); // the data is on its way
        assertTrue(request.isFinishing());
        // fromLog finds the server's logged e-mail to this address; the pattern requires a number
        // of logs but not any particular count.
        assertNotNull(fromLog("e-mail to " + EMAIL + ": your data \\((\\d+) logs"));
    }
}
