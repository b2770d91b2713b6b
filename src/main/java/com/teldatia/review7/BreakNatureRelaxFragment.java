/*
 * onCreateView starts the looping video, prepares the looping audio player without starting it,
 * styles and fades the info text, and wires the timer controls. Each onResume asks about
 * headphones, and the audio starts only from that dialog's "with sound" button; onPause cancels
 * the dialog and pauses the audio. A timer that runs out moves the screen on, and mTimerMinutes
 * records the last length chosen for saving. cleanup and onDestroy stop the timer and the players.
 */
package com.teldatia.review7;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.teldatia.R;
import com.teldatia.databinding.FragmentBreakNatureRelaxBinding;
import com.teldatia.jsonmapped.review7.BreakNatureRelaxScreen;
import com.teldatia.jsonmapped.review7.Review7Screen;
import com.teldatia.util.LoopMediaPlayer;

import java.io.File;
import java.util.Locale;

import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.node.ObjectNode;

/**
 * A relaxing break: a nature video on a loop with its sound (after asking about headphones), an
 * info text that fades, and an optional timer of 1, 2 or 5 minutes that moves on when it runs out.
 */
public class BreakNatureRelaxFragment extends Review7Fragment<BreakNatureRelaxScreen> {

    private FragmentBreakNatureRelaxBinding binding;
    /**
     * Null when the screen has no audio, and every use of it checks for that.
     */
    private LoopMediaPlayer mAudioPlayer;
    private CountDownTimer mTimer;
    /**
     * The last timer length started: 0 when no timer was started or after a clear.
     */
    private int mTimerMinutes;
    private AlertDialog mAlertDialog;

