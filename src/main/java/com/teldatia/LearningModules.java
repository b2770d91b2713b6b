/*
 * Shows a grid of 25 learning-module buttons and opens each module's exercise page in a WebView
 * inside the same screen. resetButtonImages walks the buttons in order, makes every completed
 * module clickable with its real image and stops at the first uncompleted one, which gets a
 * silhouette. A click sets currentWeek and currentExercise and flips contentFlipper to the
 * WebView. When the page reports the title "success", the WebChromeClient marks that week and
 * exercise complete, resets both fields, flips back to the grid and rebuilds the buttons. onResume
 * scrolls the grid to a late unfinished module if one was recorded.
 */
package com.teldatia;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.teldatia.databinding.LearningModulesBinding;
import com.teldatia.lock.LockScreen;
import com.teldatia.util.DarkWebViewHelper;
import com.teldatia.util.OnSingleClickListener;

import java.util.Locale;

/**
 * This is a page linking to the in app learning modules.
 */

public class LearningModules extends RRNoDrawActivity {
    /**
     * Set by resetButtonImages only when the first uncompleted module is module 17 or later;
     * onResume scrolls to it.
     */
    private ImageButton moduleToBeMadeVisible;
    /**
     * Week and exercise of the module open in the WebView; 0 while the grid is shown, and read
     * when the page title reports success.
     */
    private int currentWeek = 0;
    private int currentExercise = 0;
    @SuppressLint("SetJavaScriptEnabled")
    private LearningModulesBinding binding;

