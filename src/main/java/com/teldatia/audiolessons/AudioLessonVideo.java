/*
 * Plays a downloaded lesson video from the app cache, shows elapsed and total time, and offers
 * 10-second skips back and forward. Playback begins in onResume, which sets the file and its
 * listeners. On prepare, playback seeks to any saved pause position, starts, and begins a 100 ms
 * timer that refreshes the progress label. onPause stops the timer and playback and saves the
 * position for the next resume. When the video ends, a panel offers watching again or taking the
 * quiz, and an ALL_DONE result from the quiz is passed up.
 */
package com.teldatia.audiolessons;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.teldatia.R;
import com.teldatia.RRNoDrawActivity;
import com.teldatia.binding.InjectExtra;
import com.teldatia.databinding.ActivityAudioLessonVideoBinding;
import com.teldatia.jsonmapped.AudioLessonDef;
import com.teldatia.jsonmapped.SAMapper;
import com.teldatia.util.OnSingleClickListener;

import java.io.File;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class AudioLessonVideo extends RRNoDrawActivity {

    private ActivityAudioLessonVideoBinding binding;

    private static final int REQUEST_CODE_QUIZ = 45;

    protected @InjectExtra("lesson_number") int lessonNumber;
    protected @InjectExtra("lesson_data_json") String lessonDataJSON;
    /**
     * Both extras come from the format screen; filename names the file inside the cache directory.
     */
    protected @InjectExtra("video_clip_json") String videoClipJSON;
    protected @InjectExtra("filename") String filename;
    /**
     * Not used for playback; it is only handed on to the quiz.
     */
    protected @InjectExtra("post_log_video_caption") String postLogVideoCaption;

    AudioLessonDef mLesson;

    AudioLessonDef.VideoClipOption mVideoClipOption;
    private File mFile;

    /**
     * Milliseconds saved in onPause and consumed in onPrepared, which resets it to 0 so later
     * preparations start from the beginning.
     */
    private Integer mPausePosition = 0;

    protected boolean isPlaying () {
        return binding.videoView.isPlaying();
    }

    /**
     * Cancelling any existing timer first keeps exactly one running. The timer thread posts to the
     * UI thread because the views may only be touched there.
     */
    protected void initPlayTimer () {

        cancelPlayTimer();

        mPlayTimer = new Timer();

        TimerTask scheduledPlayTimerTask = new TimerTask() {
            @Override
            public void run() {

                runOnUiThread(() -> {
                    if(isPlaying()) {

                        // For example, 125400 ms rounds to 125 s, which gives 2 minutes and 5
                        // seconds; with a duration of 300000 ms the label reads "2:05 / 5:00".
                        int playSeconds = Math.round(binding.videoView.getCurrentPosition() / 1000f);
                        int playSecondsMod = playSeconds % 60;
                        int playMinutes = playSeconds / 60;

                        int durationSeconds = Math.round(binding.videoView.getDuration() / 1000f);
                        int durationSecondsMod = durationSeconds % 60;
                        int durationMinutes = durationSeconds / 60;

                        String timecodeStr = String.format(Locale.US,"%d:%02d / %d:%02d", playMinutes, playSecondsMod, durationMinutes, durationSecondsMod);
                        binding.progressLabel.setText(timecodeStr);

                    }
                });

            }
        };
        mPlayTimer.scheduleAtFixedRate(scheduledPlayTimerTask, 0, 100);

    }

    /**
     * Null whenever no timer is running; cancelPlayTimer and initPlayTimer rely on this.
     */
    private Timer mPlayTimer;
    private void cancelPlayTimer() {
        if (mPlayTimer != null) {
            mPlayTimer.cancel();
            mPlayTimer = null;
        }
    }

    protected void onCompletion () {
        setUIForDone();
        cancelPlayTimer();
    }

    /**
     * Seeking before start resumes where onPause stopped, or at 0 on a first play.
     */
    protected void onPrepared () {

        binding.videoView.seekTo(mPausePosition);
        mPausePosition = 0;

        binding.videoView.start();
        initPlayTimer();
    }

    private void onVideoPrepared (MediaPlayer mp) {
        onPrepared();
    }

    private void onVideoCompletion (MediaPlayer mp) {
        onCompletion();
    }

    /**
     * Setting the URI begins preparation, which later calls onPrepared through the listener;
     * completion calls onCompletion.
     */
    protected void startPlaying (File file) {

        binding.videoView.setVideoURI(Uri.fromFile(file));
        binding.videoView.setOnPreparedListener((p) -> { onVideoPrepared(p); });
        binding.videoView.setOnCompletionListener((p) -> { onVideoCompletion(p); });

    }

    /**
     * Restarts without preparing again, and shows the controls and video that setUIForDone hid.
     */
    private void watchAgain () {

        binding.videoView.seekTo(0);
        binding.videoView.start();
        initPlayTimer();
        binding.controlsContainer.setVisibility(View.VISIBLE);
        binding.videoView.setVisibility(View.VISIBLE);
        binding.postVideoContainer.setVisibility(View.INVISIBLE);
        binding.forward10Button.setVisibility(View.VISIBLE);

    }

    private void setUIForDone () {
        binding.videoView.setVisibility(View.GONE);
        binding.controlsContainer.setVisibility(View.GONE);
        binding.postVideoContainer.setVisibility(View.VISIBLE);

    }

    /**
     * The File is built on the first call only and reused afterwards. If it is missing, a toast is
     * shown and the screen finishes, but the File is still returned.
     */
    private File getFile () {

        if (mFile != null)
            return mFile;

        SAMapper<AudioLessonDef.VideoClipOption> mapper = new SAMapper<>();
        mVideoClipOption = mapper.fromJSON(videoClipJSON, AudioLessonDef.VideoClipOption.class);

        String filePath = getCacheDir().getPath() + "/" + filename;
        mFile = new File(filePath);

        if (!mFile.exists()) {
            Toast.makeText(this, "File doesn't exist", Toast.LENGTH_SHORT).show();
            finish();
        }

        return mFile;

    }

    private void takeQuiz () {

        Intent intent = new Intent(this, AudioLessonQuiz.class);
        intent.putExtra("lesson_number",         lessonNumber);
        intent.putExtra("lesson_data_json",      lessonDataJSON);
        intent.putExtra("post_log_video_caption", postLogVideoCaption);
        startActivityForResult(intent, REQUEST_CODE_QUIZ);
        transitionPushHorizontal();

    }

    private void onBack10Click (View v) {
        back10Seconds();
    }

    /**
     * The result is clamped at zero; at 7000 ms, 7000 − 10000 gives 0.
     */
    private void back10Seconds () {

        int time = binding.videoView.getCurrentPosition();
        time -= 10000;
        if (time < 0) time = 0;
        binding.videoView.seekTo(time);

    }

    private void onForward10Click (View v) {
        forward10Seconds();
    }

    /**
     * At 55000 ms of 60000, 65000 reaches the duration, so the seek goes to 60000 − 5000 = 55000.
     */
    private void forward10Seconds () {

        int time = binding.videoView.getCurrentPosition();
        time += 10000;
        if (time >= binding.videoView.getDuration()) time = binding.videoView.getDuration() - 5000;
        binding.videoView.seekTo(time);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Passes ALL_DONE up so the screens below this one also finish.
        if (resultCode == AudioLessons.ALL_DONE) {
            setResult(resultCode);
            transitionNone();
            finish();
        }

    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();

        if (binding.videoView != null)
            binding.videoView.start();

        transitionPopHorizontal();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        binding = ActivityAudioLessonVideoBinding.inflate(getLayoutInflater());
        View root = binding.getRoot();
        setContentView(root);

        // Playback does not start here; onResume starts it.
        setupActivity(getString(R.string.lesson_x, lessonNumber+1));

        SAMapper<AudioLessonDef> mapper = new SAMapper<>();
        mLesson = mapper.fromJSON(lessonDataJSON, AudioLessonDef.class);

        binding.lessonNameLabel.setText(mLesson.name);

        binding.videoView.setVisibility(View.VISIBLE);
        binding.postVideoContainer.setVisibility(View.GONE);

        binding.watchAgainButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                watchAgain();
            }
        });
        binding.takeQuizButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                takeQuiz();
            }
        });
        binding.back10Button.setOnClickListener((v) -> onBack10Click(v));
        binding.forward10Button.setOnClickListener((v) -> onForward10Click(v));

    }

    @Override
    protected void onPause() {
        super.onPause();

        cancelPlayTimer();

        // The position is saved only while the video is playing, so a stopped video resumes from
        // 0.
        if (binding.videoView.isPlaying()) {
            this.mPausePosition = binding.videoView.getCurrentPosition();
            binding.videoView.stopPlayback();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();

        // A visible post-video panel means the video finished, so playback is not restarted on
        // return from the quiz.
        if (binding.postVideoContainer.getVisibility() != View.VISIBLE) {
            startPlaying(getFile());
        }

    }

}
