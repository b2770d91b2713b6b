package com.teldatia.reasonsToRecover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.teldatia.LoggingFlow;
import com.teldatia.R;
import com.teldatia.StandIn;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 30: the reasons picked from the server's domains are kept, offered again when editing in the
 * same visit, and shown when the screen opens again.
 */
@RunWith(RobolectricTestRunner.class)
public class ReasonsToRecoverTest extends LoggingFlow {

    @Test
    public void pickedReasonsAreSavedAndShownAgain() {
        ReasonsToRecoverActivity activity = fromMoreMenu(R.string.reasons_to_recover, ReasonsToRecoverActivity.class);
        idleUntil(() -> count("recovery_path/default_reasons_to_recover_domains") == 1
                && count("recovery_path/get_reasons_to_stay_in_recovery") == 1);
        settle();
        RecyclerView boxes = edit(activity);
        assertEquals(4, boxes.getChildCount());
        click(boxes.getChildAt(0));
        click(activity.getSupportFragmentManager().findFragmentByTag("edit").getView().findViewById(R.id.done_button));
        idleUntil(() -> reasons().size() == 1);
        settle();

        // Edited again in the same visit: the first pick is still ticked and stays.
        boxes = edit(activity);
        assertTrue(((CheckBox) boxes.getChildAt(0)).isChecked());
        click(boxes.getChildAt(1));
        click(activity.getSupportFragmentManager().findFragmentByTag("edit").getView().findViewById(R.id.done_button));
        idleUntil(() -> reasons().size() == 2);
        assertEquals("family", reasons().get(0).get("id"));
        assertEquals("Health", reasons().get(1).get("domain_name"));

        ReasonsToRecoverActivity again = fromMoreMenu(R.string.reasons_to_recover, ReasonsToRecoverActivity.class);
        idleUntil(() -> {
            RecyclerView r = again.findViewById(R.id.recycler_view);
            return r != null && r.getAdapter() != null && r.getAdapter().getItemCount() == 4;
        });
        RecyclerView rows = again.findViewById(R.id.recycler_view);
        StandIn.row(rows, 0);
        List<String> shown = StandIn.texts(rows);
        assertTrue(shown.toString(), shown.contains("Family") && shown.contains("Health"));
    }

    /** Opens the edit dialog and returns its laid-out list of domains. */
    private RecyclerView edit(ReasonsToRecoverActivity activity) {
        click(activity.findViewById(R.id.edit_button));
        idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("edit") != null);
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("edit");
        RecyclerView boxes = dialog.getView().findViewById(R.id.recycler_view);
        StandIn.row(boxes, 0);
        return boxes;
    }

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> reasons() {
        synchronized (account) {
            return new ArrayList<>((List<Map<String, Object>>) account.data.getOrDefault("lessons.reasons", new ArrayList<>()));
        }
    }
}
