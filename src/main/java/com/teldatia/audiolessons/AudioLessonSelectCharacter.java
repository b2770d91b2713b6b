/*
 * Lets the user pick a character for a lesson. One of five preset buttons is shown for each audio
 * clip option or each video clip option, depending on isAudioOnly. Tapping one stores that option
 * and opens AudioLessonDownload for its file under a fixed filename. When the download returns
 * RESULT_OK, the audio or video player opens with the option serialized as JSON. A selection sets
 * one option field and clears the other, and both are kept in the saved instance state so the
 * choice survives if the activity is recreated while the download runs. ALL_DONE results are
 * passed up and close this screen.
 */
package com.teldatia.audiolessons;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.teldatia.R;
import com.teldatia.RRNoDrawActivity;
import com.teldatia.binding.InjectExtra;
import com.teldatia.databinding.ActivityAudioLessonSelectCharacterBinding;
import com.teldatia.jsonmapped.AudioLessonDef;
import com.teldatia.jsonmapped.SAMapper;
import com.teldatia.util.OnSingleClickListener;

import java.util.ArrayList;
import java.util.Locale;

public class AudioLessonSelectCharacter extends RRNoDrawActivity {


    /**
     * Request codes passed when launching child screens. Only REQUEST_CODE_DOWNLOAD_FILE is
     * compared in onActivityResult; the other results are handled by their result code.
     */
    private static final int REQUEST_CODE_AUDIO_LESSON = 15;
    private static final int REQUEST_CODE_VIDEO_LESSON = 14;
    private static final int REQUEST_CODE_DOWNLOAD_FILE = 56;

    /**
     * The same name goes to the download screen and to the player, so the player opens the file
     * under the name the download screen was given.
     */
    private static String LESSON_FILENAME = "lesson_file";

    private ActivityAudioLessonSelectCharacterBinding binding;
    AudioLessonDef mLesson;

    AudioLessonDef.AudioClipOption mAudioClipOption;
    AudioLessonDef.VideoClipOption mVideoClipOption;

    @InjectExtra("lesson_number")
    protected int lessonNumber;

    @InjectExtra("lesson_data_json")
    protected String lessonDataJSON;

    @InjectExtra("post_log_video_caption")
    protected String postLogVideoCaption;

    @InjectExtra("is_audio_only")
    protected boolean isAudioOnly;

    /**
     * Chooses the button label from the prefix of the character id. For example, "female_a" gives
     * the female professional string, "male_b" the male one, and "narrator" gives "Other".
     */
    private String buttonTitle(String str) {
        if (str.startsWith("female")) {
            return getString(R.string.female_professional);
        } else if (str.startsWith("male")) {
            return getString(R.string.male_professional);
        }
        return "Other";
    }

    private void doAudioLesson() {
        Intent i = new Intent(this, AudioLessonAudio.class);
        i.putExtra("lesson_number",lessonNumber);
        i.putExtra("lesson_data_json",lessonDataJSON);
        SAMapper<AudioLessonDef.AudioClipOption> m = new SAMapper<>();
        i.putExtra("audio_clip_json",m.toJSON(mAudioClipOption));
        i.putExtra("filename",LESSON_FILENAME);
        i.putExtra("post_log_video_caption",postLogVideoCaption);
        startActivityForResult(i,REQUEST_CODE_VIDEO_LESSON);
        transitionPushHorizontal();
    }

    private void doVideoLesson() {
        Intent i = new Intent(this, AudioLessonVideo.class);
        i.putExtra("lesson_number",lessonNumber);
        i.putExtra("lesson_data_json",lessonDataJSON);
        SAMapper<AudioLessonDef.VideoClipOption> m = new SAMapper<>();
        i.putExtra("video_clip_json",m.toJSON(mVideoClipOption));
        i.putExtra("filename",LESSON_FILENAME);
        i.putExtra("post_log_video_caption",postLogVideoCaption);
        startActivityForResult(i,REQUEST_CODE_VIDEO_LESSON);
        transitionPushHorizontal();
    }

    private void downloadFile(String urlString) {
        Intent i = new Intent(this, AudioLessonDownload.class);
        i.putExtra("download_url",urlString);
        i.putExtra("filename",LESSON_FILENAME);
        startActivityForResult(i,REQUEST_CODE_DOWNLOAD_FILE);
        transitionNone();
    }
    /**
     * Clearing the video option makes onActivityResult open the audio player for this choice.
     */
    private void selectedAudioOption(AudioLessonDef.AudioClipOption o) {
        mAudioClipOption = o;
        mVideoClipOption = null;
        downloadFile(o.mp3URL);
    }

