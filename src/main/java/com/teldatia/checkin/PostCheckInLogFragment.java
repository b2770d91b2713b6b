/*
 * Shows the screen that follows a completed mood and activity check-in. onCreate reads the
 * check-in id and a PostCheckInData from the arguments, and onViewCreated uses its treeCompleted
 * flag to choose a layout. When the tree is completed, only the reward WebView is shown. Otherwise
 * a radio selector switches between the tree video section and the reward page, and both are set
 * up at once. The reward page is fetched by POST with the account fields and can call back through
 * a JavaScript bridge to open PlayVideo. Video files and finishing both go through the host's
 * CheckInEventsListener, which onAttach stores.
 */
package com.teldatia.checkin;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.widget.MediaController;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.teldatia.Application;
import com.teldatia.PlayVideo;
import com.teldatia.R;
import com.teldatia.databinding.FragmentPostCheckInBinding;
import com.teldatia.jsonmapped.checkin.PostCheckInData;
import com.teldatia.util.ContextUtil;

import java.nio.charset.StandardCharsets;
import java.util.Locale;

public class PostCheckInLogFragment extends Fragment {

    /**
     * Argument keys. The id is read with getInt and the data with getParcelable, so the caller
     * must put them with the matching types.
     */
    public static final String POST_CHECK_IN_ID_ARG = "post_check_in_id";
    public static final String POST_LOG_DATA_ARG = "post_log_data";

    /**
     * Boxed so it stays null when the id argument is absent.
     */
    private Integer mPostCheckInId;
    private PostCheckInData mPostCheckInData;
    private CheckInEventsListener mListener;
    private Application mApp;
    private FragmentPostCheckInBinding binding;

    /**
     * Looks up the Application from the current context on first use and caches it, so later calls
     * skip the lookup.
     */
    private Application getApp() {
        if (mApp == null) {
            mApp = ContextUtil.getApp(getContext());
        }
        return mApp;
    }

    private void setupRewardSection() {
        showPostLog();
    }

    /**
     * The caption replaces the layout's text only when it is non-empty. The seed button is hidden
     * when there is no start URL, and replay always reloads the step video. Each setVideoURI makes
     * the VideoView prepare again, and the prepared listener then starts playback, so every button
     * press restarts a clip from its beginning.
     */
    private void setupTreeSection() {
        PostCheckInData.VideoInfo videoInfo = mPostCheckInData.postLogVideoInfo;
        if (!TextUtils.isEmpty(videoInfo.captionText)) {
            binding.recoveryText.setText(videoInfo.captionText);
        }

        if (videoInfo.videoFromStartUrl == null) {
            binding.playFromSeedButton.setVisibility(View.GONE);
        } else {
            binding.playFromSeedButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener maps the remote URL to a local downloaded file, and
                    // Uri.fromFile turns it into a file URI for the VideoView.
                    binding.videoView.setVideoURI(Uri.fromFile(mListener.getDownloadFile(videoInfo.videoFromStartUrl)));
                }
            });
        }
        binding.replayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.videoView.setVideoURI(Uri.fromFile(mListener.getDownloadFile(videoInfo.videoStepUrl)));
            }
        });
        // Called before the first setVideoURI so the prepared listener is already registered when
        // the first clip becomes ready.
        setupVideoView();
        binding.videoView.setVideoURI(Uri.fromFile(mListener.getDownloadFile(videoInfo.videoStepUrl)));
    }

    private void setupVideoView() {
        MediaController mediaController =
                new MediaController(getContext());
        mediaController.setAnchorView(binding.videoView);
        // The controller is attached but kept hidden, so no playback controls appear.
        mediaController.setVisibility(View.GONE);

        // Attach the hidden MediaController and start playback once the video is prepared
        binding.videoView.setMediaController(mediaController);
        binding.videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                binding.videoView.start();
            }
        });
    }

    private void showPostLog() {
        // Locale.US keeps the %d output in ASCII digits. For example, id 42 ends the body with
        // "mood_and_activity_checkin_id=42".
        String url = String.format(Locale.US, "%s/rr_patient_post_log_v2/post_mood_and_activity_checkin_webview", getApp().serverBaseUrl());
        String postData = String.format(Locale.US, "account_v2_device_uuid=%s&account_v2_long_lived_secret=%s&mood_and_activity_checkin_id=%d", getApp().accountV2DeviceUuid(), getApp().accountV2LongLivedSecret(), mPostCheckInId);

        binding.rewardSection.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        // JavaScript and the "Android" bridge are set up before postUrl, so the page can call
        // window.Android.playVideo as soon as it loads.
        binding.rewardSection.getSettings().setJavaScriptEnabled(true);
        binding.rewardSection.addJavascriptInterface(new PlayRewardViewInterface(getActivity()), "Android");
        binding.rewardSection.postUrl(url, postData.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Non-static inner class, so playVideo can reach the fragment's getActivity. The stored
     * mContext is not used there.
     */
    public class PlayRewardViewInterface {
        Context mContext;
        PlayRewardViewInterface(Context c) {
            mContext = c;
        }

        // Expects "videoId|videoEndpoint"
        @JavascriptInterface
        public void playVideo(String videoId) {
            // split takes a regex, so the pipe is escaped. "abc|clip" gives two parts and starts
            // PlayVideo. "abc|" drops the trailing empty part, and "a|b|c" gives three parts, so
            // both are ignored.
            String[] parts = videoId.split("\\|");
            if (parts.length == 2) {
                Intent intent = new Intent(getActivity(), PlayVideo.class);
                intent.putExtra("videoId", parts[0]);
                intent.putExtra("videoEndpoint", parts[1]);
                getActivity().startActivity(intent);
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // mListener is only set when the host implements the interface. Otherwise it stays null.
        if (context instanceof CheckInEventsListener) {
            mListener = (CheckInEventsListener) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Each key is read on its own, so a missing key leaves only that field unset.
            if (getArguments().containsKey(POST_CHECK_IN_ID_ARG)) {
                mPostCheckInId = getArguments().getInt(POST_CHECK_IN_ID_ARG);
            }
            if (getArguments().containsKey(POST_LOG_DATA_ARG)) {
                mPostCheckInData = getArguments().getParcelable(POST_LOG_DATA_ARG);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentPostCheckInBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.toolbarLayout.toolbar.setTitle(R.string.check_in_completed);

        if (mPostCheckInData.treeCompleted) {
            binding.viewSelector.setVisibility(View.GONE);
            binding.rewardSection.setVisibility(View.VISIBLE);
            binding.treeSection.setVisibility(View.GONE);
            setupRewardSection();
        } else {
            // The tree tab is checked before the change listener is attached, so this initial
            // check does not fire it. The reward page is loaded too, while hidden. Switching tabs
            // only flips visibility, so neither the video nor the page reloads.
            binding.viewSelector.check(R.id.tree_button);
            binding.rewardSection.setVisibility(View.GONE);
            binding.treeSection.setVisibility(View.VISIBLE);
            setupTreeSection();
            setupRewardSection();
            binding.viewSelector.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    if (checkedId == R.id.tree_button) {
                        binding.rewardSection.setVisibility(View.GONE);
                        binding.treeSection.setVisibility(View.VISIBLE);
                    } else {
                        binding.rewardSection.setVisibility(View.VISIBLE);
                        binding.treeSection.setVisibility(View.GONE);
                    }
                }
            });
        }
        binding.doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the screen is left to the host activity.
                mListener.finish();
            }
        });
    }
}
