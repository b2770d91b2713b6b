/*
 * Shows a reward after a log entry: either a GIF at a URL passed in as first_gif_url, or, without
 * one, a random affirmation drawable with the GIF view and Show Another button hidden. Show
 * Another sends the server action named by get_next_gif_action and loads the returned URL into the
 * web view. The adjust button opens StoolTrackingSetup with just_gifs set and, on return, fetches
 * a new GIF. Close and Back both finish with RESULT_OK.
 */
package com.teldatia.stool;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.teldatia.FailureRetryHandler;
import com.teldatia.R;
import com.teldatia.RRNoDrawActivity;
import com.teldatia.binding.InjectExtra;
import com.teldatia.databinding.ActivityGifPostLogBinding;
import com.teldatia.jsonmapped.NextGifURLResponse;
import com.teldatia.sahttp.SAHTTPDelegate;
import com.teldatia.sahttp.SAHTTPRequest;
import com.teldatia.util.OnSingleClickListener;

import java.util.HashMap;
import java.util.Random;

public class GifPostLog extends RRNoDrawActivity {

    /**
     * Request code used when launching StoolTrackingSetup; onActivityResult matches on it to load
     * a new GIF.
     */
    private static final int REQUEST_CODE_ADJUST_GIF_PREFS = 3434;

    @InjectExtra("get_next_gif_action")
    protected String getNextGifAction;

    @InjectExtra("screen_title")
    protected String screenTitle;

    /**
     * When this stays null, onCreate shows an affirmation image instead of a GIF.
     */
    @InjectExtra(optional = true, value = "first_gif_url")
    protected String gifURL;

    /**
     * Boxed so it can stay null; onCreate treats null like false and keeps the adjust button
     * visible.
     */
    @InjectExtra(optional = true, value = "hide_adjust_button")
    protected Boolean hideAdjustButton;

    private ActivityGifPostLogBinding binding;

    /**
     * Twenty drawables; setRandomImageAffirmation picks an index from 0 to 19 using the array
     * length, so adding an image here needs no other change.
     */
    private static final int[] affirmationImageIds = new int[] {
            R.drawable.affirmation_0, R.drawable.affirmation_1, R.drawable.affirmation_2,
            R.drawable.affirmation_3, R.drawable.affirmation_4, R.drawable.affirmation_5,
            R.drawable.affirmation_6, R.drawable.affirmation_7, R.drawable.affirmation_8,
            R.drawable.affirmation_9, R.drawable.affirmation_10, R.drawable.affirmation_11,
            R.drawable.affirmation_12, R.drawable.affirmation_13, R.drawable.affirmation_14,
            R.drawable.affirmation_15, R.drawable.affirmation_16, R.drawable.affirmation_17,
            R.drawable.affirmation_18, R.drawable.affirmation_19
    };

    private void allDone() {
        setResult(RESULT_OK);
        finish();
        transitionPopVertical();
    }

    private void getNextGIF() {
        binding.throbber.throbber.setVisibility(View.VISIBLE);
        // A new delegate is created on each call; on failure its retry calls getNextGIF again,
        // which shows the throbber again before resending.
        new SAHTTPRequest<>(getNextGifAction, null, new SAHTTPDelegate<NextGifURLResponse>() {
            @Override
            public void requestFailed(FailureType failureType, String displayableMessage, int statusCode, HashMap<String, Object> extras) {
                binding.throbber.throbber.setVisibility(View.GONE);
                genericNetworkFailureWithRetry(failureType, new FailureRetryHandler() {
                    @Override
                    public void retry() {
                        getNextGIF();
                    }
                });
            }

            @Override
            public void requestSuccess(NextGifURLResponse result, int statusCode) {
                binding.throbber.throbber.setVisibility(View.GONE);
                binding.throbber.throbber.setVisibility(View.GONE);
                setImageURL(result.nextGifURL);
            }
        }, 1, NextGifURLResponse.class, app);
    }

    private void setImageURL(String nextGIFURL) {
        // Builds a page whose elements fill the view's height, with the image capped at that
        // height and centred horizontally; the URL is HTML-encoded before going into the
        // single-quoted src, so quotes or angle brackets in it cannot end the attribute, and a
        // null URL becomes an empty src.
        String html = "<html style='height:100%'><body style='padding:0;margin:0;height:100%'><div style='text-align:center;height:100%'>" +
                "<img style='max-height:100%' src='" + TextUtils.htmlEncode(nextGIFURL == null ? "" : nextGIFURL) + "'/></div></body></html>";
        binding.gifWebView.loadDataWithBaseURL("", html, "text/html", "UTF-8", null);
    }

    private void setRandomImageAffirmation() {
        Random random = new Random();
        binding.affirmationImageView.setImageResource(affirmationImageIds[random.nextInt(affirmationImageIds.length)]);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code is checked, so a new GIF is fetched however the setup screen
        // ended, even when it was cancelled.
        if (requestCode == REQUEST_CODE_ADJUST_GIF_PREFS) {
            getNextGIF();
        }
    }

    @Override
    public void onBackPressed() {
        allDone();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityGifPostLogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setupActivity(screenTitle);

        if (this.gifURL != null) {
            setImageURL(this.gifURL);
            binding.affirmationImageView.setVisibility(View.GONE);
        } else {
            setRandomImageAffirmation();
            binding.gifWebView.setVisibility(View.GONE);
            binding.showAnotherButton.setVisibility(View.GONE);
        }

        if (Boolean.TRUE.equals(this.hideAdjustButton)) {
            binding.adjustGifPreferencesButton.setVisibility(View.GONE);
        }
        binding.closeButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                allDone();
            }
        });
        binding.showAnotherButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                getNextGIF();
            }
        });
        binding.adjustGifPreferencesButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                Intent i = new Intent(GifPostLog.this, StoolTrackingSetup.class);
                i.putExtra("just_gifs", true);
                startActivityForResult(i, REQUEST_CODE_ADJUST_GIF_PREFS);
                transitionPushVertical();
            }
        });
    }
}