    /**
     * Clearing the audio option lets onActivityResult reach the video branch, which it checks
     * second.
     */
    private void selectedVideoOption(AudioLessonDef.VideoClipOption o) {
        mVideoClipOption = o;
        mAudioClipOption = null;
        downloadFile(o.mp4URL);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode,resultCode,data);
        // After a successful download, the selected option decides which player opens. Any other
        // result from the download, apart from ALL_DONE, does nothing and leaves the user on this
        // picker.
        if (requestCode== REQUEST_CODE_DOWNLOAD_FILE && resultCode==RESULT_OK) {
            if (mAudioClipOption!=null) {
                doAudioLesson();
            } else if (mVideoClipOption!=null) {
                doVideoLesson();
            }
            return;
        }


        // ALL_DONE from the lesson screens is passed to this activity's caller, and the activity
        // closes without an animation.
        if (resultCode==AudioLessons.ALL_DONE) {
            setResult(resultCode);
            transitionNone();
            finish();
            return;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAudioLessonSelectCharacterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // lessonNumber is zero-based for the title, so 0 shows "Lesson 1".
        setupActivity(String.format(Locale.US, "Lesson %d",lessonNumber+1));

        mLesson = new SAMapper<AudioLessonDef>().fromJSON(lessonDataJSON,AudioLessonDef.class);
        binding.lessonNameLabel.setText(mLesson.name);

        //setup buttons
        ArrayList<Button> buttons = new ArrayList<>();
        buttons.add(binding.characterOption1Button);
        buttons.add(binding.characterOption2Button);
        buttons.add(binding.characterOption3Button);
        buttons.add(binding.characterOption4Button);
        buttons.add(binding.characterOption5Button);

        // All five buttons are hidden first, so only buttons that get an option below become
        // visible.
        for (Button b : buttons) {
            b.setVisibility(View.GONE);
        }

        if (isAudioOnly) {
            int index = 0;
            for (AudioLessonDef.AudioClipOption clipOption : mLesson.audioClipOptions) {
                Button b = buttons.get(index);
                b.setVisibility(View.VISIBLE);
                b.setText(buttonTitle(clipOption.characterId));
                // The loop variable is a fresh effectively final value on each pass, so each
                // button's listener selects its own option.
                b.setOnClickListener(new OnSingleClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        selectedAudioOption(clipOption);
                    }
                });
                index++;
            }
        } else {
            int index = 0;
            for (AudioLessonDef.VideoClipOption clipOption : mLesson.videoClipOptions) {
                Button b = buttons.get(index);
                b.setVisibility(View.VISIBLE);
                b.setText(buttonTitle(clipOption.characterId));
                b.setOnClickListener(new OnSingleClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        selectedVideoOption(clipOption);
                    }
                });
                index++;
            }
        }


    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        transitionPopHorizontal();
    }

    private static final String AUDIO_CLIP_OPTION_JSON = "audio_clip_option_json";
    private static final String VIDEO_CLIP_OPTION_JSON = "video_clip_option_json";

    /**
     * Saves the pending choice, because onActivityResult reads these fields when the download
     * screen returns, possibly to a recreated activity.
     */
    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        if (mAudioClipOption!=null) {
            savedInstanceState.putString(AUDIO_CLIP_OPTION_JSON, new SAMapper<AudioLessonDef.AudioClipOption>().toJSON(mAudioClipOption));
        }

        if (mVideoClipOption!=null) {
            savedInstanceState.putString(VIDEO_CLIP_OPTION_JSON, new SAMapper<AudioLessonDef.VideoClipOption>().toJSON(mVideoClipOption));
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedIS) {
        super.onRestoreInstanceState(savedIS);
        // A null default is used because the key is absent when no option of that kind was
        // selected.
        if (savedIS.getString(AUDIO_CLIP_OPTION_JSON,null) != null) {
            //translate
            SAMapper<AudioLessonDef.AudioClipOption> m = new SAMapper<>();
            mAudioClipOption = m.fromJSON(savedIS.getString(AUDIO_CLIP_OPTION_JSON,null), AudioLessonDef.AudioClipOption.class);
        }

        if (savedIS.getString(VIDEO_CLIP_OPTION_JSON,null) != null) {
            //translate
            SAMapper<AudioLessonDef.VideoClipOption> m = new SAMapper<>();
            mVideoClipOption = m.fromJSON(savedIS.getString(VIDEO_CLIP_OPTION_JSON,null), AudioLessonDef.VideoClipOption.class);

        }
    }
}
