/*
 * Shows completed milestones for bulk review under a looking-back title before the user moves on
 * to uncompleted suggestions. The list lives in the view model's local completed milestones
 * LiveData, and its observer pushes each new list into the adapter. Setting a date or deleting a
 * row builds a changed copy of the adapter's list and writes it back through
 * setLocalCompletedMilestones. Editing a row or adding another goes to the host listener. Next
 * checks that every milestone has an achieved date, then sends the adapter's list through
 * bulkSetCompletedMilestones; success shows uncompleted suggestions, and failure offers a retry.
 */
package com.teldatia.milestones;

import android.content.Context;
import android.graphics.drawable.Drawable;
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
import com.teldatia.databinding.FragmentBulkEditMilestonesBinding;
import com.teldatia.databinding.ListItemEditMilestoneBinding;
import com.teldatia.dialog.GenericNetworkFailureDialog;
import com.teldatia.jsonmapped.milestones.CompletedMilestone;
import com.teldatia.jsonmapped.milestones.Milestone;
import com.teldatia.jsonmapped.milestones.MilestonesResponse;
import com.teldatia.logs.viewholders.HorizontalDividerItemDecoration;
import com.teldatia.util.DateHelper;
import com.teldatia.util.DateTimePickerUtil;
import com.teldatia.util.OnSingleClickListener;
import com.teldatia.viewmodel.AllFlavorsViewModelFactory;

import java.util.ArrayList;
import java.util.Date;

import org.jetbrains.annotations.NotNull;

public class BulkCompletedFragment extends Fragment {
    private FragmentBulkEditMilestonesBinding binding;
    private CompleteMilestonesAdapter mAdapter;
    private MilestonesEventListener mListener;

    private MilestonesViewModel mViewModel;

    /**
     * Adds nothing to the generic adapter beyond creating completed-milestone view holders.
     */
    private static class CompleteMilestonesAdapter extends EditMilestonesAdapter<CompletedMilestone> {
        public CompleteMilestonesAdapter(Context ctx, ArrayList<CompletedMilestone> milestones, OnMilestoneActionListener<CompletedMilestone> listener) {
            super(ctx, milestones, listener);
        }

        @Override
        protected EditMilestoneViewHolder<CompletedMilestone> createViewHolder(ListItemEditMilestoneBinding binding) {
            return new EditCompleteMilestoneViewHolder(binding);
        }
    }

    private static class EditCompleteMilestoneViewHolder extends EditMilestoneViewHolder<CompletedMilestone> {

        public EditCompleteMilestoneViewHolder(ListItemEditMilestoneBinding binding) {
            super(binding);
        }

        @Override
        void bindDateButton(Context ctx, CompletedMilestone milestone) {
            // The set-achieved-date prompt is shown until completedLocalDate is set; after that
            // the label is a comparative string built from the completed date.
            String label = ctx.getString(R.string.set_achieved_date);

            if (milestone.completedLocalDate != null) {
                label = Milestone.getComparativeDateString(ctx, milestone.getCompletedDate());
            }

            binding.dateButton.setText(label);
        }
    }

	private void showWizardCopy(
        MilestonesResponse response
    ) {
        // The explanatory text comes from the bulkCompletedInfo field of the milestones response's
        // wizard copy.
        binding.text.setText(response.wizardCopy.bulkCompletedInfo);
    }

	private void showMilestones(ArrayList<CompletedMilestone> milestones) {
        mAdapter.setMilestones(milestones);
    }

	private void retrySave() {
        saveMilestones();
    }

	private void handleSaveResult(MilestonesViewModel.RequestState requestState) {
        if (requestState.isSuccess) {
            // Success moves on to suggestions instead of popping this fragment.
            mListener.showUncompletedSuggestions();
        } else {
            GenericNetworkFailureDialog
                    .createDialog(getContext(), this::retrySave)
                    .show();
        }
    }

