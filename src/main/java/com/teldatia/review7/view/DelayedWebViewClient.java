package com.teldatia.review7.view;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps a container hidden while its web view loads and shows it shortly after the page is drawn,
 * so the half-laid-out page never flashes.
 */
public class DelayedWebViewClient extends WebViewClient {

    private static final long SHOW_DELAY_MS = 100;

    private final View mContainer;

    public DelayedWebViewClient(View container) {
        mContainer = container;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        mContainer.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        mContainer.postDelayed(new Runnable() {
            @Override
            public void run() {
                mContainer.setVisibility(View.VISIBLE);
            }
        }, SHOW_DELAY_MS);
    }
}
