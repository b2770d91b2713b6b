/*
 * Shows a treatment option's title in the toolbar and, in a web view, a small HTML page built from
 * its info text. When a url was passed, the page also holds a link to it. Tapping the link loads
 * that page in the same web view, with the throbber shown while it loads.
 */
package com.teldatia.germanreferrals;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.teldatia.R;
import com.teldatia.RRNoDrawActivity;
import com.teldatia.binding.InjectExtra;
import com.teldatia.databinding.ActivityGermanReferralsTreatmentOptionDetailBinding;

/**
 * What a treatment option is: its info text and, when it has a page, a link to it that opens in
 * this screen's web view.
 */
public class GermanReferralsTreatmentOptionDetail extends RRNoDrawActivity {

    @InjectExtra("title") private String title;
    @InjectExtra(value = "infoText", optional = true) private String infoText;
    @InjectExtra(value = "url", optional = true) private String url;

    private ActivityGermanReferralsTreatmentOptionDetailBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGermanReferralsTreatmentOptionDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupActivity(title);

        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String loading, Bitmap favicon) {
                // The throbber appears only for addresses starting with "http", so the inline
                // page, loaded without a base URL, does not show it.
                binding.throbber.throbber.setVisibility(loading.startsWith("http") ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onPageFinished(WebView view, String loaded) {
                binding.throbber.throbber.setVisibility(View.GONE);
            }
        });
        // A missing info text gives an empty paragraph. Escaping keeps characters such as "<" and
        // "&" as visible text rather than markup.
        String page = "<p>" + TextUtils.htmlEncode(infoText != null ? infoText : "") + "</p>";
        if (url != null) {
            // The url is escaped as well, so a quote inside it cannot end the href attribute; the
            // link text comes from resources.
            page += "<p><a href=\"" + TextUtils.htmlEncode(url) + "\">" + getString(R.string.more_information) + "</a></p>";
        }
        binding.webView.loadDataWithBaseURL(null, "<html><body>" + page + "</body></html>", "text/html", "UTF-8", null);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        transitionPopHorizontal();
    }

    @Override
    public String screenName() {
        return "GermanReferralsTreatmentOptionDetail";
    }
}
