/*
 * Moves the logs of a profile kept by an install from before accounts into the account this device
 * now uses. The first test gives the old account two sleep logs and points patient_uuid at it. It
 * then picks that profile and the facts its owner knows, and expects both logs to move to the
 * current account. The second test opens the wait for a verified e-mail and checks that leaving
 * it, by back or by start over, ends its polling.
 */
package com.teldatia.accountv2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RadioGroup;

import com.teldatia.R;
import com.teldatia.StandIn;
import com.teldatia.jsonmapped.RestoreSecurityAnswer;
import com.teldatia.restore.RestoreProfileStep2;
import com.teldatia.restore.RestoreProfileStep3;
import com.teldatia.restore.RestoreProfileStep4;
import com.teldatia.server.Account;
import com.teldatia.server.Refusal;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * An install from before accounts still names its old profile; the account the device is
 * signed in to now takes that profile's logs over, once the user picks what they recognise of it.
 */
@RunWith(RobolectricTestRunner.class)
public class RestoreProfileTest extends AccountFlow {

    @Test
    public void restoresEarlierProfileIntoAccount() throws Exception {
        Account earlier = accountMadeElsewhere("old@example.org", "Rex", "Leeds");
        other("add_sleep_tracking_log", "local_time", "2024-03-01 07:30:00", "hours_slept", "7");
        other("add_sleep_tracking_log", "local_time", "2024-03-02 07:00:00", "hours_slept", "6");
        Account current = accountMadeElsewhere("new@example.org", "Tom", "York");
        signedInBefore("new@example.org");
        // Storing the old account's patient UUID is what leads the account screen to show the
        // migrate button.
        app.conf().edit().putString("patient_uuid", earlier.patientUuid).commit();

        AccountV2 account = startApp();
        assertTrue(visible(account, R.id.migrateOldProfileButton));
        click(account, R.id.migrateOldProfileButton);

        RestoreProfileStep3 pick = next(account, RestoreProfileStep3.class);
        // Picks the first row of the profiles table.
        StandIn.click(((ViewGroup) pick.findViewById(R.id.profilesTable)).getChildAt(0));
        click(pick, R.id.restoreSelectedButton);

        // What the old profile's owner recognises: its two questions and its e-mail address.
        RestoreProfileStep4 confirm = next(pick, RestoreProfileStep4.class);
        // Copies the old questions into a mutable list so the address can be added; each candidate
        // whose text is in the list is ticked and the rest are left unticked.
        List<Object> known = new ArrayList<>((List<?>) earlier.data.get("account.questions"));
        known.add(earlier.email);
        ListView candidates = confirm.findViewById(R.id.listView);
        for (int i = 0; i < candidates.getCount(); i++) {
            if (known.contains(((RestoreSecurityAnswer) candidates.getItemAtPosition(i)).text)) {
                StandIn.click(StandIn.row(candidates, i));
            }
        }
        click(confirm, R.id.doneButton);
        pressOk(dialog()); // double-checked
        awaitRequest("restore_profile", 0); // then the device syncs the restored logs
        assertTrue(confirm.isFinishing());

        assertEquals(confirm.getString(R.string.all_done_), ShadowToast.getTextOfLatestToast());
        // Both logs of the old profile now belong to the current account on the server.
        assertEquals(2, current.models.size());
    }

    /** Left while the e-mail is still unverified, by back or start over, the screen stops asking. */
    @Test
    public void leavingTheWaitForTheEmailStopsPolling() {
        // Signs the device in and stores its address before the second step opens.
        StandIn.signIn(server, app, "me@example.org");
        app.conf().edit().putString("patient_email", "me@example.org").commit();
        RestoreProfileStep2 ask = Robolectric.buildActivity(RestoreProfileStep2.class).setup().get();
        ((RadioGroup) ask.findViewById(R.id.didSetupEmailYesNo)).check(R.id.didSetupEmailYesNo_Yes);
        ((RadioGroup) ask.findViewById(R.id.isSameEmailYesNo)).check(R.id.isSameEmailYesNo_Yes);
        ((RadioGroup) ask.findViewById(R.id.canReceiveEmailYesNo)).check(R.id.canReceiveEmailYesNo_Yes);
        // Answering yes to all three questions sends the identity e-mail request and starts the
        // wait screen; its intent is kept so the wait screen can be built twice.
        awaitRequest("restore_profile_identity_email", 0);
        Intent wait = shadowOf(ask).getNextStartedActivity();

        ActivityController<RestoreProfileStep3> waiting = Robolectric.buildActivity(RestoreProfileStep3.class, wait).setup();
        // The first wait screen polls once, then is left by back and torn down.
        settle(); // not verified yet: it asks again in a while
        waiting.get().onBackPressed();
        waiting.pause().stop().destroy();
        // The latch holds the next poll's answer, a refusal, until the screen has been left and
        // destroyed.
        CountDownLatch slowNetwork = new CountDownLatch(1);
        server.on("/rr_patient/restore_profile_poll_email_verified", c -> {
            slowNetwork.await();
            throw new Refusal("The email address is not verified yet.");
        });
        ActivityController<RestoreProfileStep3> again = Robolectric.buildActivity(RestoreProfileStep3.class, wait).setup();
        again.get().findViewById(R.id.startOverButton).performClick(); // while it is asking
        again.pause().stop().destroy();
        slowNetwork.countDown();
        settle();
        // Ten seconds of main-looper time would run any poll still scheduled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        settle();
        // One poll per screen: the first before back, the second held by the latch, and none after
        // either screen was left.
        assertEquals(2, count("restore_profile_poll_email_verified"));
    }
}
