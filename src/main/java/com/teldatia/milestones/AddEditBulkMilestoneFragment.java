/*
 * When Done is pressed, takes one value of the subclass's milestone list, changes the matching
 * entry in place or appends a new one, fills it from the name and description fields and the
 * picked date, then sends the whole list to the subclass's bulk save. The subclass supplies the
 * list source, the index lookup and the save call. A failed request shows a retry dialog that
 * starts again from reading the list, and success pops the fragment.
 */
package com.teldatia.milestones;

import androidx.lifecycle.LiveData;

import com.teldatia.dialog.GenericNetworkFailureDialog;
import com.teldatia.jsonmapped.milestones.Milestone;
import com.teldatia.util.LiveDataUtils;

import java.util.ArrayList;

public abstract class AddEditBulkMilestoneFragment<M extends Milestone> extends AddEditMilestoneFragment<M> {
    public static final String EDIT_MILESTONE_ARG = "edit_milestone_arg";

    /**
     * A retry reads the list again rather than reusing the one from the failed attempt.
     */
    private void retryUpdate() {
        updateMilestone();
    }

    private void handleUpdateResult(MilestonesViewModel.RequestState requestState) {
        if (!requestState.isSuccess) {
            GenericNetworkFailureDialog.createDialog(getContext(), this::retryUpdate).show();
        } else {
            mListener.popFragment();
        }
    }

    private void updateMilestones(ArrayList<M> milestonesList) {
        // In add mode this also appends the new milestone to milestonesList, so the bulk save
        // below includes it.
        final M milestone = milestoneToUpdate(milestonesList);
        milestone.name = binding.name.getText().toString().trim();
        milestone.description = binding.description.getText().toString().trim();
        setDate(milestone);

        bulkSetMilestones(milestonesList).observe(getViewLifecycleOwner(), requestState -> handleUpdateResult(requestState));
    }

    protected M milestoneToUpdate(
            ArrayList<M> milestonesList
    ) {
        M milestone = null;
        if (isEdit()) {
            // A null index means the edited milestone is not in the current list, which is treated
            // as an error and not as an add.
            Integer editIndex = findEditIndex(milestonesList);
            if (editIndex == null) {
                throw new IllegalStateException("Unable to find milestone to edit");
            }
            milestone = milestonesList.get(editIndex);
        } else {
            milestone = createNewMilestone();
            milestonesList.add(milestone);
        }
        return milestone;
    }

    protected abstract LiveData<MilestonesViewModel.RequestState> bulkSetMilestones(ArrayList<M> milestonesList);

    protected abstract Integer findEditIndex(ArrayList<M> milestonesList);

    protected abstract LiveData<ArrayList<M>> getMilestonesList();

    @Override
    protected void updateMilestone() {
        // Reads the current list through LiveDataUtils.observeOnce and passes it to
        // updateMilestones.
        LiveDataUtils.observeOnce(getViewLifecycleOwner(), getMilestonesList(), this::updateMilestones);
    }
}
