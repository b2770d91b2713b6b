/*
 * Plays recorded step videos from a cache folder after an audio lesson, then clears that folder
 * and reports ALL_DONE to its caller. If the step video is absent, the screen completes at once;
 * if only the from-start video is absent, its button is hidden. The video view starts playing when
 * prepared, so the replay and play-from-start buttons only set a new URI. allDone deletes both
 * files and empties the folder before returning ALL_DONE.
 */
package com.teldatia.audiolessons;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.teldatia.RRNoDrawActivity;
import com.teldatia.binding.InjectExtra;
import com.teldatia.databinding.ActivityAudioLessonPostLogBinding;
import com.teldatia.jsonmapped.AudioLessonDef;
import com.teldatia.jsonmapped.SAMapper;
import com.teldatia.util.OnSingleClickListener;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

import org.apache.commons.io.FileUtils;

public class AudioLessonPostLog extends RRNoDrawActivity {

	@InjectExtra("lesson_number")
	protected int    lessonNumber;
	@InjectExtra("lesson_data_json")
	protected String lessonDataJSON;
	@InjectExtra("post_log_video_caption")
	protected String postLogVideoCaption;

	private ActivityAudioLessonPostLogBinding binding;

	AudioLessonDef mLesson;

	File   fromStartFile;
	File   stepFile;
	String mTmpDirPath;

	private void allDone() {
		//noinspection ResultOfMethodCallIgnored
		stepFile.delete();
		//noinspection ResultOfMethodCallIgnored
		fromStartFile.delete();

		// cleanDirectory empties the folder but keeps it, which also removes any other files left
		// there. A failure is only logged, so the flow still completes.
		File directory = new File(mTmpDirPath);
		if(directory.exists()) {
			try {
				FileUtils.cleanDirectory(directory);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		setResult(AudioLessons.ALL_DONE);
		transitionNone();
		finish();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		transitionPopHorizontal();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = ActivityAudioLessonPostLogBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		setupActivity(String.format(Locale.US, "Lesson %d", lessonNumber + 1));

		SAMapper<AudioLessonDef> mapper = new SAMapper<>();
		this.mLesson = mapper.fromJSON(lessonDataJSON, AudioLessonDef.class);

		// Both videos are expected under fixed names inside this cache folder.
		mTmpDirPath = getCacheDir() + "/audio_lesson_post_log_videos";

		fromStartFile = new File(mTmpDirPath + "/video_from_start");
		stepFile = new File(mTmpDirPath + "/video_step");
		// A missing step video ends the screen at once through allDone, which also cleans the
		// folder. The return skips wiring views for an activity that is already finishing.
		if(!stepFile.exists()) {
			Toast.makeText(this, "All done", Toast.LENGTH_SHORT).show();
			allDone();
			return;
		}
		else if(!fromStartFile.exists()) {
			binding.playFromStart.setVisibility(View.GONE);
		}

		// Setting a URI starts preparation, and the prepared listener below starts playback, so a
		// video plays on open and after each button tap.
		binding.videoView.setVideoURI(Uri.fromFile(stepFile));
		binding.videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
			@Override
			public void onPrepared(MediaPlayer mp) {
				binding.videoView.start();
			}
		});

		binding.replayButton.setOnClickListener(new OnSingleClickListener() {
			@Override
			public void onSingleClick(View view) {
				binding.videoView.setVideoURI(Uri.fromFile(stepFile));
			}
		});

		binding.playFromStart.setOnClickListener(new OnSingleClickListener() {
			@Override
			public void onSingleClick(View view) {
				binding.videoView.setVideoURI(Uri.fromFile(fromStartFile));
			}
		});

		// The caption view is hidden when the extra is null or empty.
		if(postLogVideoCaption == null || postLogVideoCaption.isEmpty()) {
			binding.captionText.setVisibility(View.GONE);
		}
		else {
			binding.captionText.setText(postLogVideoCaption);
		}

		binding.doneButton.setOnClickListener(new OnSingleClickListener() {
			@Override
			public void onSingleClick(View view) {
				allDone();
			}
		});
	}
}
