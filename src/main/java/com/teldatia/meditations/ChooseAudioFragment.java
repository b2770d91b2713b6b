/*
 * One step of a multi-screen meditation dialog, where the user picks an audio track from a list
 * and hears a preview of it. The options and an on-demand flag arrive in the fragment arguments.
 * Each selection is stored in the activity-scoped MeditationViewModel, and the audio URI the view
 * model then publishes is played through one reused MediaPlayer. In on-demand mode a single next
 * button leads to PREVIEW_COMPLETE. Otherwise the bottom bar's next leads to CONFIGURE and preview
 * leads to PREVIEW_AUDIO_AND_VIDEO, and each button first verifies a choice and sends it to the
 * dialog listener.
 */
package com.teldatia.meditations;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.teldatia.R;
import com.teldatia.databinding.ViewChooseMeditationBinding;
import com.teldatia.jsonmapped.meditation.MeditationAudioInfo;
import com.teldatia.util.dialog.RRDialogChildFragment;
import com.teldatia.viewmodel.AllFlavorsViewModelFactory;

import java.io.IOException;
import java.util.ArrayList;

public class ChooseAudioFragment extends RRDialogChildFragment<MeditationDialogType> {
    public static final String AUDIO_OPTIONS_ARG = "audio_options_arg";

    /**
     * Obtained through the activity's ViewModelProvider, so it is shared with other users of the
     * same activity.
     */
    private MeditationViewModel mViewModel;
    /**
     * Empty by default, so the adapter has a list even when no options argument is given.
     */
    private ArrayList<MeditationAudioInfo> mAudioOptions = new ArrayList<>();
    private boolean mIsOnDemand = false;
    private ChooseAudioAdapter mAdapter;
    private MediaPlayer mAudioMediaPlayer;
    private ViewChooseMeditationBinding binding;

    /**
     * Like the other two buttons, it saves before switching, so the listener holds the result when
     * the step changes.
     */
    private void onOnDemandNextClicked(View view) {
        if (verify()) {
            saveSelection();
            getListener().switchFragment(MeditationDialogType.PREVIEW_COMPLETE);
        }
    }

    private void onNextButtonClicked(View view) {
        if (verify()) {
            saveSelection();
            getListener().switchFragment(MeditationDialogType.CONFIGURE);
        }
    }

    /**
     * Plays the audioInfo.
     * <p>
     * Stores the audioInfo in the view model and plays the audio uri whenever it is available.
     */
    private void downloadAndPlayAudio(MeditationAudioInfo audioInfo) {
        // Keeps the URI already published for the earlier selection, then drops the old observer
        // so only one stays active.
        Uri previousUri = mViewModel.getAudioUri().getValue();
        mViewModel.getAudioUri().removeObservers(this.getViewLifecycleOwner());
        mViewModel.setMeditationAudioInfo(audioInfo);

        // Observed with the view lifecycle, so delivery stops when the view is destroyed.
        // The uri held from the earlier selection is not played again.
        mViewModel.getAudioUri().observe(this.getViewLifecycleOwner(), uri -> {
            // The comparison is by reference. The value current at registration is delivered on
            // observe and skipped, while a newly published Uri object is played.
            if (uri != previousUri) {
                playAudio(uri);
            }
        });
    }


    private void onPreviewButtonClicked(View v) {
        if (verify()) {
            saveSelection();
            getListener().switchFragment(MeditationDialogType.PREVIEW_AUDIO_AND_VIDEO);
        }
    }

    private void playAudio(Uri audioFileUri) {
        // Created on first playback and reused afterwards; a player already in use is stopped and
        // reset so it accepts a new data source.
        if (mAudioMediaPlayer == null) {
            mAudioMediaPlayer = new MediaPlayer();
            mAudioMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        } else {
            mAudioMediaPlayer.stop();
            mAudioMediaPlayer.reset();
        }
        try {
            mAudioMediaPlayer.setDataSource(getContext(), audioFileUri);
            // Preparation runs in the background, and playback starts only from the prepared
            // callback.
            mAudioMediaPlayer.prepareAsync();
            mAudioMediaPlayer.setOnPreparedListener(MediaPlayer::start);
        } catch (IOException e) {
            Toast.makeText(getContext(), R.string.audio_play_failed, Toast.LENGTH_SHORT).show();
        }
    }

    private void saveSelection() {
        Bundle bundle = new Bundle();
        // Would store null with no selection, but every caller runs verify first.
        bundle.putParcelable("selected_audio", mAdapter.getSelectedAudioInfo());
        getListener().onResult(bundle);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both arguments are optional; without them the list is empty and the normal,
        // non-on-demand buttons are shown.
        if (getArguments() != null) {
            if (getArguments().containsKey(AUDIO_OPTIONS_ARG)) {
                mAudioOptions = getArguments().getParcelableArrayList(AUDIO_OPTIONS_ARG);
            }
            if (getArguments().containsKey("on_demand_mode_arg")) {
                mIsOnDemand = getArguments().getBoolean("on_demand_mode_arg");
            }
        }
        mViewModel =
                new ViewModelProvider(getActivity(), new AllFlavorsViewModelFactory(getActivity())).get(MeditationViewModel.class);

        // Every new selection in the list triggers a preview of that option.
        mAdapter = new ChooseAudioAdapter(getContext(), mAudioOptions, audioInfo -> downloadAndPlayAudio(audioInfo));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = ViewChooseMeditationBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /**
     * The player is released only when the fragment itself is destroyed. onStop only stops it, and
     * the next playAudio resets it for reuse.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mAudioMediaPlayer != null) {
            mAudioMediaPlayer.release();
            mAudioMediaPlayer = null;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mAudioMediaPlayer != null) {
            mAudioMediaPlayer.stop();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.toolbarLayout.toolbar.setTitle(getResources().getString(R.string.choose_an_audio_track));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(mAdapter);

        // Exactly one of the on-demand next button and the bottom bar is visible.
        binding.onDemandNextButton.setVisibility(mIsOnDemand ? View.VISIBLE : View.GONE);
        binding.bottomBar.setVisibility(mIsOnDemand ? View.GONE : View.VISIBLE);

        binding.onDemandNextButton.setOnClickListener(this::onOnDemandNextClicked);
        binding.nextButton.setOnClickListener(this::onNextButtonClicked);
        binding.previewButton.setOnClickListener(this::onPreviewButtonClicked);
    }

    /**
     * Shows a toast and returns false when no option is chosen; all three navigation handlers
     * check it first.
     */
    public boolean verify() {
        MeditationAudioInfo selectedAudioInfo = mAdapter.getSelectedAudioInfo();
        if (selectedAudioInfo == null) {
            Toast.makeText(getContext(), R.string.please_select_a_scene, Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Identifies this step to the dialog as CHOOSE_AUDIO.
     */
    @Override
    public MeditationDialogType getDialogType() {
        return MeditationDialogType.CHOOSE_AUDIO;
    }
}
