/*
 * Keeps one meditation's playback state for the screens of an activity. setMeditation resets
 * positions and results, then starts downloading the pre-video, video and audio into the app
 * cache; each posts a file Uri and a RequestState through LiveData. setMeditationAudioInfo and
 * setConfigData change the same MeditationVideoData in place. A CountDownTimer posts the remaining
 * time as m:ss plus a finished flag, and can be paused and resumed from the stored remaining
 * milliseconds. The library load and the save, delete and watched calls go through SAHTTPRequest
 * and report their outcome as LiveData.
 */
package com.teldatia.meditations;

import android.net.Uri;
import android.os.CountDownTimer;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import com.teldatia.Application;
import com.teldatia.jsonmapped.EmptyResponse;
import com.teldatia.jsonmapped.PatientMeditations;
import com.teldatia.jsonmapped.SAMapper;
import com.teldatia.jsonmapped.WrappedPackagedMeditation;
import com.teldatia.jsonmapped.meditation.MeditationAudioInfo;
import com.teldatia.jsonmapped.meditation.MeditationBreathingExerciseConfig;
import com.teldatia.jsonmapped.meditation.MeditationLibraryEntry;
import com.teldatia.sahttp.SAHTTPDelegate;
import com.teldatia.sahttp.SAHTTPRequest;
import com.teldatia.util.download.FileDownloader;
import com.teldatia.viewmodel.BaseViewModel;
import com.teldatia.viewmodel.RequestState;

import org.codehaus.jackson.node.ObjectNode;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

/**
 * The meditation being played or set up, shared by the meditation screens of one activity: its
 * media (downloaded once into the cache and handed on as file Uris), the playback positions, the
 * timer, the close and next events, and the add, edit, delete and watched requests.
 */
public class MeditationViewModel extends BaseViewModel {

    /**
     * Null until setMeditation runs; saveMeditation reads it directly, so it must be set before a
     * save.
     */
    private MeditationVideoData mVideoData;
    /**
     * The settings last given to setConfigData; saveMeditation sends their fields only when this
     * is set.
     */
    private MeditationConfigurationData mConfigData;
    /**
     * Breathing settings from the library answer, used when the meditation has none of its own.
     */
    private MeditationBreathingExerciseConfig mLibraryBreathingConfig;
    /** A meditation played on its own (MeditationActivity) can be closed; the dialog and breathing screens set both. */
    private boolean mHasCloseButton = true;
    private boolean mHasNextButton;
    /**
     * True once the pre-video has played, or from the start when there is none, so a player can go
     * straight to the main video.
     */
    private boolean mPreVideoDone;
    /**
     * Playback positions kept so players can resume where they stopped; setMeditation resets both
     * to 0.
     */
    private int mVideoStopPosition;
    private int mAudioStopPosition;

    private final MutableLiveData<Uri> mPreVideoUri = new MutableLiveData<>();
    private final MutableLiveData<Uri> mVideoUri = new MutableLiveData<>();
    private final MutableLiveData<Uri> mAudioUri = new MutableLiveData<>();
    private final MutableLiveData<RequestState> mPreVideoState = new MutableLiveData<>();
    private final MutableLiveData<RequestState> mVideoState = new MutableLiveData<>();
    private final MutableLiveData<RequestState> mAudioState = new MutableLiveData<>();
    private final MutableLiveData<Boolean> mClosed = new MutableLiveData<>();
    private final MutableLiveData<Boolean> mNext = new MutableLiveData<>();
    private final MutableLiveData<String> mTimeRemaining = new MutableLiveData<>();
    private final MutableLiveData<Boolean> mCountDownFinished = new MutableLiveData<>();
    private final MutableLiveData<WrappedPackagedMeditation> mAddedMeditation = new MutableLiveData<>();
    private final MutableLiveData<WrappedPackagedMeditation> mEditedMeditation = new MutableLiveData<>();
    /**
     * Created lazily by getMeditationLibrary and set back to null on failure, so the next call
     * loads again.
     */
    private MutableLiveData<ArrayList<MeditationLibraryEntry>> mLibrary;
    private final MutableLiveData<RequestState> mLibraryState = new MutableLiveData<>();

