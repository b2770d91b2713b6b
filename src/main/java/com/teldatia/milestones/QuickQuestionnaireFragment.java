/*
 * Loads a screener definition from the activity-scoped MilestonesViewModel, builds a SurveyState
 * from its JSON and shows the questions in a RecyclerView. When the survey calls submit, the
 * results are posted through the view model. A successful post tells the host activity to show
 * completed suggestions, and a failed one offers a retry dialog. The host is cast to
 * MilestonesEventListener in onAttach, the view model is fetched in onCreate, and the binding
 * exists from onCreateView on. The survey state listener is cached per view so that onStart and
 * onStop add and remove the same object.
 */
package com.teldatia.milestones;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.teldatia.R;
import com.teldatia.databinding.FragmentQuickQuestionnaireBinding;
import com.teldatia.dialog.GenericNetworkFailureDialog;
import com.teldatia.jsonmapped.ScreenerResponse;
import com.teldatia.surveyandroid.DefaultOnSurveyStateChangedListener;
import com.teldatia.surveyandroid.OnSurveyStateChangedListener;
import com.teldatia.surveyandroid.SpaceOnLastItemDecoration;
import com.teldatia.surveyandroid.SubmitSurveyHandler;
import com.teldatia.surveyandroid.SurveyQuestionAdapter;
import com.teldatia.surveyandroid.SurveyQuestionItemAnimator;
import com.teldatia.surveyandroid.SurveyQuestions;
import com.teldatia.surveyandroid.SurveyState;
import com.teldatia.surveyandroid.validation.DefaultValidator;
import com.teldatia.surveyandroid.validation.FailedValidationListener;
import com.teldatia.util.DisplayUtils;
import com.teldatia.viewmodel.AllFlavorsViewModelFactory;

import org.jetbrains.annotations.NotNull;

/**
 * It is responsible for answering a Screener.
 * Activities that contain this fragment must implement {@link MilestonesEventListener} interface.
 */
public class QuickQuestionnaireFragment extends Fragment implements FailedValidationListener, SubmitSurveyHandler {
    /**
     * Host activity, cast in onAttach; it receives showCompletedSuggestions after a successful
     * submit.
     */
    private MilestonesEventListener mListener;
    /**
     * Cached listener, cleared in onCreateView so that each new view gets one tied to its own
     * RecyclerView.
     */
    private OnSurveyStateChangedListener mOnSurveyStateChangedListener;

    private FragmentQuickQuestionnaireBinding binding;

    private MilestonesViewModel mViewModel;

    /**
     * Null until the screener arrives; onStart and onStop skip listener handling while it is null.
     */
    private SurveyState mState;


    public QuickQuestionnaireFragment() {
        // Required empty public constructor
    }


    /**
     * Runs for each emission of the screener LiveData, so every emission rebuilds the survey state
     * and the adapter.
     */
    private void handleScreenerResponse(ScreenerResponse res) {
        setupScreener(res.screenerJSON);
    }

    /**
     * Re-sends the same guid and results, which starts a new request and a new observation.
     */
    private void retrySubmit(String toIterateMilestoneGuid, String jsonResults) {
        submit(toIterateMilestoneGuid, jsonResults);
    }

    /**
     * The throbber is hidden before the null check, so a null state still removes the spinner but
     * shows neither success nor the retry dialog.
     */
    private void onSubmitResult(String toIterateMilestoneGuid, String jsonResults, MilestonesViewModel.RequestState state) {
        binding.throbber.throbber.setVisibility(View.GONE);
        if (state == null)
            return;
        if (state.isSuccess) {
            mListener.showCompletedSuggestions();
        }
        else {
            // The retry lambda captures the original arguments, so a retry posts exactly the same
            // results.
            GenericNetworkFailureDialog.createDialog(getContext(), () -> retrySubmit(toIterateMilestoneGuid, jsonResults)).show();
        }
    }

