/*
 * Plays a meditation session inside a dialog child: an optional pre-video and then a main video in
 * one VideoView, background audio that loops or plays once, an optional countdown timer and an
 * optional breathing circle. onViewCreated wires LiveData observers on an activity-scoped
 * MeditationViewModel, so URIs and download states that arrive later drive playback. onPause saves
 * the video and audio positions into the view model, suspends playback and tears down the
 * breathing animations. onResume restores the positions and rebuilds the overlay and breathing
 * cycle. The breathing cycle alternates two circle animations, each ending in a label fade and a
 * delayed runnable that starts the opposite phase.
 */
package com.teldatia.meditations;

import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.teldatia.R;
import com.teldatia.databinding.FragmentMeditationBinding;
import com.teldatia.jsonmapped.meditation.MeditationBreathingExerciseConfig;
import com.teldatia.util.LoopMediaPlayer;
import com.teldatia.util.dialog.RRDialogChildFragment;
import com.teldatia.viewmodel.AllFlavorsViewModelFactory;
import com.teldatia.viewmodel.RequestState;

import java.io.IOException;

public class MeditationFragment extends RRDialogChildFragment<MeditationDialogType> {

    private static final String TAG = MeditationFragment.class.getSimpleName();
    private static final String DIALOG_TYPE_ARG = "dialog_type";

    /**
     * In setupBreathingExerciseUI the text radius is this ratio times twice the full-expansion
     * width, so at 0.5 it equals that width (285 px gives 285.0f).
     */
    private static final float CIRCLE_TEXT_RATIO = 0.5f;

    /**
     * Stays null when the arguments lack DIALOG_TYPE_ARG, and getDialogType then returns null.
     */
    private MeditationDialogType mDialogType;
    private MeditationViewModel mViewModel;
    private Button mNextButton;
    private Button mCloseButton;
    private FragmentMeditationBinding binding;

    private CircleAnimation mBreathInAnimation;
    private CircleAnimation mBreathOutAnimation;
    private CircleTextAlphaAnimation mCircleTextFadeAnimation;
    /**
     * Kept as fields so stopAnimations can remove exactly the instances posted after each hold;
     * the breath-in hold leads to breath-out and the reverse.
     */
    private final Runnable mBreathInHoldRunnable = this::startBreathOutAnimation;
    private final Runnable mBreathOutHoldRunnable = this::startBreathInAnimation;

    /**
     * Set by the first unPauseVideo in onResume; until then onVideoPrepared only resets the stored
     * position instead of starting playback.
     */
    private boolean mIsStarted = false;
    /**
     * playAudio fills one of these two players depending on isPlayAudioOnLoop; the pause, resume
     * and destroy paths null-check both.
     */
    private MediaPlayer mAudioMediaPlayer = null;
    private LoopMediaPlayer mLoopAudioMediaPlayer = null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity, so positions, countdown and pre-video state stored here outlive
        // this fragment's view and instance.
        mViewModel = new ViewModelProvider(getActivity(), new AllFlavorsViewModelFactory(getActivity())).get(MeditationViewModel.class);