    private CountDownTimer mTimer;
    /**
     * Milliseconds left as of the last tick, from which unPauseCountDown starts a new timer; 0
     * once finished.
     */
    private long mRemainingMillis;

    public MeditationViewModel(Application application, SavedStateHandle handle) {
        super(application, handle);
    }

    public void setMeditation(MeditationVideoData videoData) {
        mVideoData = videoData;
        // A new meditation starts with no earlier add or edit result to hand on again.
        mAddedMeditation.setValue(null);
        mEditedMeditation.setValue(null);
        // This reset comes before the null check, so setMeditation(null) also clears positions and
        // the pre-video flag.
        mPreVideoDone = false;
        mVideoStopPosition = 0;
        mAudioStopPosition = 0;
        if (videoData == null) {
            return;
        }
        // Without a pre-video the player starts at the main video; with one, it downloads
        // alongside the rest.
        if (videoData.getPreVideoUrl() == null) {
            mPreVideoDone = true;
        } else {
            download(videoData.getPreVideoUrl(), mPreVideoUri, mPreVideoState);
        }
        // All downloads start together and each reports through its own Uri and state pair, so
        // they can finish in any order. A null url returns early and leaves that pair untouched.
        download(videoData.getVideoUrl(), mVideoUri, mVideoState);
        download(videoData.getAudioUrl(), mAudioUri, mAudioState);
    }

    public MeditationVideoData getVideoData() {
        return mVideoData;
    }

    public void setMeditationAudioInfo(MeditationAudioInfo audioInfo) {
        if (mVideoData != null) {
            mVideoData.setAudio(audioInfo);
            // A new track plays from its start. The earlier audio Uri stays posted until the new
            // file is ready, or for good if the url is null.
            mAudioStopPosition = 0;
            download(audioInfo == null ? null : audioInfo.url, mAudioUri, mAudioState);
        }
    }

    public void setConfigData(MeditationConfigurationData configData) {
        mConfigData = configData;
        // Config given before any meditation is kept for saving but applied to no video data.
        if (mVideoData != null && configData != null) {
            mVideoData.setConfigData(configData);
        }
    }

    /** Fetches the file once into the cache; the Uri is posted when it is on disk. */
    private void download(String url, MutableLiveData<Uri> uri, MutableLiveData<RequestState> state) {
        if (url == null) {
            return;
        }
        // The cache file is named by the url's hashCode in hex, so one url always maps to one file
        // and a repeat request reuses it. A hash of 255 gives "ff", and -1 gives "ffffffff".
        File file = new File(new File(getApp().getCacheDir(), "meditations"), Integer.toHexString(url.hashCode()));
        // A cached file is posted at once, before any network call.
        if (file.exists()) {
            uri.setValue(Uri.fromFile(file));
            state.setValue(RequestState.success());
            return;
        }
        // Creates the "meditations" folder if it does not exist yet.
        file.getParentFile().mkdirs();
        new FileDownloader(getApp(), url, file, new FileDownloader.DownloadListener() {
            @Override
            public void onDownloadComplete(File done) {
                uri.setValue(Uri.fromFile(done));
                state.setValue(RequestState.success());
            }

            @Override
            public void onDownloadError() {
                // Every download error is reported as a connection issue, and the Uri keeps
                // whatever value it had.
                state.setValue(RequestState.failure(SAHTTPDelegate.FailureType.CONNECTION_ISSUE));
            }

            @Override
            public void onDownloadProgress(int read) {
            }
        }).downloadGet();
    }

    public LiveData<Uri> getPreVideoUri() {
        return mPreVideoUri;
    }

    public LiveData<Uri> getVideoUri() {
        return mVideoUri;
    }

    public LiveData<Uri> getAudioUri() {
        return mAudioUri;
    }

    public LiveData<RequestState> downloadPreVideoRequestState() {
        return mPreVideoState;
    }

    public LiveData<RequestState> downloadVideoRequestState() {
        return mVideoState;
    }

    public LiveData<RequestState> audioDownloadRequestState() {
        return mAudioState;
    }

    public boolean isPreVideoDone() {
        return mPreVideoDone;
    }

    public void setPreVideoDone() {
        mPreVideoDone = true;
    }

