/*
 * Links two clinicians to the signed-in account, has each one ask for a patient agreement, and
 * signs both from Home's notification list before checking that the More menu lists them. Each
 * signing opens the agreement document, refuses a one-word name with a dialog, then draws a stroke
 * on the signature pad and waits for the signing request. The More menu gains an Agreements row
 * only after signing, and the test waits for the saved flag before opening it. That row leads to
 * the list, where the first entry's document carries the typed name.
 */
package com.teldatia.agreements;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.teldatia.LoggingFlow;
import com.teldatia.R;
import com.teldatia.StandIn;
import com.teldatia.jsonmapped.Notification;
import com.teldatia.more.MoreMenuActivity;
import com.teldatia.server.CareEndpoints;

import java.net.URLDecoder;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Two clinics ask for the patient's signature; each request opens from Home's
 * notifications, a one-word name is refused, the signed agreement reaches the server, and both
 * signed agreements are listed.
 */
@RunWith(RobolectricTestRunner.class)
public class PatientAgreementsTest extends LoggingFlow {

    /** Taps Home's notification of the type, as the patient would. */
    private void tapNotification(String type) {
        // Refetches, then waits until a notification of this type exists; rows are then matched by
        // index, so the list is taken to show the app's notifications in the same order.
        app.fetchClinicianNotifications();
        idleUntil(() -> app.clinicianNotifications().stream().anyMatch(n -> type.equals(n.type)));
        ListView notes = find(home.findViewById(R.id.topContentHolder), ListView.class, null);
        List<Notification> shown = app.clinicianNotifications();
        for (int i = 0; i < shown.size(); i++) {
            if (type.equals(shown.get(i).type)) {
                click(StandIn.row(notes, i));
                return;
            }
        }
    }

    private static void draw(View pad) {
        // Simulates one finger stroke: a down at (40,40), ten moves 20 ms apart that each step 15
        // px right and 9 px down, reaching (190,130), and an up at 240 ms. All the events share
        // the down time so the view treats them as one gesture.
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 40, 40, 0));
        for (int i = 1; i <= 10; i++) {
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, 40 + i * 15, 40 + i * 9, 0));
        }
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 240, MotionEvent.ACTION_UP, 190, 130, 0));
    }

    /** The document a PDF viewer page (its url parameter) shows. */
    private static String document(WebView viewer) throws Exception {
        // The viewer's url holds the document address URL-encoded after "&url=", so five
        // characters are skipped and the rest is decoded before its content is looked up.
        String url = shadowOf(viewer).getLastLoadedUrl();
        return StandIn.page(URLDecoder.decode(url.substring(url.indexOf("&url=") + 5), "UTF-8"));
    }

    private void sign(SignPatientAgreementActivity sign) throws Exception {
        assertTrue(document(sign.findViewById(R.id.webView)).contains("patient agreement"));
        click(sign.findViewById(R.id.agreeButton));
        type(sign, R.id.nameEdit, "Lee");
        click(sign.findViewById(R.id.signButton));
        // A one-word name keeps the signature area hidden and raises a dialog, which has to be
        // dismissed before the second attempt.
        assertEquals("a one-word name is refused", View.GONE, sign.findViewById(R.id.signatureContainer).getVisibility());
        dialog().dismiss();
        type(sign, R.id.nameEdit, "Lee Park");
        click(sign.findViewById(R.id.signButton));
        // Runs the main looper 20 ms so the views shown by the sign tap are laid out before the
        // stroke is dispatched.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        draw(sign.findViewById(R.id.signaturePad));
        // Counting first makes the wait below target the request this tap sends, not one left from
        // the earlier signing.
        int signs = count("sign_patient_agreement");
        click(sign.findViewById(R.id.signatureDoneButton));
        awaitRequest("sign_patient_agreement", signs);
        idleUntil(sign::isFinishing);
    }

    /** The More menu, opened from Home's last nav bar tab. */
    private MoreMenuActivity more() {
        ViewGroup tabs = home.findViewById(R.id.nav_bar_items);
        // The More menu is behind the last tab, whatever the number of tabs.
        click(tabs.getChildAt(tabs.getChildCount() - 1));
        return next(home, MoreMenuActivity.class);
    }

    /** The More menu's Agreements row, or null while it is not shown. */
    private View agreementsRow(MoreMenuActivity more) {
        RecyclerView menu = more.findViewById(R.id.menu_list);
        // Only rows that are laid out have view holders, so each position is scrolled to and the
        // looper is run before its holder is read.
        for (int i = 0; i < menu.getAdapter().getItemCount(); i++) {
            menu.scrollToPosition(i); // as the user scrolls the menu to it
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            View row = menu.findViewHolderForAdapterPosition(i).itemView;
            if (find(row, android.widget.TextView.class, app.getString(R.string.agreements)) != null) {
                return row;
            }
        }
        return null;
    }

    @Test
    public void agreementsAreSignedAndListed() throws Exception {
        int ana = CareEndpoints.linkClinician(server.state(), account, 0);
        int sam = CareEndpoints.linkClinician(server.state(), account, 1);
        CareEndpoints.requestAgreement(account, ana, "Dr. Ana Reyes", "Harbor Clinic", 71);
        CareEndpoints.requestAgreement(account, sam, "Sam Okafor", "Riverside Center", 72);

        // Nothing signed yet: the More menu has no Agreements row.
        assertTrue(agreementsRow(more()) == null);

        // Called once for each of the two requested agreements, and each call signs the screen it
        // opens.
        tapNotification("patient_agreement_request");
        sign(next(home, SignPatientAgreementActivity.class));
        tapNotification("patient_agreement_request");
        sign(next(home, SignPatientAgreementActivity.class));

        // Once signed, the server says so and the More menu lists them.
        app.fetchClinicianNotifications();
        // The Agreements row appears only once signing is recorded, so the test waits for this
        // saved flag before opening the menu.
        idleUntil(() -> app.conf().getBoolean("has_signed_patient_notifications", false));
        MoreMenuActivity more = more();
        click(agreementsRow(more));
        ShowPatientAgreementsActivity agreements = next(more, ShowPatientAgreementsActivity.class);
        RecyclerView list = agreements.findViewById(R.id.recycler_view);
        // The list fills asynchronously, and two rows mean both signings reached the server.
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        View first = StandIn.row(list, 0);
        assertTrue(find(first, android.widget.TextView.class, "Harbor Clinic") != null);
        assertFalse(agreements.isFinishing());
        click(first);
        assertTrue(document(agreements.findViewById(R.id.web_view)).contains("Signed by Lee Park"));
    }
}
