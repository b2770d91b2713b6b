/*
 * A Robolectric test of the reasons-to-recover screen and its helpers. The test opens the screen
 * from the more menu and waits for the domain and reason fetches. It then opens the edit dialog, a
 * fragment tagged "edit", picks a domain and is refused while words and photos are missing. Next
 * it fills them in, with photos handed back as ACTION_PICK results, and saves. Last, it checks the
 * server's lessons.reasons record and what the screen and a new edit dialog show.
 */
package com.teldatia.reasonsToRecover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.teldatia.LoggingFlow;
import com.teldatia.R;
import com.teldatia.StandIn;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * A reason picked from the server's domains is written in the user's own words under the
 * domain's prompt with two photos from the library (a reason without them is refused), kept by
 * the server, shown on the reasons screen and offered again when editing.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReasonsToRecoverTest extends LoggingFlow {

    @Test
    public void reasonWithWordsAndPhotosIsSavedAndShown() throws IOException {
        ReasonsToRecoverActivity activity = fromMoreMenu(R.string.reasons_to_recover, ReasonsToRecoverActivity.class);
        // Both fetches must have run exactly once before the edit dialog is opened.
        idleUntil(() -> count("recovery_path/default_reasons_to_recover_domains") == 1
                && count("recovery_path/get_reasons_to_stay_in_recovery") == 1);
        settle();
        RecyclerView rows = edit(activity);
        assertEquals(4, rows.getAdapter().getItemCount());
        click(StandIn.row(rows, 0));
        // Picking domain row 0 adds two rows: row 1 with its prompt and text field, and row 2 with
        // the photo slots.
        assertEquals(6, rows.getAdapter().getItemCount());

        // Picked with no words and no photo: refused, nothing sent.
        click(done(activity));
        assertEquals(activity.getString(R.string.review7_please_desc_and_image),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        ShadowDialog.getLatestDialog().dismiss();
        // The refusal sends no save request.
        assertEquals(0, count("recovery_path/set_reasons_to_stay_in_recovery"));

        assertEquals("Who in your family do you recover for?",
                ((TextView) StandIn.row(rows, 1).findViewById(R.id.prompt)).getText().toString());
        ((EditText) StandIn.row(rows, 1).findViewById(R.id.edit_text)).setText("My sister and her kids");
        pickPhoto(activity, rows, R.id.photo0_thumbnail, Color.RED);
        pickPhoto(activity, rows, R.id.photo1_thumbnail, Color.BLUE);
        click(done(activity));
        idleUntil(() -> reasons().size() == 1);

        Map<String, Object> saved = reasons().get(0);
        assertEquals("My sister and her kids", saved.get("authored_text"));
        @SuppressWarnings("unchecked")
        List<Map<String, Object>> images = (List<Map<String, Object>>) saved.get("images");
        assertEquals(2, images.size());
        for (Map<String, Object> image : images) {
            assertEquals("user_photo", image.get("type"));
            byte[] jpeg = server.fileBytes((String) image.get("url"));
            // Each stored image starts with the JPEG start-of-image bytes FF D8.
            assertTrue((jpeg[0] & 0xff) == 0xff && (jpeg[1] & 0xff) == 0xd8);
        }

        // The reasons screen: the domain, the words and both photos; editing offers them again.
        idleUntil(() -> {
            RecyclerView r = activity.findViewById(R.id.recycler_view);
            return r.getAdapter() != null && r.getAdapter().getItemCount() == 4;
        });
        RecyclerView shown = activity.findViewById(R.id.recycler_view);
        StandIn.row(shown, 0);
        List<String> texts = StandIn.texts(shown);
        assertTrue(texts.toString(), texts.contains("Family") && texts.contains("My sister and her kids"));
        // The photo in row 3 is loaded asynchronously, so the wait lasts until it holds a bitmap.
        idleUntil(() -> ((ImageView) StandIn.row(shown, 3)).getDrawable() instanceof BitmapDrawable);
        rows = edit(activity);
        // Editing again shows the domain still checked and the words already typed.
        assertTrue(((CheckBox) StandIn.row(rows, 0)).isChecked());
        assertEquals("My sister and her kids",
                ((EditText) StandIn.row(rows, 1).findViewById(R.id.edit_text)).getText().toString());
    }

    /** Taps a photo slot and hands back, as the system's picker does, a photo of one colour. */
    private void pickPhoto(Activity activity, RecyclerView rows, int slot, int color) throws IOException {
        click(StandIn.row(rows, 2).findViewById(slot));
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Each colour gets its own file, so the second pick does not overwrite the first.
        File photo = new File(app.getCacheDir(), "photo" + color + ".jpg");
        Bitmap bitmap = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The result comes back as the picker's would, with the photo's file URI as its data.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        idleUntil(() -> {
            Drawable d = ((ImageView) StandIn.row(rows, 2).findViewById(slot)).getDrawable();
            // Pixel (1, 1) is read once the slot shows a bitmap. Before that it reads 0, which
            // fails the alpha test.
            int shown = d instanceof BitmapDrawable ? ((BitmapDrawable) d).getBitmap().getPixel(1, 1) : 0;
            // Each channel may differ by less than 8, because JPEG compression shifts a flat
            // colour slightly.
            return Color.alpha(shown) == 255 && Math.abs(Color.red(shown) - Color.red(color)) < 8
                    && Math.abs(Color.green(shown) - Color.green(color)) < 8 && Math.abs(Color.blue(shown) - Color.blue(color)) < 8;
        });
    }

    /** Opens the edit dialog and returns its laid-out list. */
    private RecyclerView edit(ReasonsToRecoverActivity activity) {
        click(activity.findViewById(R.id.edit_button));
        idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("edit") != null);
        RecyclerView rows = dialog(activity).getView().findViewById(R.id.recycler_view);
        // Fetching row 0 forces the list to lay out before it is returned.
        StandIn.row(rows, 0);
        return rows;
    }

    private DialogFragment dialog(ReasonsToRecoverActivity activity) {
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("edit");
    }

    private android.view.View done(ReasonsToRecoverActivity activity) {
        return dialog(activity).getView().findViewById(R.id.done_button);
    }

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> reasons() {
        synchronized (account) {
            // The copy is made under the account's lock, so callers can use it without the lock. A
            // missing key gives an empty list.
            return new ArrayList<>((List<Map<String, Object>>) account.data.getOrDefault("lessons.reasons", new ArrayList<>()));
        }
    }
}
