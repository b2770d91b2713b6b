/*
 * Shows a timed slideshow of the model's slide entries and then advances on its own. A
 * CountDownTimer ticks once per slide interval, and each tick moves the index on and starts a
 * fade-out; when the fade-out ends, the next slide is displayed and a fade-in starts. When the
 * timer finishes it calls handleNext, and onDestroyView stops the timer and animators and clears
 * the view references.
 */
package com.teldatia.review7;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.teldatia.R;
import com.teldatia.jsonmapped.review7.ReasonsToRecoverReminderScreen;
import com.teldatia.jsonmapped.review7.SlideshowEntry;

import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.node.ObjectNode;

public class ReasonsToRecoverReminderFragment extends Review7Fragment<ReasonsToRecoverReminderScreen> {
    /**
     * The slide image is limited to this fraction of the screen height.
     */
    private static final float MAX_IMAGE_PERCENTAGE = 0.5f;

    private ImageView mSlideShowImageView;
    private TextView mSlideShowTextView;
    private SlideshowTimer mSlideShowTimer;
    /**
     * Set to -1 in onCreateView so that the first tick moves it to slide 0.
     */
    private int mSlideShowIndex = 0;
    private AnimatorSet mFadeOutAnimatorSet;
    private AnimatorSet mFadeInAnimatorSet;

    private void displaySlide() {
        // Once the index has passed the last entry, ticks still fade but leave the last slide's
        // content in place.
        if (mSlideShowIndex > getModel().slideshowEntries.size() - 1) {
            return;
        }

        // The view is null after onDestroyView, and then nothing is shown.
        if (mSlideShowImageView != null) {
            SlideshowEntry entry = getModel().slideshowEntries.get(mSlideShowIndex);
            ImageLoader.getInstance().displayImage(entry.imageUrl, mSlideShowImageView);
            mSlideShowTextView.setText(entry.text);
        }
    }

    private void fadeSlideOutAndIn() {
        // Only the fade-out is started here; its listener swaps the slide and starts the fade-in.
        mFadeOutAnimatorSet.start();
    }

    @Override
    protected ObjectNode getSaveData() {
        ObjectMapper mapper = new ObjectMapper();
        ObjectNode staticNode = mapper.createObjectNode();

        ObjectNode yourLifeNode = mapper.createObjectNode();
        // Always saves was_skipped as false, since the screen only advances through the timer or
        // the next button.
        yourLifeNode.put("was_skipped", false);
        staticNode.put("save_reasons_to_recover_reminder", yourLifeNode);

        return staticNode;
    }

    @Override
    public String getTitle() {
        return getString(R.string.review7_your_recovery_reasons);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Starts loading every slide image before the view exists, with no listener.
        for (SlideshowEntry entry : getModel().slideshowEntries) {
            ImageLoader.getInstance().loadImage(entry.imageUrl, null);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_reasons_to_recover_reminder,
                container, false);

        mSlideShowImageView = (ImageView) rootView.findViewById(R.id.slideshow_image);
        mSlideShowTextView = (TextView) rootView.findViewById(R.id.slideshow_text);

        // Use the tallest fitting slide height, or the maximum if any slide exceeds it
        DisplayMetrics displaymetrics = getContext().getResources().getDisplayMetrics();
        int maxHeight = (int) (displaymetrics.heightPixels * MAX_IMAGE_PERCENTAGE);
        int minHeight = 0;
        boolean exceedsMaxHeight = false;
        // For example, on a 1920 px screen the maximum is 960; a 1000x667 image gives a ratio of
        // about 1.5, and 2879 capped at 667 gives 667. That is below 960, so 667 becomes a
        // candidate height.
        for (SlideshowEntry entry : getModel().slideshowEntries) {
            float desiredRatio = (float) entry.imageWidth / entry.imageHeight;
            int newHeight = (int) (desiredRatio * displaymetrics.heightPixels);
            newHeight = Math.min(newHeight, entry.imageHeight);
            if (newHeight > maxHeight) {
                exceedsMaxHeight = true;
                break;
            }
            if (newHeight > minHeight) {
                minHeight = newHeight;
            }
        }
        mSlideShowImageView.getLayoutParams().height = exceedsMaxHeight ? maxHeight : minHeight;

        // Half the configured fade time goes to fading out and half to fading in; for example, 1 s
        // gives 500 ms each.
        long fadeDuration = (long) (getModel().fadeDurationSeconds * 1000f / 2);

        mFadeOutAnimatorSet = new AnimatorSet();
        ObjectAnimator fadeOutAnimatorText = ObjectAnimator.ofFloat(mSlideShowTextView,
                "alpha", 1f, 0f);
        ObjectAnimator fadeOutAnimatorImage = ObjectAnimator.ofFloat(mSlideShowImageView,
                "alpha", 1f, 0f);
        mFadeOutAnimatorSet.playTogether(fadeOutAnimatorText, fadeOutAnimatorImage);
        mFadeOutAnimatorSet.setDuration(fadeDuration);

        mFadeInAnimatorSet = new AnimatorSet();
        ObjectAnimator fadeInAnimatorText = ObjectAnimator.ofFloat(mSlideShowTextView,
                "alpha", 0f, 1f);
        ObjectAnimator fadeInAnimatorImage = ObjectAnimator.ofFloat(mSlideShowImageView,
                "alpha", 0f, 1f);
        mFadeInAnimatorSet.playTogether(fadeInAnimatorText, fadeInAnimatorImage);
        mFadeInAnimatorSet.setDuration(fadeDuration);

        // Chains the fade-in after the fade-out so that the slide changes while both views are
        // fully transparent.
        mFadeOutAnimatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) { }

            @Override
            public void onAnimationEnd(Animator animator) {
                displaySlide();
                mFadeInAnimatorSet.start();
            }

            @Override
            public void onAnimationCancel(Animator animator) { }

            @Override
            public void onAnimationRepeat(Animator animator) { }
        });

        mSlideShowIndex = -1;
        // For example, 3 slides 5 s apart give a 15000 ms run plus 500 ms of slack, so the last
        // slide stays up for a full interval before onFinish calls handleNext.
        long millisBetweenSlides = getModel().secondsBetweenSlides * 1000;
        long totalDuration = getModel().slideshowEntries.size() * millisBetweenSlides;
        mSlideShowTimer = new SlideshowTimer(totalDuration + millisBetweenSlides / 10,
                millisBetweenSlides);
        mSlideShowTimer.start();

        return rootView;
    }

    @Override
    public boolean shouldShowBottomBar() {
        return true;
    }

    @Override
    protected boolean validateFragment() {
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The animators are cancelled before the fields are nulled, and the fade-in set is
        // cancelled last, after anything the fade-out listener may have started.
        mSlideShowTimer.cancel();
        mFadeOutAnimatorSet.cancel();
        mFadeInAnimatorSet.cancel();
        mSlideShowImageView = null;
        mSlideShowTextView = null;
        mSlideShowTimer = null;
        mFadeOutAnimatorSet = null;
        mFadeInAnimatorSet = null;
    }

    /**
     * Each tick moves on one slide and onFinish leaves the screen; it works on the outer
     * fragment's fields, which onDestroyView clears after cancelling it.
     */
    private class SlideshowTimer extends CountDownTimer {
        public SlideshowTimer(long totalDuration, long millisBetweenSlides) {
            super(totalDuration, millisBetweenSlides);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            mSlideShowIndex++;
            fadeSlideOutAndIn();
        }

        @Override
        public void onFinish() {
            handleNext();
        }
    }
}
