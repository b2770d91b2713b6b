/*
 * Plays a cached audio lesson file with a running position and duration label, then offers a panel
 * from which the user can replay or start the lesson's quiz. onResume calls startPlaying unless
 * the done panel is already showing; startPlaying creates a MediaPlayer and registers prepared and
 * completion callbacks. onPrepared starts playback and a timer that refreshes the label every 100
 * ms, and completion swaps in the done panel. onPause cancels the timer and releases the player,
 * so each resume builds a new one. When the quiz returns ALL_DONE, that code is passed to this
 * activity's caller and it finishes.
 */
package com.teldatia.audiolessons;

import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.teldatia.R;
import com.teldatia.RRNoDrawActivity;
import com.teldatia.binding.InjectExtra;
import com.teldatia.databinding.ActivityAudioLessonAudioBinding;
import com.teldatia.jsonmapped.AudioLessonDef;
import com.teldatia.jsonmapped.SAMapper;
import com.teldatia.util.OnSingleClickListener;

import java.io.File;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class AudioLessonAudio extends RRNoDrawActivity {

	/**
	 * onActivityResult acts on the result code alone, not on this request code.
	 */
	private static final int REQUEST_CODE_QUIZ = 45;

	@InjectExtra("filename")
	protected String filename;
	@InjectExtra("audio_clip_json")
	protected String audioClipJSON;
	@InjectExtra("lesson_number")
	protected int    lessonNumber;
	@InjectExtra("lesson_data_json")
	protected String lessonDataJSON;
	@InjectExtra("post_log_video_caption")
	protected String postLogVideoCaption;

	private ActivityAudioLessonAudioBinding binding;

	AudioLessonDef mLesson;

	/**
	 * Cached by getFile, so the path is built and checked once per activity instance.
	 */
	private File mFile;

	MediaPlayer           mMediaPlayer;
	AudioLessonDef.VideoClipOption mVideoClipOption;

	/**
	 * Non-null only while a label timer is scheduled. cancelPlayTimer resets it to null.
	 */
	private Timer mPlayTimer;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = ActivityAudioLessonAudioBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		// lessonNumber is zero-based, so lesson 0 is titled as lesson 1.
		setupActivity(getString(R.string.lesson_x, lessonNumber + 1));

		SAMapper<AudioLessonDef> mapper = new SAMapper<>();
		this.mLesson = mapper.fromJSON(lessonDataJSON, AudioLessonDef.class);
		binding.lessonNameLabel.setText(mLesson.name);

		// Show visualizer by default
		binding.audioVisualizerView.setVisibility(View.VISIBLE);
		binding.postVideoContainer.setVisibility(View.GONE);

		Glide.with(this).asGif().load(R.drawable.visi).into(binding.audioVisualizerView);

		// Wire up listeners
		binding.listenAgainButton.setOnClickListener(new OnSingleClickListener() {
			@Override
			public void onSingleClick(View view) {
				listenAgain();
			}
		});
		binding.takeQuizButton.setOnClickListener(new OnSingleClickListener() {
			@Override
			public void onSingleClick(View view) {
				takeQuiz();
			}
		});

		binding.back10Button.setOnClickListener(this::onBack10Clicked);
		binding.forward10Button.setOnClickListener(this::onForward10Clicked);
	}

	private void onBack10Clicked(View view) {
		back10Seconds();
	}

	private void back10Seconds() {
		// Clamps at the start: at 4,000 ms a rewind goes to 0 rather than -6,000.
		int newPosition = mMediaPlayer.getCurrentPosition() - 10000;
		if(newPosition < 0) {
			newPosition = 0;
		}

		mMediaPlayer.seekTo(newPosition);
	}

	private void onForward10Clicked(View view) {
		forward10Seconds();
	}

	private void cancelPlayTimer() {
		if(mPlayTimer != null) {
			mPlayTimer.cancel();
			mPlayTimer = null;
		}
	}

	private MediaPlayer createMediaPlayer(File file, AudioAttributes attributes) {
		AudioManager audioManager =
				(AudioManager)getSystemService(Context.AUDIO_SERVICE);
		// Each player gets a fresh audio session id. MediaPlayer.create returns null on failure,
		// and startPlaying handles that case.
		int audioSessionId = audioManager.generateAudioSessionId();

		return MediaPlayer.create(this, Uri.fromFile(file),
				null, attributes, audioSessionId);
	}

	private void onPlayerPrepared(MediaPlayer fPlayer) {
		onPrepared();
	}

	private void forward10Seconds() {
		int newPosition = mMediaPlayer.getCurrentPosition() + 10000;
		// Near the end it jumps to 5 s before the end instead of past it: at 55,000 ms of 60,000,
		// the sum of 65,000 is replaced with 55,000.
		if(newPosition >= mMediaPlayer.getDuration()) {
			newPosition = mMediaPlayer.getDuration() - 5000;
		}

		mMediaPlayer.seekTo(newPosition);
	}

	private void onPlayerCompleted(MediaPlayer fPlayer) {
		onCompletion();
	}

	/**
	 * Builds the path cacheDir/filename on the first call and parses the clip option there too. If
	 * the file is missing, it shows a toast and calls finish, which only schedules the close, so
	 * the File is still returned to the caller.
	 */
	private File getFile() {
		if(mFile != null) {
			return mFile;
		}

		SAMapper<AudioLessonDef.VideoClipOption> mapper = new SAMapper<>();
		mVideoClipOption = mapper.fromJSON(audioClipJSON,
				AudioLessonDef.VideoClipOption.class);

		String path = getCacheDir().getPath() + "/" + filename;
		mFile = new File(path);

		if(!mFile.exists()) {
			Toast.makeText(this, "File doesn't exist", Toast.LENGTH_SHORT).show();
			finish();
		}

		return mFile;
	}

	/**
	 * Restarts from zero on an existing player, or otherwise builds one, then restores the playing
	 * layout. INVISIBLE keeps the panel's space, unlike the GONE used in onCreate.
	 */
	private void listenAgain() {
		if(mMediaPlayer != null) {
			mMediaPlayer.seekTo(0);
			mMediaPlayer.start();
			initPlayTimer();
		}
		else {
			startPlaying(getFile());
		}

		binding.controlsContainer.setVisibility(View.VISIBLE);
		binding.audioVisualizerView.setVisibility(View.VISIBLE);
		binding.postVideoContainer.setVisibility(View.INVISIBLE);
		binding.forward10Button.setVisibility(View.VISIBLE);
	}

	private void setUIForDone() {
		binding.audioVisualizerView.setVisibility(View.GONE);
		binding.controlsContainer.setVisibility(View.GONE);

		binding.postVideoContainer.setVisibility(View.VISIBLE);
	}

	private void takeQuiz() {
		Intent intent = new Intent(this, AudioLessonQuiz.class);
		intent.putExtra("lesson_number", lessonNumber);
		intent.putExtra("lesson_data_json", lessonDataJSON);
		intent.putExtra("post_log_video_caption", postLogVideoCaption);
		startActivityForResult(intent, REQUEST_CODE_QUIZ);
		transitionPushHorizontal();
	}

	/**
	 * Cancels any earlier timer first so only one timer updates the label. The TimerTask runs on a
	 * background thread every 100 ms, starting at once, and posts to the UI thread before touching
	 * views.
	 */
	protected void initPlayTimer() {
		cancelPlayTimer();

		mPlayTimer = new Timer();
		mPlayTimer.scheduleAtFixedRate(new TimerTask() {
			private void updateProgressLabel() {
				// Checked on the UI thread, so a player released by onPause between posting and
				// running is seen as null and skipped.
				if(isPlaying()) {
					// Rounds to whole seconds before splitting: 125,600 ms becomes 126 s, shown as
					// 2:06.
					int currentSeconds = Math.round(mMediaPlayer.getCurrentPosition() / 1000f);
					int currentSecondsMod = currentSeconds % 60;
					int currentMinutes = (currentSeconds) / 60;

					int totalSeconds = Math.round(mMediaPlayer.getDuration() / 1000f);
					int totalSecondsMod = totalSeconds % 60;
					int totalMinutes = totalSeconds / 60;

					String label = String.format(Locale.US, "%d:%02d / %d:%02d",
							currentMinutes, currentSecondsMod,
							totalMinutes, totalSecondsMod);

					binding.progressLabel.setText(label);
				}
			}

			@Override
			public void run() {
				runOnUiThread(() -> updateProgressLabel());
			}
		}, 0, 100);
	}

	protected boolean isPlaying() {
		return mMediaPlayer != null && mMediaPlayer.isPlaying();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Passes ALL_DONE on to this activity's caller and closes without a transition.
		if(resultCode == AudioLessons.ALL_DONE) {
			setResult(resultCode);
			transitionNone();
			finish();
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		transitionPopHorizontal();
	}

	protected void onCompletion() {
		setUIForDone();
		cancelPlayTimer();
	}

	@Override
	protected void onPause() {
		super.onPause();

		// Releasing here stops playback whenever the screen is left. The player onResume builds
		// starts from the beginning.
		cancelPlayTimer();
		if(mMediaPlayer != null) {
			mMediaPlayer.stop();
			mMediaPlayer.release();
			mMediaPlayer = null;
		}
	}

	protected void onPrepared() {
		mMediaPlayer.start();
		initPlayTimer();
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Only restart playback while the finished-lesson controls are not shown
		if(binding.postVideoContainer.getVisibility() != View.VISIBLE) {
			startPlaying(getFile());
		}
	}

	protected void startPlaying(File file) {
		// Builds the player with the audio marked as speech content for media usage.
		mMediaPlayer = createMediaPlayer(file, new AudioAttributes.Builder()
				.setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
				.setUsage(AudioAttributes.USAGE_MEDIA)
				.build());
		// On creation failure the activity closes with a toast rather than keeping a null player.
		if(mMediaPlayer == null) {
			Toast.makeText(this, getString(R.string.failed_to_play), Toast.LENGTH_SHORT).show();
			finish();
			return;
		}

		mMediaPlayer.setOnPreparedListener(player -> onPlayerPrepared(player));
		mMediaPlayer.setOnCompletionListener(player -> onPlayerCompleted(player));
	}

}
