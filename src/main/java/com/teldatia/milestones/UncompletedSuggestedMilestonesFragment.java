/*
 * Shows suggested uncompleted milestones from the activity-scoped MilestonesViewModel as a
 * checkable list. Tapping next sends the checked ones as UncompletedMilestone objects in one bulk
 * request. On success the host activity is told to show the bulk uncompleted screen, and on
 * failure a dialog repeats the request. The header text comes from the wizard copy in the
 * milestones response. The view model is fetched in onCreate, the binding in onCreateView, and
 * every observer in onViewCreated is tied to the view lifecycle.
 */
package com.teldatia.milestones;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.teldatia.R;
import com.teldatia.databinding.FragmentSuggestedMilestonesBinding;
import com.teldatia.dialog.GenericNetworkFailureDialog;
import com.teldatia.jsonmapped.milestones.Milestone;
import com.teldatia.jsonmapped.milestones.MilestonesResponse;
import com.teldatia.jsonmapped.milestones.UncompletedMilestone;
import com.teldatia.util.OnSingleClickListener;
import com.teldatia.viewmodel.AllFlavorsViewModelFactory;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

/**
 * Shows suggested milestones and allows user to select the ones they are
 * likely to complete. These will be added to the Milestones they must still complete.
 * Activities that contain this fragment must implement {@link MilestonesEventListener} interface.
 */
public class UncompletedSuggestedMilestonesFragment extends Fragment {

    private MilestonesEventListener mListener;
    private MilestonesViewModel mViewModel;
    private FragmentSuggestedMilestonesBinding binding;

    /**
     * Null until suggestions arrive; replaced on each emission, which resets every checkbox.
     */
    private SuggestedMilestonesAdapter mAdapter;

    public UncompletedSuggestedMilestonesFragment() {
        // Required empty public constructor
    }

    /**
     * Fills the header text from wizardCopy.uncompletedSuggestionsInfo.
     */
    private void bindWizardCopy(MilestonesResponse res) {
        binding.text.setText(res.wizardCopy.uncompletedSuggestionsInfo);
    }

    /**
     * A new adapter is built from freshly wrapped milestones, so earlier selections are dropped.
     */
    private void showSuggestedMilestones(ArrayList<Milestone> milestones) {
        mAdapter = new SuggestedMilestonesAdapter(getContext(), CheckableMilestone.createCheckableMilestones(milestones));
        binding.recyclerView.setAdapter(mAdapter);
    }

    /**
     * Converts one to one and keeps the order; an empty selection gives an empty list.
     */
    private ArrayList<UncompletedMilestone> createUncompletedMilestones(ArrayList<Milestone> milestones) {
        ArrayList<UncompletedMilestone> uncompletedMilestones = new ArrayList<>();
        for (Milestone milestone : milestones) {
            uncompletedMilestones.add(UncompletedMilestone.from(milestone));
        }
        return uncompletedMilestones;
    }

    /**
     * Re-reads the adapter's selection at retry time instead of reusing the failed request's list.
     */
    private void onRetryBulkSet() {
        setUncompletedMilestones();
    }

    /**
     * A failed request opens the retry dialog; a successful one moves the host on via
     * showBulkUncompleted.
     */
    private void onBulkSetResult(MilestonesViewModel.RequestState state) {
        if (!state.isSuccess) {
            GenericNetworkFailureDialog.createDialog(
                    getContext(),
                    () -> onRetryBulkSet()).show();
        } else {
            mListener.showBulkUncompleted();
        }
    }

    private void setUncompletedMilestones() {
        // A next tap before the suggestions have loaded does nothing.
        if (mAdapter == null)
            return;

        // Each call starts a new request and attaches a new observer for its result.
        mViewModel.bulkSetUncompletedMilestones(
                createUncompletedMilestones(
                        mAdapter.getSelectedMilestones())).observe(
                getViewLifecycleOwner(), (MilestonesViewModel.RequestState state) -> onBulkSetResult(state));
    }

    @Override
    public void onAttach(@NotNull Context context) {
        super.onAttach(context);
        try {
            mListener = (MilestonesEventListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement MilestonesEventListener");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getActivity() == null)
            return;
        mViewModel = ViewModelProviders.of(getActivity(), new AllFlavorsViewModelFactory(getActivity())).get(MilestonesViewModel.class);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        binding = FragmentSuggestedMilestonesBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.toolbarLayout.toolbar.setTitle(R.string.forward_looking_suggestions);

        binding.nextButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                setUncompletedMilestones();
            }
        });

        // The milestones response is used only for its wizard copy text here.
        mViewModel.getMilestones().observe(getViewLifecycleOwner(), (MilestonesResponse res) -> bindWizardCopy(res));
        // The layout manager is set before any adapter exists, since the adapter arrives later
        // from the LiveData.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mViewModel.getSuggestedUncompletedMilestones().observe(getViewLifecycleOwner(),
                (milestones) -> showSuggestedMilestones(milestones));
    }
}
