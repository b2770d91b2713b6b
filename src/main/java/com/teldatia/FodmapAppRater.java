/*
 * Tracks app launches in the "apprater" shared preferences and uses them to decide when to show a
 * rating prompt. appLaunched increases a launch counter and records the time of the first launch.
 * showSmileyRatingCard reads the counter back and returns true from the third counted launch
 * onward. dontShowAgain sets an opt-out flag that stops both of those methods. askIfTheyWillRate
 * builds a dialog entirely in code; its confirm button opens the store listing and falls back to a
 * web page.
 */
package com.teldatia;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.net.Uri;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class FodmapAppRater {
    /**
     * showSmileyRatingCard compares f_launch_count against this threshold: with 3, the first and
     * second launches give false and the third gives true.
     */
    private final static int    LAUNCHES_UNTIL_PROMPT       = 3;
    
    /**
     * Call this once per launch. After an opt-out, the early return leaves both the counter and
     * the first-launch date unchanged.
     */
    public static void appLaunched(final Context mContext) {
        final SharedPreferences prefs = mContext.getSharedPreferences("apprater", 0);
        if (prefs.getBoolean("f_dontshowagain", false)) { return; }
        
        final SharedPreferences.Editor editor = prefs.edit();
        
        // A missing key reads as 0, so the first call stores 1, the second stores 2, and so on.
        long launch_count = prefs.getLong("f_launch_count", 0);
        launch_count++;
        editor.putLong("f_launch_count", launch_count);
        
        // The timestamp is written only while the stored value is still 0, so later launches keep
        // the time of the first one.
        final Long date_firstLaunch = prefs.getLong("f_date_firstlaunch", 0L);
        if (date_firstLaunch == 0) {
            editor.putLong("f_date_firstlaunch", System.currentTimeMillis());
        }
        // apply() makes both edits visible in memory together and writes them to disk in the
        // background, so this call does not block.
        editor.apply();
    }
    
    /**
     * Takes an Activity because its window is read for sizing. The method does not touch the
     * preferences, so the caller decides whether to call dontShowAgain.
     */
    public static void askIfTheyWillRate(final Activity mContext) {
        final Dialog dialog = new Dialog(mContext);
        dialog.setTitle(String.format(mContext.getString(R.string.rate_product_name), "Fast FODMAP"));
        
        // Get screen dimensions for the text
        Rect displayRectangle = new Rect();
        Window window = mContext.getWindow();
        // The visible display frame excludes the system bars, so the width computed below follows
        // the usable area.
        window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);
        
        final LinearLayout ll = new LinearLayout(mContext);
        // The minimum width is 65% of the visible frame; for example, a frame 1080 px wide gives
        // 702 px.
        ll.setMinimumWidth((int) (displayRectangle.width() * 0.65f));
        ll.setOrientation(LinearLayout.VERTICAL);
        // dpToPx keeps the padding the same physical size on every density: 12 dp is 36 px at
        // density 3.0.
        ll.setPadding(dpToPx(12, mContext), dpToPx(12, mContext), dpToPx(12, mContext), dpToPx(12, mContext));
        
        final TextView tv = new TextView(mContext);
        tv.setText("Awesome");
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f);
        tv.setTextColor(mContext.getResources().getColor(R.color.all_black));
        // setWidth takes raw pixels, unlike the padding values, which are converted from dp.
        tv.setWidth(240);
        tv.setPadding(dpToPx(2, mContext), 0, dpToPx(2, mContext), dpToPx(12, mContext));
        ll.addView(tv);
        
        final TextView tv2 = new TextView(mContext);
        tv2.setText("Would you mind giving Fast FODMAP a Star Rating? We'd really appreciate it!");
        tv2.setTextColor(mContext.getResources().getColor(R.color.black_87));
        tv2.setWidth(240);
        tv2.setPadding(dpToPx(2, mContext), 0, dpToPx(2, mContext), dpToPx(12, mContext));
        ll.addView(tv2);
        
        final Button b1 = new Button(mContext);
        b1.setTextColor(mContext.getResources().getColor(R.color.primary_background_color));
        b1.setText(R.string.sure);
        b1.setBackgroundColor(mContext.getResources().getColor(R.color.standard_blue));
        b1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Tries the store app's market: scheme first. If no activity can handle it,
                    // ActivityNotFoundException is thrown and the web listing is opened instead.
                    mContext.startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse("market://details?id=" + "com.teldatia.fastfodmap")));
                } catch (ActivityNotFoundException e) {
                    viewInBrowser(mContext, "https://play.google.com/store/apps/details?id=" + "com.teldatia.fastfodmap");
                }
                // The dialog is dismissed on both the store path and the browser path.
                dialog.dismiss();
            }
        });
        
        // Inflated with a null parent, so the button has no layout params until addView below
        // assigns LinearLayout ones.
        final Button b2 = (Button) LayoutInflater.from(mContext).inflate(R.layout.simple_borderless_button, null, false);
        b2.setText(R.string.no_thanks);
        b2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View ignore) {
                dialog.dismiss();
            }
        });
        ll.addView(b2);
        
        // This cast depends on the addView call above, which gives the button default
        // LinearLayout.LayoutParams; before that call getLayoutParams would return null.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) b2.getLayoutParams();
        // Keeps the other three margins and sets a 25 px bottom margin, which separates this
        // button from the confirm button added next.
        lp.setMargins(lp.leftMargin, lp.topMargin, lp.rightMargin, 25);
        b2.setLayoutParams(lp);
        
        // Added after the decline button, so the confirm button sits at the bottom of the vertical
        // layout.
        ll.addView(b1);
        
        dialog.setContentView(ll);
        dialog.show();
    }
    
    /**
     * Sets the flag that makes appLaunched stop counting and makes showSmileyRatingCard return
     * false.
     */
    public static void dontShowAgain(final Context mContext) {
        final SharedPreferences prefs = mContext.getSharedPreferences("apprater", 0);

        final SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("f_dontshowagain", true).apply();
    }
    
    /**
     * The scale is the display's logical density. At density 2.0, 12 dp becomes 24 px.
     */
    private static int dpToPx(final int dp, final Context context) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Math.round rounds to the nearest pixel rather than truncating, so 1 dp at density 1.5
        // gives 2 px, not 1.
        return Math.round(dp * scale);
    }
    
    /**
     * Returns true once f_launch_count reaches LAUNCHES_UNTIL_PROMPT, unless the opt-out flag is
     * set. The stored first-launch date plays no part in this check.
     */
    public static boolean showSmileyRatingCard(final Context mContext) {
        final SharedPreferences prefs = mContext.getSharedPreferences("apprater", 0);
        
        if (prefs.getBoolean("f_dontshowagain", false)) {
            return false;
        }
        
        final long launch_count = prefs.getLong("f_launch_count", 0);
        if (launch_count >= LAUNCHES_UNTIL_PROMPT) {
            return true;
        }
        
        return false;
    }
    
    /**
     * resolveActivity returns null when no installed app handles the URL; in that case nothing is
     * started and no error is raised.
     */
    private static void viewInBrowser(final Context context, final String problemUrl) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(problemUrl));
        if (intent.resolveActivity(context.getPackageManager()) != null)
            context.startActivity(intent);
    }
}
