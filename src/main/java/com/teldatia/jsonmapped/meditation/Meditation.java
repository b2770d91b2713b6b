/*
 * Maps one meditation's JSON description, covering media ids and urls, timer and schedule
 * settings, display flags, view and rating counts and an optional breathing exercise config, and
 * lets it travel through an Android Parcel. writeToParcel and the Parcel constructor must visit
 * the fields in the same sequence. That sequence differs from declaration order: videoId is
 * written before audioId, and allowCustomDuration goes last. A mismatch would make every later
 * read take the wrong bytes. Booleans travel as single bytes, and the nested config is restored
 * through its own class loader.
 */
package com.teldatia.jsonmapped.meditation;

import android.os.Parcel;
import android.os.Parcelable;

import org.codehaus.jackson.annotate.JsonProperty;

public class Meditation implements Parcelable {

    public String ref;

    /**
     * A primitive boolean, so an absent key leaves it false rather than null; the same holds for
     * the primitive flags and counts below.
     */
    @JsonProperty("allow_custom_duration")
    public boolean allowCustomDuration;

    @JsonProperty("audio_human_text")
    public String audioHumanText;

    @JsonProperty("video_human_text")
    public String videoHumanText;

    @JsonProperty("audio_id")
    public String audioId;

    @JsonProperty("video_id")
    public String videoId;

    @JsonProperty("pre_video_id")
    public String preVideoId;

    @JsonProperty("background_image_url_750")
    public String backgroundImageUrl750;

    @JsonProperty("background_image_url_640")
    public String backgroundImageUrl640;

    @JsonProperty("use_timer")
    public boolean useTimer;

    @JsonProperty("timer_minutes")
    public int timerMinutes;

    @JsonProperty("info_text")
    public String infoText;

    @JsonProperty("on_a_schedule")
    public boolean onASchedule;

    /**
     * Bound from a JSON array of booleans and parcelled together with its length, so an array of
     * any length, or null, survives a round trip.
     */
    @JsonProperty("schedule_days_monday_to_sunday")
    public boolean[] scheduleDaysMondayToSunday;

    @JsonProperty("schedule_time_of_day")
    public String scheduleTimeOfDay;

    @JsonProperty("patient_view_count")
    public int patientViewCount;

    @JsonProperty("patient_rating_out_of_10")
    public int patientRatingOutOf10;

    /**
     * A long, so the value is not limited to the int range.
     */
    @JsonProperty("created_seconds_ago")
    public long createdSecondsAgo;

    @JsonProperty("sent_by_requester")
    public boolean sentByRequester;

    @JsonProperty("sent_by_text")
    public String sentByText;

    @JsonProperty("use_black_timer_icon")
    public boolean useBlackTimerIcon;

    @JsonProperty("use_dark_controls_color")
    public boolean useDarkControlsColor;

    @JsonProperty("play_audio_on_loop")
    public boolean playAudioOnLoop;

    @JsonProperty("overlay_breathing_exercise")
    public boolean overlayBreathingExercise;

    @JsonProperty("when_sentence")
    public String whenSentence;

    /**
     * The Java name infoTextHexColor is bound to the JSON key info_text_color.
     */
    @JsonProperty("info_text_color")
    public String infoTextHexColor;

    @JsonProperty("url_640x1136")
    public String url640x1136;

    @JsonProperty("url_640x960")
    public String url640x960;

    @JsonProperty("url_750x1334")
    public String url750x1334;

    @JsonProperty("pre_url_640x1136")
    public String preUrl640x1136;

    @JsonProperty("pre_url_640x960")
    public String preUrl640x960;

    @JsonProperty("pre_url_750x1334")
    public String preUrl750x1334;

    @JsonProperty("audio_url")
    public String audioUrl;

    /**
     * May be null; writeParcelable and readParcelable carry a null marker for that case.
     */
    @JsonProperty("breathing_exercise_config")
    public MeditationBreathingExerciseConfig breathingExerciseConfig;

    public Meditation() {}