    private void activateButton(ImageButton imageButton) {
        imageButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            //Load the module's exercise page on single click on any module
            public void onSingleClick(View v) {
                // The button's tag holds its 1-based module number as text; five exercises per
                // week, so module 7 gives (6 / 5) + 1 = week 2 and (6 % 5) + 1 = exercise 2, and
                // module 5 gives week 1, exercise 5.
                int moduleNumber = Integer.parseInt(v.getTag().toString());
                currentWeek = (moduleNumber - 1) / 5 + 1;
                currentExercise = ((moduleNumber - 1) % 5) + 1;
                WebView webView = binding.webView;
                // Locale.US keeps the %d digits ASCII whatever the device locale is; the URL
                // carries the account device id and secret from app, the app version, a fresh
                // random value as r and the device language.
                String url = String.format(
                        Locale.US,
                        "%s/exercises/week_%d_exercise_%d?account_v2_device_uuid=%s&account_v2_long_lived_secret=%s&v=%s&r=%s&locale=%s",
                        app.serverBaseUrl(),
                        currentWeek,
                        currentExercise,
                        app.accountV2DeviceUuid(),
                        app.accountV2LongLivedSecret(),
                        app.version(),
                        Application.createUuid(),
                        Locale.getDefault().getLanguage()
                );
                webView.loadUrl(url);
                // The page loads while the flipper switches from the grid to the WebView.
                binding.contentFlipper.setDisplayedChild(binding.contentFlipper.indexOfChild(binding.webView));
            }
        });
    }

    /**
     * The cast requires the button's parent to be a LinearLayout; with density 2.0 this gives 10
     * px margins on every side and a 100 x 100 px button.
     */
    private void addMarginToButton(ImageButton imageButton) {
        ViewGroup.LayoutParams imgBtnParams = imageButton.getLayoutParams();
        LinearLayout.LayoutParams moduleButtonParams = (LinearLayout.LayoutParams) imgBtnParams;
        float scale = getResources().getDisplayMetrics().density;
        int dpAsPixels = (int) (5 * scale);
        moduleButtonParams.setMargins(dpAsPixels, dpAsPixels, dpAsPixels, dpAsPixels);
        moduleButtonParams.width = moduleButtonParams.height = (int) (50 * scale);

        imageButton.setLayoutParams(moduleButtonParams);
    }

    private void resetButtonImages() {
        // Module n maps to the view id "module_n", so the ids in the layout must run module_1 to
        // module_25 without gaps; a missing id ends the pass early.
        for (int i = 0; i < 25; i++) {
            // Make sure to add the activity modules in sequence
            String moduleIdString = "module_" + Integer.toString(i + 1);
            int moduleId = getResources().getIdentifier(moduleIdString, "id", getPackageName());
            final ImageButton moduleButton = findViewById(moduleId);
            if (moduleButton == null) {
                return;
            }
            //Get current week based on moduleNumber since it increases by 1 each time for the next weeks modules
            int currentWeek = i / 5 + 1;
            int currentExercise = (i % 5) + 1;
            moduleButton.setOnClickListener((View.OnClickListener) null);
            // Completed modules show their own image and stay clickable so they can be reopened.
            if (app.hasCompletedModule(currentWeek, currentExercise)) {
                moduleButton.setImageResource(app.moduleImage(currentWeek, currentExercise));
                addMarginToButton(moduleButton);
                activateButton(moduleButton);
            } else {
                // i of 16 or more means the first unfinished module is module 17 or later, far
                // enough down to be scrolled to.
                if (i > 15) {
                    moduleToBeMadeVisible = moduleButton;
                }
                moduleButton.setImageBitmap(app.moduleImageSilhouette(currentWeek, currentExercise));
                addMarginToButton(moduleButton);
                activateButton(moduleButton);
                // Only the first uncompleted module is unlocked; buttons after it are left
                // untouched by this pass.
                break;
            }
        }
    }

    public void onBackPressed() {
        // While an exercise is shown, Back returns to the grid instead of leaving the screen, and
        // clears the week and exercise so a late "success" title is not credited to it.
        if (binding.contentFlipper.getDisplayedChild() == binding.contentFlipper.indexOfChild(binding.webView)) {
            binding.contentFlipper.setDisplayedChild(binding.contentFlipper.indexOfChild(binding.scrollView));
            currentWeek = 0;
            currentExercise = 0;
            // After 200 ms the WebView is replaced by a localized loading placeholder, so the
            // previous exercise is not what it holds when the next module opens.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    binding.webView.loadData(
                            String.format(
                                    "<p style='text-align:center'>%s...</p>",
                                    getString(R.string.loading)
                            ),
                            "text/html",
                            null);
                }
            }, 200);
        } else {
            super.onBackPressed();
            transitionPopHorizontal();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = LearningModulesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupActivity(getString(R.string.title_learning_modules));
        // Runs before onResume, so moduleToBeMadeVisible is already known when the scroll is
        // scheduled.
        resetButtonImages();
        binding.contentFlipper.setDisplayedChild(binding.contentFlipper.indexOfChild(binding.scrollView));
        binding.contentFlipper.setInAnimation(AnimationUtils.loadAnimation(
                this,
                R.anim.grow_from_middle));
        binding.contentFlipper.setOutAnimation(AnimationUtils.loadAnimation(
                this,
                R.anim.shrink_to_middle));
        WebSettings webSettings = binding.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        DarkWebViewHelper.darkenIfNeeded(LearningModules.this, binding.webView);
        // Placeholder content until a module button loads a real exercise URL.
        binding.webView.loadData(
                "<p style='text-align:center'>Loading...</p>",
                "text/html",
                null);
        binding.webView.setWebChromeClient(new WebChromeClient() {
            public void onReceivedTitle(WebView view, String title) {
                // The exercise page signals completion through its document title; completion is
                // stored for the week and exercise set by the last click.
                if (title.equals("success")) {
                    app.setModuleCompleted(currentWeek, currentExercise);
                    //set these to 0 so you don't stay in the last sub module you clicked
                    currentWeek = 0;
                    currentExercise = 0;
                    binding.contentFlipper.setDisplayedChild(binding.contentFlipper.indexOfChild(binding.scrollView));
                    resetButtonImages();
                }
            }
        });

        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Connectivity decides which message is shown: an offline hint, or a generic load
                // failure from the server.
                if (!app.isNetworkAvailable()) {
                    Toast.makeText(LearningModules.this, R.string.you_don_t_appear_to_be_online, Toast.LENGTH_LONG).show();
                    view.loadData(
                            "<p style='text-align:center'>" + getString(R.string.check_your_internet_connection) + "</p>",
                            "text/html",
                            null);
                } else {
                    Toast.makeText(LearningModules.this, R.string.toast_failed_to_load_exercise_module_from_the_server, Toast.LENGTH_LONG).show();
                    view.loadData(
                            "<p style='text-align:center'>" + getString(R.string.woops) + "</p>",
                            "text/html",
                            null);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (app.showLockScreen()) {
            startActivity(new Intent(this, LockScreen.class));
        }
        if (moduleToBeMadeVisible != null) {
            // Scroll to the module, using its position relative to the scroll view on screen
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    // After 500 ms, the button's on-screen y minus the scroll view's on-screen y
                    // gives its offset in the scroll content; a button at 1400 px with the scroll
                    // view at 200 px scrolls to 1200.
                    int[] coords = {0, 0};
                    moduleToBeMadeVisible.getLocationOnScreen(coords);
                    int[] startCoords = {0, 0};
                    binding.scrollView.getLocationOnScreen(startCoords);
                    int scrollToY = coords[1] - startCoords[1];
                    binding.scrollView.scrollTo(0, scrollToY);
                }
            }, 500);
        }
    }
}