    public int getVideoStopPosition() {
        return mVideoStopPosition;
    }

    public void setVideoStopPosition(int position) {
        mVideoStopPosition = position;
    }

    public int getAudioStopPosition() {
        return mAudioStopPosition;
    }

    public void setAudioStopPosition(int position) {
        mAudioStopPosition = position;
    }

    public boolean hasCloseButton() {
        return mHasCloseButton;
    }

    public void setHasCloseButton(boolean hasCloseButton) {
        mHasCloseButton = hasCloseButton;
    }

    public boolean hasNextButton() {
        return mHasNextButton;
    }

    public void setHasNextButton(boolean hasNextButton) {
        mHasNextButton = hasNextButton;
    }

    /** The events fire once: observers see true, then the value falls back to false. */
    public void setClosed() {
        mClosed.setValue(true);
        mClosed.setValue(false);
    }

    public void setGoToNext() {
        mNext.setValue(true);
        mNext.setValue(false);
    }

    public LiveData<Boolean> isMeditationClosed() {
        return mClosed;
    }

    public LiveData<Boolean> isMeditationNextEvent() {
        return mNext;
    }

    public MeditationBreathingExerciseConfig getBreathingExerciseConfig() {
        if (mVideoData != null && mVideoData.getBreathingExerciseConfig() != null) {
            return mVideoData.getBreathingExerciseConfig();
        }
        return mLibraryBreathingConfig;
    }

    public void startCountDown(int minutes) {
        // At 60,000 ms a minute, 5 minutes starts a 300,000 ms timer; the long literal makes the
        // product a long.
        startTimer(minutes * 60_000L);
    }

    public void pauseCountDown() {
        // Cancels and forgets the timer but keeps mRemainingMillis, which unPauseCountDown resumes
        // from.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    public void unPauseCountDown() {
        // Does nothing while a timer runs, before any timer has started, or after one has
        // finished.
        if (mTimer == null && mRemainingMillis > 0) {
            startTimer(mRemainingMillis);
        }
    }

