/*
 * Shows a server-hosted pair-up page in a WebView, identified by this device's account values. A
 * delayed throbber covers the load, and the WebViewClient hides it when the page finishes or
 * fails. On failure the page is replaced with a short centred message, which depends on whether
 * the network is reachable.
 */
package com.teldatia;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.teldatia.databinding.PairUpViewBinding;
import com.teldatia.util.DarkWebViewHelper;

import java.util.Locale;

public class PairUpView extends RRNoDrawActivity {
    @SuppressLint("SetJavaScriptEnabled")
    private PairUpViewBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PairUpViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setupActivity(getString(R.string.title_pair_up));
        binding.throbber.throbber.setVisibleWithDelay();

        DarkWebViewHelper.darkenIfNeeded(this, binding.webView);

        // The client is set before loadUrl, so navigation and errors stay inside this WebView and
        // reach the callbacks below.
        binding.webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                binding.throbber.throbber.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description,
                    String failingUrl) {
                binding.throbber.throbber.setVisibility(View.GONE);

                // With no network the failure is blamed on connectivity; otherwise a generic
                // failure text is shown. Either way, loadData swaps the failed page for a
                // one-paragraph HTML body built from string resources.
                if (!app.isNetworkAvailable()) {
                    Toast.makeText(PairUpView.this, R.string.you_don_t_appear_to_be_online,
                            Toast.LENGTH_LONG).show();
                    view.loadData("<p style='text-align:center'>" +
                            getString(R.string.check_your_internet_connection) + "</p>", "text/html", null);
                } else {
                    Toast.makeText(PairUpView.this, R.string.failed_to_load_pair_up, Toast.LENGTH_LONG).show();
                    view.loadData("<p style='text-align:center'>" + getString(R.string.woops) +
                            "</p>", "text/html", null);
                }
            }

        });

        // The account UUID, long-lived secret, app version and language travel as query values. r
        // gets a fresh UUID each time the screen opens, so no two loads use the same address.
        String url = app.serverBaseUrl();
        url += "/pair_up/show?account_v2_device_uuid=" + app.accountV2DeviceUuid();
        url += "&account_v2_long_lived_secret=" + app.accountV2LongLivedSecret();
        url += "&v=" + app.version();
        url += "&r=" + Application.createUuid();
        url += "&locale=" + Locale.getDefault().getLanguage();
        // JavaScript is enabled before loadUrl so the page's scripts run from its first load.
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.loadUrl(url);
    }
}
