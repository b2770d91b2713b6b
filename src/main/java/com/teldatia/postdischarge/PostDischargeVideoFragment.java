package com.teldatia.postdischarge;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.MediaController;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.teldatia.R;
import com.teldatia.databinding.FragmentPostDischargeVideoBinding;
import com.teldatia.util.FileDownloadAsyncTask;
import com.teldatia.util.analytics.RRAnalytics;

import java.io.File;

/**
 * Post-discharge video fragment.
 * This will attempt to download and play the information video.
 *
 * This requires usage inside SchoenKlinikPostDischargeActivity.
 *
 */
public class PostDischargeVideoFragment extends Fragment {

    // URL of the video
    private static final String VIDEO_URL = "https://media.example/videos/post-discharge-480p.mp4";

    // View binder
    private FragmentPostDischargeVideoBinding binding;

    /**
     * Assumes the host is a SchoenKlinikPostDischargeActivity. Returns "menu" or "notification"
     * for analytics.
     */
    private String launchSource() {
        SchoenKlinikPostDischargeActivity activity = (SchoenKlinikPostDischargeActivity)getActivity();

        return activity.isLaunchedFromMenu() ? "menu" : "notification";
    }

    /**
     * Downloads video to storage and plays once complete.
     */
    private void setupVideo() {
        // Stays visible until onPostExecute hides it, whatever the result.
        binding.progressBar.setVisibility(View.VISIBLE);

        // The download runs in the background. Playback starts only once it reports back.
        VideoDownloadAsyncTask downloadTask = new VideoDownloadAsyncTask(VIDEO_URL, getVideoFile());
        downloadTask.execute();
    }

    private class VideoDownloadAsyncTask extends FileDownloadAsyncTask {
        public VideoDownloadAsyncTask(String url, File toFile) {
            super(url, toFile);
        }

        @Override
        protected void onPostExecute(Integer downloadStatus) {
            // The user may have left the video screen before the download ended.
            if (!isAdded()) {
                return;
            }
            binding.progressBar.setVisibility(View.GONE);

            // A status of 0 means success. Any other value logs a failure and shows a toast, and
            // nothing is played.
            if (downloadStatus != 0) {
                RRAnalytics.event("SchoenKlinikPostDischarge", "Failed", "DownloadVideo", RRAnalytics.valueStr1(launchSource()), "daecu1oV");
                // something went wrong in downloading data - inform user
                Toast.makeText(getContext(), R.string.failed_to_download, Toast.LENGTH_LONG).show();
            } else {
                RRAnalytics.event("SchoenKlinikPostDischarge", "Status", "VideoStarted", RRAnalytics.valueStr1(launchSource()), "da9ahNgu");
                // Plays the file the task wrote to.
                onVideoDownloaded(getDownloadFile());
            }
        }
    }

    /**
     * Get filename only from the video URL
     * @return Filename containing video contents
     */
    private String getShortFileName() {
        // The last path segment of VIDEO_URL, for example "post-discharge-480p.mp4".
        String[] fnames = VIDEO_URL.split("/");
        return fnames[fnames.length - 1];
    }

    /**
     * Get the File to download the video into
     * @return File to download video into, null if external storage is unavailable
     */
    private File getVideoFile() {
        // get app-specific directory on storage
        File storageDirectory = getContext().getExternalFilesDir(null);
        if (storageDirectory == null) {
            // we cannot store at all
            return null;
        }

        // The path depends only on the URL's file name, so every download targets the same file in
        // the app-specific directory.
        return new File(storageDirectory.getAbsolutePath() + "/" + getShortFileName());
    }

    /**
     * Plays from local storage rather than streaming from VIDEO_URL.
     */
    private void onVideoDownloaded(File videoFile) {
        binding.videoView.setVideoURI(Uri.fromFile(videoFile));
        binding.videoView.start();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentPostDischargeVideoBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs on every view creation, so recreating the view downloads again. The controller and
        // completion listener below are attached before the asynchronous download can finish and
        // start playback.
        setupVideo();

        MediaController mediaController = new MediaController(getContext());
        // Anchored to the video view so the playback controls appear over it.
        mediaController.setAnchorView(binding.videoView);

        binding.videoView.setMediaController(mediaController);

        // register a listener for video finish
        binding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                // Logged each time playback reaches the end.
                RRAnalytics.event("SchoenKlinikPostDischarge", "Finished", "Video", RRAnalytics.valueStr1(launchSource()), "iuNei0To");
            }
        });
    }
}