    private void startTimer(long millis) {
        // Cancels any running timer, so two never tick at once.
        pauseCountDown();
        mRemainingMillis = millis;
        // Resets the flag so observers that saw an earlier finish now see false.
        mCountDownFinished.setValue(false);
        mTimer = new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mRemainingMillis = millisUntilFinished;
                // Rounds up to whole seconds, so the display shows 1:00 rather than 0:59 just
                // after a one-minute start. With 61,500 ms left, (61,500 + 999) / 1000 = 62
                // seconds, shown as "1:02". Locale.US keeps ASCII digits.
                long seconds = (millisUntilFinished + 999) / 1000;
                mTimeRemaining.setValue(String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60));
            }

            @Override
            public void onFinish() {
                mRemainingMillis = 0;
                // Clearing the timer shows that nothing runs, and the zero remaining time stops
                // unPauseCountDown from restarting it.
                mTimer = null;
                mTimeRemaining.setValue("0:00");
                mCountDownFinished.setValue(true);
            }
        }.start();
    }

    public LiveData<String> countDownTimeRemainingLiveData() {
        return mTimeRemaining;
    }

    public LiveData<Boolean> countDownFinishedLiveData() {
        return mCountDownFinished;
    }

    /** The library of scenes, loaded once with the user's meditations. */
    public LiveData<ArrayList<MeditationLibraryEntry>> getMeditationLibrary() {
        // Only the first call loads; later calls get the same LiveData until a failure clears it.
        if (mLibrary == null) {
            mLibrary = new MutableLiveData<>();
            loadLibrary();
        }
        return mLibrary;
    }

    private void loadLibrary() {
        new SAHTTPRequest<>("patient_meditations", null, new SAHTTPDelegate<PatientMeditations>() {
            @Override
            public void requestSuccess(PatientMeditations result, int statusCode) {
                // The breathing settings from the same answer serve meditations that carry none.
                mLibraryBreathingConfig = result.breathingExerciseConfig;
                mLibrary.setValue(result.meditationLibrary);
                mLibraryState.setValue(RequestState.success());
            }

            @Override
            public void requestFailed(FailureType failureType, String message, int statusCode, HashMap<String, Object> extras) {
                // Clearing the field makes the next getMeditationLibrary call load again.
                // Observers of the old LiveData get no value from this failure, only mLibraryState
                // does.
                mLibrary = null;
                mLibraryState.setValue(RequestState.failure(failureType, message));
            }
        }, 0, PatientMeditations.class, getApp());
    }

    public LiveData<RequestState> getMeditationLibraryRequestState() {
        return mLibraryState;
    }

    public LiveData<WrappedPackagedMeditation> getAddedMeditation() {
        return mAddedMeditation;
    }

    public LiveData<WrappedPackagedMeditation> getEditedMeditation() {
        return mEditedMeditation;
    }

    /** Sends the scene, audio and settings chosen; the server's new meditation is posted on success. */
    public LiveData<RequestState> addMeditation() {
        return saveMeditation("add_meditation", mAddedMeditation);
    }

    public LiveData<RequestState> editMeditation() {
        return saveMeditation("edit_meditation", mEditedMeditation);
    }

    /**
     * Each call returns a fresh RequestState LiveData, so one save's outcome never mixes with
     * another's. On success the server's meditation is posted to the shared LiveData passed in.
     */
    private LiveData<RequestState> saveMeditation(String url, MutableLiveData<WrappedPackagedMeditation> saved) {
        MutableLiveData<RequestState> state = new MutableLiveData<>();
        ObjectNode data = SAMapper.objectMapperInstance().createObjectNode();
        data.put("ref", mVideoData.getRef());
        data.put("video_id", mVideoData.getVideoId());
        data.put("audio_id", mVideoData.getAudioId());
        // Without config data only the ref, video id and audio id are sent.
        if (mConfigData != null) {
            data.put("info_text", mConfigData.overlayMessage);
            // Uses the same mapping as MeditationVideoData.setConfigData: a null duration is sent
            // as use_timer false and 0 minutes.
            data.put("use_timer", mConfigData.duration != null);
            data.put("timer_minutes", mConfigData.duration == null ? 0 : mConfigData.duration);
            data.put("overlay_breathing_exercise", mConfigData.shouldOverlayBreathingExercise);
            data.put("on_a_schedule", mConfigData.isOnASchedule);
            data.put("schedule_time_of_day", mConfigData.timeOfDay);
            // The shared Jackson mapper turns the day list into a JSON array.
            data.put("schedule_days_monday_to_sunday",
                    SAMapper.objectMapperInstance().valueToTree(mConfigData.scheduledDays));
        }
        new SAHTTPRequest<>(url, data, new SAHTTPDelegate<WrappedPackagedMeditation>() {
            @Override
            public void requestSuccess(WrappedPackagedMeditation result, int statusCode) {
                saved.setValue(result);
                state.setValue(RequestState.success());
            }

            @Override
            public void requestFailed(FailureType failureType, String message, int statusCode, HashMap<String, Object> extras) {
                state.setValue(RequestState.failure(failureType, message));
            }
        }, 0, WrappedPackagedMeditation.class, getApp());
        return state;
    }

    public LiveData<RequestState> deleteMeditation(String ref) {
        return refRequest("delete_meditation", ref);
    }

    public void setWatched(String ref) {
        // The state this call returns is not observed.
        refRequest("meditation_watched", ref);
    }

    private LiveData<RequestState> refRequest(String url, String ref) {
        // A fresh LiveData for each call, as in saveMeditation; only the ref is sent.
        MutableLiveData<RequestState> state = new MutableLiveData<>();
        ObjectNode data = SAMapper.objectMapperInstance().createObjectNode();
        data.put("ref", ref);
        new SAHTTPRequest<>(url, data, new SAHTTPDelegate<EmptyResponse>() {
            @Override
            public void requestSuccess(EmptyResponse result, int statusCode) {
                state.setValue(RequestState.success());
            }

            @Override
            public void requestFailed(FailureType failureType, String message, int statusCode, HashMap<String, Object> extras) {
                state.setValue(RequestState.failure(failureType, message));
            }
        }, 0, EmptyResponse.class, getApp());
        return state;
    }

    @Override
    protected void onCleared() {
        // Stops a running timer once the view model is cleared, so it posts no more ticks.
        pauseCountDown();
    }
}
