/*
 * Gathers what a player needs about one meditation in a single mutable object. It is filled either
 * from a Meditation already packaged for the user or from a library scene. The scene constructors
 * leave audio, info text and schedule empty until setAudio and setConfigData fill them during the
 * dialog; the three-argument form does the scene and the audio at once. mCanBeAdded tells the two
 * kinds apart and decides both canBeAdded and canDelete.
 */
package com.teldatia.meditations;

import com.teldatia.jsonmapped.meditation.Meditation;
import com.teldatia.jsonmapped.meditation.MeditationAudioInfo;
import com.teldatia.jsonmapped.meditation.MeditationBreathingExerciseConfig;
import com.teldatia.jsonmapped.meditation.MeditationLibraryEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * What a meditation plays: a packaged meditation as sent, or a library scene with the audio and
 * settings being chosen for a new one (only those can be added).
 */
public class MeditationVideoData {
    /**
     * Fixed at construction: false for an existing Meditation, true for a library scene.
     */
    private final boolean mCanBeAdded;
    private String mRef;
    private String mVideoId;
    private String mAudioId;
    private String mVideoUrl;
    private String mPreVideoUrl;
    private String mAudioUrl;
    private boolean mPlayAudioOnLoop;
    private boolean mOverlayBreathingExercise;
    private boolean mUseDarkControlsColor;
    private boolean mUseBlackTimerIcon;
    private boolean mUseTimer;
    private int mTimerMinutes;
    private String mInfoText;
    private String mInfoTextHexColor;
    private MeditationBreathingExerciseConfig mBreathingExerciseConfig;
    private boolean mAllowCustomDuration;
    private int mDefaultTimerMinutes;
    private String mDefaultInfoText;
    /**
     * One flag per day in the order the source gives them; the list is empty when the meditation
     * is not on a schedule.
     */
    private List<Boolean> mScheduledDays = new ArrayList<>();
    /** "HHmm": the configure screen starts from 08:30 when a meditation has no time yet. */
    private String mTimeOfDay = "0830";

    public MeditationVideoData(Meditation meditation) {
        mCanBeAdded = false;
        mRef = meditation.ref;
        mVideoId = meditation.videoId;
        mAudioId = meditation.audioId;
        // Sizes are tried in the order 750x1334, 640x1136, 640x960. A meditation with only the
        // last url plays that one, and with none the url is null.
        mVideoUrl = firstOf(meditation.url750x1334, meditation.url640x1136, meditation.url640x960);
        mPreVideoUrl = firstOf(meditation.preUrl750x1334, meditation.preUrl640x1136, meditation.preUrl640x960);
        mAudioUrl = meditation.audioUrl;
        mPlayAudioOnLoop = meditation.playAudioOnLoop;
        mOverlayBreathingExercise = meditation.overlayBreathingExercise;
        mUseDarkControlsColor = meditation.useDarkControlsColor;
        mUseBlackTimerIcon = meditation.useBlackTimerIcon;
        mUseTimer = meditation.useTimer;
        mTimerMinutes = meditation.timerMinutes;
        mInfoText = meditation.infoText;
        mInfoTextHexColor = meditation.infoTextHexColor;
        mBreathingExerciseConfig = meditation.breathingExerciseConfig;
        mAllowCustomDuration = meditation.allowCustomDuration;
        // For an existing meditation the default duration is its saved timer length, not a library
        // default.
        mDefaultTimerMinutes = meditation.timerMinutes;
        // Days are copied only when the meditation is on a schedule, so an unscheduled meditation
        // reports an empty list even if days were sent.
        if (meditation.onASchedule && meditation.scheduleDaysMondayToSunday != null) {
            for (boolean day : meditation.scheduleDaysMondayToSunday) {
                mScheduledDays.add(day);
            }
        }
        // A missing time keeps the 08:30 start value.
        if (meditation.scheduleTimeOfDay != null) {
            mTimeOfDay = meditation.scheduleTimeOfDay;
        }
    }

