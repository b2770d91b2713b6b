/*
 * Decides when to offer the rating prompt and shows it. showSmileyRatingCard compares the launch
 * count in the "apprater" preferences with a threshold. askIfTheyWillRate opens a dialog whose
 * positive button goes to this package's store page. dontShowAgain sets the opt-out flag that both
 * the card check and the counter respect.
 */
package com.teldatia;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import com.teldatia.util.universal.UniversalString;

/**
 * The store-rating prompt of the app. Its state is the "apprater" preferences that
 * Application.incrementAppRater counts: once "dontshowagain" is set the card is never offered.
 */
public class AppRater {
    /**
     * Compared with >=, so the card first shows when launch_count reaches 3; counts of 0, 1 and 2
     * keep it hidden.
     */
    private final static int LAUNCHES_UNTIL_PROMPT = 3;

    public static void askIfTheyWillRate(final Activity activity) {
        String appName = UniversalString.getString(activity, R.string.short_app_name);
        new AlertDialog.Builder(activity)
                .setCancelable(true)
                .setTitle(String.format(activity.getString(R.string.rate_product_name), appName))
                .setPositiveButton(R.string.sure, (dialog, which) -> {
                    String id = activity.getPackageName();
                    try {
                        // The market: scheme needs an app that handles it; without one,
                        // startActivity throws and the web page below is tried instead.
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + id)));
                    } catch (ActivityNotFoundException e) {
                        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + id));
                        // The web intent is started only if some activity resolves it, so a device
                        // with neither a store app nor a browser gets no page and no crash.
                        if (web.resolveActivity(activity.getPackageManager()) != null) {
                            activity.startActivity(web);
                        }
                    }
                })
                .setNegativeButton(R.string.no_thanks, null)
                .show();
    }

    public static void dontShowAgain(final Context context) {
        // Nothing in this class clears the flag, so once it is set showSmileyRatingCard returns
        // false for good.
        context.getSharedPreferences("apprater", 0).edit().putBoolean("dontshowagain", true).apply();
    }

    /**
     * True from the third counted use on, unless the user has rated or opted out.
     */
    public static boolean showSmileyRatingCard(final Context context) {
        final SharedPreferences prefs = context.getSharedPreferences("apprater", 0);
        if (prefs.getBoolean("dontshowagain", false)) {
            return false;
        }
        return prefs.getLong("launch_count", 0) >= LAUNCHES_UNTIL_PROMPT;
    }
}
