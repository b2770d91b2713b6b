/*
 * Walks several More-menu screens through LoggingFlow's in-process server, reading results from
 * the account's data map. The main test requests a referral, picks an insurer from the quick
 * links, and gives a member ID that is refused and then one that is accepted. It also checks the
 * study page bundled as an asset and creates a post-discharge link. The other tests recreate the
 * insurer screen from saved state while a latch holds back the server's reply. They also press
 * back on the post-discharge screen after a link is created, and while a queued background task
 * holds up the video.
 */
package com.teldatia.insurer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.teldatia.LoggingFlow;
import com.teldatia.R;
import com.teldatia.StandIn;
import com.teldatia.germanreferrals.GermanReferralsTreatmentOptionDetail;
import com.teldatia.germanreferrals.GermanReferralsTreatmentOptions;
import com.teldatia.postdischarge.SchoenKlinikPostDischargeActivity;
import com.teldatia.server.CoreEndpoints;
import com.teldatia.server.Endpoint;
import com.teldatia.stanford.StanfordResearchOptOut;
import com.teldatia.unitedhealthcare.UnitedHealthcareIsMember;
import com.teldatia.unitedhealthcare.UnitedHealthcareMemberDetails;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Semaphore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * A referral to one of the German treatment options is asked for; the patient's insurer is
 * picked from the quick links and kept; asked from Home, a UnitedHealthcare member gives a member
 * ID, one the insurer does not issue refused before a valid one is saved.
 */
@RunWith(RobolectricTestRunner.class)
public class ResearchAndInsurerTest extends LoggingFlow {