    /**
     * Only scene fields are set here. Audio id and url, info text, breathing config, timer use and
     * the custom-duration flag stay null or false until setAudio or setConfigData runs.
     */
    public MeditationVideoData(MeditationLibraryEntry scene) {
        mCanBeAdded = true;
        mRef = scene.ref;
        mVideoId = scene.videoId;
        mVideoUrl = firstOf(scene.url750x1334, scene.url640x1136, scene.url640x960);
        mPreVideoUrl = firstOf(scene.preUrl750x1334, scene.preUrl640x1136, scene.preUrl640x960);
        mPlayAudioOnLoop = scene.playAudioOnLoop;
        mUseDarkControlsColor = scene.useDarkControlsColor;
        mUseBlackTimerIcon = scene.useBlackTimerIcon;
        mTimerMinutes = scene.defaultTimerMinutes;
        mDefaultTimerMinutes = scene.defaultTimerMinutes;
        mInfoTextHexColor = scene.infoTextHexColor;
    }

    public MeditationVideoData(MeditationLibraryEntry scene, MeditationAudioInfo audio, boolean overlayBreathingExercise) {
        this(scene);
        setAudio(audio);
        mOverlayBreathingExercise = overlayBreathingExercise;
    }

    /**
     * Returns the first argument that is not null, or null when all of them are.
     */
    private static String firstOf(String... urls) {
        for (String url : urls) {
            if (url != null) {
                return url;
            }
        }
        return null;
    }

    /**
     * A null track clears the audio id, url and default info text, and sets custom duration to
     * false.
     */
    void setAudio(MeditationAudioInfo audio) {
        mAudioId = audio == null ? null : audio.audioId;
        mAudioUrl = audio == null ? null : audio.url;
        mAllowCustomDuration = audio != null && audio.allowCustomDuration;
        mDefaultInfoText = audio == null ? null : audio.defaultInfoText;
    }

    public void setConfigData(MeditationConfigurationData config) {
        // The config's list is assigned as it is, so later changes to it show here too. Off a
        // schedule, or without days, a new empty list replaces any earlier days.
        mScheduledDays = config.isOnASchedule && config.scheduledDays != null ? config.scheduledDays : new ArrayList<>();
        if (config.timeOfDay != null) {
            mTimeOfDay = config.timeOfDay;
        }
        mInfoText = config.overlayMessage;
        // A null duration means no timer: use-timer false and 0 minutes. A duration of 20 means a
        // 20-minute timer.
        mUseTimer = config.duration != null;
        mTimerMinutes = config.duration == null ? 0 : config.duration;
        mOverlayBreathingExercise = config.shouldOverlayBreathingExercise;
    }

    public boolean canBeAdded() {
        return mCanBeAdded;
    }

    /** Only a meditation that exists on the server can be deleted. */
    public boolean canDelete() {
        // canBeAdded and canDelete are always opposite.
        return !mCanBeAdded;
    }

    public boolean allowCustomDuration() {
        return mAllowCustomDuration;
    }

    public int getDefaultTimerMinutes() {
        return mDefaultTimerMinutes;
    }

    public String getDefaultInfoText() {
        return mDefaultInfoText;
    }

    public List<Boolean> getScheduledDays() {
        return mScheduledDays;
    }

    public String getTimeOfDay() {
        return mTimeOfDay;
    }

    public String getRef() {
        return mRef;
    }

    public String getVideoId() {
        return mVideoId;
    }

    public String getAudioId() {
        return mAudioId;
    }

    public String getVideoUrl() {
        return mVideoUrl;
    }

    public String getPreVideoUrl() {
        return mPreVideoUrl;
    }

    public String getAudioUrl() {
        return mAudioUrl;
    }

    public boolean isPlayAudioOnLoop() {
        return mPlayAudioOnLoop;
    }

    public boolean isOverlayBreathingExercise() {
        return mOverlayBreathingExercise;
    }

    public boolean isUseDarkControlsColor() {
        return mUseDarkControlsColor;
    }

    public boolean isUseBlackTimerIcon() {
        return mUseBlackTimerIcon;
    }

    public boolean isUseTimer() {
        return mUseTimer;
    }

    public int getTimerMinutes() {
        return mTimerMinutes;
    }

    public String getInfoText() {
        return mInfoText;
    }

    public String getInfoTextHexColor() {
        return mInfoTextHexColor;
    }

    public MeditationBreathingExerciseConfig getBreathingExerciseConfig() {
        return mBreathingExerciseConfig;
    }
}
