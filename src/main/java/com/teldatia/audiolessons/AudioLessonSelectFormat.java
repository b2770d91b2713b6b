/*
 * Lets the user choose how to take one lesson: audio only, audio with video, or skip it. onCreate
 * parses the lesson JSON passed in the extras, fills the name and size labels, wires the three
 * buttons and then requests post-log video details. When those details arrive, the caption is kept
 * and forwarded to later screens, and up to two videos are downloaded into a cache subfolder.
 * Screens opened from here report back through onActivityResult. A completed download leads to the
 * video screen, and an ALL_DONE result is passed up by finishing.
 */
package com.teldatia.audiolessons;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.teldatia.FailureRetryHandler;
import com.teldatia.RRNoDrawActivity;
import com.teldatia.binding.InjectExtra;
import com.teldatia.databinding.ActivityAudioLessonSelectFormatBinding;
import com.teldatia.dialog.GenericNetworkFailureDialog;
import com.teldatia.jsonmapped.AudioLessonDef;
import com.teldatia.jsonmapped.AudioLessonPostLogInfoResponse;
import com.teldatia.jsonmapped.EmptyResponse;
import com.teldatia.jsonmapped.SAMapper;
import com.teldatia.sahttp.SAHTTPDelegate;
import com.teldatia.sahttp.SAHTTPRequest;
import com.teldatia.util.DateHelper;
import com.teldatia.util.FileDownloadAsyncTask;
import com.teldatia.util.OnSingleClickListener;

import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import org.apache.commons.io.FileUtils;
import org.codehaus.jackson.node.ObjectNode;

public class AudioLessonSelectFormat extends RRNoDrawActivity {

    private ActivityAudioLessonSelectFormatBinding binding;

    /**
     * Adds nothing to the base download task; it is used only for the post-log video downloads
     * started in getPostLogMetaData.
     */
    private class VideoDownloadAsyncTask extends FileDownloadAsyncTask {

        public VideoDownloadAsyncTask(String urlString, File file) {
            super(urlString, file);
        }

        @Override
        protected void onPostExecute(Integer integer) {
            super.onPostExecute(integer);
        }

    }

    /**
     * Both the download screen and the video screen receive this same name, so the video screen
     * opens the file the download was told to write.
     */
    private static String LESSON_FILENAME = "lesson_file";

    /**
     * Only the download code is checked on its own in onActivityResult; results for the other
     * codes are handled only when they carry ALL_DONE.
     */
    private static final int REQUEST_CODE_DOWNLOAD_FILE = 16;
    private static final int REQUEST_CODE_AUDIO_LESSON = 15;
    private static final int REQUEST_CODE_VIDEO_LESSON = 14;

    /**
     * Both extras are forwarded unchanged to every screen opened from here; lessonDataJSON is also
     * parsed into mLesson in onCreate.
     */
    protected @InjectExtra("lesson_number") int lessonNumber;
    protected @InjectExtra("lesson_data_json") String lessonDataJSON;

    AudioLessonDef mLesson;

    /**
     * Stays null until the metadata request succeeds, and is set to null when the video has
     * already been seen, so screens opened before the response arrives receive null.
     */
    private String mPostLogVideoCaption;

    /**
     * Runs only after the download screen returns RESULT_OK, and it always passes the first video
     * clip option, serialized back to JSON.
     */
    private void doVideoLesson () {

        Intent intent = new Intent(this, AudioLessonVideo.class);
        intent.putExtra("lesson_number", lessonNumber);
        intent.putExtra("lesson_data_json", lessonDataJSON);
        String videoClipOptionJson = new SAMapper().toJSON(mLesson.videoClipOptions.get(0));
        intent.putExtra("video_clip_json", videoClipOptionJson);
        intent.putExtra("filename", LESSON_FILENAME);
        intent.putExtra("post_log_video_caption", mPostLogVideoCaption);
        startActivityForResult(intent, REQUEST_CODE_VIDEO_LESSON);
        transitionPushHorizontal();

    }

    private void downloadFile (String url) {

        Intent intent = new Intent(this, AudioLessonDownload.class);
        intent.putExtra("download_url", url);
        intent.putExtra("filename", LESSON_FILENAME);
        startActivityForResult(intent, REQUEST_CODE_DOWNLOAD_FILE);
        transitionNone();
        
    }

    /**
     * Sends the local date and, on success, empties the post-log cache folder before starting
     * downloads into it, so files from an earlier response do not linger.
     */
    private void getPostLogMetaData () {

        ObjectNode params = SAMapper.objectMapperInstance().createObjectNode();
        params.put("local_date", DateHelper.dateString());

        new SAHTTPRequest<AudioLessonPostLogInfoResponse>("recovery_path/get_next_audio_lesson_post_log_details", params, new SAHTTPDelegate<AudioLessonPostLogInfoResponse>() {
            @Override
            public void requestSuccess(AudioLessonPostLogInfoResponse response, int statusCode) {

                if (response.postLogVideoInfo != null) {
                    String filePath = getCacheDir() + "/audio_lesson_post_log_videos";
                    File dest = new File(filePath);

                    mPostLogVideoCaption = response.hasAlreadyBeenSeen ? null : response.postLogVideoInfo.captionText;
                    // The directory is created first so that cleaning it has a directory to work
                    // on.
                    if (!dest.exists()) {
                        dest.mkdir();
                    }

                    // An IOException here is printed and ignored, and the downloads still start.
                    try { FileUtils.cleanDirectory(dest); } catch (IOException e) { e.printStackTrace(); }

                    // Each URL is optional, so zero, one or two downloads may run, each writing
                    // its own fixed file name in the folder.
                    if (response.postLogVideoInfo.videoFromStartURL != null) {
                        File videoFileFromStart = new File (filePath + "/" + "video_from_start");
                        FileDownloadAsyncTask task1 = new VideoDownloadAsyncTask(response.postLogVideoInfo.videoFromStartURL, videoFileFromStart);
                        task1.execute();
                    }

                    if (response.postLogVideoInfo.videoStepURL != null) {
                        File videoFileFromStep = new File (filePath + "/" + "video_step");
                        FileDownloadAsyncTask task2 = new VideoDownloadAsyncTask(response.postLogVideoInfo.videoStepURL, videoFileFromStep);
                        task2.execute();
                    }

                }

            }

            // A failure leaves the caption and the cached videos unchanged.
            @Override
            public void requestFailed(FailureType failureType, String message, int statusCode, HashMap<String, Object> metaData) {

            }
        }, 2, AudioLessonPostLogInfoResponse.class, app);

    }

