/*
 * Shows a three-smiley rating card and reacts to the user's choice, for activities that have a
 * card binding. setupActivity(title, binding) must run before the activity resumes, because
 * onResume, onNewIntent and the click handlers all go through the stored binding. On every resume
 * or new intent the card's visibility is taken from AppRater, then forced to GONE when clinician
 * notifications or checkInVisible() say so. A tap posts the rating to the server, marks the rater
 * as done, fades the card out, and opens either a feedback offer (negative or neutral) or
 * AppRater's rate prompt (positive). checkForceSigninAndResync is a separate helper subclasses can
 * call to tell the user about corrupted local storage.
 */
package com.teldatia;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import androidx.appcompat.app.AlertDialog;

import com.teldatia.accountv2.AccountV2FullResync;
import com.teldatia.databinding.SmileyRatingCardBinding;
import com.teldatia.jsonmapped.EmptyResponse;
import com.teldatia.jsonmapped.SAMapper;
import com.teldatia.sahttp.SAHTTPRequest;
import com.teldatia.util.OnSingleClickListener;
import com.teldatia.util.analytics.RRAnalytics;
import com.teldatia.util.universal.UniversalString;

import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.node.ObjectNode;

public class RRActivityWithRatingCard extends RRNoDrawActivity {

    /**
     * Set only by setupActivity; null before that, so every method that touches the card relies on
     * setupActivity having run first.
     */
    private SmileyRatingCardBinding binding;
    /**
     * Fades the card from full to zero alpha, starting 150 ms after the call and lasting 300 ms,
     * so it is gone about 450 ms after the tap. GONE is set in onAnimationEnd because an
     * AlphaAnimation only changes drawing, not layout; without it the card would reappear and keep
     * its space once the animation ends.
     */
    private
    void hideSmileyRating() {
        Animation fadeOutAnimation = new AlphaAnimation(1.0f, 0.0f);
        fadeOutAnimation.setInterpolator(new AccelerateInterpolator());

        fadeOutAnimation.setStartOffset(150);
        fadeOutAnimation.setDuration(300);
        fadeOutAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }
            @Override
            public void onAnimationEnd(Animation animation) {
                binding.smileyRatingCard.setVisibility(View.GONE);
            }
            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        binding.smileyRatingCard.startAnimation(fadeOutAnimation);
    }

    /**
     * Runs after the AppRater decision in hideShowRatingCard and can only hide the card, never
     * show it. The null check matters because mNotificationHandler exists only when the base class
     * set up clinician notifications.
     */
    private
    void hideSmileyRatingIfNotificationsVisible() {
        if ((mNotificationHandler != null && mNotificationHandler.areNotificationsVisible()) || checkInVisible()) {
            binding.smileyRatingCard.setVisibility(View.GONE);
        }
    }

    /**
     * Hook for subclasses; returning true keeps the card hidden on every resume, while the default
     * false leaves the decision to AppRater and notifications.
     */
    protected boolean checkInVisible() { return false; }

    /**
     * Follow-up for negative and neutral ratings: "sure" opens Contact with isNegativeFeedback set
     * to true and no transition animation. "No thanks" has a null listener, so it only dismisses,
     * as does cancelling.
     */
    private
    void rateCaptureNegativeOrNeutralFeedback() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(true);
        builder.setTitle(R.string.got_it);
        builder.setMessage(R.string.would_you_like_to_tell_us_how_improve);
        builder.setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {

            @Override
            public
            void onClick(DialogInterface dialog, int which) {
                Intent intent= new Intent(RRActivityWithRatingCard.this, Contact.class);
                intent.putExtra("isNegativeFeedback", true);
                startActivity(intent);
                transitionNone();
            }
        });
        builder.setNegativeButton(R.string.no_thanks, null);
        // safeShowDialog swallows a failure to show, which can happen because this runs right
        // after a click while the activity may be leaving.
        safeShowDialog(builder.create());
    }

    /**
     * Callers pass only the literals "negative", "neutral" or "positive", so rating is never null
     * here. Only "positive" sets show_share_app, while dontShowAgain runs for every rating so the
     * card is not offered again. The request body is {"rating": rating}, and its response goes to
     * app.devNullDelegate, so nothing here reacts to success or failure.
     */
    private
    void saveSmileyRating(String rating) {
        if (rating.equals("positive")) {
            app.conf().edit().putBoolean("show_share_app", true).apply();
        }
        AppRater.dontShowAgain(RRActivityWithRatingCard.this);
        ObjectMapper mapper = SAMapper.objectMapperInstance();
        ObjectNode requestObject = mapper.createObjectNode();
        requestObject.put("rating", rating);
        new SAHTTPRequest<>("smiley_rating",
                            requestObject,
                            app.devNullDelegate,
                            0,
                            EmptyResponse.class, app);
    }

    /**
     * Does nothing unless app.forceSignInAndResync() is true. Otherwise it stores
     * doing_signin_and_resync and shows a dialog that cannot be cancelled, so the user must press
     * OK. On OK, an account status of 0 is only logged; any other status opens AccountV2FullResync
     * with hide_info_message set.
     */
    protected void checkForceSigninAndResync() {
        if (app.forceSignInAndResync()) {
            app.conf().edit().putBoolean("doing_signin_and_resync", true).apply();
            RRAnalytics.event("System", "Started", "SigninAndResync", "phe5Ophe");
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setCancelable(false);
            builder.setMessage(R.string.unfortunately_local_storage_corrupted);
            builder.setTitle(R.string.local_db_corrupted);
            builder.setNeutralButton(R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    RRAnalytics.event("System", "UserAckedMessage", "SigninAndResync", "Oox8gai7");
                    if (app.accountV2Status() == 0) {
                        RRAnalytics.event("System", "NotSignedIn", "SigninAndResync", "Ia2asoh0");
                    } else {
                        RRAnalytics.event("System", "AlreadySignedIn", "SigninAndResync", "Zib1yo5u");
                        Intent intent = new Intent(RRActivityWithRatingCard.this, AccountV2FullResync.class);
                        intent.putExtra("hide_info_message", true);
                        startActivity(intent);
                    }
                }
            });
            safeShowDialog(builder.create());
        }
    }

    /**
     * Order matters: visibility is first set from AppRater, then the notification and check-in
     * checks may override it to GONE. Swapping the two calls would let AppRater re-show a card
     * that should stay hidden.
     */
    protected void hideShowRatingCard() {
        boolean shouldRate = AppRater.showSmileyRatingCard(this);
        binding.smileyRatingCard.setVisibility(shouldRate ? View.VISIBLE : View.GONE);
        hideSmileyRatingIfNotificationsVisible();
    }

    @Override
    protected void informNotificationsVisible(boolean visible) {
        if (visible && binding.smileyRatingCard != null) {
            binding.smileyRatingCard.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Re-evaluates the card when the activity is reused with a new intent, since onResume's
        // earlier decision may be stale.
        hideShowRatingCard();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after super.onResume so the notification list has already been refreshed when
        // hideSmileyRatingIfNotificationsVisible checks it.
        hideShowRatingCard();
    }

    /**
     * super.setupActivity sets up the toolbar, base activity and nav bar before the binding is
     * stored. The final hideShowRatingCard call sets the card's first visibility before onResume
     * runs.
     */
    protected void setupActivity(String title, SmileyRatingCardBinding binding) {
        super.setupActivity(title);
        this.binding = binding;

        // Fills the prompt's placeholder with the short app name resolved through UniversalString.
        binding.whatDoYouThinkText.setText(getString(R.string.what_do_you_think_of_rr, UniversalString.getString(this, R.string.short_app_name)));

        binding.smileRatingNegativeButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public
            void onSingleClick(View v) {
                // Each handler saves, then starts the fade, then opens its follow-up, so the card
                // is already fading behind the dialog.
                saveSmileyRating("negative");
                hideSmileyRating();
                rateCaptureNegativeOrNeutralFeedback();
            }
        });

        binding.smileRatingNeutralButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public
            void onSingleClick(View v) {
                saveSmileyRating("neutral");
                hideSmileyRating();
                rateCaptureNegativeOrNeutralFeedback();
            }
        });

        binding.smileRatingPositiveButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public
            void onSingleClick(View v) {
                saveSmileyRating("positive");
                hideSmileyRating();
                AppRater.askIfTheyWillRate(RRActivityWithRatingCard.this);
            }
        });

        hideShowRatingCard();
    }
}