    @Override
    public String getTitle() {
        return "";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentBreakNatureRelaxBinding.inflate(inflater, container, false);
        hideActionBar();

        binding.videoView.setVideoURI(Uri.fromFile(getVideoFile(getModel().videoId)));
        binding.videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                // Looping is set on the prepared player, so the video repeats until stopPlayback.
                mediaPlayer.setLooping(true);
                binding.videoView.start();
            }
        });
        if (getModel().audioId != null) {
            // Created here but started only from the headphones dialog in onResume.
            mAudioPlayer = LoopMediaPlayer.create(getContext(), Uri.fromFile(getAudioFile(getModel().audioId)));
        }

        binding.infoText.setText(getModel().infoText);
        if (getModel().infoTextColor != null) {
            // Color.parseColor accepts forms such as "#RRGGBB" and throws IllegalArgumentException
            // on a string it can't parse.
            binding.infoText.setTextColor(Color.parseColor(getModel().infoTextColor));
        }
        if (getModel().infoTextFadeAfterSeconds > 0) {
            // The animation starts on its own after the delay: for example, 5 seconds becomes 5000
            // ms before the fade begins.
            binding.infoText.animate().alpha(0f).setStartDelay(getModel().infoTextFadeAfterSeconds * 1000L);
        }

        binding.topRightNextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleNext();
            }
        });
        if (getModel().backAndNextColor != null) {
            binding.topRightNextButton.setTextColor(Color.parseColor(getModel().backAndNextColor));
        }

        binding.timerButton.setVisibility(getModel().useTimer ? View.VISIBLE : View.GONE);
        if (getModel().useBlackTimerIcon) {
            binding.timerButton.setImageResource(R.drawable.black_timer_button);
        }
        // The details start hidden; the timer button toggles them, and starting a timer shows
        // them.
        binding.timerDetails.setVisibility(View.GONE);
        binding.timerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.timerDetails.setVisibility(binding.timerDetails.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });
        binding.timeOption1.setOnClickListener(timerOption(1));
        binding.timeOption2.setOnClickListener(timerOption(2));
        binding.timeOption5.setOnClickListener(timerOption(5));
        binding.clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Resetting to 0 means the save reports no timer after a clear.
                stopTimer();
                mTimerMinutes = 0;
            }
        });
        // A default timer runs only when the timer feature is on.
        if (getModel().useTimer && getModel().defaultTimerMinutes > 0) {
            startTimer(getModel().defaultTimerMinutes);
        }
        return binding.getRoot();
    }

    private View.OnClickListener timerOption(final int minutes) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startTimer(minutes);
            }
        };
    }

    private void startTimer(int minutes) {
        // Stopping first keeps exactly one countdown running when the user switches between
        // options.
        stopTimer();
        mTimerMinutes = minutes;
        binding.timerDetails.setVisibility(View.VISIBLE);
        // The long literal keeps the math in long. For example, 2 minutes is 120000 ms, ticking
        // every 1000 ms.
        mTimer = new CountDownTimer(minutes * 60000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // For example, 95000 ms left is 95 s, which shows as "1:35". Locale.US keeps the
                // digits in ASCII.
                long seconds = millisUntilFinished / 1000;
                binding.timeRemaining.setText(String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60));
            }

            @Override
            public void onFinish() {
                // Cleared before moving on, so a later stopTimer won't cancel a timer that has
                // already finished.
                mTimer = null;
                handleNext();
            }
        }.start();
    }

    private void stopTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        // Clears the shown time even when no timer was running.
        binding.timeRemaining.setText("");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Without audio there is no sound choice to offer.
        if (mAudioPlayer == null) {
            return;
        }
        // Asked again on every resume; only the positive button starts the audio, and "no sound"
        // leaves it silent.
        mAlertDialog = new AlertDialog.Builder(getContext())
                .setTitle(getModel().noHeadphonesPopupTitle)
                .setMessage(R.string.review7_put_on_headphones)
                .setNegativeButton(R.string.review7_no_sound, null)
                .setPositiveButton(R.string.review7_with_sound, (dialog, which) -> mAudioPlayer.start())
                .show();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The dialog is cancelled and the audio paused whenever the screen leaves the foreground.
        if (mAlertDialog != null) {
            mAlertDialog.cancel();
        }
        if (mAudioPlayer != null) {
            mAudioPlayer.pause();
        }
    }

    @Override
    protected void cleanup() {
        stopTimer();
        if (mAudioPlayer != null) {
            mAudioPlayer.stop();
        }
        binding.videoView.stopPlayback();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the timer directly rather than through stopTimer, which would also write to the
        // view.
        if (mTimer != null) {
            mTimer.cancel();
        }
        if (mAudioPlayer != null) {
            mAudioPlayer.stop();
        }
    }

    @Override
    public boolean hasAllNeededResources(Context context, Review7Screen screen) {
        // Uses the given context and screen instead of the fragment's own model, and expects the
        // screen to be a BreakNatureRelaxScreen.
        BreakNatureRelaxScreen relaxScreen = (BreakNatureRelaxScreen) screen;
        File video = getVideoFile(context, relaxScreen.videoId);
        // The video is always required; the audio file is checked only when the screen names one.
        if (video == null || !video.exists()) {
            return false;
        }
        if (relaxScreen.audioId != null) {
            File audio = getAudioFile(context, relaxScreen.audioId);
            return audio != null && audio.exists();
        }
        return true;
    }

    @Override
    protected boolean validateFragment() {
        return true;
    }

    @Override
    protected ObjectNode getSaveData() {
        ObjectMapper mapper = new ObjectMapper();
        ObjectNode saveData = mapper.createObjectNode();
        // 0 when no timer was set or after a clear.
        saveData.put("timer_minutes", mTimerMinutes);
        ObjectNode root = mapper.createObjectNode();
        root.put("save_" + getModel().id, saveData);
        return root;
    }

    @Override
    public boolean shouldAdjustHeightOnKeyboardShown() {
        // The layout is not resized when the keyboard opens.
        return false;
    }

    @Override
    public boolean shouldShowBottomBar() {
        return false;
    }
}
