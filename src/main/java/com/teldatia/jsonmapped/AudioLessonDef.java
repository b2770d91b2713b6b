/*
 * Jackson fills the lesson and its nested classes from JSON. Both clip option types format their
 * size through the shared formatFileSize, so audio and video sizes read alike.
 */
package com.teldatia.jsonmapped;

import java.util.ArrayList;
import java.util.Locale;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * One audio lesson: its audio and video versions, its quiz, and the app features it points to
 * afterwards. availableDayOffset comes from the chosen lesson sequence.
 */
public class AudioLessonDef {

    public String id;
    public String name;
    @JsonProperty("available_day_offset")
    public int availableDayOffset;
    @JsonProperty("audio_clip_options")
    public ArrayList<AudioClipOption> audioClipOptions;
    @JsonProperty("video_clip_options")
    public ArrayList<VideoClipOption> videoClipOptions;
    @JsonProperty("quiz_question_defs")
    public ArrayList<QuizQuestionDef> quizQuestionDefs;
    @JsonProperty("relevant_features")
    public ArrayList<RelevantFeature> relevantFeatures;

    /**
     * A download size as the lesson screens show it, e.g. "4.2 MB".
     */
    static String formatFileSize(long bytes) {
        // Sizes below 1 MiB (1,048,576 bytes) are shown as whole KB. Integer division rounds down,
        // with a floor of 1: 500 bytes gives "1 KB" and 700,000 gives "683 KB".
        if (bytes < 1024 * 1024) {
            return String.format(Locale.US, "%d KB", Math.max(1, bytes / 1024));
        }
        // Larger sizes are shown in MB with one decimal: 5,242,880 / 1,048,576 = 5.0, giving "5.0
        // MB". Locale.US keeps the decimal separator a dot.
        return String.format(Locale.US, "%.1f MB", bytes / (1024.0 * 1024.0));
    }

    /**
     * One downloadable audio version, keyed by character id.
     */
    public static class AudioClipOption {
        @JsonProperty("character_id")
        public String characterId;
        @JsonProperty("mp3_url")
        public String mp3URL;
        @JsonProperty("file_size_bytes")
        public long fileSizeBytes;

        public String fileSizeBytesStr() {
            return formatFileSize(fileSizeBytes);
        }
    }

    /**
     * The video counterpart of AudioClipOption, with an mp4 URL.
     */
    public static class VideoClipOption {
        @JsonProperty("character_id")
        public String characterId;
        @JsonProperty("mp4_url")
        public String mp4URL;
        @JsonProperty("file_size_bytes")
        public long fileSizeBytes;

        public String fileSizeBytesStr() {
            return formatFileSize(fileSizeBytes);
        }
    }

    /**
     * A quiz question with its choices and the correct choice, all as strings.
     */
    public static class QuizQuestionDef {
        public String id;
        public String text;
        public ArrayList<String> choices;
        @JsonProperty("correct_choice")
        public String correctChoice;
    }

    /**
     * Button text, action type id, action id and HUD text of a feature linked from the lesson.
     */
    public static class RelevantFeature {
        @JsonProperty("button_text")
        public String buttonText;
        @JsonProperty("action_type_id")
        public String actionTypeId;
        @JsonProperty("action_id")
        public String actionId;
        @JsonProperty("hud_text")
        public String hudText;
    }

}
