package com.teldatia.util;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * Web pages show light by default; when the phone is in night mode the web view is rendered dark
 * so it matches the rest of the screen.
 */
public class DarkWebViewHelper {

    public static void darkenIfNeeded(Context context, WebView webView) {
        if (context == null || webView == null) {
            return;
        }
        int nightMode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        if (nightMode != Configuration.UI_MODE_NIGHT_YES) {
            return;
        }
        webView.setBackgroundColor(Color.BLACK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            webView.getSettings().setForceDark(WebSettings.FORCE_DARK_ON);
        }
    }
}
