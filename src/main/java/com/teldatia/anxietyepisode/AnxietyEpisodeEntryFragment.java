/*
 * Collects one anxiety episode through a form and submits it through the activity-scoped view
 * model, either as a new log or as an edit of an existing one. onCreate reads the optional edit
 * identifier and entry date from the arguments. onViewCreated builds the symptom checkboxes and
 * links the when picker to the child trigger fragment. When editing, it also fills the form from
 * the loaded log and waits for the server sync to finish the activity. save() snapshots the form
 * into AnxietyEpisodeData, and a successfully saved new log swaps the form for a post-log web page
 * with optional follow-up exercises.
 */
package com.teldatia.anxietyepisode;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.teldatia.Application;
import com.teldatia.FailureRetryHandler;
import com.teldatia.R;
import com.teldatia.RRBaseActivity;
import com.teldatia.databinding.FragmentAnxietyEpisodeEntryBinding;
import com.teldatia.db.AnxietyEpisodeLog;
import com.teldatia.db.BaseModelIdentifier;
import com.teldatia.dialog.GenericNetworkFailureDialog;
import com.teldatia.meditations.BreathingExerciseOnDemand;
import com.teldatia.meditations.Meditations;
import com.teldatia.sahttp.ServerSyncState;
import com.teldatia.triggered.AddTriggerFragment;
import com.teldatia.util.ContextUtil;
import com.teldatia.util.DarkWebViewHelper;
import com.teldatia.util.DateHelper;
import com.teldatia.util.KeyboardUtil;
import com.teldatia.util.OnSingleClickListener;
import com.teldatia.util.cardview.WhenCardView;
import com.teldatia.util.views.CheckboxAndOtherLayout;
import com.teldatia.viewmodel.AllFlavorsViewModelFactory;