	private void saveMilestones() {
        // Saves the adapter's current list, which is the last local list the observer delivered.
        mViewModel.bulkSetCompletedMilestones(mAdapter.getMilestones())
                .observe(getViewLifecycleOwner(), requestState -> handleSaveResult(requestState));
    }

	private void setLocalCompletedMilestones(ArrayList<CompletedMilestone> toSet) {
        mViewModel.setLocalCompletedMilestones(toSet);
    }

	private boolean validate() {
        boolean valid = true;
        // Stops at the first milestone without a date, so at most one toast is shown, and an empty
        // list counts as valid.
        for (CompletedMilestone milestone : mAdapter.getMilestones()) {
            if (milestone.completedLocalDate == null) {
                valid = false;
                Toast.makeText(getContext(), R.string.please_set_an_achieved_date_for_each_milestone, Toast.LENGTH_SHORT).show();
                break;
            }
        }
        return valid;
    }

	@Override
    public void onAttach(@NotNull Context context) {
        super.onAttach(context);
        try {
            mListener = (MilestonesEventListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement MilestonesEventListener");
        }
    }

	@Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() == null) {
            return;
        }

		mViewModel = ViewModelProviders.of(getActivity(), new AllFlavorsViewModelFactory(getActivity()))
                .get(MilestonesViewModel.class);
    }

	@Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FragmentBulkEditMilestonesBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

	@Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.toolbarLayout.toolbar.setTitle(R.string.looking_back);

        mViewModel.getMilestones().observe(getViewLifecycleOwner(), response -> showWizardCopy(response));

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // The adapter starts empty and is filled by the local-list observer registered below.
        mAdapter = new CompleteMilestonesAdapter(getContext(), new ArrayList<>(), new OnMilestoneActionListener<CompletedMilestone>() {
            @Override
            public void setDate(CompletedMilestone milestone, int index) {
                // The picker starts at the existing completed date or now, and its maximum of now
                // keeps future dates out.
                DateTimePickerUtil util = new DateTimePickerUtil(getContext())
                        .setInitialDate(milestone.getCompletedDate() == null ? new Date() : milestone.getCompletedDate())
                        .setMaxDate(new Date())
                        .setOnDateTimeSetListener(date -> setCompletedDate(index, date));

                util.pickDate();
            }

			private void setCompletedDate(int index, Date date) {
                // The list copy is shallow, so the milestone object itself is changed; a new list
                // is then passed to setLocalCompletedMilestones.
                ArrayList<CompletedMilestone> copyList = new ArrayList<>(mAdapter.getMilestones());
                // The index is the one captured when the picker was opened for that row.
                copyList.get(index).completedLocalDate = DateHelper. dateString(date);
                setLocalCompletedMilestones(copyList);
            }

			@Override
            public void edit(CompletedMilestone milestone, int index) {
                mListener.showEditCompletedMilestone(milestone, index);
            }

			@Override
            public void delete(CompletedMilestone milestone, int index) {
                ArrayList<CompletedMilestone> copyList = new ArrayList<>(mAdapter.getMilestones());
                // Removes by position, so the index must still match the adapter's list.
                copyList.remove(index);
                setLocalCompletedMilestones(copyList);
            }
        });

        binding.recyclerView.setAdapter(mAdapter);

        Drawable divider = getResources().getDrawable(R.drawable.grey_line);
        binding.recyclerView.addItemDecoration(new HorizontalDividerItemDecoration(divider));

        mViewModel.getLocalCompletedMilestones().observe(getViewLifecycleOwner(), list -> showMilestones(list));

        // This layout shows only the middle and next buttons.
        binding.topButton.setVisibility(View.GONE);
        binding.middleButton.setText(R.string.add_another_achieved_milestone);

        binding.middleButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                // Passes no milestone and -1, the same index AddEditMilestoneFragment uses when
                // INDEX_ARG is missing.
                mListener.showEditCompletedMilestone(null, -1);
            }
        });

        binding.nextButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                // Nothing is sent until every milestone has an achieved date.
                if (validate()) {
                    saveMilestones();
                }
            }
        });
    }
}
