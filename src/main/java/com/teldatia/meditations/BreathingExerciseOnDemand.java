/*
 * Cycles endlessly through a fixed list of looping breathing videos, one MeditationFragment at a
 * time. onCreate restores the current video id, obtains a MeditationViewModel and requests the
 * meditation library. When the library arrives, setupMeditations subscribes to the view model's
 * close and next events and adds the first fragment if the container is empty. Each next event
 * advances the video id round-robin, stores the new meditation data and button flags in the view
 * model, and replaces the fragment with a slide animation on the back stack. A close event
 * finishes the activity.
 */
package com.teldatia.meditations;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.teldatia.R;
import com.teldatia.databinding.ActivityFragmentBinding;
import com.teldatia.dialog.GenericNetworkFailureDialog;
import com.teldatia.jsonmapped.meditation.MeditationLibraryEntry;
import com.teldatia.viewmodel.AllFlavorsViewModelFactory;
import com.teldatia.viewmodel.RequestState;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Displays infinite in-progress breathing exercises
 */
public class BreathingExerciseOnDemand extends FragmentActivity {
    /**
     * Set by the library observer and read by getMeditationMap, so the map can only be built after
     * the library has been delivered.
     */
    private ArrayList<MeditationLibraryEntry> mMeditationLibrary;
    private MeditationViewModel mViewModel;
    private ActivityFragmentBinding binding;

    /**
     * Lazily built cache of library entries keyed by video id, holding only ids from the breathing
     * list. It is built once and not rebuilt if the library observer fires again.
     */
    private HashMap<String, MeditationLibraryEntry> mLibraryEntryByVideoIdMap;
    /**
     * Id of the video now shown; saved in onSaveInstanceState so a recreated activity continues
     * the rotation from the same point.
     */
    private String mCurrentVideoId;

    /**
     * Static, so one list is shared across activity instances once built.
     */
    private static ArrayList<String> sBreathingVideoIds = null;

    private static final String KEY_CURRENT_VIDEO_ID = "currentVideoId";

    /**
     * Hides the progress indicator on any result. On failure it shows the network failure dialog,
     * whose retry calls getMeditationLibrary again.
     */
    private void onMeditationRequestStateChanged(RequestState requestState) {
        binding.throbber.throbber.setVisibility(View.GONE);
        if (!requestState.isSuccess) {
            GenericNetworkFailureDialog.createDialog(this, this::getMeditationLibrary);
        }
    }

    // available background tracks in the meditation library
    private static ArrayList<String> breathingVideoIds() {
        // Built on first use; the order of these ids is the playback order.
        if (sBreathingVideoIds == null) {
            sBreathingVideoIds = new ArrayList<>();
            sBreathingVideoIds.add("rr-loop-rain");
            sBreathingVideoIds.add("rr-loop-autumn-leaves");
            sBreathingVideoIds.add("rr-loop-river");
            sBreathingVideoIds.add("rr-loop-meadow");
        }
        return sBreathingVideoIds;
    }

    private void setMeditationLibrary(ArrayList<MeditationLibraryEntry> meditationLibrary) {
        mMeditationLibrary = meditationLibrary;
        setupMeditations();
    }

    private void onMeditationClosed(Boolean closed) {
        if (closed) {
            finish();
        }
    }

    private void getMeditationLibrary() {
        binding.throbber.throbber.setVisibility(View.VISIBLE);
        mViewModel.getMeditationLibraryRequestState().observe(this, this::onMeditationRequestStateChanged);
        mViewModel.getMeditationLibrary().observe(this, this::setMeditationLibrary);
    }

    /**
     * Ids from the breathing list that the library lacks are absent from the map, so lookups for
     * them return null.
     */
    private HashMap<String, MeditationLibraryEntry> getMeditationMap() {
        if (mLibraryEntryByVideoIdMap != null) {
            return mLibraryEntryByVideoIdMap;
        }
        mLibraryEntryByVideoIdMap = new HashMap<>();
        for (MeditationLibraryEntry entry : mMeditationLibrary) {
            if (breathingVideoIds().contains(entry.videoId)) {
                mLibraryEntryByVideoIdMap.put(entry.videoId, entry);
            }
        }
        return mLibraryEntryByVideoIdMap;
    }

    /**
     * Advances the rotation before looking up the entry, so every call moves on to the next id.
     */
    private MeditationLibraryEntry getNextMeditationLibraryEntry() {
        return getMeditationMap().get(nextVideoId());
    }

    private void onNextMeditationEvent(Boolean nextMeditation) {
        if (nextMeditation) {
            setupNextMeditation(false);
        }
    }

    /**
     * Round-robin over the breathing list: a null id starts at index 0, otherwise the following
     * index is taken, wrapping after the last. With four ids, "rr-loop-meadow" at index 3 gives
     * (3+1)%4 = 0, which is "rr-loop-rain". An id not in the list gives indexOf -1, and (-1+1)%4 =
     * 0 also restarts at the first.
     */
    private String nextVideoId() {
        if (mCurrentVideoId == null) {
            mCurrentVideoId = breathingVideoIds().get(0);
        } else {
            int currentIndex = breathingVideoIds().indexOf(mCurrentVideoId);
            int nextIndex = (currentIndex + 1) % breathingVideoIds().size();
            mCurrentVideoId = breathingVideoIds().get(nextIndex);
        }
        return mCurrentVideoId;
    }

    private void setupMeditations() {
        mViewModel.isMeditationClosed().observe(this, this::onMeditationClosed);
        mViewModel.isMeditationNextEvent().observe(this, this::onNextMeditationEvent);
        // After recreation the restored fragment is still in the container, so a new one is added
        // only when the container is empty. This keeps the restored video rather than advancing.
        if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) == null) {
            setupNextMeditation(true);
        }
    }

    private void setupNextMeditation(boolean firstTime) {
        MeditationLibraryEntry entry = getNextMeditationLibraryEntry();
        // Takes the entry's first audio option; a missing entry or an empty audio list throws
        // here.
        MeditationVideoData meditationVideoData = new MeditationVideoData(entry, entry.audioOptions.get(0), true);

        // The fragment reads the meditation and button flags from the shared view model, so they
        // are set before the transaction creates it.
        mViewModel.setMeditation(meditationVideoData);
        mViewModel.setHasCloseButton(true);
        mViewModel.setHasNextButton(true);
        FragmentManager fragmentManager = getSupportFragmentManager();

        FragmentTransaction fragmentTransaction =
                fragmentManager.beginTransaction();
        // The first fragment is added with no visible animation and no back-stack entry. Later
        // ones slide in from the right and are pushed on the back stack, so Back slides the
        // previous video back in.
        if (firstTime) {
            fragmentTransaction.setCustomAnimations(R.anim.sa_none, R.anim.sa_none, R.anim.sa_none, R.anim.sa_none)
                    .add(R.id.fragment_container, new MeditationFragment());
        } else {
            fragmentTransaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right)
                    .replace(R.id.fragment_container, new MeditationFragment())
                    .addToBackStack(null);
        }
        fragmentTransaction.commit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores only the rotation position; the library is requested again below.
        if (savedInstanceState != null) {
            mCurrentVideoId = savedInstanceState.getString(KEY_CURRENT_VIDEO_ID);
        }
        binding = ActivityFragmentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mViewModel = new ViewModelProvider(this, new AllFlavorsViewModelFactory(this)).get(MeditationViewModel.class);
        getMeditationLibrary();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so onCreate can resume the rotation at the same video.
        outState.putString(KEY_CURRENT_VIDEO_ID, mCurrentVideoId);
    }
}
