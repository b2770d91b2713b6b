/*
 * Runs a guided breathing exercise over a looping background video with optional looping audio. A
 * circle grows over the breath-in time, holds, shrinks over the breath-out time, holds, and
 * repeats, while its label switches between the two breath texts and fades during each hold.
 * onCreate resolves the video file, onCreateView sizes the circle from the screen width and builds
 * the two CircleAnimation instances and the fade, and onResume asks about sound before
 * displayAfterAlert starts the video and the first breath in. Each animation's end listener posts
 * the opposite phase after its hold, so the cycle runs by itself until onPause cancels the
 * animations and pending posts.
 */
package com.teldatia.review7;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.teldatia.R;
import com.teldatia.jsonmapped.review7.DeepBreathingScreen;
import com.teldatia.jsonmapped.review7.Review7Screen;
import com.teldatia.review7.view.CircleWithTextView;
import com.teldatia.util.LoopMediaPlayer;

import java.io.File;

import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.node.ObjectNode;

public class DeepBreathingFragment extends Review7Fragment<DeepBreathingScreen> {
    /**
     * The label width is the minimum diameter times this ratio, so the text fits even when the
     * circle is at its smallest.
     */
    private static final float CIRCLE_TEXT_RATIO = 0.5f;
    CircleWithTextView mCircleWithText;
    private TextView mIntroText;
    private LoopMediaPlayer mAudioPlayer;
    private Uri mVideoUri;
    private CircleAnimation mBreathInAnimation;
    private CircleAnimation mBreathOutAnimation;
    private VideoView mVideoView;
    private CircleTextAlphaAnimation mCircleTextFadeAnimation;
    private float mMinRadius;
    private AlertDialog mAlertDialog;
    /**
     * Video playback needs both a prepared video and an answered dialog (mShouldPlayVideo);
     * whichever of the two happens second calls start.
     */
    private boolean mVideoIsPrepared = false;
    private boolean mShouldPlayVideo = false;
    /**
     * Kept as fields so onPause can remove exactly these instances from the view's pending
     * callbacks.
     */
    private final Runnable mStartBreathOutRunnable = new Runnable() {
        @Override
        public void run() {
            startBreathOutAnimation();
        }
    };
    private final Runnable mStartBreathInRunnable = new Runnable() {
        @Override
        public void run() {
            startBreathInAnimation();
        }
    };

    public DeepBreathingFragment(){}

    private Uri getAudioUri(String fileName){
        File audioFile = getAudioFile(fileName);
        return Uri.fromFile(audioFile);
    }

    private void setVideos() {
        mVideoUri = getVideoUri(mModel.videoId);
    }

    private Uri getVideoUri(String fileName){
        File videoFile = getVideoFile(fileName);
        return Uri.fromFile(videoFile);
    }

    /**
     * Cancels any running label fade and restores the configured label alpha before switching
     * text, so the new phase's text is fully visible from the start.
     */
    private void startBreathInAnimation(){
        mCircleTextFadeAnimation.cancel();
        mCircleWithText.setTextColorAlpha(getCircleTextAlpha());
        mCircleWithText.setText(mModel.breathInText);
        mCircleWithText.startAnimation(mBreathInAnimation);
    }

