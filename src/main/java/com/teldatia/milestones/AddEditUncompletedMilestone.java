/*
 * Add and edit form for upcoming milestones, where the date is a target date from now onward with
 * no upper bound. Done fills either the edited milestone or a new one from the form, then calls
 * the view model's save or add request. Success pops the fragment, and failure shows a retry
 * dialog that runs the whole update again with the current field values.
 */
package com.teldatia.milestones;

import com.teldatia.R;
import com.teldatia.dialog.GenericNetworkFailureDialog;
import com.teldatia.jsonmapped.milestones.UncompletedMilestone;

import java.util.Date;

/**
 * User to add upcoming milestones or edit existing upcoming milestones
 */
public class AddEditUncompletedMilestone extends AddEditMilestoneFragment<UncompletedMilestone> {

	private void retryUpdate() {
        updateMilestone();
    }

	private void handleAddEditResult(MilestonesViewModel.RequestState requestState) {
        if (requestState.isSuccess) {
            mListener.popFragment();
        } else {
            GenericNetworkFailureDialog.createDialog(getContext(), this::retryUpdate).show();
        }
    }

	@Override
    protected Date getMinDate() {
        // A new Date on each call, so the lower bound is the moment the picker is built.
        return new Date();
    }

	@Override
    protected Date getMaxDate() {
        return null;
    }

	@Override
    protected UncompletedMilestone createNewMilestone() {
        return new UncompletedMilestone();
    }

	@Override
    protected String getTitle() {
        return getString(isEdit() ? R.string.edit_milestone : R.string.add_milestone);
    }

	@Override
    protected String getUnsetDateText() {
        return getString(R.string.approx_target_date);
    }

	@Override
    protected void setDate(UncompletedMilestone toSet) {
        // A null date string when no date has been picked.
        toSet.targetLocalDate = dateString();
    }

	@Override
    protected Date getEditDate() {
        return mForEdit == null ? null : mForEdit.getTargetLocalDate();
    }

	@Override
    protected void updateMilestone() {
        // In edit mode the object from the arguments is changed in place rather than copied.
        UncompletedMilestone milestone = isEdit() ? mForEdit : createNewMilestone();

        milestone.name = binding.name.getText().toString().trim();
        milestone.description = binding.description.getText().toString().trim();
        setDate(milestone);

		// Edits go through saveUncompletedMilestone and new milestones through
		// addNewUncompletedMilestone, and both send the result to the same handler.
		if (isEdit()) {
            mViewModel.saveUncompletedMilestone(milestone).observe(getViewLifecycleOwner(), requestState -> handleAddEditResult(requestState));
        } else {
            mViewModel.addNewUncompletedMilestone(milestone).observe(getViewLifecycleOwner(), requestState -> handleAddEditResult(requestState));
        }
    }
}
