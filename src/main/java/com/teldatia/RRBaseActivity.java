/*
 * Base activity that runs app-wide lifecycle work for every screen. onCreate binds intent extras,
 * keeps the Application and a main-thread Handler, and starts a full resync when the stored flag
 * asks for one. onResume registers the clinician-notification receiver, runs
 * return-from-background tasks and then shows either the lock screen or the rater, review and GDPR
 * checks; onPause undoes the registration and starts the auto-lock timer that onResume stops.
 * Subclasses change this through hooks such as showClinicianNotifications,
 * disableAutoLockForActivity, isSingleScreenActivity and notificationsShouldBeHidden.
 * setupBaseActivity must run after the content view is set because it looks up the throbber and
 * notification holder by id.
 */
package com.teldatia;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Lifecycle;

import com.teldatia.accountv2.AccountV2FullResync;
import com.teldatia.binding.ExtraInjector;
import com.teldatia.binding.InjectExtra;
import com.teldatia.db.BaseModel;
import com.teldatia.db.Comment;
import com.teldatia.dialog.GenericNetworkFailureCancelHandlerDialog;
import com.teldatia.dialog.GenericNetworkFailureDialog;
import com.teldatia.jsonmapped.EmptyResponse;
import com.teldatia.jsonmapped.SAMapper;
import com.teldatia.lock.LockScreen;
import com.teldatia.navbar.NavBar;
import com.teldatia.notifications.ClinicianNotificationHandler;
import com.teldatia.review7.PreReview7NowOrLaterActivity;
import com.teldatia.review7.ReviewNeededChecker;
import com.teldatia.sahttp.SAHTTPDelegate;
import com.teldatia.sahttp.SAHTTPRequest;
import com.teldatia.util.DelayShowLinearLayout;
import com.teldatia.util.UpdateStorageAsyncTask;
import com.teldatia.util.analytics.RRAnalytics;

import java.util.Locale;

import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.node.ArrayNode;
import org.codehaus.jackson.node.ObjectNode;

public class RRBaseActivity extends AppCompatActivity {
    // How long, in milliseconds, the lock screen stays suppressed after setIgnoreLockScreen()
    private static final int IGNORE_LOCKSCREEN_TIMEOUT = 45000;

    /**
     * True while the lock screen is suppressed; it is checked only in onResume and cleared by the
     * timeout runnable or by clearIgnoreLockScreen.
     */
    private boolean mIgnoreLockScreen;
    /**
     * Created in onCreate, so setIgnoreLockScreen must not be called before onCreate.
     */
    private Handler mHandler;
    /**
     * Non-null exactly while a suppression timeout is pending; at most one is posted at a time.
     */
    private Runnable mPendingLockScreenRunnable;

    /**
     * Created only in setupClinicianNotifications, and only when showClinicianNotifications() is
     * true and topContentHolder exists; hideNotifications and showNotifications require it to be
     * non-null.
     */
    protected ClinicianNotificationHandler mNotificationHandler;

    protected DelayShowLinearLayout throbber;

    /**
     * Filled by ExtraInjector.bind in onCreate; because it is optional it stays null when the
     * intent has no such extra, which onBackPressed treats like false.
     */
    @InjectExtra(value = "isFromNotification", optional = true)
    Boolean isFromNotification;

    protected Application app;
    protected Toolbar toolbar;

    /**
     * Returns early when the model has no comments. Otherwise it sends one rrId per comment under
     * comment_ids, so a model with two comments produces an array of their two rrId values. The
     * response goes to app.devNullDelegate and is not handled here.
     */
    public void ackAssociatedComments(BaseModel model) {
        if (model.comments().isEmpty()) {
            return;
        }

        ObjectMapper mapper = SAMapper.objectMapperInstance();
        ObjectNode requestObject = mapper.createObjectNode();
        ArrayNode comments = mapper.createArrayNode();
        if (comments != null) {
            for (Comment comment : model.comments()) {
                comments.add(comment.rrId());
            }
        }
        requestObject.put("comment_ids", comments);
        new SAHTTPRequest<>("ack_comments_by_id",
                            requestObject,
                            app.devNullDelegate,
                            0,
                            EmptyResponse.class, app);
    }

    /**
     * The message view is looked up on the dialog, so call this after the dialog is shown; if the
     * view is not found, nothing changes.
     */
    protected
    void centerDialogMessage(AlertDialog dialog) {
        TextView textView = (TextView) dialog.findViewById(android.R.id.message);
        if (textView == null) {
            return;
        }
        textView.setGravity(Gravity.CENTER);
    }