    private void startBreathOutAnimation(){
        mCircleTextFadeAnimation.cancel();
        mCircleWithText.setTextColorAlpha(getCircleTextAlpha());
        mCircleWithText.setText(mModel.breathOutText);
        mCircleWithText.startAnimation(mBreathOutAnimation);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setVideos();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setActionBarColor(R.color.transparent);
        setBottomBarColor(R.color.transparent);

        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();

        View root = inflater.inflate(R.layout.fragment_deep_breathing, container, false);

        mVideoView = root.findViewById(R.id.video_view);
        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                // Covers the case where the user answered the dialog before preparation finished.
                mVideoIsPrepared = true;
                if (mShouldPlayVideo){
                    mVideoView.start();
                }
            }
        });
        // Loop the video
        mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                mVideoView.start();
            }
        });

        if (mVideoUri != null){
            mVideoView.setVideoURI(mVideoUri);
        }
        Uri audioUri = getAudioUri(mModel.audioId);
        // Stops a player left over from an earlier view of this same fragment before a new one
        // replaces it.
        if (mAudioPlayer != null){
            mAudioPlayer.stop();
        }
        mAudioPlayer = LoopMediaPlayer.create(getContext(), audioUri);
        // A null player means the audio can't be played; the exercise continues silently after a
        // toast, and later uses check for null.
        if (mAudioPlayer == null){
            Toast.makeText(getContext(), R.string.audio_play_failed, Toast.LENGTH_SHORT).show();
        }

        mIntroText = root.findViewById(R.id.intro_text);
        mIntroText.setText(mModel.introText);
        mIntroText.setTextColor(Color.parseColor(mModel.introLabelColor));
        mIntroText.setAlpha(mModel.introLabelAlpha);

        RelativeLayout.LayoutParams introParams = new RelativeLayout.LayoutParams(mIntroText.getLayoutParams());
        // Integer arithmetic: 10 percent of a 1920-pixel-high screen gives a 192 px top margin.
        int introTextTopMargin = (mModel.introLabelMarginTopPercentage * dm.heightPixels)/100;
        introParams.topMargin = introTextTopMargin;
        introParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        mIntroText.setLayoutParams(introParams);

        mCircleWithText = root.findViewById(R.id.circle_with_text);
        mCircleWithText.setText(mModel.breathInText);
        mCircleWithText.setTextColor(Color.parseColor(mModel.breathLabelColor));
        mCircleWithText.setTextColorAlpha(getCircleTextAlpha());
        mCircleWithText.setCircleColor(Color.parseColor(mModel.circleColor));
        int circleAlpha = getIntAlphaFromFloat(mModel.circleAlpha);
        mCircleWithText.setCircleColorAlpha(circleAlpha);
        mCircleWithText.setCircleRadius(mMinRadius);
        mCircleWithText.invalidate();

        // The larger of the intro margin and the bar height, so the circle stays clear of the
        // bottom bar.
        int circleTextMarginBottom = Math.max(introTextTopMargin, getResources().getDimensionPixelSize(R.dimen.review7_bar_height));

        RelativeLayout.LayoutParams circleParams = new RelativeLayout.LayoutParams(mCircleWithText.getLayoutParams());
        circleParams.bottomMargin = circleTextMarginBottom;
        // Example: 1080 px wide with a 120 px margin gives (1080 - 120)/2 = 480, divided as
        // integers before widening to float; the minimum radius is then 480 - 1080/8 = 480 - 135 =
        // 345.
        float maxRadius = (dm.widthPixels - circleTextMarginBottom)/2;
        mMinRadius = maxRadius - (dm.widthPixels/8);
        mCircleWithText.setLayoutParams(circleParams);

        // Size the label to fit the longer of the two breath texts
        String longestText = mModel.breathInText.length() > mModel.breathOutText.length() ? mModel.breathInText : mModel.breathOutText;

        // With those numbers the label width is 2 × 345 × 0.5 = 345 px, measured against the
        // longer text so that neither phase overflows.
        mCircleWithText.setTextWidth(2 * (mMinRadius * CIRCLE_TEXT_RATIO), longestText);

        mBreathInAnimation = new CircleAnimation(mMinRadius, maxRadius, mCircleWithText);
        // Seconds become milliseconds: 4.5 s gives 4500 ms, and any fraction of a millisecond is
        // dropped by the cast.
        mBreathInAnimation.setDuration((long)(mModel.breathInSeconds * 1000));
        mBreathInAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The cancel in onPause ends the animation too; the cycle then stays stopped.
                if (!isResumed()) {
                    return;
                }
                // On a normal end, the label fades during the hold, and breath out starts after
                // breathInHoldSeconds.
                mCircleWithText.startAnimation(mCircleTextFadeAnimation);
                mCircleWithText.postDelayed(mStartBreathOutRunnable, (long)(mModel.breathInHoldSeconds * 1000));
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });


        mBreathOutAnimation = new CircleAnimation(maxRadius, mMinRadius, mCircleWithText);
        mBreathOutAnimation.setDuration((long)(mModel.breathOutSeconds * 1000));
        mBreathOutAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Same guard as breath in: an end caused by onPause's cancel must not schedule the
                // next phase.
                if (!isResumed()) {
                    return;
                }
                mCircleWithText.startAnimation(mCircleTextFadeAnimation);
                // Hands control back to breath in after the out-hold, which closes the loop.
                mCircleWithText.postDelayed(mStartBreathInRunnable, (long)(mModel.breathOutHoldSeconds * 1000));
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // Fades from the configured label alpha to 0 over labelFadeOutInTogglePointOnHold seconds;
        // from 127, the midpoint is (int)(127 - 63.5) = 63.
        mCircleTextFadeAnimation = new CircleTextAlphaAnimation(getCircleTextAlpha(), 0, mCircleWithText);
        mCircleTextFadeAnimation.setDuration((long)(mModel.labelFadeOutInTogglePointOnHold * 1000));

        return root;
    }

    private int getCircleTextAlpha(){
        return getIntAlphaFromFloat(mModel.breathLabelAlpha);
    }

    private int getIntAlphaFromFloat(float alpha){
        // Maps 0–1 onto 0–255 by truncation: 0.5 gives 127 and 1.0 gives 255.
        return (int)(255 * alpha);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mAudioPlayer != null){
            mAudioPlayer.stop();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The dialog is cancelled on pause; onResume builds and shows a fresh one.
        if (mAlertDialog != null) {
            mAlertDialog.cancel();
        }
        if (mAudioPlayer != null){
            mAudioPlayer.pause();
        }
        // Cancelling ends the animations, and their listeners then see isResumed() false and post
        // nothing; removeCallbacks drops any hold that was already posted.
        mBreathInAnimation.cancel();
        mBreathOutAnimation.cancel();
        mCircleTextFadeAnimation.cancel();
        mCircleWithText.removeCallbacks(mStartBreathOutRunnable);
        mCircleWithText.removeCallbacks(mStartBreathInRunnable);
    }

    /**
     * Reached from either dialog button: it reveals the intro text, bottom bar and circle, and
     * starts the cycle with breath in; the video waits for preparation if needed.
     */
    private void displayAfterAlert(){
        mShouldPlayVideo = true;
        if (mVideoIsPrepared) {
            mVideoView.start();
        }
        mIntroText.setVisibility(View.VISIBLE);
        setBottomBarVisibility(View.VISIBLE);
        mCircleWithText.setVisibility(View.VISIBLE);
        startBreathInAnimation();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shown on every resume, so coming back to the screen asks again and restarts the cycle
        // from breath in.
        mAlertDialog = new AlertDialog.Builder(getContext()).setTitle(getString(R.string.review7_breathing_exercise_sounds))
                .setMessage(getString(R.string.review7_put_on_headphones))
                .setNegativeButton(R.string.review7_no_sound, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        displayAfterAlert();
                    }
                })
        .setPositiveButton(R.string.review7_with_sound, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                if (mAudioPlayer != null){
                    // Only the "with sound" choice starts the looping audio; "no sound" leaves the
                    // player idle.
                    mAudioPlayer.start();
                }
                displayAfterAlert();

            }
        })
        .show();
    }

    @Override
    public boolean hasAllNeededResources(Context context, Review7Screen screen) {
        DeepBreathingScreen deepBreathingScreen = (DeepBreathingScreen)screen;
        File videoFile = getVideoFile(context, deepBreathingScreen.videoId);

        if (!videoFile.exists()){
            return false;
        }

        String audioId = deepBreathingScreen.audioId;
        if (audioId != null) {
            File audioFile = getAudioFile(context, audioId);
            return audioFile.exists();
        }
        return true;
    }

    /**
     * Moves the radius linearly from start to end as interpolatedTime goes 0 to 1; from 345 to
     * 480, the halfway radius is 412.5.
     */
    private class CircleAnimation extends Animation {
        private float mStartSize;
        private float mSizeDiff;
        private CircleWithTextView mView;
        private float mLastSize;

        public CircleAnimation(float startSize, float endSize, CircleWithTextView view){
            mStartSize = startSize;
            mSizeDiff = endSize - startSize;
            mView = view;
            // Starting value is only for comparison with the first frame's size in
            // applyTransformation.
            mLastSize = view.getLayoutParams().height;
        }

        private float getSizeForTime(float interpolatedTime){
            return mStartSize + interpolatedTime * mSizeDiff;
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            super.applyTransformation(interpolatedTime, t);
            float size = getSizeForTime(interpolatedTime);
            // Redraws only when the radius actually changes between frames.
            if (size != mLastSize){
                mView.setCircleRadius(size);
                mView.invalidate();
                mLastSize = size;
            }
        }
    }

    /**
     * Same pattern for the label's integer alpha; truncation makes neighbouring frames often
     * equal, and those skip the redraw.
     */
    private class CircleTextAlphaAnimation extends Animation {
        private int mStartAlpha;
        private int mAlphaDiff;
        private int mLastAlpha;
        private CircleWithTextView mView;

        public CircleTextAlphaAnimation(int startAlpha, int endAlpha, CircleWithTextView view){
            mStartAlpha = startAlpha;
            mAlphaDiff = endAlpha - startAlpha;
            mLastAlpha = view.getTextColorAlpha();
            mView = view;
        }

        private int getAlphaForTime(float interpolatedTime){
            return (int)(mStartAlpha + interpolatedTime * mAlphaDiff);
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            super.applyTransformation(interpolatedTime, t);
            int alpha = getAlphaForTime(interpolatedTime);
            if (alpha != mLastAlpha){
                mView.setTextColorAlpha(alpha);
                mView.invalidate();
                mLastAlpha = alpha;
            }
        }
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public boolean validateFragment() {
        return true;
    }

    @Override
    public boolean shouldAdjustHeightOnKeyboardShown() {
        return false;
    }

    @Override
    protected ObjectNode getSaveData() {
        ObjectMapper mapper = new ObjectMapper();
        ObjectNode saveNode = mapper.createObjectNode();
        // Saves an empty object under save_deep_breathing, so no exercise state carries over
        // between sessions.
        saveNode.put("save_deep_breathing", mapper.createObjectNode());
        return saveNode;
    }

    @Override
    public boolean shouldShowBottomBar(){
        return false;
    }
}
