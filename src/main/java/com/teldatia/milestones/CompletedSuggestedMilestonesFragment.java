/*
 * Wizard step that lists suggested milestones with check boxes for the user to pick from. On Next,
 * the checked ones become completed milestones stored through setLocalCompletedMilestones, and the
 * host is asked to show the bulk completed screen. The intro text and the suggestion list each
 * come from their own view model LiveData, observed for the view's lifetime.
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
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.teldatia.R;
import com.teldatia.databinding.FragmentSuggestedMilestonesBinding;
import com.teldatia.jsonmapped.milestones.CompletedMilestone;
import com.teldatia.jsonmapped.milestones.Milestone;
import com.teldatia.jsonmapped.milestones.MilestonesResponse;
import com.teldatia.util.OnSingleClickListener;
import com.teldatia.viewmodel.AllFlavorsViewModelFactory;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

/**
 * Showing milestones suggested to user.
 *
 */
public class CompletedSuggestedMilestonesFragment extends Fragment {
    private MilestonesEventListener mListener;

    /**
     * Null until the suggestions first arrive; setCompletedMilestones treats null as nothing
     * selected.
     */
    private SuggestedMilestonesAdapter mAdapter;

    private MilestonesViewModel mViewModel;
    private FragmentSuggestedMilestonesBinding binding;

    private void showCompletedSuggestionsInfo(MilestonesResponse response) {
        // Expects a non-null response with a non-null wizardCopy.
        binding.text.setText(response.wizardCopy.completedSuggestionsInfo);
    }

    /**
     * Each emission builds a new adapter from freshly wrapped checkables and replaces the adapter
     * the list had before.
     */
    private void showSuggestedMilestones(ArrayList<Milestone> milestones) {
        ArrayList<CheckableMilestone> checkables =
                CheckableMilestone.createCheckableMilestones(milestones);
        mAdapter = new SuggestedMilestonesAdapter(getContext(), checkables);
        binding.recyclerView.setAdapter(mAdapter);
    }

    /**
     * Converts one to one in the same order; an empty selection gives an empty list.
     */
    private ArrayList<CompletedMilestone> createCompletedMilestones(ArrayList<Milestone> selected) {
        ArrayList<CompletedMilestone> completed = new ArrayList<>();
        for (Milestone milestone: selected) {
            CompletedMilestone c = CompletedMilestone.from(milestone);
            completed.add(c);
        }
        return completed;
    }

    private void setCompletedMilestones() {
        // copy selected suggestions to completed array
        ArrayList<Milestone> selectedSuggestions = mAdapter != null
                ? mAdapter.getSelectedMilestones() : new ArrayList<Milestone>();
        ArrayList<CompletedMilestone> completed = createCompletedMilestones(selectedSuggestions);

        // This is the same call EditBulkCompletedFragment uses to store its completed list.
        mViewModel.setLocalCompletedMilestones(completed);

        // show the bulk edit after this
        mListener.showBulkCompleted();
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

        // Without an activity mViewModel stays null, and onViewCreated dereferences it.
        if (getActivity() == null) {
            return;
        }

        ViewModelProvider.Factory factory = new AllFlavorsViewModelFactory(getActivity());
        mViewModel = ViewModelProviders.of(getActivity(), factory).get(MilestonesViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FragmentSuggestedMilestonesBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.toolbarLayout.toolbar.setTitle(R.string.milestones_achieved);

        // Tapping Next before the suggestions arrive stores an empty completed list.
        binding.nextButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                setCompletedMilestones();
            }
        });

        mViewModel.getMilestones().observe(getViewLifecycleOwner(), this::showCompletedSuggestionsInfo);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        mViewModel.getSuggestedCompletedMilestones().observe(getViewLifecycleOwner(),
                this::showSuggestedMilestones);
    }
}
