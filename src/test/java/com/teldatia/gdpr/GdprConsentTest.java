/*
 * Runs GDPRInformedConsent through three paths on top of LoggingFlow's in-process server and
 * account: agreeing stage by stage and then changing marketing from the profile, refusing the
 * service consent, and the agree button's changing label. openConsent puts the app in European
 * hosting and reopens Home so the consent screen follows. It then signals the terms page as loaded
 * and waits for the plain-language stage. Each choice is read back from the account's
 * settings.consent map under the account lock. The local has_gdpr_informed_consent flag is set
 * only once the terms are agreed.
 */
package com.teldatia.gdpr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.teldatia.GDPRInformedConsent;
import com.teldatia.GDPRMarketingConsent;
import com.teldatia.Home;
import com.teldatia.LoggingFlow;
import com.teldatia.R;
import com.teldatia.SettingsProfile;
import com.teldatia.more.MoreMenuItemType;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * A user hosted in Europe is asked for informed consent before going on: the service
 * consent, the marketing choice and the terms of use are each sent to the server, and the
 * marketing choice can be changed later from the profile. Refusing the service consent leads to
 * the account's deletion.
 */
@RunWith(RobolectricTestRunner.class)
public class GdprConsentTest extends LoggingFlow {

    @Test
    public void consentIsAskedSentAndMarketingChangedFromProfile() {
        GDPRInformedConsent consent = openConsent();
        // Agreeing to the plain-language service text records service=true; the screen then moves
        // to the marketing question and relabels the disagree button.
        click(consent.findViewById(R.id.agreePlainLanguageButton));
        idleUntil(() -> Boolean.TRUE.equals(consents().get("service")));
        // Waiting for the relabel, not just the server map, makes sure the marketing stage is on
        // screen before its text is read.
        idleUntil(() -> "No thanks".contentEquals(((Button) consent.findViewById(R.id.disagreeButton)).getText()));
        assertEquals("May we email you news and offers about the service?", text(consent, R.id.plainLanguageText));

        // Declining marketing records false and moves on to the terms, shown in the web view with
        // their own agree button.
        click(consent.findViewById(R.id.disagreeButton));
        idleUntil(() -> consent.findViewById(R.id.agreeButton).isShown());
        assertEquals(false, consents().get("marketing"));
        assertTrue(consent.findViewById(R.id.webView).isShown());
        // The local consent flag stays unset through the service and marketing stages.
        assertFalse(app.conf().contains("has_gdpr_informed_consent"));
        click(consent.findViewById(R.id.agreeButton));
        // The screen finishes itself once the terms are agreed; only then is terms_of_use true and
        // the flag stored.
        idleUntil(consent::isFinishing);
        assertEquals(true, consents().get("terms_of_use"));
        assertTrue(app.conf().getBoolean("has_gdpr_informed_consent", false));

        // The profile shows the marketing choice made above, which was a refusal, as no_consent.
        SettingsProfile profile = fromMoreMenu(MoreMenuItemType.PROFILE.getText(app), SettingsProfile.class);
        idleUntil(() -> profile.findViewById(R.id.marketingConsentContainer).isShown());
        assertEquals(app.getString(R.string.no_consent), text(profile, R.id.marketingConsentValue));
        click(profile.findViewById(R.id.marketingConsentButton));
        // The profile's button opens the marketing consent screen; agreeing there finishes it, and
        // back on the profile the value reads consented.
        GDPRMarketingConsent marketing = next(profile, GDPRMarketingConsent.class);
        idleUntil(() -> marketing.findViewById(R.id.agreePlainLanguageButton).isShown());
        click(marketing.findViewById(R.id.agreePlainLanguageButton));
        idleUntil(marketing::isFinishing);
        returnTo(marketing, profile);
        assertEquals(true, consents().get("marketing"));
        assertEquals(app.getString(R.string.consented), text(profile, R.id.marketingConsentValue));
    }

    @Test
    public void refusingTheServiceConsentDeletesTheAccount() {
        GDPRInformedConsent consent = openConsent();
        // Disagreeing at the first stage raises a confirmation dialog, and its negative button
        // carries the refusal through.
        click(consent.findViewById(R.id.disagreeButton));
        click(((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_NEGATIVE));
        // The deletion mark on the account and the account_deletion dialog arrive asynchronously,
        // so each is polled for.
        idleUntil(() -> account.data.containsKey("account.deleteAt"));
        idleUntil(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing()
                    && find(d.getWindow().getDecorView(), TextView.class, app.getString(R.string.account_deletion)) != null;
        });
        // No service answer was ever stored, and the local flag is still unset.
        assertFalse(consents().containsKey("service"));
        assertFalse(app.conf().contains("has_gdpr_informed_consent"));
    }

    @Test
    public void agreeButtonShowsEachStagesLabelAndLeavesTheTerms() {
        GDPRInformedConsent consent = openConsent();
        Button agree = consent.findViewById(R.id.agreePlainLanguageButton);
        assertEquals("I agree", agree.getText().toString());
        click(agree);
        idleUntil(() -> "No thanks".contentEquals(((Button) consent.findViewById(R.id.disagreeButton)).getText()));
        assertEquals("Yes, email me", agree.getText().toString());

        click(consent.findViewById(R.id.disagreeButton));
        idleUntil(() -> consent.findViewById(R.id.agreeButton).isShown());
        WebView terms = consent.findViewById(R.id.webView);
        // A page finish after the plain-language stages keeps the button and its text hidden
        // instead of bringing them back.
        shadowOf(terms).getWebViewClient().onPageFinished(terms, shadowOf(terms).getLastLoadedUrl()); // a link in the terms is followed
        assertFalse(agree.isShown());
        assertFalse(consent.findViewById(R.id.plainLanguageText).isShown());
    }

    /** The user's account moves to Europe: the next screen asks for consent before anything else. */
    private GDPRInformedConsent openConsent() {
        // Switching to European hosting and opening Home again is what makes Home send the user on
        // to consent first.
        app.setUseEuropeHosting(true);
        Home again = open(new Intent(app, Home.class));
        GDPRInformedConsent consent = next(again, GDPRInformedConsent.class);
        WebView terms = consent.findViewById(R.id.webView);
        // The terms page comes from the test server's terms_of_use path, with a query string after
        // it.
        assertTrue(shadowOf(terms).getLastLoadedUrl().startsWith(server.baseUrl() + "/rr_clinician/terms_of_use?"));
        // Robolectric loads no page, so the page-finished callback is invoked by hand; the
        // plain-language controls appear only after it.
        shadowOf(terms).getWebViewClient().onPageFinished(terms, shadowOf(terms).getLastLoadedUrl());
        idleUntil(() -> consent.findViewById(R.id.agreePlainLanguageButton).isShown());
        assertTrue(text(consent, R.id.plainLanguageText).startsWith("We keep the logs you make"));
        return consent;
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> consents() {
        // A copy is taken under the account lock, and an empty map is returned when no consent has
        // been recorded yet.
        synchronized (account) {
            return new LinkedHashMap<>((Map<String, Object>) account.data.getOrDefault("settings.consent", new LinkedHashMap<>()));
        }
    }

    /**
     * Reads a view's text as a String so it can be compared with assertEquals.
     */
    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