    private void setupRecyclerView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The display height in pixels is passed to the decoration as its spacing value.
        binding.recyclerView.addItemDecoration(new SpaceOnLastItemDecoration(DisplayUtils.getDisplayHeightPixels(getContext())));
        binding.recyclerView.setItemAnimator(new SurveyQuestionItemAnimator());
    }

    /**
     * Parses the JSON into questions, builds the state, installs a fresh adapter over that state,
     * then registers the listener.
     */
    private void setupScreener(String screenerJSON) {
        SurveyQuestions questions = SurveyQuestions.createSurveyQuestionsFromJsonString(getContext(), screenerJSON);
        mState = createSurveyState(questions);
        binding.recyclerView.setAdapter(new SurveyQuestionAdapter(getContext(), mState));
        // onStart skips registration while mState is null, so a state created after onStart has to
        // be registered here.
        mState.addOnSurveyStateChangedListener(getOnSurveyStateChangedListener());
    }

    /**
     * The validator reports errors to validationFailed and the submit handler is this fragment, so
     * both come back here; it is protected so subclasses can supply a different state.
     */
    protected SurveyState createSurveyState(SurveyQuestions questions) {
        return new SurveyState(questions)
                .setValidator(new DefaultValidator(this))
                .setSubmitSurveyHandler(this)
                .initFilter();
    }

    /**
     * Created once per view and cached so add and remove in onStart and onStop get the same instance. The
     * first call needs binding, so it only works after onCreateView.
     */
    public OnSurveyStateChangedListener getOnSurveyStateChangedListener() {
        if (mOnSurveyStateChangedListener == null) {
            mOnSurveyStateChangedListener = new DefaultOnSurveyStateChangedListener(getContext(), binding.recyclerView);
        }
        return mOnSurveyStateChangedListener;
    }

    @Override
    public void onAttach(@NotNull Context context) {
        super.onAttach(context);
        try {
            // A host that does not implement the interface fails here with a message naming the
            // context.
            mListener = (MilestonesEventListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement MilestonesEventListener");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without an activity the view model is not fetched and mViewModel stays null.
        if (getActivity() == null)
            return;
        // Scoped to the activity, so fragments in the same activity get the same
        // MilestonesViewModel instance.
        mViewModel = ViewModelProviders.of(getActivity(), new AllFlavorsViewModelFactory(getActivity())).get(MilestonesViewModel.class);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        binding = FragmentQuickQuestionnaireBinding.inflate(inflater, container, false);
        // Clearing it makes the next getOnSurveyStateChangedListener call build a listener on this
        // new binding's RecyclerView rather than an earlier view's.
        mOnSurveyStateChangedListener = null;
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mState != null)
            mState.addOnSurveyStateChangedListener(getOnSurveyStateChangedListener());
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mState != null)
            mState.removeOnSurveyStateChangedListener(getOnSurveyStateChangedListener());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.toolbarLayout.toolbar.setTitle(R.string.quick_questionnaire);

        setupRecyclerView();

        // Observed with the view lifecycle owner, so the observer is dropped when the view is
        // destroyed.
        mViewModel.getMilestonesScreenerDef().observe(
                getViewLifecycleOwner(),
                (res) -> handleScreenerResponse(res)
        );
    }

    /**
     * Called by SurveyState through SubmitSurveyHandler; only jsonResults reach the view model,
     * and the guid is kept just for a retry. Each call observes a new LiveData.
     */
    @Override
    public void submit(String toIterateMilestoneGuid, String jsonResults) {
        binding.throbber.throbber.setVisibility(View.VISIBLE);
        mViewModel.saveCompletedMilestonesScreener(jsonResults).observe(
                getViewLifecycleOwner(),
                (state) -> onSubmitResult(toIterateMilestoneGuid, jsonResults, state)
        );
    }

    @Override
    public void validationFailed(String error) {
        // Shows each validation error from DefaultValidator as a short toast.
        Toast.makeText(getContext(), error, Toast.LENGTH_SHORT).show();
    }
}
