/*
 * Runs a multi-step meditation dialog by swapping child fragments for choosing a scene, choosing
 * audio, previewing and configuring, and shares their state through an activity-scoped
 * MeditationViewModel. onCreate reads the arguments and seeds the view model. Each child reports
 * back through onResult, which either stores a scene, audio or config choice or forwards an add,
 * edit or delete to the attached listener, and then pushes the current state into the view model.
 * onViewCreated subscribes to the view model's next and close events so that the dialog can step
 * forward or close. createChild builds each step's fragment with extras taken from the patient
 * meditation library.
 */
package com.teldatia.meditations;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.teldatia.jsonmapped.PatientMeditations;
import com.teldatia.jsonmapped.meditation.Meditation;
import com.teldatia.jsonmapped.meditation.MeditationAudioInfo;
import com.teldatia.jsonmapped.meditation.MeditationLibraryEntry;
import com.teldatia.util.dialog.RRDialogChildFragment;
import com.teldatia.util.dialog.RRParentDialogFragment;
import com.teldatia.viewmodel.AllFlavorsViewModelFactory;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public class MeditationParentDialogFragment extends RRParentDialogFragment<MeditationDialogType> {

    /**
     * The first three keys are read from this fragment's arguments, and ON_DEMAND_MODE_ARG is also
     * passed on to every child. The remaining keys identify what a child's result bundle carries.
     */
    public static final String PATIENT_MEDITATIONS_KEY = "patient_meditations";
    public static final String PACKAGED_MEDITATION_KEY = "packaged_meditation";
    public static final String ON_DEMAND_MODE_ARG = "on_demand_mode_arg";
    public static final String NEW_MEDITATION = "new_meditation";
    public static final String EDITED_MEDITATION = "edited_meditation";
    public static final String DELETED_REF = "deleted_ref";
    public static final String EDIT_REF = "edit_ref";
    public static final String CONFIG_DATA = "config_data";
    public static final String SELECTED_AUDIO = "selected_audio";
    public static final String SELECTED_SCENE = "selected_scene";

    private PatientMeditations mPatientMeditations;
    private Meditation mPackageMeditation;
    private MeditationLibraryEntry mSelectedScene;
    private MeditationAudioInfo mSelectedAudio;
    private boolean mIsOnDemand = false;
    private MeditationViewModel mViewModel;
    private MeditationEventListener mListener;
    private MeditationConfigurationData mConfigData;

    /**
     * Only two steps move forward automatically: PREVIEW_VIDEO goes to CHOOSE_AUDIO, and
     * PREVIEW_AUDIO_AND_VIDEO goes to CONFIGURE. A next event on any other step, or a false event,
     * changes nothing.
     */
    private void advanceToNextStep(Boolean event) {
        if(!event)
            return;

        MeditationDialogType next = null;
        switch(getCurrentFragment().getDialogType()) {
            case PREVIEW_VIDEO:
                next = MeditationDialogType.CHOOSE_AUDIO;
                break;
            case PREVIEW_AUDIO_AND_VIDEO:
                next = MeditationDialogType.CONFIGURE;
                break;
        }

        if(next != null) {
            switchFragment(next);
        }
    }
    /**
     * In on-demand mode a close event dismisses the whole dialog; otherwise it pops back to the
     * previous step.
     */
    private void handleCloseRequest(Boolean event) {
        if(!event)
            return;

        if(mIsOnDemand) {
            this.dismiss();
        } else {
            this.popFragment();
        }
    }

    /**
     * When no audio has been chosen, it is resolved lazily by matching the packaged meditation's
     * audioId against the selected scene's options. If several options match, the last one wins.
     * The result is cached, so an audio choice set through onResult skips this lookup.
     */
    private MeditationAudioInfo getSelectedAudio() {
        if(mSelectedAudio == null && getSelectedScene() != null && mPackageMeditation != null) {
            for (MeditationAudioInfo audio : getSelectedScene().audioOptions) {
                if (audio.audioId.equals(mPackageMeditation.audioId))
                    mSelectedAudio = audio;
            }
        }
        return mSelectedAudio;
    }
    /**
     * Resolves the scene lazily by matching the packaged meditation's videoId against the library
     * and caches it, in the same way as getSelectedAudio.
     */
    private MeditationLibraryEntry getSelectedScene() {
        if(mSelectedScene == null && mPackageMeditation != null) {
            for (MeditationLibraryEntry i : mPatientMeditations.meditationLibrary) {
                if (i.videoId.equals(mPackageMeditation.videoId))
                    mSelectedScene = i;
            }
        }
        return mSelectedScene;
    }
    /**
     * The LinkedHashSet keeps insertion order and drops duplicates. For example, an audio default
     * "A", scene texts ["A","B"] and generic texts ["B","C"] give ["A","B","C"].
     */
    private ArrayList<String> getTemplates() {
        LinkedHashSet<String> templates = new LinkedHashSet<>();

        if(getSelectedAudio() != null) {
            templates.add(getSelectedAudio().defaultInfoText);
        }
        if(getSelectedScene() != null) {
            templates.addAll(getSelectedScene().infoTextLibrary);
        }
        templates.addAll(mPatientMeditations.genericInfoTextLibrary);

        return new ArrayList<>(templates);
    }

    /**
     * A packaged meditation takes precedence, so the scene and audio choices are only pushed when
     * editing starts from scratch.
     */
    private void updateMeditationViewModel() {
        if(mPackageMeditation != null) {
            mViewModel.setMeditation(new MeditationVideoData(mPackageMeditation));
        } else {
            if(getSelectedScene() != null)
                mViewModel.setMeditation(new MeditationVideoData(getSelectedScene()));
            if(getSelectedAudio() != null)
                mViewModel.setMeditationAudioInfo(getSelectedAudio());
        }
        if(mConfigData != null)
            mViewModel.setConfigData(mConfigData);

        // The two buttons are always opposite: Next shows only while no config data exists and the
        // dialog is not on demand.
        mViewModel.setHasNextButton(mConfigData == null && !mIsOnDemand);
        mViewModel.setHasCloseButton(mConfigData != null || mIsOnDemand);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The listener is set only when the host context implements MeditationEventListener. The
        // add, edit and delete branches of onResult call it.
        if(context instanceof MeditationEventListener)
            mListener = (MeditationEventListener)context;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Construct a live data view model that can be accessed by both this fragment and its children
        mViewModel = new ViewModelProvider(getActivity(), new AllFlavorsViewModelFactory(getActivity()))
                .get(MeditationViewModel.class);

        if (getArguments() != null) {
            if (getArguments().containsKey(ON_DEMAND_MODE_ARG)) {
                mIsOnDemand = getArguments().getBoolean(ON_DEMAND_MODE_ARG);
            }
            if (getArguments().containsKey(PATIENT_MEDITATIONS_KEY)) {
                mPatientMeditations = getArguments().getParcelable(PATIENT_MEDITATIONS_KEY);
            }
            if (getArguments().containsKey(PACKAGED_MEDITATION_KEY)) {
                mPackageMeditation = getArguments().getParcelable(PACKAGED_MEDITATION_KEY);
            }
        }
        // The view model outlives this dialog because it belongs to the activity. Setting null
        // clears a meditation left over from an earlier use.
        if (mPackageMeditation != null) {
            mViewModel.setMeditation(new MeditationVideoData(mPackageMeditation));
        } else {
            mViewModel.setMeditation(null);
        }
    }

    @Override
    public void onResult(Bundle result) {
        super.onResult(result);

        // Only the first matching key in this order is handled for each result bundle.
        if(result.containsKey(SELECTED_SCENE)) {
            mSelectedScene = result.getParcelable(SELECTED_SCENE);
        } else if(result.containsKey(SELECTED_AUDIO)) {
            mSelectedAudio = result.getParcelable(SELECTED_AUDIO);
        } else if(result.containsKey(CONFIG_DATA)) {
            mConfigData = result.getParcelable(CONFIG_DATA);
        } else if (result.containsKey(NEW_MEDITATION)) {
            mListener.meditationAdded(result.<Meditation>getParcelable(NEW_MEDITATION));
        } else if (result.containsKey(EDITED_MEDITATION)) {
            mListener.onEdit(
                    result.getString(EDIT_REF),
                    result.<Meditation>getParcelable(EDITED_MEDITATION));
        } else if (result.containsKey(DELETED_REF)) {
            mListener.meditationDeleted(
                    result.getString(DELETED_REF));
        }
        // Every result, including one with no recognised key, refreshes the view model and its
        // button flags.
        updateMeditationViewModel();
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Using the view lifecycle owner removes these observers when the dialog's view is
        // destroyed.
        mViewModel.isMeditationNextEvent().observe(getViewLifecycleOwner(), event -> advanceToNextStep(event));
        mViewModel.isMeditationClosed().observe(getViewLifecycleOwner(), event -> handleCloseRequest(event));
    }
    @Override
    protected RRDialogChildFragment<MeditationDialogType> createChild(MeditationDialogType dialogType, @Nullable Bundle extras) {
        RRDialogChildFragment child = null;
        if(extras == null) {
            extras = new Bundle();
        }
        // Every child receives the on-demand flag, whatever its type.
        extras.putBoolean(ON_DEMAND_MODE_ARG, this.mIsOnDemand);
        switch (dialogType) {
            case CONFIGURE:
                child = new ConfigureMeditationFragment();
                // These templates come from getTemplates, so they reflect the scene and audio
                // chosen at the time this child is created.
                extras.putStringArrayList("templates", getTemplates());
                extras.putInt("max_message_length", mPatientMeditations.maximumInfoTextLength);
                break;
            case CHOOSE_SCENE:
                child = new SelectSceneFragment();
                extras.putParcelableArrayList("meditation_library", mPatientMeditations.meditationLibrary);
                break;
            case CHOOSE_AUDIO:
                child = new ChooseAudioFragment();
                // This case needs a scene to have been chosen or resolved from the packaged
                // meditation.
                extras.putParcelableArrayList("audio_options_arg", getSelectedScene().audioOptions);
                break;
            case PREVIEW_VIDEO:
            case PREVIEW_AUDIO_AND_VIDEO:
            case PREVIEW_COMPLETE:
                child = new MeditationFragment();
                // The three preview steps share MeditationFragment, which is told which step it is
                // through this integer.
                extras.putInt("dialog_type", dialogType.getInt());
                break;
        }
        child.setArguments(extras);
        return child;
    }
    @Override
    protected MeditationDialogType getDialogTypeFor(int id) {
        // Converts a stored integer id back to the step type through MeditationDialogType.fromInt.
        return MeditationDialogType.fromInt(id);
    }
}
