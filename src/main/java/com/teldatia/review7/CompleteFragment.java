/*
 * Shows the closing step of the flow: a completion text and a video that starts playing as soon as
 * it is prepared, with buttons to replay the segment video or to play the video named by
 * treeFromStartVideoId. Video and audio files are resolved from model ids through the base class's
 * getVideoFile and getAudioFile. Creating the view removes the "review7_setup_later" setting, and
 * cleanup deletes every asset id the model lists for purging. Validation always passes, no save
 * data or title is produced, and view references are released in onDestroy.
 */
package com.teldatia.review7;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.Nullable;

import com.teldatia.R;
import com.teldatia.jsonmapped.review7.CompleteScreen;
import com.teldatia.util.LogWrapper;

import java.io.File;

import org.codehaus.jackson.node.ObjectNode;

public class CompleteFragment extends Review7Fragment<CompleteScreen> {

    private TextView mRecoveryText;
    private VideoView mVideoView;
    private Button mReplayButton;
    private Button mPlayFromSeedButton;
    private MediaController mMediaController;

    /**
     * Returns null when the model has no treeFromStartVideoId; otherwise a file Uri for that
     * video.
     */
    private Uri getPlayFromSeedVideoUri() {
        if (getModel().treeFromStartVideoId == null) {
            return null;
        }
        final File file = getVideoFile(getModel().treeFromStartVideoId);
        return Uri.fromFile(file);
    }

    /**
     * treeSegmentVideoId is passed straight to getVideoFile with no null check.
     */
    private Uri getReplayVideoUri() {
        final File file = getVideoFile(getModel().treeSegmentVideoId);
        return Uri.fromFile(file);
    }

    /**
     * Deletes the video and audio assets that the screen lists for purging.
     */
    @Override
    public void cleanup() {
        // A null purge list means nothing of that kind is deleted; each listed id goes to
        // purgeVideo or purgeAudio, which skip files that do not exist.
        if (getModel().purgeVideoAssetIds != null) {
            for (final String videoAssetId : getModel().purgeVideoAssetIds) {
                purgeVideo(videoAssetId);
            }
        }

        if (getModel().purgeAudioAssetIds != null) {
            for (final String audioAssetId : getModel().purgeAudioAssetIds) {
                purgeAudio(audioAssetId);
            }
        }
    }

    @Override
    public boolean validateFragment() {
        return true;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Configures the base fragment's chrome: the next button reads review7_close in the
        // primary theme color, on a very light gray bottom bar.
        setTitle(getModel().title);
        setNextButtonTextColor(R.color.theme_color_primary);
        setNextButtonText(getString(R.string.review7_close));
        setBottomBarColor(R.color.very_very_light_gray);

        View v = inflater.inflate(R.layout.fragment_complete, container, false);

        mRecoveryText = v.findViewById(R.id.recovery_text);
        mRecoveryText.setText(getModel().text);

        mVideoView = v.findViewById(R.id.video_view);
        mMediaController = new MediaController(getContext());
        mMediaController.setAnchorView(mVideoView);
        // The controller is attached but hidden, so the replay and play-from-seed buttons are the
        // only visible playback controls.
        mMediaController.setVisibility(View.GONE);
        mVideoView.setMediaController(mMediaController);
        mVideoView.setVideoURI(getReplayVideoUri());
        // Because both buttons only set a new URI, this listener is what starts playback each time
        // a new video is prepared.
        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mVideoView.start();
            }
        });

        mReplayButton = v.findViewById(R.id.replay_button);
        mReplayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mVideoView.setVideoURI(getReplayVideoUri());
            }
        });

        mPlayFromSeedButton = v.findViewById(R.id.play_from_seed_button);
        // The button is only hidden; its click listener is still attached below.
        if (getModel().hidePlayFromSeed == true) {
            mPlayFromSeedButton.setVisibility(View.GONE);
        }

        mPlayFromSeedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the model has no treeFromStartVideoId, this passes a null URI.
                mVideoView.setVideoURI(getPlayFromSeedVideoUri());
            }
        });

        // Reaching this screen removes the review7_setup_later key from the app's stored settings.
        getApplication().conf().edit().remove("review7_setup_later").apply();

        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Drops the view references so the fragment no longer holds its views after destruction.
        mRecoveryText = null;
        mVideoView = null;
        mReplayButton = null;
        mPlayFromSeedButton = null;
        mMediaController = null;
    }

    @Override
    protected ObjectNode getSaveData() {
        // Returning null means this screen contributes nothing to the saved data.
        return null;
    }

    @Override
    public boolean shouldShowBottomBar() {
        return true;
    }

    @Override
    public String getTitle() {
        // The title is set directly with setTitle in onCreateView instead.
        return null;
    }

    /**
     * A missing file is skipped; a failed delete is only logged, with no retry and no exception.
     */
    protected void purgeAudio(final String audioAssetId) {
        final File audioFile = getAudioFile(audioAssetId);
        if (audioFile.exists()) {
            if (!audioFile.delete()) {
                LogWrapper.i("CompleteFragment", "Failed to delete");
            }
        }
    }

    /**
     * Same handling as purgeAudio, applied to the video file for the id.
     */
    protected void purgeVideo(final String videoAssetId) {
        final File videoFile = getVideoFile(videoAssetId);
        if (videoFile.exists()) {
            if (!videoFile.delete()) {
                LogWrapper.i("CompleteFragment", "Failed to delete");
            }
        }
    }
}
