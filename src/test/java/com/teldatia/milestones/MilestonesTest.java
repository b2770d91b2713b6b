/*
 * Drives MilestonesActivity under Robolectric against a local server that setUp starts, points the
 * app at and signs one account into; the tests read and seed that account's data map as the
 * server's record. The first test checks the intro is loaded by a single request, then seeds one
 * milestone so a second activity shows the list, adds two through the form and checks a nameless
 * submit leaves three. The second test makes the first completed-milestones save fail and retries
 * it from the failure dialog. Every read or write of mAccount.data here holds the account's lock.
 */
package com.teldatia.milestones;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.teldatia.Application;
import com.teldatia.R;
import com.teldatia.StandIn;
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
import org.robolectric.shadows.ShadowDialog;

/**
 * A new account gets the intro once (it used to reload and stack intros without end); an
 * account with milestones gets the list, adds two and has a nameless one refused. Nothing in the
 * app opens MilestonesActivity yet, so the test opens it by its Intent.
 */
@RunWith(RobolectricTestRunner.class)
public class MilestonesTest {
    private Application mApp;
    private StandInServer mServer;
    private Account mAccount;

    @Before
    public void setUp() throws Exception {
        mApp = (Application) RuntimeEnvironment.getApplication();
        mServer = StandIn.startAndPoint(mApp);
        mAccount = StandIn.signIn(mServer, mApp, "mia@example.org");
    }

    @After
    public void tearDown() {
        // Stopped after each test so the next setUp starts its own server.
        mServer.stop();
    }