    // ========== //
    // Parcelable //

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Strings may be null, and each boolean becomes a 1 or 0 byte. The order below is the contract
     * the Parcel constructor repeats.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ref);
        dest.writeString(this.videoId);
        dest.writeString(this.preVideoId);
        dest.writeString(this.audioId);
        dest.writeString(this.videoHumanText);
        dest.writeString(this.audioHumanText);
        dest.writeString(this.backgroundImageUrl750);
        dest.writeString(this.backgroundImageUrl640);
        // For example, a true useTimer with a timerMinutes of 10 writes the byte 1 and then the
        // int 10.
        dest.writeByte(this.useTimer ? (byte) 1 : (byte) 0);
        dest.writeInt(this.timerMinutes);
        dest.writeString(this.infoText);
        dest.writeByte(this.onASchedule ? (byte) 1 : (byte) 0);
        // writeBooleanArray stores the length first (-1 for null) and then each element, so
        // createBooleanArray can rebuild an array of the same size.
        dest.writeBooleanArray(this.scheduleDaysMondayToSunday);
        dest.writeString(this.scheduleTimeOfDay);
        dest.writeInt(this.patientViewCount);
        dest.writeInt(this.patientRatingOutOf10);
        dest.writeLong(this.createdSecondsAgo);
        dest.writeByte(this.sentByRequester ? (byte) 1 : (byte) 0);
        dest.writeString(this.sentByText);
        dest.writeByte(this.useBlackTimerIcon ? (byte) 1 : (byte) 0);
        dest.writeByte(this.useDarkControlsColor ? (byte) 1 : (byte) 0);
        dest.writeByte(this.playAudioOnLoop ? (byte) 1 : (byte) 0);
        dest.writeByte(this.overlayBreathingExercise ? (byte) 1 : (byte) 0);
        dest.writeString(this.whenSentence);
        dest.writeString(this.infoTextHexColor);
        dest.writeString(this.url640x1136);
        dest.writeString(this.url640x960);
        dest.writeString(this.url750x1334);
        dest.writeString(this.preUrl640x1136);
        dest.writeString(this.preUrl640x960);
        dest.writeString(this.preUrl750x1334);
        dest.writeString(this.audioUrl);
        // The config is stored as its class name followed by its own fields, which readParcelable
        // resolves with the config's class loader.
        dest.writeParcelable(this.breathingExerciseConfig, flags);
        // Written after the config and read last in the constructor as well, so it must stay at
        // the end on both sides.
        dest.writeByte(this.allowCustomDuration ? (byte) 1 : (byte) 0);
    }

    /**
     * The framework uses this static field to rebuild a Meditation, or an array of them, from a
     * Parcel.
     */
    public static final Creator<Meditation> CREATOR
            = new Creator<Meditation>() {
        public Meditation createFromParcel(Parcel in) {
            return new Meditation(in);
        }

        public Meditation[] newArray(int size) {
            return new Meditation[size];
        }
    };

    /**
     * Reads each field in the exact order writeToParcel wrote it, and any non-zero byte becomes
     * true.
     */
    protected Meditation(Parcel in) {
        this.ref = in.readString();
        this.videoId = in.readString();
        this.preVideoId = in.readString();
        this.audioId = in.readString();
        this.videoHumanText = in.readString();
        this.audioHumanText = in.readString();
        this.backgroundImageUrl750 = in.readString();
        this.backgroundImageUrl640 = in.readString();
        this.useTimer = in.readByte() != 0;
        this.timerMinutes = in.readInt();
        this.infoText = in.readString();
        this.onASchedule = in.readByte() != 0;
        this.scheduleDaysMondayToSunday = in.createBooleanArray();
        this.scheduleTimeOfDay = in.readString();
        this.patientViewCount = in.readInt();
        this.patientRatingOutOf10 = in.readInt();
        this.createdSecondsAgo = in.readLong();
        this.sentByRequester = in.readByte() != 0;
        this.sentByText = in.readString();
        this.useBlackTimerIcon = in.readByte() != 0;
        this.useDarkControlsColor = in.readByte() != 0;
        this.playAudioOnLoop = in.readByte() != 0;
        this.overlayBreathingExercise = in.readByte() != 0;
        this.whenSentence = in.readString();
        this.infoTextHexColor = in.readString();
        this.url640x1136 = in.readString();
        this.url640x960 = in.readString();
        this.url750x1334 = in.readString();
        this.preUrl640x1136 = in.readString();
        this.preUrl640x960 = in.readString();
        this.preUrl750x1334 = in.readString();
        this.audioUrl = in.readString();
        // The config's class loader lets the stored class name resolve; a null written earlier
        // comes back as null.
        this.breathingExerciseConfig = in.readParcelable(MeditationBreathingExerciseConfig.class.getClassLoader());
        this.allowCustomDuration = in.readByte() != 0;
    }
}
