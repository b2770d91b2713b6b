/*
 * Drives the likes flow through real screens and checks each step against the test server's
 * account store instead of the views alone. Because the screens and uploads settle only after the
 * looper runs, each check polls with idleUntil until the expected like count or order weight
 * appears. likes() copies the stored list under the account's lock, and weight() searches that
 * copy by ref. Every assertion therefore reads a snapshot that a later write to the store cannot
 * change while it is being checked.
 */
package com.teldatia.likes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.teldatia.AffirmationImageExamples;
import com.teldatia.LoggingFlow;
import com.teldatia.R;
import com.teldatia.YourLikes;
import com.teldatia.more.MoreMenuItemType;
import com.teldatia.util.reorder.ItemReorderAdapter;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * With no likes yet, the likes screen offers the example images; the images collected there
 * are the likes the screen then shows, and reordering or deleting them changes what the server keeps.
 */
@RunWith(RobolectricTestRunner.class)
public class LikesTest extends LoggingFlow {

    @Test
    public void collectedImagesAreLikedReorderedAndDeleted() {
        YourLikes likes = fromMoreMenu(MoreMenuItemType.LIKES.getText(app), YourLikes.class);
        View examples = likes.findViewById(R.id.examplesButton);
        // The examples button is awaited rather than asserted because it shows only once the
        // screen has loaded with no likes.
        idleUntil(examples::isShown);

        click(examples);
        AffirmationImageExamples gallery = next(likes, AffirmationImageExamples.class);
        View collect = gallery.findViewById(R.id.collectButton);
        idleUntil(collect::isShown);
        click(collect);
        // Both conditions must hold before moving on: one like stored, and the collect button
        // hidden for the image just collected.
        idleUntil(() -> likes().size() == 1 && !collect.isShown());
        click(gallery.findViewById(R.id.nextButton));
        idleUntil(collect::isShown);
        click(collect);
        idleUntil(() -> likes().size() == 2);
        click(gallery.findViewById(R.id.closeButton));
        assertTrue(gallery.isFinishing());

        // The likes screen now lists the two collected images in the order collected.
        YourLikes again = fromMoreMenu(MoreMenuItemType.LIKES.getText(app), YourLikes.class);
        RecyclerView list = again.findViewById(R.id.recycler_view);
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // The refs come from the stored list, so first and second are in the order the images were
        // collected.
        Object first = likes().get(0).get("ref");
        Object second = likes().get(1).get("ref");

        ((ItemReorderAdapter) list.getAdapter()).onItemMove(0, 1);
        // Moving item 0 to position 1 swaps the two likes, so the weights become first=1 and
        // second=0; a ref that is gone reads -1 and never satisfies this wait.
        idleUntil(() -> weight(first) == 1 && weight(second) == 0);

        shadowOf(again).clickMenuItem(R.id.action_toggle_delete);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        // After the swap, position 0 holds the second-collected image, so deleting it leaves only
        // first.
        click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.delete));
        idleUntil(() -> likes().size() == 1);
        assertEquals(first, likes().get(0).get("ref"));
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> likes() {
        // account.data is locked wherever it is read or written, and the copy lets callers iterate
        // without holding the lock.
        synchronized (account) {
            // A missing key reads as an empty list, so size checks give 0 before any like has been
            // stored.
            return new ArrayList<>((List<Map<String, Object>>) account.data.getOrDefault("settings.likes", new ArrayList<>()));
        }
    }

    /**
     * Returns the stored visual_order_weight of the like with this ref, or -1 when no stored like
     * has it.
     */
    private int weight(Object ref) {
        for (Map<String, Object> like : likes()) {
            if (like.get("ref").equals(ref)) {
                return ((Number) like.get("visual_order_weight")).intValue();
            }
        }
        return -1;
    }
}
