package com.teldatia.jsonmapped;

import android.content.SharedPreferences;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * The audio lessons, the sequences (paces) they can be taken in, the one the patient chose, and
 * which lessons are done or skipped.
 */
public class AudioLessonsDataResponse {

    @JsonProperty("audio_lesson_defs")
    public ArrayList<AudioLessonDef> audioLessonDefs;
    @JsonProperty("sequence_options")
    public ArrayList<SequenceOption> sequenceOptions;
    @JsonProperty("preferred_audio_lesson_sequence_id")
    public String preferredAudioLessonSequenceId;
    @JsonProperty("completed_lessons")
    public ArrayList<CompletedOrSkippedLesson> completedLessons;
    @JsonProperty("skipped_lessons")
    public ArrayList<CompletedOrSkippedLesson> skippedLessons;

    /**
     * The sequence the patient chose, or null when none is chosen (or it is no longer offered).
     */
    public SequenceOption preferredSequence() {
        if (preferredAudioLessonSequenceId == null || sequenceOptions == null) {
            return null;
        }
        for (SequenceOption option : sequenceOptions) {
            if (preferredAudioLessonSequenceId.equals(option.id)) {
                return option;
            }
        }
        return null;
    }

    public static class SequenceOption {
        public String id;
        public String name;
        public ArrayList<LessonIdAndOffset> lessons;
        @JsonProperty("lessons_by_program")
        public HashMap<String, ArrayList<LessonIdAndOffset>> lessonsByProgram;

        /**
         * The lessons of this sequence for the program picked on the lessons screen
         * ("ml_selected_lesson_program"), or the sequence's own lessons when there is no pick or the
         * sequence has no list for it.
         */
        public ArrayList<LessonIdAndOffset> programLessons(SharedPreferences conf) {
            String program = conf.getString("ml_selected_lesson_program", null);
            if (program != null && lessonsByProgram != null && lessonsByProgram.containsKey(program)) {
                return lessonsByProgram.get(program);
            }
            return lessons;
        }
    }

    public static class LessonIdAndOffset {
        public String id;
        @JsonProperty("available_day_offset")
        public int availableDayOffset;
    }

    public static class CompletedOrSkippedLesson {
        @JsonProperty("lesson_id")
        public String lessonId;
        @JsonProperty("local_date")
        public String localDate;

        /**
         * The patient's local day of completing or skipping ("yyyy-MM-dd"), or null when unreadable.
         */
        public Date localDate() {
            if (localDate == null) {
                return null;
            }
            try {
                return new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(localDate);
            } catch (ParseException e) {
                return null;
            }
        }
    }

}
