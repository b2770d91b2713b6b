/*
 * Walks a letter to a linked clinician through the solicitation screen, which changes its content
 * step by step within one activity. The steps are description, image choice, title choice,
 * message, preview and send. The content is swapped rather than new screens started, so each step
 * is detected by which view ids can be found after idling. The second test recreates the screen
 * and checks that only one description fragment exists, with its text built from the names in the
 * intent.
 */
package com.teldatia.appreciation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teldatia.LoggingFlow;
import com.teldatia.R;
import com.teldatia.StandIn;
import com.teldatia.server.CareEndpoints;
import com.teldatia.server.CoreEndpoints;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * A letter to the linked clinician is put together (an image, a title, a message; an
 * empty message is refused), previewed, and sent.
 */
@RunWith(RobolectricTestRunner.class)
public class AppreciationLetterTest extends LoggingFlow {

    /**
     * Runs pending work first so the lookup sees the step now in place; the result is null while
     * the id is absent.
     */
    private View shown(AppreciationLetterSolicitationActivity letter, int id) {
        idle();
        return letter.findViewById(id);
    }

    @Test
    public void letterIsWrittenPreviewedAndSent() {
        int ana = CareEndpoints.linkClinician(server.state(), account, 0);
        // As Home's notification opens it.
        CoreEndpoints.addNotification(account, Map.of("type", "appreciation_lettter_solicitation", "physician_id", ana,
                "physician_first_name", "Ana", "physician_full_name", "Dr. Ana Reyes", "physician_profession", "Dietitian"));
        app.fetchClinicianNotifications();
        idleUntil(() -> !app.clinicianNotifications().isEmpty());
        // The single notification is the first row of Home's list.
        click(find(home.findViewById(R.id.topContentHolder), ListView.class, null).getChildAt(0));
        AppreciationLetterSolicitationActivity letter = next(home, AppreciationLetterSolicitationActivity.class);
        // Waits for the one asset request the screen makes on opening before the first button is
        // pressed.
        idleUntil(() -> count("appreciation_letter_image_and_text_assets") == 1);
        click(shown(letter, R.id.button_send_appreciation));

        // The skip button marks the image step, and it disappears on the title step, which reuses
        // the same recycler id.
        idleUntil(() -> shown(letter, R.id.button_skip) != null);
        RecyclerView images = (RecyclerView) shown(letter, R.id.recycler_view);
        assertEquals(3, images.getAdapter().getItemCount());
        // Rows have no height until their images have loaded, so the click waits for that.
        idleUntil(() -> StandIn.row(images, 1).getHeight() > 0); // the images have loaded
        click(StandIn.row(images, 1));

        idleUntil(() -> shown(letter, R.id.button_skip) == null);
        RecyclerView titles = (RecyclerView) shown(letter, R.id.recycler_view);
        assertEquals(3, titles.getAdapter().getItemCount());
        click(StandIn.row(titles, 0));

        idleUntil(() -> shown(letter, R.id.done_button) != null);
        click(shown(letter, R.id.done_button));
        // A blank message raises a dialog instead of sending a preview request.
        assertTrue("an empty message is refused", dialog().isShowing());
        dialog().dismiss();
        ((TextView) shown(letter, R.id.edit_message)).setText("Thank you for every Tuesday.");
        // Counting first makes the wait target the preview this tap sends.
        int previews = count("preview_appreciation_letter");
        click(shown(letter, R.id.done_button));
        awaitRequest("preview_appreciation_letter", previews);

        idleUntil(() -> shown(letter, R.id.send_button) != null);
        int sends = count("send_appreciation_letter");
        click(shown(letter, R.id.send_button));
        awaitRequest("send_appreciation_letter", sends);
        idleUntil(letter::isFinishing);
        @SuppressWarnings("unchecked")
        List<Map<String, Object>> letters = (List<Map<String, Object>>) account.data.get("care.letters");
        // The stored letter holds the first title, the typed message, the clinician's full name
        // and the file of the second image chosen.
        assertEquals("Thank you", letters.get(0).get("title"));
        assertEquals("Thank you for every Tuesday.", letters.get(0).get("body_message"));
        assertEquals("Dr. Ana Reyes", letters.get(0).get("physician_name"));
        assertTrue(((String) letters.get(0).get("image_url")).endsWith("meadow.png"));
    }

    @Test
    public void descriptionIsShownOnceWithItsTextAfterRecreation() {
        Intent intent = new Intent(app, AppreciationLetterSolicitationActivity.class)
                .putExtra(AppreciationLetterSolicitationActivity.PHYSICIAN_ID, CareEndpoints.linkClinician(server.state(), account, 0))
                .putExtra(AppreciationLetterSolicitationActivity.PHYSICIAN_FIRST_NAME, "Ana")
                .putExtra(AppreciationLetterSolicitationActivity.PHYSICIAN_FULL_NAME, "Dr. Ana Reyes")
                .putExtra(AppreciationLetterSolicitationActivity.PHYSICIAN_PROFESSION, "Dietitian");
        ActivityController<AppreciationLetterSolicitationActivity> controller =
                Robolectric.buildActivity(AppreciationLetterSolicitationActivity.class, intent).setup();
        // Recreation must not add a second description fragment next to the restored one.
        AppreciationLetterSolicitationActivity letter = controller.recreate().get(); // e.g. the device is turned
        idle();

        assertEquals(1, letter.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof AppreciationLetterDescriptionFragment).count());
        // The expected text combines the full name and the first name passed in the intent.
        assertEquals("Write a short letter to thank Dr. Ana Reyes. We will send it to Ana with your name.",
                ((TextView) shown(letter, R.id.info_text)).getText().toString());
    }
}