        if (getArguments() != null && getArguments().containsKey(DIALOG_TYPE_ARG)) {
            mDialogType = MeditationDialogType.fromInt(getArguments().getInt(DIALOG_TYPE_ARG));
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentMeditationBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        // Players are released and nulled here, so any later pauseAudio or unPauseAudio call skips
        // them.
        super.onDestroy();

        if (mAudioMediaPlayer != null) {
            mAudioMediaPlayer.release();
            mAudioMediaPlayer = null;
        }

        if (mLoopAudioMediaPlayer != null) {
            mLoopAudioMediaPlayer.release();
            mLoopAudioMediaPlayer = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Each pause step stores its position in the view model before stopping, so the matching
        // unPause step in onResume can seek back to it.
        pauseAudio();
        pauseVideo();
        pauseCountdown();
        stopAnimations();
    }

    @Override
    public void onResume() {
        super.onResume();

        // On the first resume the video is still visible, so unPauseVideo only sets mIsStarted; on
        // later resumes it seeks to the position saved by pauseVideo.
        unPauseAudio();
        unPauseVideo();
        unPauseCountDown();

        setupOverlayMessage();
        // Runs on every resume because stopAnimations detached the listeners from the old
        // animations; this builds fresh ones and restarts at breath-in.
        setupBreathingExercise();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Only registers observers and listeners; videos, audio and the countdown start once the
        // view model publishes their data.
        setupVideos();
        setupAudio();
        setupTimer();
        setupControls();
        setupButtons();
    }

    @Override
    public MeditationDialogType getDialogType() {
        return mDialogType;
    }

    @Override
    public boolean shouldCache() {
        return false;
    }

    /**
     * Before the first onResume, playback is not started and the stored position is reset to 0.
     * This means unPauseVideo seeks a video that never played to its start.
     */
    private void onVideoPrepared(MediaPlayer player) {
        binding.progressBar.setVisibility(View.GONE);
        // The VideoView background stays the black set in setupVideos until the delayed call below
        // clears it.
        if (mIsStarted) {
            binding.videoView.start();

            // Make the player background transparent 500ms after the video starts.
            binding.videoView.postDelayed(this::setVideoBackgroundTransparent, 500);
        } else {
            mViewModel.setVideoStopPosition(0);
        }
    }

    private void showPreVideoError(RequestState requestState) {
        // A null state means no request result yet and shows nothing; only a non-successful result
        // shows the toast.
        boolean shouldShowVideoError = requestState != null && !requestState.isSuccess;

        if (shouldShowVideoError) {
            Toast.makeText(getContext(), R.string.no_video_found, Toast.LENGTH_LONG).show();
        }
    }

    private void showVideoError(RequestState requestState) {
        boolean shouldShowVideoError = requestState != null && !requestState.isSuccess;

        if (shouldShowVideoError) {
            Toast.makeText(getContext(), R.string.no_video_found, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The VideoView has this single completion listener, so it runs when the pre-video ends and
     * again when the main video ends. After the pre-video the main URI is loaded if it has already
     * arrived; at the end of the main video the flag is already set and start plays it again.
     */
    private void onPreVideoCompleted(MediaPlayer player) {
        if (mViewModel.isPreVideoDone()) {
            binding.videoView.start();
        } else {
            // Set Video Uri and play video.
            if (mViewModel.getVideoUri().getValue() != null) {
                // If the main URI is still null, setMainVideoUri loads it when it arrives, because
                // the flag is set right after this.
                binding.videoView.setVideoURI(mViewModel.getVideoUri().getValue());
            }
        }

        // Marks pre video as done.
        mViewModel.setPreVideoDone();
    }

    private void setPreVideoUri(Uri preVideoUri) {
        binding.videoView.setVideoURI(preVideoUri);
    }

    private void setMainVideoUri(Uri videoUri) {
        // The main video is only set here once the pre video has finished.
        if (mViewModel.isPreVideoDone()) {
            binding.videoView.setVideoURI(videoUri);
        }
    }

    private void showAudioError(RequestState requestState) {
        boolean shouldShowVideoError = requestState != null && !requestState.isSuccess;

        if (shouldShowVideoError) {
            Toast.makeText(getContext(), R.string.no_audio_found, Toast.LENGTH_LONG).show();
        }
    }

    private void onNextClicked(View view) {
        mViewModel.setGoToNext();
    }

    private void onCloseClicked(View view) {
        mViewModel.setClosed();
    }

    private int getCircleTextAlpha() {
        // Converts the configured 0 to 1 float label alpha to 0 to 255, for example 0.6 gives 153.
        return getIntAlphaFromFloat(mViewModel.getBreathingExerciseConfig().breathLabelAlpha);
    }

    /**
     * Only restores the timer and close buttons; the countdown in the view model is left running.
     */
    private void onClearTimerClicked(View view) {
        binding.timerDetails.setVisibility(View.GONE);
        binding.timerButton.setVisibility(View.VISIBLE);

        if (mCloseButton != null) {
            mCloseButton.setVisibility(View.VISIBLE);
        }
    }

    private void onTimeOption1Clicked(View view) {
        // The argument is in minutes, matching setupTimer, which passes getTimerMinutes to the
        // same method.
        mViewModel.startCountDown(1);
    }

    private void onTimeOption2Clicked(View view) {
        mViewModel.startCountDown(2);
    }

    private void onTimeOption5Clicked(View view) {
        mViewModel.startCountDown(5);
    }

    private void pauseAudio() {
        // Both players write to the same stored position, so if both existed the one-shot player's
        // position would be the one kept.
        if (mLoopAudioMediaPlayer != null) {
            mViewModel.setAudioStopPosition(mLoopAudioMediaPlayer.getCurrentPosition());
            mLoopAudioMediaPlayer.stop();
        }
        if (mAudioMediaPlayer != null) {
            mViewModel.setAudioStopPosition(mAudioMediaPlayer.getCurrentPosition());
            mAudioMediaPlayer.pause();
        }
    }

    private void pauseCountdown() {
        mViewModel.pauseCountDown();
    }

    private void pauseVideo() {
        // The position is read before suspend, which releases the VideoView's player. GONE then
        // marks the video as paused for unPauseVideo.
        mViewModel.setVideoStopPosition(binding.videoView.getCurrentPosition());
        binding.videoView.suspend();
        binding.videoView.setVisibility(View.GONE);
    }

    private void playAudio(Uri audioUri) {
        if (mViewModel.getVideoData().isPlayAudioOnLoop()) {
            // A null result from LoopMediaPlayer.create is reported as a playback failure and
            // leaves the field null.
            mLoopAudioMediaPlayer = LoopMediaPlayer.create(getContext(), audioUri);
            if (mLoopAudioMediaPlayer == null) {
                Toast.makeText(getContext(), R.string.audio_play_failed, Toast.LENGTH_SHORT).show();
            }
            else {
                mLoopAudioMediaPlayer.start();
            }
        }
        else {
            // Start Playing the audio
            mAudioMediaPlayer = new MediaPlayer();

            mAudioMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

            try {
                // setDataSource can throw IOException; the catch shows a toast and keeps the
                // unprepared player, which onDestroy still releases.
                mAudioMediaPlayer.setDataSource(getContext(), audioUri);
                mAudioMediaPlayer.prepareAsync();
                // Playback starts only when asynchronous preparation finishes, not when playAudio
                // returns.
                mAudioMediaPlayer.setOnPreparedListener(mediaPlayer -> mediaPlayer.start());
            } catch (IOException exception) {
                Toast.makeText(getContext(), R.string.audio_play_failed, Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void setTimeRemainingText(String text) {
        binding.timeRemaining.setText(text);
    }

    private void setupAudio() {
        mViewModel.audioDownloadRequestState().observe(getViewLifecycleOwner(), this::showAudioError);
        mViewModel.getAudioUri().observe(getViewLifecycleOwner(), this::playAudio);
    }

    private void setupBreathingExercise() {
        // Otherwise the circle is hidden, and the visibility checks in the start methods then keep
        // the breathing loop from running.
        if (mViewModel.getVideoData().isOverlayBreathingExercise()) {
            setupBreathingExerciseUI();
            startBreathInAnimation();
        }
        else {
            binding.circleWithText.setVisibility(View.INVISIBLE);
        }
    }

    private void setupBreathingExerciseUI() {
        MeditationBreathingExerciseConfig breathingConfig = mViewModel.getBreathingExerciseConfig();
        // With no config no animations are built, and the method returns without changing the
        // circle.
        if (breathingConfig == null) {
            return;
        }

        DisplayMetrics metrics = getResources().getDisplayMetrics();

        // The percentage is truncated to int before scaling: 12.7 on a 2000 px tall screen gives
        // 12 × 2000 / 100 = 240 px, raised to the toolbar height if that is larger.
        int labelMarginTop = (((int) breathingConfig.introLabelMarginTopPercentage) * metrics.heightPixels) / 100;
        int minLabelMarginTop = getResources().getDimensionPixelSize(R.dimen.toolbar_height);
        labelMarginTop = Math.max(labelMarginTop, minLabelMarginTop);

        // Example on a 1080 px wide screen with a 240 px margin: top is (1080 − 240) / 2 = 420,
        // left is 1080 / 8 = 135, full-expansion width is 420 − 135 = 285.
        int circleTopY = (metrics.widthPixels - labelMarginTop) / 2;
        int circleLeftXFullExpansion = metrics.widthPixels / 8;
        int circleWidthFullExpansion = circleTopY - circleLeftXFullExpansion;
        float circleRadius = CIRCLE_TEXT_RATIO * circleWidthFullExpansion * 2.0f;

        int circleAlpha = getIntAlphaFromFloat(breathingConfig.circleAlpha);

        binding.circleWithText.setVisibility(View.VISIBLE);
        binding.circleWithText.setText(breathingConfig.breathInText);
        binding.circleWithText.setTextColor(Color.parseColor(breathingConfig.breathLabelColor));
        binding.circleWithText.setTextColorAlpha(getCircleTextAlpha());
        binding.circleWithText.setCircleColor(Color.parseColor(breathingConfig.circleColor));
        binding.circleWithText.setCircleColorAlpha(circleAlpha);
        binding.circleWithText.setCircleRadius(circleWidthFullExpansion);
        binding.circleWithText.invalidate();
        // Picks the longer label so the text width set next fits both phases; equal lengths pick
        // breathOutText.
        String largestBreathText = mViewModel.getBreathingExerciseConfig().breathInText.length() >
                mViewModel.getBreathingExerciseConfig().breathOutText.length() ? mViewModel.getBreathingExerciseConfig().breathInText :
                breathingConfig.breathOutText;

        binding.circleWithText.setTextWidth(circleRadius, largestBreathText);

        // Breath-in is built from (full-expansion width, top) and breath-out from the same two
        // values swapped, so the phases run the same range in opposite directions.
        mBreathInAnimation = new CircleAnimation(circleWidthFullExpansion, circleTopY,binding.circleWithText);
        // Seconds become milliseconds, for example 4.5 gives 4500.
        mBreathInAnimation.setDuration((long) (breathingConfig.breathInSeconds * 1000));
        // Keeps the end state of the animation while the hold delay runs, so the circle does not
        // snap back.
        mBreathInAnimation.setFillAfter(true);
        mBreathInAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // mCircleTextFadeAnimation is assigned later in this method, but it is only read
                // when an animation ends, after setup is complete.
                binding.circleWithText.startAnimation(mCircleTextFadeAnimation);
                // After the breath-in hold the runnable starts breath-out, which ends by posting
                // the hold that restarts breath-in, so the cycle continues until stopped.
                binding.circleWithText.postDelayed(mBreathInHoldRunnable, (long) (breathingConfig.breathInHoldSeconds * 1000));
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        }
        );

        mBreathOutAnimation = new CircleAnimation(circleTopY, circleWidthFullExpansion,binding.circleWithText);
        mBreathOutAnimation.setDuration((long) (breathingConfig.breathOutSeconds * 1000));
        mBreathOutAnimation.setFillAfter(true);
        mBreathOutAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                binding.circleWithText.startAnimation(mCircleTextFadeAnimation);
                binding.circleWithText.postDelayed(mBreathOutHoldRunnable, (long) (breathingConfig.breathOutHoldSeconds * 1000));
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        }
        );

        // Fades the label from its configured alpha to 0 over labelFadeOutInTogglePointOnHold
        // seconds, during the hold after each phase.
        mCircleTextFadeAnimation = new CircleTextAlphaAnimation(getCircleTextAlpha(), 0,binding.circleWithText);
        mCircleTextFadeAnimation.setDuration((long) (breathingConfig.labelFadeOutInTogglePointOnHold * 1000));
    }

    private void setupButtons() {
        // Both buttons start hidden. Next always takes the right button; close takes the left one
        // when next is shown and the right one otherwise.
        binding.leftButton.setVisibility(View.INVISIBLE);
        binding.rightButton.setVisibility(View.INVISIBLE);

        if (mViewModel.hasNextButton()) {
            mNextButton = binding.rightButton;
            mNextButton.setText(R.string.next);
            mNextButton.setOnClickListener(this::onNextClicked);
            mNextButton.setVisibility(View.VISIBLE);
        }

        if (mViewModel.hasNextButton() && mViewModel.hasCloseButton()) {
            mCloseButton = binding.leftButton;
        } else if (mViewModel.hasCloseButton()) {
            mCloseButton = binding.rightButton;
        } else {
            mCloseButton = null;
        }

        if (mCloseButton != null) {
            mCloseButton.setText(R.string.close);
            mCloseButton.setOnClickListener(this::onCloseClicked);
            mCloseButton.setVisibility(View.VISIBLE);
        }
    }

    private void setupControls() {
        if (mViewModel.getVideoData().isUseDarkControlsColor()) {
            // Both buttons get this fixed color when dark controls are requested, whichever of
            // them is visible.
            int darkColor = Color.parseColor("#0093F7");
            binding.rightButton.setTextColor(darkColor);
            binding.leftButton.setTextColor(darkColor);
        }
    }

    private void setupOverlayMessage() {
        // Null info text hides the overlay; otherwise the hex color is parsed, and
        // Color.parseColor throws IllegalArgumentException on a malformed string.
        if (mViewModel.getVideoData().getInfoText() == null) {
            binding.overlayMessage.setVisibility(View.INVISIBLE);
        }
        else {
            binding.overlayMessage.setVisibility(View.VISIBLE);
            binding.overlayMessage.setTextColor(Color.parseColor(mViewModel.getVideoData().getInfoTextHexColor()));
            binding.overlayMessage.setText(mViewModel.getVideoData().getInfoText());
        }
    }

    private void setupVideos() {
        binding.progressBar.setVisibility(View.VISIBLE);
        // The black background covers the view until setVideoBackgroundTransparent runs 500 ms
        // after playback starts.
        binding.videoView.setBackgroundColor(getResources().getColor(R.color.all_black));
        binding.videoView.setOnErrorListener(this::onVideoError);
        binding.videoView.setOnPreparedListener(this::onVideoPrepared);
        mViewModel.downloadPreVideoRequestState().observe(getViewLifecycleOwner(), this::showPreVideoError);
        mViewModel.downloadVideoRequestState().observe(getViewLifecycleOwner(), this::showVideoError);

        // The same listener handles the end of both the pre-video and the main video; see
        // onPreVideoCompleted.
        binding.videoView.setOnCompletionListener(this::onPreVideoCompleted);
        mViewModel.getPreVideoUri().observe(getViewLifecycleOwner(), this::setPreVideoUri);
        mViewModel.getVideoUri().observe(getViewLifecycleOwner(), this::setMainVideoUri);
    }

    private void startBreathInAnimation() {
        // Don't start breathing exercise if circle is no longer visible
        if (binding.circleWithText.getVisibility() != View.VISIBLE) {
            return;
        }

        // Cancels any running fade and restores the label alpha, so each phase starts with a fully
        // shown label.
        mCircleTextFadeAnimation.cancel();
        binding.circleWithText.setTextColorAlpha(getCircleTextAlpha());
        binding.circleWithText.setText(mViewModel.getBreathingExerciseConfig().breathInText);
        binding.circleWithText.startAnimation(mBreathInAnimation);
    }

    private void startBreathOutAnimation() {
        // Don't start breathing exercise if circle is no longer visible
        if (binding.circleWithText.getVisibility() != View.VISIBLE) {
            return;
        }

        mCircleTextFadeAnimation.cancel();
        binding.circleWithText.setTextColorAlpha(getCircleTextAlpha());
        binding.circleWithText.setText(mViewModel.getBreathingExerciseConfig().breathOutText);
        binding.circleWithText.startAnimation(mBreathOutAnimation);
    }

    private void stopAnimations() {
        // Each listener is removed before cancel, because Animation.cancel fires onAnimationEnd,
        // which would post a new hold runnable. The hold runnables already posted are removed
        // afterwards.
        if (mBreathInAnimation != null) {
            mBreathInAnimation.setAnimationListener(null);
            mBreathInAnimation.cancel();
        }
        if (mBreathOutAnimation != null) {
            mBreathOutAnimation.setAnimationListener(null);
            mBreathOutAnimation.cancel();
        }
        if (mCircleTextFadeAnimation != null) {
            mCircleTextFadeAnimation.setAnimationListener(null);
            mCircleTextFadeAnimation.cancel();
        }
        binding.circleWithText.removeCallbacks(mBreathInHoldRunnable);
        binding.circleWithText.removeCallbacks(mBreathOutHoldRunnable);
    }

    private void onCountDownFinished(Boolean countDownFinished) {
        // Hides the timer controls, brings back the close button and plays the alert sound once.
        if (countDownFinished) {
            binding.timerDetails.setVisibility(View.GONE);
            binding.timerButton.setVisibility(View.INVISIBLE);
            if (mCloseButton != null) {
                mCloseButton.setVisibility(View.VISIBLE);
            }

            MediaPlayer countDownPlayer = MediaPlayer.create(getContext(), R.raw.alert_1);
            if (countDownPlayer != null) {
                countDownPlayer.start();
                // The alert player is local and released when it finishes; a null from
                // MediaPlayer.create skips the sound.
                countDownPlayer.setOnCompletionListener(mediaPlayer -> countDownPlayer.release());
            }
        }
    }

    private void unPauseAudio() {
        if (mLoopAudioMediaPlayer != null) {
            // Seeks to the position saved by pauseAudio before restarting; a player paused with no
            // saved position starts from the view model's stored value.
            mLoopAudioMediaPlayer.seekTo(mViewModel.getAudioStopPosition());
            mLoopAudioMediaPlayer.start();
        }
        if (mAudioMediaPlayer != null) {
            mAudioMediaPlayer.seekTo(mViewModel.getAudioStopPosition());
            mAudioMediaPlayer.start();
        }
    }

    private void unPauseCountDown() {
        mViewModel.unPauseCountDown();
    }

    /**
     * The video is only resumed and shown again when it was hidden, that is, after
     * pauseVideo ran.
     */
    private void unPauseVideo() {
        // Set before the check, so a video that finishes preparing after the first resume starts
        // right away in onVideoPrepared.
        mIsStarted = true;
        if (binding.videoView.getVisibility() == View.GONE) {
            binding.videoView.seekTo(mViewModel.getVideoStopPosition());
            binding.videoView.resume();
            binding.videoView.setVisibility(View.VISIBLE);
        }
    }

    private void onTimerButtonClicked(View view) {
        binding.timerDetails.setVisibility(View.VISIBLE);
        binding.timerButton.setVisibility(View.INVISIBLE);
        if (mCloseButton != null) {
            mCloseButton.setVisibility(View.INVISIBLE);
        }
    }

    private boolean onVideoError(MediaPlayer mediaPlayer, int what, int extra) {
        Toast.makeText(getContext(), R.string.something_went_wrong, Toast.LENGTH_LONG).show();
        // Returning true marks the error as handled, so VideoView shows no dialog of its own and
        // does not call the completion listener.
        return true;
    }

    /**
     * Called from onViewCreated; when the timer is enabled, the countdown starts at once with the
     * configured minutes, and the observers update the text and react when it finishes.
     */
    public void setupTimer() {
        if (!mViewModel.getVideoData().isUseTimer()) {
            binding.timerButton.setVisibility(View.INVISIBLE);
            binding.timerDetails.setVisibility(View.GONE);
        } else {
            binding.timerButton.setVisibility(View.VISIBLE);

            if (mViewModel.getVideoData().isUseBlackTimerIcon()) {
                // Otherwise the button keeps the image set in the layout.
                binding.timerButton.setImageResource(R.drawable.black_timer_button);
            }

            binding.timerButton.setOnClickListener(this::onTimerButtonClicked);
            binding.clearButton.setOnClickListener(this::onClearTimerClicked);
            binding.timeOption1.setOnClickListener(this::onTimeOption1Clicked);
            binding.timeOption2.setOnClickListener(this::onTimeOption2Clicked);
            binding.timeOption5.setOnClickListener(this::onTimeOption5Clicked);

            mViewModel.countDownTimeRemainingLiveData().observe(getViewLifecycleOwner(), this::setTimeRemainingText);
            mViewModel.countDownFinishedLiveData().observe(getViewLifecycleOwner(), this::onCountDownFinished);

            mViewModel.startCountDown(mViewModel.getVideoData().getTimerMinutes());
        }
    }

    private int getIntAlphaFromFloat(float alpha) {
        // Truncates rather than rounds, so 1.0 gives 255 and 0.5 gives 127.
        return (int) (alpha * 255.0f);
    }

    private void setVideoBackgroundTransparent() {
        // Runs 500 ms after the video starts in onVideoPrepared, replacing the black background
        // set in setupVideos.
        binding.videoView.setBackgroundColor(getResources().getColor(R.color.transparent));
    }
}
