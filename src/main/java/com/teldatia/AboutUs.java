/*
 * Shows an about screen with three tabs picked by a radio group: a static about text, and privacy
 * policy and terms of use pages loaded into two WebViews from the app's server. Choosing a web tab
 * builds a localized URL and passes it to loadUrl. loadUrl shows the throbber and installs a
 * WebViewClient that hides it when the page finishes or replaces the page with an inline error
 * message. A notices button opens the licenses page outside the app.
 */
package com.teldatia;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.teldatia.databinding.AboutUsBinding;
import com.teldatia.util.DarkWebViewHelper;
import com.teldatia.util.OnSingleClickListener;
import com.teldatia.util.universal.UniversalString;

import java.util.Locale;

public class AboutUs extends RRNoDrawActivity {

    private AboutUsBinding binding;

    /**
     * Each call replaces the view's WebViewClient and overwrites the shared failedMessage field,
     * so an error reported later shows the message stored most recently. The throbber appears
     * after its delay and is hidden by either callback below.
     */
    private void loadUrl(WebView wv, String url, String failedMessage) {
        binding.throbber.throbber.setVisibleWithDelay();
        this.failedMessage = failedMessage;
        wv.setWebViewClient(new WebViewClient() {
            public void onPageFinished(WebView view, String url) {
                binding.throbber.throbber.setVisibility(View.GONE);
            }

            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                binding.throbber.throbber.setVisibility(View.GONE);
                // With no network the inline page asks the user to check the connection; otherwise
                // it shows the woops text along with the caller's message in a toast.
                if (!app.isNetworkAvailable()) {
                    Toast.makeText(AboutUs.this, R.string.you_don_t_appear_to_be_online, Toast.LENGTH_LONG).show();
                    view.loadData("<p style='text-align:center'>"+getString(R.string.check_your_internet_connection) + "</p>", "text/html", null);
                }
                else {
                    Toast.makeText(AboutUs.this, AboutUs.this.failedMessage, Toast.LENGTH_LONG).show();
                    view.loadData("<p style='text-align:center'>"+getString(R.string.woops) + "</p>", "text/html", null);
                }
            }
        });
        wv.loadUrl(url);
    }

    /**
     * Message for the error case where the network is available; loadUrl sets it just before
     * loading, and the WebViewClient reads it when an error arrives.
     */
    private String failedMessage = "";

    private void showNotices() {
        // ACTION_VIEW hands the URL to whichever app on the device handles it, so the licenses
        // page is not shown in this activity's web views.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(app.serverBaseUrl() +"/licenses_we_use/licenses_we_use_android_patient.html"));
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = AboutUsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setupActivity(getString(R.string.activity_title_about));

        registerThrobber(binding.throbber.throbber);


        // The first about paragraph is a format string whose argument is the app name, resolved
        // through UniversalString.
        binding.aboutUsText.setText(getString(R.string.about_us_paragraph_1, UniversalString.getString(this, R.string.app_name)));

        // Shrink the selector labels for Danish and German on tiny screens.
        if ((app.isTinyScreen()) && (Locale.getDefault().getLanguage().equals("da") || Locale.getDefault().getLanguage().equals("de"))) {
            binding.selectorAboutUs.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            binding.selectorTermsOfUse.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            binding.selectorPrivacyPolicy.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        }

        // Only the two web views go through DarkWebViewHelper; the about tab uses native views.
        DarkWebViewHelper.darkenIfNeeded(this, binding.privacyPolicyWebView);
        DarkWebViewHelper.darkenIfNeeded(this, binding.termsOfUseWebView);

        binding.selector.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                // Any tab change hides the version and build line, and nothing in this listener
                // shows it again.
                binding.versionAndBuildTextView.setVisibility(View.GONE);
                if (id == R.id.selector_about_us) {
                    binding.aboutUsContainer.setVisibility(View.VISIBLE);
                    binding.privacyPolicyWebView.setVisibility(View.GONE);
                    binding.termsOfUseWebView.setVisibility(View.GONE);
                }
                else if (id == R.id.selector_privacy_policy) {
                    binding.aboutUsContainer.setVisibility(View.GONE);
                    binding.privacyPolicyWebView.setVisibility(View.VISIBLE);
                    binding.termsOfUseWebView.setVisibility(View.GONE);

                    boolean isIpad = false;
                    // The page reloads each time this tab is chosen. Locale.US keeps the %d digits
                    // ASCII, locale is the device language code such as de, and vr is filled from
                    // Application.createUuid() on every call.
                    String url = String.format(Locale.US, "%1$s/rr_clinician/privacy_policy?vr=%2$s&is_ipad=%3$d&locale=%4$s",
                            app.serverBaseUrl(), Application.createUuid(),
                            isIpad ? 1 : 0, Locale.getDefault().getLanguage());
                    loadUrl(binding.privacyPolicyWebView, url, getString(R.string.unable_to_load_privacy_policy));
                }
                else if (id == R.id.selector_terms_of_use) {
                    binding.aboutUsContainer.setVisibility(View.GONE);
                    binding.privacyPolicyWebView.setVisibility(View.GONE);
                    binding.termsOfUseWebView.setVisibility(View.VISIBLE);

                    boolean isIpad = false;
                    // Same query layout as the privacy policy URL, pointed at terms_of_use.
                    String url = String.format(Locale.US, "%1$s/rr_clinician/terms_of_use?vr=%2$s&is_ipad=%3$d&locale=%4$s",
                            app.serverBaseUrl(), Application.createUuid(),
                            isIpad ? 1 : 0, Locale.getDefault().getLanguage());
                    loadUrl(binding.termsOfUseWebView, url, getString(R.string.unable_to_load_terms_of_use));
                }
            }
        });


        // The build number is BuildConfig's and does not come from app.
        binding.versionAndBuildTextView.setText(String.format("version: %s build: %s",
                app.version(),
                BuildConfig.VERSION_CODE));

        binding.noticesButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                showNotices();
            }
        });
    }
}
