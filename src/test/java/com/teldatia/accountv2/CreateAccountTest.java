/*
 * Walks account creation through four screens: the account screen opens the create form, which
 * after its request opens the question picker, which opens the answer form. Each screen then
 * finishes back to the one that started it. One test checks the whole path against the account the
 * server stored, the logged verification e-mail and the status and address the app saved. The
 * other checks that an empty address stops the form before any dialog, request or next screen.
 */
package com.teldatia.accountv2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;

import com.teldatia.R;
import com.teldatia.StandIn;
import com.teldatia.server.Account;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A new user creates an account and answers two security questions. */
@RunWith(RobolectricTestRunner.class)
public class CreateAccountTest extends AccountFlow {

    @Test
    public void newUserCreatesAccountWithSecurityQuestions() {
        AccountV2 account = startApp();
        click(account, R.id.showCreateAccountButton);
        AccountV2Create create = next(account, AccountV2Create.class);
        type(create, R.id.emailAddressEdit, "dana@example.org");
        type(create, R.id.passwordEdit, PASSWORD);
        type(create, R.id.repeatPasswordEdit, PASSWORD);
        click(create, R.id.createButton);
        pressOk(dialog()); // the e-mail looks right
        awaitRequest("account_v2/account_v2_create", 0);

        AccountV2PickSecurityQuestions pick = next(create, AccountV2PickSecurityQuestions.class);
        ListView questions = pick.findViewById(R.id.listView);
        // Rows 1 and 3 are picked, and their texts are read first so the stored question list can
        // be compared in the order they were picked.
        String first = (String) questions.getItemAtPosition(1);
        String second = (String) questions.getItemAtPosition(3);
        StandIn.click(StandIn.row(questions, 1));
        StandIn.click(StandIn.row(questions, 3));
        click(pick, R.id.doneButton);

        AccountV2AnswersForSecurityQuestions answers = next(pick, AccountV2AnswersForSecurityQuestions.class);
        type(answers, R.id.question1Answer, "Rex");
        type(answers, R.id.question2Answer, "Leeds");
        click(answers, R.id.doneButton);
        pressOk(dialog()); // the answers look right
        awaitRequest("account_v2/account_v2_set_security_answers", 0);

        // The screens finish in reverse order, each passing its result to the screen that started
        // it, before the account screen lets the app go on.
        returnTo(answers, pick);
        returnTo(pick, create);
        returnTo(create, account);
        assertAppGoesOn(account);

        Account created = account("dana@example.org");
        assertEquals(List.of(first, second), created.data.get("account.questions"));
        assertFalse(created.data.toString().contains("Leeds")); // answers are kept hashed only
        // The creating device's UUID is registered among the account's devices.
        assertTrue(created.devices.containsKey(app.accountV2DeviceUuid()));
        assertNotNull(fromLog("e-mail to dana@example.org: please verify your email address, link: (.*)"));
        // Status is 1 right after creation; LoginTest expects 2 after a later successful reauth
        // login.
        assertEquals(1, app.accountV2Status());
        assertEquals("dana@example.org", app.conf().getString("patient_email", null));
    }

    @Test
    public void emptyEmailSendsNothing() {
        AccountV2 account = startApp();
        click(account, R.id.showCreateAccountButton);
        AccountV2Create create = next(account, AccountV2Create.class);
        type(create, R.id.passwordEdit, PASSWORD);
        type(create, R.id.repeatPasswordEdit, PASSWORD);
        click(create, R.id.createButton);

        // With no address, focus goes to the empty field and nothing else happens: no confirm
        // dialog, no create request and no next screen.
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(create.findViewById(R.id.emailAddressEdit).hasFocus());
        assertEquals(0, count("account_v2/account_v2_create"));
        assertNull(shadowOf(create).getNextStartedActivity());
    }
}