    protected void changeTitle(String title) {
        resetTitle(title);
    }

    /**
     * Also cancels the pending timeout so a later run of it cannot affect a new suppression
     * period.
     */
    public void clearIgnoreLockScreen() {
        mIgnoreLockScreen = false;
        if (mPendingLockScreenRunnable != null) {
            mHandler.removeCallbacks(mPendingLockScreenRunnable);
            mPendingLockScreenRunnable = null;
        }
    }

    /**
     * Registered only between onResume and onPause when showClinicianNotifications() is true. On
     * an intent with the clinicianNotificationsChanged extra, it refreshes the list, reports
     * whether it is visible, and then hides it if the subclass asks. notificationsUpdated is
     * called even when notifications are not shown.
     */
    private BroadcastReceiver clinicianNotificationBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.hasExtra("clinicianNotificationsChanged")) {
                    if(showClinicianNotifications()) {
                        informNotificationsVisible(mNotificationHandler.refreshList());
                        if (notificationsShouldBeHidden()) {
                            mNotificationHandler.setListHidden(true);
                        }
                    }
                    notificationsUpdated();
                }
            }
        };

    protected void refresh() {}

    /**
     * Each failure helper shows its dialog immediately; this one offers only a retry through
     * handler.
     */
    protected void genericNetworkFailureWithRetry(SAHTTPDelegate.FailureType type,
                                                  FailureRetryHandler handler) {
        GenericNetworkFailureDialog.createDialog(this, handler).show();
    }

    /**
     * Same as above, but the handler also receives a cancel choice.
     */
    protected void genericNetworkFailureWithRetryCancelHandler(SAHTTPDelegate.FailureType type,
                                                               FailureRetryOrCancelHandler handler) {
        GenericNetworkFailureCancelHandlerDialog.createDialog(this, handler).show();
    }

    /**
     * Adds extraErrorMessage to the generic retry dialog.
     */
    protected void genericNetworkFailureWithRetry(SAHTTPDelegate.FailureType type,
                                                  String extraErrorMessage,
                                                  FailureRetryHandler handler) {
        GenericNetworkFailureDialog.createDialog(this, extraErrorMessage, handler).show();
    }

    protected boolean disableAutoLockForActivity() {
        return false;
    }

    // Certain views in RR had a navBar, this method hides it and causes the view above
    // to fill the freed space
    protected void hideNavBarAndExpandViewToFill() {
        View navBar = RRBaseActivity.this.findViewById(R.id.navBar);
        if (navBar == null) {
            return;
        }
        navBar.setVisibility(View.GONE);
        ViewGroup viewgroup = (ViewGroup)navBar.getParent();
        int navBarIndex = viewgroup.indexOfChild(navBar);
        // Walks backwards from the nav bar to the nearest preceding ViewGroup sibling and sets its
        // bottom margin to 0, keeping the other margins. It returns after that sibling even when
        // its layout params are none of the three handled types. For example, with children
        // [content, throbber, navBar] the walk starts at index 1, skips the throbber and zeroes
        // the bottom margin of content.
        for (int i = navBarIndex - 1; i >= 0; --i) {
            View view = viewgroup.getChildAt(i);
            // The throbber is skipped; only the nearest preceding view group is expanded
            if (view instanceof ViewGroup && view.getId() != R.id.throbber) {
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                if (layoutParams instanceof LinearLayout.LayoutParams) {
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)layoutParams;
                    params.setMargins(params.leftMargin, params.topMargin,
                                      params.rightMargin, 0);
                    view.setLayoutParams(params);
                } else if (layoutParams instanceof RelativeLayout.LayoutParams) {
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)layoutParams;
                    params.setMargins(params.leftMargin, params.topMargin,
                                      params.rightMargin, 0);
                    view.setLayoutParams(params);
                } else if (layoutParams instanceof FrameLayout.LayoutParams) {
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)layoutParams;
                    params.setMargins(params.leftMargin, params.topMargin,
                                      params.rightMargin, 0);
                    view.setLayoutParams(params);
                }
                return;
            }
        }
    }

    protected void hideNotifications() {
        mNotificationHandler.setListHidden(true);
    }

    protected void informNotificationsVisible(boolean visible) {}

    /**
     * True when the lifecycle is below STARTED, for example before onStart or after onStop.
     */
    public boolean isBadStateForFragmentTransaction() {
        return !this.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
    }

    protected boolean isSingleScreenActivity() {
        return true;
    }

    /**
     * contains() checks only that the key exists, so any stored consent value counts as consent
     * given; a null app also yields false.
     */
    protected boolean needsGDPRConsentASAP() {
        return app != null &&
                app.useEuropeHosting() &&
                !app.conf().contains("has_gdpr_informed_consent");
    }

    protected boolean notificationsShouldBeHidden() {
        return false;
    }

    protected void notificationsUpdated() {}

    /**
     * When opened from a notification, back opens the HOME variant with allowBack set to false and
     * request code 333, instead of returning to whatever was below this activity.
     */
    @Override
    public void onBackPressed() {
        if (isFromNotification != null && isFromNotification.booleanValue()) {
            Intent intent= new Intent(this, FlavorConfig.getInstance().getVariantClass(FlavorConfigInterface.VariantType.HOME));
            intent.putExtra("allowBack", Boolean.FALSE);
            startActivityForResult(intent, 333);
            transitionNone();
        } else {
            super.onBackPressed();
            transitionNone();
        }
    }

    /**
     * ExtraInjector.bind runs first so injected fields are set before anything reads them. The
     * needs_full_resync flag is removed before the resync screen starts, so the resync is
     * triggered only once, and the server is asked to clear its own flag too.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ExtraInjector.bind(this);
        app = (Application) getApplication();
        mHandler = new Handler();

        if (app.conf().getBoolean("needs_full_resync", false)) {
            app.conf().edit().remove("needs_full_resync").apply();
            startActivity(new Intent(this, AccountV2FullResync.class));
            new SAHTTPRequest<>("account_v2/account_v2_unflag_needs_full_resync",
                                null,
                                app.devNullDelegate,
                                0,
                                EmptyResponse.class, app);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPendingLockScreenRunnable != null) {
            mHandler.removeCallbacks(mPendingLockScreenRunnable);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Refreshes an existing NavBar when the activity is reused with a new intent.
        @Nullable NavBar navBar = (NavBar) this.findViewById(R.id.navBar);
        if (navBar != null) {
            navBar.onResume();
        }
    }

    /**
     * Unregisters under the same showClinicianNotifications() test used for registering in
     * onResume. The hook must return the same value in both places, or unregisterReceiver throws
     * for a receiver that was never registered.
     */
    @Override
    protected void onPause() {
        if (showClinicianNotifications()) {
            unregisterReceiver(clinicianNotificationBroadcastReceiver);
        }
        super.onPause();
        if (this.app != null && !disableAutoLockForActivity()) {
            // Starts the auto-lock timer that the next onResume stops; activities that disable
            // auto-lock skip it.
            app.startActivityTransitionTimer();
        }
        if (isSingleScreenActivity()) {
            RRAnalytics.endScreenVisit();
        }
    }

    /**
     * The receiver is registered before super.onResume and the list refreshed after it.
     * Return-from-background work runs only when app.wasInBackground is set. The lock screen takes
     * priority; only when it is not shown do the rater count, review check and GDPR prompt run.
     */
    @Override
    protected void onResume() {
        if (this.app != null) {
            this.app.setIsAppInForeground(true);
        }
        if (showClinicianNotifications()) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.teldatia.CLINICIAN_NOTIFICATIONS_CHANGED");
            registerReceiver(clinicianNotificationBroadcastReceiver, intentFilter);
        }
        super.onResume();
        if (showClinicianNotifications()) {
            informNotificationsVisible(mNotificationHandler.refreshList());
        }
        if (app != null) {
            if (app.wasInBackground) {
                app.runSaveToServrerTask();
                app.offlineMealLogOneTimeFix();
                if (FlavorHelper.isTeldaTia() || FlavorHelper.isNourishly()) {
                    new UpdateStorageAsyncTask(app).execute();
                }
            }
            if (!mIgnoreLockScreen && !disableAutoLockForActivity() && app.showLockScreen()) {
                startActivity(new Intent(this, LockScreen.class));
            } else {
                app.incrementAppRater(this);
                // review7_is_control defaults to true, so the review check runs only when the user
                // is enrolled and the control flag is explicitly stored as false.
                if (app.wasInBackground && app.conf().getBoolean("review7_enrolled", false) &&
                        !app.conf().getBoolean("review7_is_control", true)) {
                    if (!(this instanceof PreReview7NowOrLaterActivity)) {
                        new ReviewNeededChecker(app, this).fetchShouldShowReview();
                    }
                }
                if (needsGDPRConsentASAP() && !(this instanceof GDPRInformedConsent)) {
                    startActivity(new Intent(this, GDPRInformedConsent.class));
                    this.transitionPushVertical();
                }
            }
            // Stopped whether or not the lock screen was shown, pairing with the timer started in
            // onPause.
            app.stopActivityTransitionTimer();
        }
        if (isSingleScreenActivity()) {
            RRAnalytics.startScreenVisit(screenName(), "Lhu1Nah9");
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Consumes every touch so taps do not reach the views under the throbber while it is shown;
     * the parameter hides the throbber field of the same name.
     */
    protected void registerThrobber(View throbber) {
        throbber.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    /**
     * A null title is ignored. With a German locale on a tiny screen the title is wrapped in small
     * HTML, so "Einstellungen" becomes "<small>Einstellungen</small>" before being set on both the
     * activity and the action bar.
     */
    protected void resetTitle(String title) {
        if (title != null) {
            if (Locale.getDefault().getLanguage().equals("de") && app != null && app.isTinyScreen()) {
                if (getSupportActionBar() != null) {
                    getSupportActionBar().setTitle(Html.fromHtml(String.format("<small>%s</small>", title)));
                }
                this.setTitle(Html.fromHtml(String.format("<small>%s</small>", title)));
            } else {
                this.setTitle(title);
                if (getSupportActionBar() != null) {
                    getSupportActionBar().setTitle(title);
                }
            }
        }
    }

    /**
     * Any exception from show(), such as a bad window token while the activity is finishing, is
     * only printed, so the dialog may silently not appear.
     */
    protected void safeShowDialog(AlertDialog dialog) {
        try {
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The simple class name, for example "LockScreen"; onResume uses it for analytics screen
     * visits.
     */
    public String screenName() {
        return this.getClass().getSimpleName();
    }

    /**
     * Each call cancels any pending timeout and posts a new one, so suppression lasts 45 s from
     * the latest call. Calls at 0 s and 30 s keep the lock screen suppressed until 75 s.
     */
    public void setIgnoreLockScreen() {
        mIgnoreLockScreen = true;
        if (mPendingLockScreenRunnable != null) {
            mHandler.removeCallbacks(mPendingLockScreenRunnable);
        }
        mPendingLockScreenRunnable = new Runnable() {
            @Override
            public void run() {
                mIgnoreLockScreen = false;
                mPendingLockScreenRunnable = null;
            }
        };
        mHandler.postDelayed(mPendingLockScreenRunnable, IGNORE_LOCKSCREEN_TIMEOUT);
    }

    protected void setNavBarHidden(boolean hidden) {
        View navBar = this.findViewById(R.id.navBar);
        if (navBar != null) {
            navBar.setVisibility(hidden ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * The throbber lookup must find a DelayShowLinearLayout or nothing, since the cast fails for
     * any other view type. setNotJustLaunched makes the alarm reset and background sync run once
     * per launch rather than once per screen.
     */
    protected void setupBaseActivity(String title) {
        resetTitle(title);
        throbber = (DelayShowLinearLayout) findViewById(R.id.throbber);

        if (app.justLaunched()) {
            app.resetAlarms();
            app.syncWithServerBackground();
            app.setNotJustLaunched();
        }

        setupClinicianNotifications();
    }

    protected boolean showClinicianNotifications() { return false; }

    protected void setupClinicianNotifications() {
        // Needs topContentHolder in the current layout; without it no handler is created and
        // mNotificationHandler stays null.
        if (showClinicianNotifications() && ((ViewGroup) this.findViewById(R.id.topContentHolder)) != null) {
            mNotificationHandler = new ClinicianNotificationHandler(this, ((ViewGroup) this.findViewById(R.id.topContentHolder)));
            mNotificationHandler.createViewIfNeeded();
        }
    }

    protected void showNotifications() {
        mNotificationHandler.setListHidden(false);
    }

    /**
     * Uses the same empty animation for both directions, so the screen changes with no visible
     * transition.
     */
    protected void transitionNone() {
        this.overridePendingTransition(R.anim.nothing, R.anim.nothing);
    }

    protected void transitionPopHorizontal() {
        this.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    protected void transitionPopVertical() {
        this.overridePendingTransition(R.anim.nothing, R.anim.slide_out_bottom);
    }

    /**
     * Mirrors transitionPopHorizontal: pushing slides in from the right, popping slides back from
     * the left.
     */
    public void transitionPushHorizontal() {
        this.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    public void transitionPushVertical() {
        this.overridePendingTransition(R.anim.slide_in_bottom, R.anim.nothing);
    }
}