    /**
     * Sends the user to character selection with is_audio_only true; the result comes back under
     * the audio request code.
     */
    private void listenAudio () {

        Intent intent = new Intent(this, AudioLessonSelectCharacter.class);
        intent.putExtra("lesson_number", lessonNumber);
        intent.putExtra("lesson_data_json", lessonDataJSON);
        intent.putExtra("is_audio_only", true);
        intent.putExtra("post_log_video_caption", mPostLogVideoCaption);
        startActivityForResult(intent, REQUEST_CODE_AUDIO_LESSON);
        transitionPushHorizontal();

    }

    /**
     * Posts the lesson id and local time; success hides the progress indicator and closes this
     * screen. Failure offers a dialog whose retry runs skip again with fresh parameters.
     */
    private void skip() {

        binding.throbber.throbber.setVisibility(View.VISIBLE);

        binding.throbber.throbber.setVisibility(View.VISIBLE);

        ObjectNode params = SAMapper.objectMapperInstance().createObjectNode();
        params.put("lesson_id", mLesson.id);
        params.put("local_time", DateHelper.dateTimeNoTString(new Date()));

        new SAHTTPRequest<EmptyResponse>("recovery_path/skip_audio_lesson", params, new SAHTTPDelegate<EmptyResponse>() {
            @Override
            public void requestSuccess(EmptyResponse response, int statusCode) {

                binding.throbber.throbber.setVisibility(View.GONE);

                finish();
                transitionPopVertical();

            }

            @Override
            public void requestFailed(FailureType failureType, String message, int statusCode, HashMap<String, Object> metaData) {

                binding.throbber.throbber.setVisibility(View.GONE);

                GenericNetworkFailureDialog.createDialog(AudioLessonSelectFormat.this, new FailureRetryHandler() {
                    @Override
                    public void retry() {
                        skip();
                    }
                }).show();

            }
        }, 2, EmptyResponse.class, app);

    }

    /**
     * With exactly one video option, that option's mp4 is downloaded first, then doVideoLesson
     * follows. With two or more options, the user picks a character instead, and is_audio_only is
     * false.
     */
    private void watchVideo () {

        if (mLesson.videoClipOptions.size() == 1) {
            downloadFile(mLesson.videoClipOptions.get(0).mp4URL);
        } else {

            Intent intent = new Intent(this, AudioLessonSelectCharacter.class);
            intent.putExtra("lesson_number", lessonNumber);
            intent.putExtra("lesson_data_json", lessonDataJSON);
            intent.putExtra("is_audio_only", false);
            intent.putExtra("post_log_video_caption", mPostLogVideoCaption);
            startActivityForResult(intent, REQUEST_CODE_VIDEO_LESSON);
            transitionPushHorizontal();

        }

    }

    /**
     * Any request code that returns ALL_DONE is passed up through setResult, so each screen in the
     * chain finishes in turn. A cancelled download matches neither branch and leaves this screen
     * open.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CODE_DOWNLOAD_FILE && resultCode == Activity.RESULT_OK) {
            doVideoLesson();
        } else if (resultCode == AudioLessons.ALL_DONE) {
            setResult(resultCode);
            transitionPopVertical();
            finish();
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        transitionPopVertical();
    }

    /**
     * lessonNumber is zero-based, so 0 shows "Lesson 1". The lesson must have at least one audio
     * and one video clip option, because both size labels read index 0.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        binding = ActivityAudioLessonSelectFormatBinding.inflate(getLayoutInflater());
        View root = binding.getRoot();
        setContentView(root);

        setupActivity(String.format(Locale.US, "Lesson %d", lessonNumber + 1));

        SAMapper<AudioLessonDef> mapper = new SAMapper<>();
        mLesson = mapper.fromJSON(lessonDataJSON, AudioLessonDef.class);

        String audioSize = mLesson.audioClipOptions.get(0).fileSizeBytesStr();
        String videoSize = mLesson.videoClipOptions.get(0).fileSizeBytesStr();

        binding.audioSizeLabel.setText(audioSize);
        binding.videoSizeLabel.setText(videoSize);
        binding.lessonNameLabel.setText(mLesson.name);

        binding.skipButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                skip();
            }
        });
        binding.audioAndVideoButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                watchVideo();
            }
        });
        binding.audioOnlyButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                listenAudio();
            }
        });

        // Started after the buttons are wired, so a tap can happen before the caption has arrived.
        getPostLogMetaData();
    }
}