import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class AnxietyEpisodeEntryFragment extends Fragment {
    /**
     * Argument keys written by the hosting activity, which is why they are package-visible rather
     * than private.
     */
    static final String EDIT_IDENTIFIER_ARG = "edit_identifier";
    static final String ENTRY_DATE_TIME_ARG = "entry_date_time_arg";

    private BaseModelIdentifier mEditIdentifier;
    private Date mEntryDate;

    private AnxietyEpisodeViewModel mViewModel;

    private boolean mHasClickedSubmit = false;
    /**
     * Holds the log loaded for editing. In edit mode createAnxietyEpisode reads its original
     * logged-at time from here, so an edit is expected to be submitted only after the load has
     * delivered a log.
     */
    private AnxietyEpisodeLog mLogToEdit;

    protected AddTriggerFragment addTriggerFragment;
    private FragmentAnxietyEpisodeEntryBinding binding;

    /**
     * Builds the request payload from the current widget state. The picked date becomes localTime,
     * and the free-text fields are trimmed. isHappeningNow is set only for new logs.
     * loggedAtLocalTime keeps the original log's value on edit and is stamped with the current
     * time for a new log.
     */
    private AnxietyEpisodeData createAnxietyEpisode() {
        AnxietyEpisodeData anxietyEpisode = new AnxietyEpisodeData();
        anxietyEpisode.localTime = DateHelper.dateTimeString(binding.whenSection.getPickedDate());
        if (!isEdit()) {
            anxietyEpisode.isHappeningNow = binding.whenSection.isNow();
        }

        anxietyEpisode.physicalSymptoms = binding.physicalSymptomsContainer.getCheckedValues();
        anxietyEpisode.worries = binding.worriesEdit.getText().toString().trim();
        anxietyEpisode.safetyBehaviors = binding.safetyEdit.getText().toString().trim();
        anxietyEpisode.durationMinutes = binding.durationView.getDurationMinutes();
        anxietyEpisode.distressLevel = binding.distressScale.getSelectedValue();
        anxietyEpisode.attachedTriggerLogIds = addTriggerFragment.getAttachedTriggerLogIds();
        anxietyEpisode.howHappyWithResponse = binding.happyScale.getSelectedValue();

        anxietyEpisode.loggedAtLocalTime = isEdit() ? mLogToEdit.loggedAtLocalTime() : DateHelper.dateTimeString(new Date());
        if (isEdit()) {
            // The edit points at the original log through the rrId of the edit identifier.
            anxietyEpisode.editOfAnxietyEpisodeLogId = mEditIdentifier.rrId();
        }
        return anxietyEpisode;
    }

    /**
     * Symptom labels become checkboxes in exactly this order, followed by the Other option that
     * setupCheckboxesWithOther appends.
     */
    private ArrayList<String> getPhysicalSensations() {
        return new ArrayList<String>() {{
            add(getString(R.string.racing_heart));
            add(getString(R.string.shaking_or_trembling));
            add(getString(R.string.pacing));
            add(getString(R.string.sweating_your_palms));
            add(getString(R.string.clenching_fist_or_jaw));
            add(getString(R.string.headache));
            add(getString(R.string.stomach_ache));
            add(getString(R.string.dizziness));
            add(getString(R.string.muscle_tension));
            add(getString(R.string.pain));
            add(getString(R.string.difficulty_concentrating));
            add(getString(R.string.mind_going_blank));
            add(getString(R.string.fatigue));
            add(getString(R.string.restlessness));
            add(getString(R.string.keyed_up));
            add(getString(R.string.on_edge));
        }};
    }

    /**
     * Both free-text fields are passed because either may hold focus when the user submits.
     */
    private void hideKeyboard() {
        KeyboardUtil.hideKeyboard(getContext(), binding.worriesEdit);
        KeyboardUtil.hideKeyboard(getContext(), binding.safetyEdit);
    }

    public boolean hasClickedSubmit() {
        return mHasClickedSubmit;
    }

    /**
     * Heuristic the activity uses to decide whether leaving needs confirmation. Any of these
     * counts as effort: an attached trigger, more than four characters in either text field, or at
     * least two checked symptoms. Five typed characters qualify and four do not. A single checked
     * symptom alone does not count.
     */
    public boolean hasSpentSignificantEffort() {
        if (addTriggerFragment.getAttachedTriggerLogIds().size() > 0) {
            return true;
        }

        if (binding.worriesEdit.getText().length() > 4) {
            return true;
        }

        if (binding.safetyEdit.getText().length() > 4) {
            return true;
        }

        ArrayList<String> symptoms = binding.physicalSymptomsContainer.getCheckedValues();
        if (symptoms.size() > 1) {
            return true;
        }

        return false;
    }

    public boolean isEdit() { return mEditIdentifier != null; }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both arguments are optional, and the activity only writes keys it has values for. So
        // containsKey decides whether edit mode and a preset date apply.
        if ((getArguments() != null) && getArguments().containsKey(EDIT_IDENTIFIER_ARG)) {
            mEditIdentifier = getArguments().getParcelable(EDIT_IDENTIFIER_ARG);
        }
        if ((getArguments() != null) && getArguments().containsKey(ENTRY_DATE_TIME_ARG)) {
            Long entryDateMillis = getArguments().getLong(ENTRY_DATE_TIME_ARG);
            mEntryDate = new Date(entryDateMillis);
        }

        // Without an attached activity the view model cannot be fetched, and mViewModel stays
        // null.
        if (getActivity() == null) {
            return;
        }

        // Scoping to the activity means the view model, including its cached log for editing,
        // outlives this fragment's view.
        mViewModel = ViewModelProviders.of(getActivity(), new AllFlavorsViewModelFactory(getActivity())).get(AnxietyEpisodeViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentAnxietyEpisodeEntryBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Forwards the resume event to the when card view.
        binding.whenSection.onResume();
    }

    /**
     * Marks submit as clicked before sending, so a back press during the request skips the leave
     * prompt. Each call, including retries from the failure dialog, starts a new request and
     * observes a new LiveData.
     */
    private void save() {
        mHasClickedSubmit = true;
        hideKeyboard();

        mViewModel.addAnxietyEpisode(createAnxietyEpisode(), mEditIdentifier).observe(this, new Observer<AddAnxietyEpisodeResponse>() {
            @Override
            public void onChanged(@Nullable AddAnxietyEpisodeResponse response) {
                if (isEdit()) {
                    // This is dealt with in lastAnxietyEpisodeLogId
                    return;
                }
                if (response.success) {
                    showPostLog(response.anxietyEpisodeLogId);
                } else {
                    // Retry runs save() again, which rebuilds the payload from the form as it
                    // stands at that moment.
                    GenericNetworkFailureDialog.createDialog(getContext(), new FailureRetryHandler() {
                        @Override
                        public void retry() {
                            save();
                        }
                    }).show();
                }
            }
        });
    }

    /**
     * Adds one checkbox per option, then a final Other checkbox paired with a free-text field. The
     * layout's getCheckedValues is what createAnxietyEpisode later reads.
     */
    private void setupCheckboxesWithOther(CheckboxAndOtherLayout<CheckBox> checkboxAndOtherLayout, ArrayList<String> checkboxOptions) {
        for (String checkboxOption : checkboxOptions) {
            CheckBox checkBox = new CheckBox(getContext());
            checkBox.setText(checkboxOption);
            checkboxAndOtherLayout.addCheckbox(checkBox);
        }

        CheckBox checkBox = new CheckBox(getContext());
        checkBox.setText(getString(R.string.other));

        EditText otherEditText = new EditText(getContext());
        otherEditText.setHint(R.string.specify_optional);

        checkboxAndOtherLayout.addCheckboxWithOther(checkBox, otherEditText);
    }

    private void showBreathingExercise() {
        Intent intent = new Intent(getContext(), BreathingExerciseOnDemand.class);
        startActivity(intent);
        ((RRBaseActivity) getActivity()).transitionPushVertical();
    }

    /**
     * Returns early when detached, because building the dialog needs a context.
     */
    private void showEditFailedDialog() {
        if (getContext() == null) {
            return;
        }

        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(getContext());
        alertBuilder.setCancelable(true);
        alertBuilder.setMessage(getString(R.string.failed_to_complete_the_edit_please));
        alertBuilder.setTitle(R.string.hmmm);
        alertBuilder.setPositiveButton(R.string.ok, null);

        AlertDialog dialog = alertBuilder.create();
        dialog.show();
    }

    private void showMeditation() {
        Intent intent = new Intent(getContext(), Meditations.class);
        startActivity(intent);
        ((RRBaseActivity) getActivity()).transitionPushVertical();
    }

    /**
     * Shows the post-submission page for a new log. The URL is formatted with Locale.US, so %d
     * prints the id in ASCII digits. It carries the server base URL, the device account values
     * from the Application and the log id. The web view runs with JavaScript and default caching,
     * and Done finishes the activity.
     */
    private void showPostLog(Integer anxietyEpisodeLogId) {
        Application application = ContextUtil.getApp(getContext());
        String postLogUrl = String.format(
                Locale.US,
                "%s/rr_patient_post_log_v2/post_anxiety_episode_log_webview?" +
                        "account_v2_device_uuid=%s&" +
                        "account_v2_long_lived_secret=%s&" +
                        "log_id=%d",
                application.serverBaseUrl(),
                application.accountV2DeviceUuid(),
                application.accountV2LongLivedSecret(),
                anxietyEpisodeLogId);

        DarkWebViewHelper.darkenIfNeeded(getContext(), binding.postLogLayout.postLogWebView);

        binding.postLogLayout.postLogWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        binding.postLogLayout.postLogWebView.getSettings().setJavaScriptEnabled(true);
        binding.postLogLayout.postLogWebView.loadUrl(postLogUrl);
        binding.postLogLayout.postLogDoneButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });

        // Offer follow-up exercises only when the episode is within an hour of now
        if (Math.abs(binding.whenSection.getPickedDate().getTime() - new Date().getTime()) < 60 * 60 * 1000) {
            // The window is symmetric around now, at 3,600,000 ms either side. For example, a time
            // picked 40 minutes ago gives 2,400,000 ms and shows both buttons. Otherwise the
            // buttons keep the visibility they have from the layout.
            binding.postLogLayout.postLogAction1Button.setVisibility(View.VISIBLE);
            binding.postLogLayout.postLogAction1Button.setText(R.string.do_a_breathing_exercise);
            binding.postLogLayout.postLogAction1Button.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View view) {
                    showBreathingExercise();
                }
            });
            binding.postLogLayout.postLogAction2Button.setVisibility(View.VISIBLE);
            binding.postLogLayout.postLogAction2Button.setText(R.string.do_a_meditation);
            binding.postLogLayout.postLogAction2Button.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View view) {
                    showMeditation();
                }
            });
        }

        // Swapping visibility replaces the form with the post-log view while the fragment itself
        // stays attached.
        binding.postLogLayout.postLogContainer.setVisibility(View.VISIBLE);
        binding.scrollView.setVisibility(View.GONE);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.toolbarLayout.toolbar.setTitle(R.string.anxiety_episode);

        // Checkboxes are created before any edit data arrives, so setCheckedValues has boxes to
        // match against.
        setupCheckboxesWithOther(binding.physicalSymptomsContainer, getPhysicalSensations());

        addTriggerFragment = (AddTriggerFragment) getChildFragmentManager().findFragmentById(R.id.add_trigger_fragment);
        // The trigger fragment starts at the current time and then follows every change to the
        // when picker, keeping its trigger selection tied to the episode time.
        addTriggerFragment.setWhenDate(new Date());
        binding.whenSection.setOnWhenChangedListener(new WhenCardView.OnWhenChangedListener() {
            @Override
            public void onDateTimeChanged(Date newDate) {
                addTriggerFragment.setWhenDate(newDate);
            }
        });
        if (mEntryDate != null) {
            binding.whenSection.setPickedDate(mEntryDate);
        }

        binding.doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });

        if (isEdit()) {
            // Copies every stored field into its matching widget once the log arrives. A null
            // value from the LiveData is ignored.
            mViewModel.getAnxietyEpisode(mEditIdentifier).observe(getViewLifecycleOwner(), new Observer<AnxietyEpisodeLog>() {
                @Override
                public void onChanged(@Nullable AnxietyEpisodeLog anxietyEpisodeLog) {
                    if (anxietyEpisodeLog == null) {
                        return;
                    }

                    mLogToEdit = anxietyEpisodeLog;

                    binding.whenSection.setPickedDate(mLogToEdit.localtime());
                    binding.durationView.setDurationMinutes(mLogToEdit.durationMinutes());
                    binding.distressScale.selectValue(mLogToEdit.distressLevel());
                    binding.worriesEdit.setText(mLogToEdit.worries());
                    binding.physicalSymptomsContainer.setCheckedValues(mLogToEdit.physicalSymptoms());
                    binding.safetyEdit.setText(mLogToEdit.safetyBehaviors());
                    addTriggerFragment.setAddedTriggerLogIds(mLogToEdit.attachedTriggerLogIds());
                    binding.happyScale.selectValue(mLogToEdit.howHappyWithResponse());
                }
            });
        }

        if (isEdit()) {
            // Any sync state other than SUCCESS, including null, shows the edit failure dialog.
            mViewModel.syncState.observe(getViewLifecycleOwner(), new Observer<ServerSyncState>() {
                @Override
                public void onChanged(@Nullable ServerSyncState serverSyncState) {
                    if (serverSyncState == ServerSyncState.SUCCESS) {
                        // lastAnxietyEpisodeLogId.observe() will handle this
                    } else if (isEdit()) {
                        showEditFailedDialog();
                    }
                }
            });
            // Receives the id of the saved edit and hands it back to the caller under
            // anxiety_episode_log_id with RESULT_OK.
            mViewModel.lastAnxietyEpisodeLogId.observe(getViewLifecycleOwner(), new Observer<Integer>() {
                @Override
                public void onChanged(@Nullable Integer integer) {
                    if (getActivity() == null) {
                        return;
                    }

                    Intent intent = new Intent();
                    intent.putExtra("anxiety_episode_log_id", integer);
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                }
            });
        }
    }
}
