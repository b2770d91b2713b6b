/*
 * Streams a video from an endpoint in a VideoView. If playback has not started after three checks,
 * the screen hands the video id to an external viewer. onCreate sets the source, a media
 * controller that stays shown and closes the screen on the back key, and a start-on-prepared
 * listener, then schedules hideThrobberCheck. That runnable reposts itself through timerHandler
 * until it sees playback or fails for the third time. onResume shares ticks with it and uses the
 * count to close the screen after the hand-off.
 */
package com.teldatia;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.MediaController;

import com.teldatia.binding.InjectExtra;
import com.teldatia.databinding.PlayVideoBinding;

import java.util.List;

public class PlayVideo extends RRNoDrawActivity {

    @InjectExtra("videoEndpoint") protected String videoEndpoint;
    @InjectExtra("videoId") protected String videoId;
    protected MediaController mediaController;
    private Handler timerHandler = new Handler(); // schedules playback checks
    private int ticks = 0; // number of failed playback checks
    private PlayVideoBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = PlayVideoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.videoView.setVideoURI(Uri.parse(videoEndpoint));
        setupActivity("");
        binding.toolbarLayout.toolbar.setVisibility(View.GONE);

        // Overriding hide to call show keeps the controls on screen at all times. The back key
        // finishes the activity that created this controller, and the event is still passed on
        // afterwards.
        mediaController = new MediaController(this, false) {
            @Override
            public boolean dispatchKeyEvent(KeyEvent event) {
                if(event.getKeyCode() == KeyEvent.KEYCODE_BACK)
                {
                    ((Activity) getContext()).finish();
                }

                return super.dispatchKeyEvent(event);
            }
            @Override
            public void hide() {
                show();

            }
        };

        binding.videoView.setMediaController(mediaController);

        binding.throbber.throbber.setVisibleWithDelay();

        // The first check runs 800 ms after onCreate; each later one runs 1000 ms after the
        // previous.
        timerHandler.postDelayed(hideThrobberCheck, 800);

        // Playback starts only once the media is prepared, and the controller is shown at the same
        // moment.
        binding.videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mediaController.show();
                binding.videoView.start();
            }
        });

        binding.videoView.getCurrentPosition();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Left before the checks ended: no viewer is opened for a screen that is gone.
        timerHandler.removeCallbacks(hideThrobberCheck);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Back from the external viewer the video was handed to: the screen has done its part.
        if (ticks == 3) {
            finish();
        }
    }

    private Runnable hideThrobberCheck = new Runnable() {
        @Override
        public void run() {
            // A check succeeds only if the video is playing and its position is past zero. A
            // player that reports playing before its position advances still counts as a failure.
            // On success the runnable is not reposted, which ends the checks.
            if (binding.videoView.isPlaying() && binding.videoView.getCurrentPosition() > 0){
                binding.throbber.throbber.setVisibility(View.INVISIBLE);
            }
            else {
                ticks++;
                // Example: checks run at about 0.8 s, 1.8 s and 2.8 s. If all three fail, ticks
                // reaches 3 at 2.8 s and the hand-off runs. If the video is playing at 1.8 s, the
                // throbber is hidden and ticks stays at 1.
                if (ticks == 3) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + videoId));
                    // If no installed app handles the video-app scheme, the same id is opened as a
                    // YouTube watch page in a browser instead.
                    List intents = getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                    if (intents.size() == 0) {
                        String url = "http://www.youtube.com/watch?v=" + videoId;
                        intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    }

                    binding.throbber.throbber.setVisibility(View.INVISIBLE);
                    startActivity(intent);
                }
                else {
                    timerHandler.postDelayed(hideThrobberCheck, 1000);
                }
            }
        }
    };
}
