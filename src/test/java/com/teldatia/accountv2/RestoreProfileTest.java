package com.teldatia.accountv2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.ListView;

import com.teldatia.R;
import com.teldatia.StandIn;
import com.teldatia.jsonmapped.RestoreSecurityAnswer;
import com.teldatia.restore.RestoreProfileStep3;
import com.teldatia.restore.RestoreProfileStep4;
import com.teldatia.server.Account;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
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
        app.conf().edit().putString("patient_uuid", earlier.patientUuid).commit();

        AccountV2 account = startApp();
        assertTrue(visible(account, R.id.migrateOldProfileButton));
        click(account, R.id.migrateOldProfileButton);

        RestoreProfileStep3 pick = next(account, RestoreProfileStep3.class);
        StandIn.click(((ViewGroup) pick.findViewById(R.id.profilesTable)).getChildAt(0));
        click(pick, R.id.restoreSelectedButton);

        // What the old profile's owner recognises: its two questions and its e-mail address.
        RestoreProfileStep4 confirm = next(pick, RestoreProfileStep4.class);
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
        assertEquals(2, current.models.size());
    }
}
