/*
 * Shows contributing trigger logs followed by one row per voice plan recording, each row with a
 * duration and a play button. findViews inflates a row per trigger and per recording into the root
 * group and keeps their views in lists indexed like the input lists, and bind fills them. Playback
 * uses one shared MediaPlayer, and mPlayingIndex names the row that owns it. startPlaying resets
 * the previous row, onPlaying starts a 250 ms timer that updates the active row's time, and
 * resetUIAfterPlay restores the row and clears the index when playback ends or stops.
 */
package com.teldatia.logs.modelview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.teldatia.R;
import com.teldatia.db.TriggeredLog;
import com.teldatia.helpers.BaseModelHelper;
import com.teldatia.util.ContextUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class TriggerAndVoicePlanEntry implements Entry {
    private static final String TAG = "TriggerAndVoicePlanEntry";

    private Context mContext;
    private ArrayList<TriggeredLog> mAttachedTriggeredLogs;
    private ArrayList<String> mPlanRecordingFilenames;
    /**
     * Filled by findViews with one entry per trigger log or recording, in input-list order; bind
     * reads them by that same index.
     */
    private ArrayList<TextView> mTriggerViews = new ArrayList<>();
    private ArrayList<TextView> mDurationViews = new ArrayList<>();
    private ArrayList<Button> mPlayButtons = new ArrayList<>();

    private ViewGroup mRootGroup;

    private MediaPlayer mPlayer;
    /**
     * Null when no row is active. While set, it indexes mPlanRecordingFilenames, mDurationViews
     * and mPlayButtons alike.
     */
    private Integer mPlayingIndex;
    /**
     * Progress timer. Its task runs on a background thread and posts UI work to mRootGroup.
     */
    private Timer mTimer;

    TriggerAndVoicePlanEntry(Context context,
                                    ArrayList<TriggeredLog> attachedTriggeredLogs,
                                    ArrayList<String> planRecordingFilenames) {
        this.mContext = context;
        this.mAttachedTriggeredLogs = attachedTriggeredLogs;
        this.mPlanRecordingFilenames = planRecordingFilenames;
    }

    @Override
    public Type getType() {
        return Type.TRIGGER_AND_VOICE_PLAN;
    }

    @Override
    public int getLayout() {
        return R.layout.trigger_and_voice_plan_entry;
    }

    @Override
    public void findViews(View retrievedView) {
        // Rows are added as children of the root, so a view that is not a group gets no rows and
        // the view lists stay empty.
        if (!(retrievedView instanceof ViewGroup)) return;
        mRootGroup = (ViewGroup) retrievedView;
        LayoutInflater li = LayoutInflater.from(getContext());

        for (int i = 0; i < mAttachedTriggeredLogs.size(); i++) {
            // Inflated with attachToRoot false so the root's layout params apply while the view is
            // returned for storing; it is then added explicitly.
            TextView view = (TextView) li.inflate(R.layout.list_item_trigger_text, mRootGroup, false);
            mTriggerViews.add(view);
            mRootGroup.addView(view);
        }
        for (int i = 0; i < mPlanRecordingFilenames.size(); i++) {
            ViewGroup voiceRecordingRow = (ViewGroup) li.inflate(R.layout.list_item_voice_recording, mRootGroup, false);

            TextView durationText = (TextView) voiceRecordingRow.findViewById(R.id.duration);
            mDurationViews.add(durationText);

            Button playButton = (Button) voiceRecordingRow.findViewById(R.id.play_button);
            mPlayButtons.add(playButton);

            mRootGroup.addView(voiceRecordingRow);
        }
    }

    private Activity getActivity() {
        return ContextUtil.findActivity(getContext());
    }

    private TextView getActiveDurationText() {
        // Null when nothing is playing. onPlaying expects an index to be set; resetUIAfterPlay
        // does nothing without one.
        return mPlayingIndex == null ? null : mDurationViews.get(mPlayingIndex);
    }

    private Button getActivePlayButton() {
        return mPlayingIndex == null ? null : mPlayButtons.get(mPlayingIndex);
    }

    private String getActiveFilename() {
        return mPlayingIndex == null ? null : mPlanRecordingFilenames.get(mPlayingIndex);
    }

    private Context getContext() {
        return mContext;
    }

    /**
     * Reads the duration in milliseconds from the file's metadata and formats it. The retriever is
     * released in finally even when reading fails, and the failure still reaches the caller;
     * missing duration metadata makes parseInt throw.
     */
    private String getDuration(String filename) {
        Uri u = Uri.parse(filename);
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        int timeInMillisec;
        try {
            mmr.setDataSource(getContext(), u);
            String duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            timeInMillisec = Integer.parseInt(duration);
        } finally {
            try {
                mmr.release();
            } catch (Exception e) {
                Log.w(TAG, "release() failed", e);
            }
        }
        return getDuration(timeInMillisec);
    }
    /**
     * Truncates to whole minutes and leftover seconds. For 125400 ms that gives 2 minutes and
     * (125400 - 120000) / 1000 = 5 seconds, shown as "2m 05s"; Locale.US keeps ASCII digits on any
     * device locale.
     */
    private String getDuration(int timeInMilliseconds) {
        int minutes = timeInMilliseconds / 60000;
        int seconds = (timeInMilliseconds - minutes * 60 * 1000) / 1000;

        return String.format(Locale.US, "%01dm %02ds", minutes, seconds);
    }
    /**
     * isPlaying throws IllegalStateException when the player is in an invalid state, and that case
     * counts as not playing.
     */
    private boolean safeIsPlaying() {
        if (mPlayer == null) return false;
        try {
            return mPlayer.isPlaying();
        } catch (IllegalStateException ise) {
            return false;
        }

    }
    /**
     * Requires mPlayingIndex and mPlayer to be set, as startPlaying does just before calling it.
     */
    void onPlaying() {
        getActivePlayButton().setText(R.string.stop);
        // The total length is captured once, so completion and stop can restore the row's full
        // duration text.
        final int duration = mPlayer.getDuration();

        mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                resetUIAfterPlay(duration);
            }
        });

        // Cancels any earlier timer so that only one progress task runs at a time.
        clearTimer();
        mTimer = new Timer();
        mTimer.scheduleAtFixedRate(
                new TimerTask() {
                    @Override
                    public void run() {
                        // TimerTask runs off the main thread, so the view update is posted to the
                        // UI thread through the root view.
                        mRootGroup.post(new Runnable() {
                            @Override
                            public void run() {
                                // Each tick shows the current position. Once playback has stopped
                                // for any reason, the row is reset to its full duration.
                                if (safeIsPlaying()) {
                                    getActiveDurationText().setText(getDuration(mPlayer.getCurrentPosition()));
                                } else {
                                    resetUIAfterPlay(duration);
                                }
                            }
                        });
                    }
                }, 0, 250);
    }
    private void resetUIAfterPlay(int duration) {
        // Both the completion listener and a timer tick can call this. The first call clears the
        // index, so any later call returns here.
        if (mPlayingIndex == null) return;
        getActivePlayButton().setText(R.string.play);
        clearTimer();
        getActiveDurationText().setText(getDuration(duration));
        mPlayingIndex = null;
    }
    private void clearTimer() {
        if (mTimer != null) {
            // cancel stops further runs, and purge drops cancelled tasks from the timer's queue.
            mTimer.purge();
            mTimer.cancel();
            mTimer = null;
        }
    }
    private void startPlaying(int index) {
        // When switching rows, the old row's button and file duration are restored before the
        // shared player is released and reused.
        if (mPlayingIndex != null) {
            getActivePlayButton().setText(R.string.play);
            getActiveDurationText().setText(getDuration(getActiveFilename()));
        }
        stopPlaying();

        // The index must be set before setDataSource, because getActiveFilename reads it.
        mPlayingIndex = index;
        mPlayer = new MediaPlayer();
        try {
            mPlayer.setDataSource(getActiveFilename());
            // prepare is synchronous, so start can follow at once. On IOException the error is
            // logged and onPlaying is skipped, so the button text is not changed.
            mPlayer.prepare();
            mPlayer.start();
            onPlaying();
        } catch (IOException e) {
            Log.e(TAG, "prepare() failed", e);
        }
    }
    /**
     * Releases the player without touching the row. The timer's next tick finds no player and
     * calls resetUIAfterPlay.
     */
    private void stopPlaying() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
    }
    @Override
    public void bind() {
        for (int i = 0; i < mAttachedTriggeredLogs.size(); i++) {
            final TriggeredLog log = mAttachedTriggeredLogs.get(i);
            TextView triggerView = mTriggerViews.get(i);
            // A null entry gets the paren_deleted label and no click handler.
            if (log != null) {
                triggerView.setText(getContext().getString(R.string.contributing_trigger_colon,
                        log.triggerName()));
                triggerView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the trigger log's view screen, slides it in from the right, and
                        // slides the current screen out to the left.
                        Intent intent = BaseModelHelper.getViewIntent(getContext(), log);
                        getContext().startActivity(intent);
                        getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    }
                });
            } else {
                triggerView.setText(getContext().getString(R.string.contributing_trigger_colon, getContext().getString(R.string.paren_deleted)));
            }
        }

        for (int i = 0; i < mPlanRecordingFilenames.size(); i++) {
            final int index = i;
            String filename = mPlanRecordingFilenames.get(i);
            TextView durationView = mDurationViews.get(i);
            Button playButtonView = mPlayButtons.get(i);
            // A recording whose file does not exist on disk shows the not_on_this_device label and
            // hides its play button. Only existing files get a duration and a click handler.
            if (!(new File(filename).exists())) {
                durationView.setText(R.string.not_on_this_device);
                playButtonView.setVisibility(View.GONE);
            } else {
                durationView.setText(getDuration(filename));
                playButtonView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the row that is playing stops it. A tap on any other row, or
                        // when nothing plays, starts that row, and startPlaying stops any other
                        // row first.
                        if (safeIsPlaying() && mPlayingIndex == index) {
                            stopPlaying();
                        } else {
                            startPlaying(index);
                        }
                    }
                });
            }
        }
    }

}
