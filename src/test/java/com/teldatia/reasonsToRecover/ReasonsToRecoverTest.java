package com.teldatia.reasonsToRecover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.teldatia.Application;
import com.teldatia.R;
import com.teldatia.StandIn;
import com.teldatia.more.MoreMenuItemType;
import com.teldatia.server.Account;
import com.teldatia.server.StandInServer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 30: the reasons picked from the server's domains are kept and shown when the screen opens again. */
@RunWith(RobolectricTestRunner.class)
public class ReasonsToRecoverTest {
    private Application mApp;
    private StandInServer mServer;
    private Account mAccount;

    @Before
    public void setUp() throws Exception {
        mApp = (Application) RuntimeEnvironment.getApplication();
        mServer = StandIn.startAndPoint(mApp);
        mAccount = StandIn.signIn(mServer, mApp, "noa@example.org");
    }

    @After
    public void tearDown() {
        mServer.stop();
    }

    @Test
    public void pickedReasonsAreSavedAndShownAgain() {
        ReasonsToRecoverActivity activity = Robolectric.buildActivity(ReasonsToRecoverActivity.class,
                MoreMenuItemType.REASONS_TO_RECOVER.getIntent(mApp)).setup().get();
        StandIn.idleUntil(() -> count("default_reasons_to_recover_domains") == 1
                && count("get_reasons_to_stay_in_recovery") == 1);
        settle();
        activity.findViewById(R.id.edit_button).performClick();
        StandIn.idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("edit") != null);
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("edit");
        RecyclerView boxes = dialog.getView().findViewById(R.id.recycler_view);
        boxes.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        boxes.layout(0, 0, 480, 1600);
        assertEquals(4, boxes.getChildCount());
        ((CheckBox) boxes.getChildAt(0)).setChecked(true);
        ((CheckBox) boxes.getChildAt(1)).setChecked(true);
        dialog.getView().findViewById(R.id.done_button).performClick();
        StandIn.idleUntil(() -> reasons().size() == 2);
        assertEquals("family", reasons().get(0).get("id"));
        assertEquals("Health", reasons().get(1).get("domain_name"));

        ReasonsToRecoverActivity again = Robolectric.buildActivity(ReasonsToRecoverActivity.class,
                MoreMenuItemType.REASONS_TO_RECOVER.getIntent(mApp)).setup().get();
        StandIn.idleUntil(() -> count("get_reasons_to_stay_in_recovery") == 2);
        StandIn.idleUntil(() -> {
            RecyclerView r = again.findViewById(R.id.recycler_view);
            return r != null && r.getAdapter() != null && r.getAdapter().getItemCount() == 4;
        });
        RecyclerView rows = again.findViewById(R.id.recycler_view);
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 480, 1600);
        List<String> shown = StandIn.texts(rows);
        assertTrue(shown.toString(), shown.contains("Family") && shown.contains("Health"));
    }

    /** Lets the stand-in's answers to the requests it logged reach the main looper. */
    private static void settle() {
        long end = System.currentTimeMillis() + 500;
        StandIn.idleUntil(() -> System.currentTimeMillis() > end);
    }

    private long count(String endpoint) {
        return mServer.state().logLines().stream().filter(l -> l.endsWith("/" + endpoint)).count();
    }

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> reasons() {
        synchronized (mAccount) {
            return new ArrayList<>((List<Map<String, Object>>) mAccount.data.getOrDefault("lessons.reasons", new ArrayList<>()));
        }
    }
}
