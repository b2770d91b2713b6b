/*
 * Robolectric tests that open each screen with fromMoreMenu and drive it with helper calls that
 * click views, wait for idle and read pages. The default locale is saved before each test and
 * restored after it, because the helpline test changes it and the locale is shared by the whole
 * process.
 */
package com.teldatia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.teldatia.more.MoreMenuItemType;

import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The help and FAQ, the helpline of the user's country, about, and the app info screens
 * open from the More menu and do what their buttons say.
 */
@RunWith(RobolectricTestRunner.class)
public class HelpScreensTest extends LoggingFlow {
    private Locale mLocale;

    @Before
    public void setUp() {
        mLocale = Locale.getDefault();
    }

    @After
    public void tearDown() {
        Locale.setDefault(mLocale);
    }

    @Test
    public void faqListsTheServersQuestionsAndOpensAnAnswer() {
        Help help = fromMoreMenu(MoreMenuItemType.FAQ.getText(app), Help.class);
        ListView list = help.findViewById(R.id.list);
        // The FAQ list fills in asynchronously, so the test waits for a row before clicking it.
        StandIn.idleUntil(() -> list.getChildCount() > 0);

        StandIn.click(list.getChildAt(0));
        Dialog answer = ShadowDialog.getLatestDialog();
        assertTrue(answer.isShowing());
    }

    @Test
    public void helplineFollowsTheCountry() {
        // The Australian locale must lead the More menu to ButterflyHelpline, which fromMoreMenu
        // checks through the class passed to it.
        Locale.setDefault(new Locale("en", "AU"));
        ButterflyHelpline helpline = fromMoreMenu(MoreMenuItemType.HELPLINE.getText(app), ButterflyHelpline.class);
        // The device has a dialer: the helpline's number is handed to it.
        ResolveInfo dialer = new ResolveInfo();
        dialer.activityInfo = new ActivityInfo();
        dialer.activityInfo.packageName = "com.example.dialer";
        dialer.activityInfo.name = "Dialer";
        // Robolectric's package manager knows only the intents registered with it; this dialer is
        // registered for this exact dial intent with this number.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_DIAL, Uri.parse("tel:1800334673")), dialer);
        StandIn.click(helpline.findViewById(R.id.button));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, next.getAction());
        assertEquals("tel:1800334673", next.getDataString());

        // Under the US locale the same menu item must point to NEDAHelpline. Its intent is checked
        // without opening the screen.
        Locale.setDefault(Locale.US);
        assertEquals(NEDAHelpline.class.getName(), MoreMenuItemType.HELPLINE.getIntent(app).getComponent().getClassName());
    }

    @Test
    public void aboutAndAppInfoOpen() throws Exception {
        AboutUs about = fromMoreMenu(MoreMenuItemType.ABOUT.getText(app), AboutUs.class);
        assertTrue(((TextView) about.findViewById(R.id.aboutUsText)).getText().toString().startsWith("Teldatia helps"));
        StandIn.click(about.findViewById(R.id.noticesButton));
        // The notices button opens a URL; the page fetched from that URL must contain license
        // text.
        assertTrue(StandIn.page(shadowOf(app).getNextStartedActivity().getDataString()).contains("Apache License"));
        StandIn.click(about.findViewById(R.id.selector_privacy_policy));
        WebView policy = about.findViewById(R.id.privacyPolicyWebView);
        // The privacy policy shows inside the about screen's WebView rather than in a new
        // activity.
        assertTrue(policy.isShown() && StandIn.page(shadowOf(policy).getLastLoadedUrl()).contains("Privacy policy"));

        AppInfoActivity info = fromMoreMenu(MoreMenuItemType.RECOVERY_PATH_APP_INFO.getText(app), AppInfoActivity.class);
        // The app info screen must show the "info_text" extra from its own launch intent
        // unchanged.
        assertEquals(info.getIntent().getStringExtra("info_text"), ((TextView) info.findViewById(R.id.infoTextView)).getText().toString());
        StandIn.click(info.findViewById(R.id.appStoreButton));
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store button must send a market: link for the app's package.
        assertEquals("market://details?id=com.recoverypath", store.getDataString());
    }
}