    @Test
    public void introOnceThenAddedMilestonesAreKeptAndListed() {
        MilestonesActivity first = Robolectric.buildActivity(MilestonesActivity.class,
                new Intent(mApp, MilestonesActivity.class)).setup().get();
        StandIn.idleUntil(() -> first.getSupportFragmentManager().findFragmentById(R.id.fragment_container)
                instanceof MilestonesIntroFragment);
        // Idling for about 700 ms of wall time gives any repeated reload room to show up in the
        // log before the single /milestones request and single fragment are counted.
        long end = System.currentTimeMillis() + 700;
        StandIn.idleUntil(() -> System.currentTimeMillis() > end);
        assertEquals(1, mServer.state().logLines().stream().filter(l -> l.endsWith("/milestones")).count());
        assertEquals(1, first.getSupportFragmentManager().getFragments().size());
        TextView intro = first.findViewById(R.id.text);
        assertEquals("Milestones mark the steps of your recovery.", intro.getText().toString());

        // Held under the account's lock, like every other access to its data in this class.
        synchronized (mAccount) {
            // Mutable copies rather than List.of and Map.of alone, which throw on change, so the
            // seeded list and entry can still be changed later.
            mAccount.data.put("lessons.uncompleted", new ArrayList<>(List.of(new java.util.HashMap<>(
                    Map.of("id", 1, "name", "Eat three meals a day", "on_track", true)))));
        }
        // A second activity, built after seeding, loads one milestone and so shows the list
        // instead of the intro.
        MilestonesActivity activity = Robolectric.buildActivity(MilestonesActivity.class,
                new Intent(mApp, MilestonesActivity.class)).setup().get();
        StandIn.idleUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container)
                instanceof MilestonesListFragment);

        add(activity, "Eat lunch at work");
        add(activity, "Cook for friends");
        List<Object> names = new ArrayList<>();
        for (Map<String, Object> m : upcoming()) {
            names.add(m.get("name"));
        }
        // Order checks that each add is appended after the seeded entry.
        assertEquals(List.of("Eat three meals a day", "Eat lunch at work", "Cook for friends"), names);
        StandIn.idleUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container)
                instanceof MilestonesListFragment);
        StandIn.idleUntil(() -> {
            androidx.recyclerview.widget.RecyclerView r = activity.findViewById(R.id.upcoming_recycler_view);
            return r != null && r.getAdapter() != null && r.getAdapter().getItemCount() == 3;
        });
        androidx.recyclerview.widget.RecyclerView upcoming = activity.findViewById(R.id.upcoming_recycler_view);
        // The RecyclerView is forced visible and laid out at 480x3000 so it creates row views; an
        // adapter count of 3 alone gives StandIn.texts no children to read.
        upcoming.setVisibility(View.VISIBLE);
        upcoming.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        upcoming.layout(0, 0, 480, 3000);
        List<String> shown = StandIn.texts(upcoming);
        assertTrue(shown.toString(), shown.contains("Eat lunch at work") && shown.contains("Cook for friends"));

        // A milestone without a name is refused and nothing is added.
        StandIn.click(addForm(activity).findViewById(R.id.done_button));
        // The two named adds send two add_uncompleted requests, so a third line means the nameless
        // submit has reached the server.
        StandIn.idleUntil(() -> mServer.state().logLines().stream().filter(l -> l.contains("add_uncompleted")).count() >= 3);
        // Twenty passes of the main looper let the reply to that request, and any reload it
        // starts, finish before the count is checked.
        for (int i = 0; i < 20; i++) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        assertEquals(3, upcoming().size());
    }

    /** A failed save of the completed milestones, retried, still saves one Setup. */
    @Test
    public void retriedSetupSaveSavesOneSetup() {
        // The handler registers the LessonsEndpoints handler in its own place before throwing, so
        // only the first save fails.
        mServer.on("/rr_patient/milestones/set_completed", c -> {
            com.teldatia.server.LessonsEndpoints.register(mServer); // the retry reaches the stand-in's own endpoint
            throw new com.teldatia.server.Refusal("The milestones could not be saved.");
        });
        MilestonesActivity activity = Robolectric.buildActivity(MilestonesActivity.class,
                new Intent(mApp, MilestonesActivity.class)).setup().get();
        StandIn.idleUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) != null);
        // Jumps straight to the bulk screen once any fragment has loaded.
        activity.showBulkUncompleted();
        StandIn.idleUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container)
                instanceof BulkUncompletedFragment);
        // Next sends the save, which fails and opens the network failure dialog; its positive
        // button retries.
        StandIn.click(activity.findViewById(R.id.next_button));
        StandIn.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof com.teldatia.dialog.GenericNetworkFailureDialog);
        StandIn.click(((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        StandIn.idleUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container)
                instanceof CompletedMilestoneFragment);
        List<Object> names = new ArrayList<>();
        synchronized (mAccount) {
            for (Object m : (List<?>) mAccount.data.get("lessons.completed")) {
                names.add(((Map<?, ?>) m).get("name"));
            }
        }
        // A single entry shows the retry did not save the setup twice.
        assertEquals(List.of("Milestones setup"), names);
    }

    /** The add form, opened as the patient does: the list's Add, then "Add your own". */
    private View addForm(MilestonesActivity activity) {
        StandIn.settle(); // each answer to a reload shows the list again, over any form pushed before it
        StandIn.click(activity.findViewById(R.id.add_button));
        // The sheet is found through its cancel button's parent; the text check guards the index
        // before child 1 is clicked.
        ViewGroup sheet = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.cancel_button).getParent();
        assertEquals("Add your own", ((TextView) sheet.getChildAt(1)).getText().toString());
        StandIn.click(sheet.getChildAt(1));
        StandIn.idleUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container)
                instanceof AddEditUncompletedMilestone);
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getView();
    }

    private void add(MilestonesActivity activity, String name) {
        // Taken before the form opens so the wait below compares against the size before this add.
        int before = upcoming().size();
        View form = addForm(activity);
        ((EditText) form.findViewById(R.id.name)).setText(name);
        StandIn.click(form.findViewById(R.id.done_button));
        // Waits for both the server list to grow by one and the form to leave the container, so
        // the next addForm starts from the list.
        StandIn.idleUntil(() -> upcoming().size() == before + 1
                && !(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container)
                instanceof AddEditUncompletedMilestone));
    }

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> upcoming() {
        synchronized (mAccount) {
            // Returns a copy so callers iterate outside the lock; an account without the key gives
            // an empty list, size 0.
            return new ArrayList<>((List<Map<String, Object>>) mAccount.data.getOrDefault("lessons.uncompleted", new ArrayList<>()));
        }
    }
}