    @Test
    public void referralInsurerAndMemberIdAreSaved() throws Exception {
        // German referrals, which the More menu offers in German.
        Locale locale = Locale.getDefault();
        // The default locale changes only while the menu entry is opened and is restored at once,
        // so the rest of the test runs in the earlier locale.
        Locale.setDefault(Locale.GERMANY);
        GermanReferralsTreatmentOptions referrals = fromMoreMenu(R.string.german_referral, GermanReferralsTreatmentOptions.class);
        Locale.setDefault(locale);
        ListView options = referrals.findViewById(R.id.listView);
        // Three treatment options are listed; row 1 is the day clinic used below.
        idleUntil(() -> options.getAdapter().getCount() == 3);
        View dayClinic = options.getChildAt(1);
        // Its detail screen tells what it is.
        click(dayClinic.findViewById(R.id.infoButton));
        GermanReferralsTreatmentOptionDetail detail = next(referrals, GermanReferralsTreatmentOptionDetail.class);
        assertEquals("Day clinic", ((Toolbar) detail.findViewById(R.id.toolbar)).getTitle().toString());
        // The detail text is loaded as data with a base URL, so the check reads that data string
        // rather than a URL.
        assertTrue(shadowOf((WebView) detail.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data
                .contains("Treatment during the day; you sleep at home."));
        detail.finish();
        click(dayClinic.findViewById(R.id.primaryButton));
        // The request count is taken before confirming, so awaitRequest waits for one beyond it.
        int requests = count("german_referrals/request_referral");
        click(((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        awaitRequest("german_referrals/request_referral", requests);
        // The server records the referral under the option's title.
        assertEquals(List.of("Day clinic"), account.data.get("care.referrals"));

        // The insurer, from the quick links.
        InsurerActivity insurer = fromMoreMenu(R.string.help_us_convince_insurers_to_cover, InsurerActivity.class);
        idleUntil(() -> insurer.findViewById(R.id.insured_button) != null);
        click(insurer.findViewById(R.id.insured_button));
        // Answering insured sends a first save of the insurer name; the test waits for it before
        // the quick links are used.
        awaitRequest("set_usa_health_insurer_name", 0);
        RecyclerView quickLinks = insurer.findViewById(R.id.recycler_view);
        idleUntil(() -> quickLinks.getAdapter().getItemCount() == 3);
        int saves = count("set_usa_health_insurer_name");
        // Row 2 of the three quick links is the insurer asserted below, and tapping it sends
        // another save.
        click(StandIn.row(quickLinks, 2));
        awaitRequest("set_usa_health_insurer_name", saves);
        assertEquals("Aetna", account.data.get("care.insurerName"));
        idle();
        // Idling lets the screen show its insurer section after the save.
        assertEquals(View.VISIBLE, insurer.findViewById(R.id.insurer_section).getVisibility());

        // The UnitedHealthcare member ID, as Home's request asks for it.
        CoreEndpoints.addNotification(account, Map.of("type", "unitedhealthcare_member_ask_request",
                "intro_paragraph", "Are you a UnitedHealthcare member?", "details_intro_paragraph", "Your ID is on your card."));
        // The ask request reaches Home only after a fetch of clinician notifications, so the test
        // waits until the app holds it.
        app.fetchClinicianNotifications();
        idleUntil(() -> !app.clinicianNotifications().isEmpty());
        click(find(home.findViewById(R.id.topContentHolder), ListView.class, null).getChildAt(0));
        UnitedHealthcareIsMember ask = next(home, UnitedHealthcareIsMember.class);
        click(ask.findViewById(R.id.yes_button));
        awaitRequest("united_healthcare/is_member", 0);
        UnitedHealthcareMemberDetails member = next(ask, UnitedHealthcareMemberDetails.class);
        type(member, R.id.first_name_edit, "Lee");
        type(member, R.id.last_name_edit, "Park");
        type(member, R.id.memberIDEdit, "AB123456");
        int lookups = count("united_healthcare/save_member_id");
        click(member.findViewById(R.id.done_button));
        awaitRequest("united_healthcare/save_member_id", lookups);
        // A member ID of the first form is answered with a refusal dialog, and the screen stays
        // open.
        assertTrue("an ID the insurer does not issue is refused", dialog().isShowing());
        dialog().dismiss();
        type(member, R.id.memberIDEdit, "912345678");
        click(member.findViewById(R.id.done_button));
        // The second save is the count plus one; after it the screen finishes, and the stored
        // member ID is the nine-digit one.
        awaitRequest("united_healthcare/save_member_id", lookups + 1);
        idleUntil(member::isFinishing);
        @SuppressWarnings("unchecked")
        Map<String, Object> saved = (Map<String, Object>) account.data.get("care.uhcMemberId");
        assertNotNull(saved);
        assertEquals("912345678", saved.get("member_id"));

        // The study page the research screens show is shipped with the app.
        app.conf().edit().putBoolean("review7_in_research", true).apply(); // as the 8-week program's research consent leaves it
        StanfordResearchOptOut study = fromMoreMenu(R.string.research_studies, StanfordResearchOptOut.class);
        // The web view loads from the app's assets, and stripping the asset URL prefix leaves the
        // path AssetManager.open takes.
        String page = shadowOf((WebView) study.findViewById(R.id.webView)).getLastLoadedUrl().replace("file:///android_asset/", "");
        assertTrue(new String(app.getAssets().open(page).readAllBytes(), StandardCharsets.UTF_8).contains("Stanford University"));

        // Post-discharge: the clinic discharged the patient with an EMR number, so the server has
        // the More menu offer its program; a created link is confirmed with the clinician's name.
        synchronized (account) {
            // An EMR number in the account makes the next fetch store it in the app's config, and
            // the menu entry is waited for through that key.
            account.data.put("care.schoenKlinikEmrNumber", "SK-1042");
        }
        app.fetchClinicianNotifications();
        idleUntil(() -> app.conf().getString("schoen_klinik_emr_number", null) != null);
        SchoenKlinikPostDischargeActivity discharge = fromMoreMenu(R.string.post_discharge_program, SchoenKlinikPostDischargeActivity.class);
        click(discharge.findViewById(R.id.button_interested));
        idleUntil(() -> discharge.findViewById(R.id.button_create_link).getVisibility() == View.VISIBLE);
        click(discharge.findViewById(R.id.button_create_link));
        idleUntil(() -> discharge.findViewById(R.id.text_link_details) != null);
        // The link details include the linked clinician's name as the server returns it.
        assertTrue(((TextView) discharge.findViewById(R.id.text_link_details)).getText().toString().contains("Lena Brandt"));
    }

    /** Restored on the quick links, the screen lists them once the details come back from the server. */
    @Test
    public void restoredQuickLinksShowWhenTheDetailsArrive() {
        // A first instance of the screen is moved on to the quick links, then saved and destroyed.
        ActivityController<InsurerActivity> before = Robolectric.buildActivity(InsurerActivity.class).setup();
        idleUntil(() -> before.get().findViewById(R.id.insured_button) != null);
        click(before.get().findViewById(R.id.insured_button));
        idleUntil(() -> before.get().findViewById(R.id.recycler_view) != null);
        Bundle saved = new Bundle();
        // Pause, stop, save, then destroy follows a real teardown, so the Bundle holds what the
        // screen writes when saved.
        before.pause().stop().saveInstanceState(saved).destroy();
        settle();

        // Started again from the saved state, the screen lays out its list before the details come.
        CountDownLatch answer = new CountDownLatch(1);
        // The handler blocks on the latch, so the details reply stays pending while the recreated
        // screen lays out.
        server.on("/rr_patient/usa_health_insurance_details", c -> {
            answer.await();
            return Endpoint.map("insurer_names", List.of("Aetna"), "insurer_quick_links",
                    List.of(Endpoint.map("name", "Aetna", "do_search", false, "do_member_lookup", false)));
        });
        InsurerActivity insurer = Robolectric.buildActivity(InsurerActivity.class).setup(saved).get();
        RecyclerView quickLinks = insurer.findViewById(R.id.recycler_view);
        // Idling lets the restored screen lay out its still-empty list before the reply is
        // released.
        idle();
        answer.countDown();
        // The reply holds one quick link, so one row must appear.
        idleUntil(() -> quickLinks.getChildCount() == 1);
    }

    /** Back from the confirmation of a created link returns to the link screen, under its title. */
    @Test
    public void backFromTheCreatedLinkReturnsToTheLinkScreen() {
        SchoenKlinikPostDischargeActivity discharge = open(new Intent(app, SchoenKlinikPostDischargeActivity.class)
                .putExtra("launchedFromMenu", true));
        click(discharge.findViewById(R.id.button_interested));
        idleUntil(() -> discharge.findViewById(R.id.button_create_link).getVisibility() == View.VISIBLE);
        click(discharge.findViewById(R.id.button_create_link));
        idleUntil(() -> discharge.findViewById(R.id.text_link_details) != null);

        // Back from the link details must bring back the create-link button and the
        // great_exclamation title.
        discharge.onBackPressed();
        idle();
        View createLink = discharge.findViewById(R.id.button_create_link);
        assertTrue(createLink != null && createLink.isShown());
        assertEquals(discharge.getString(R.string.great_exclamation), discharge.getTitle().toString());
    }

    /** Back from the video screen before its download has ended returns to the description. */
    @Test
    public void backBeforeTheVideoHasDownloaded() {
        SchoenKlinikPostDischargeActivity discharge = open(new Intent(app, SchoenKlinikPostDischargeActivity.class)
                .putExtra("launchedFromMenu", true));
        Semaphore slowNetwork = new Semaphore(0);
        // A task that blocks on the semaphore is queued on AsyncTask's serial executor, so
        // AsyncTasks queued there after it wait until the release below.
        AsyncTask.SERIAL_EXECUTOR.execute(slowNetwork::acquireUninterruptibly);
        click(discharge.findViewById(R.id.button_watch_video));
        discharge.onBackPressed();
        idle();
        // Releasing lets the queued work run after back was pressed; the watch button must still
        // be shown.
        slowNetwork.release();
        settle();
        assertTrue(discharge.findViewById(R.id.button_watch_video).isShown());
    }
}
