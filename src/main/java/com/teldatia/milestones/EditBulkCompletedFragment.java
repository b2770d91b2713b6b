/*
 * Completed-milestone version of the bulk add and edit screen. It stores the list in the view
 * model with setLocalCompletedMilestones and reports success at once, and it limits dates to today
 * or earlier.
 */
package com.teldatia.milestones;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.teldatia.R;
import com.teldatia.jsonmapped.milestones.CompletedMilestone;

import java.util.ArrayList;
import java.util.Date;

public class EditBulkCompletedFragment
        extends AddEditBulkMilestoneFragment<CompletedMilestone> {

    @Override
    protected LiveData<MilestonesViewModel.RequestState> bulkSetMilestones(ArrayList<CompletedMilestone> milestones) {
        // No request state comes from the view model here; success is reported right away.
        mViewModel.setLocalCompletedMilestones(milestones);
        MilestonesViewModel.RequestState state = MilestonesViewModel.RequestState.success();
        // The returned LiveData already holds the success state, so an observer gets it as soon as
        // it becomes active.
        return new MutableLiveData<>(state);
    }

    @Override
    protected LiveData<ArrayList<CompletedMilestone>> getMilestonesList() {
        return mViewModel.getLocalCompletedMilestones();
    }

    @Override
    protected String getTitle() {
        return getString(isEdit() ? R.string.edit_achieved_milestone : R.string.add_achieved_milestone);
    }

    @Override
    protected String getUnsetDateText() {
        return getString(R.string.set_achieved_date);
    }

    @Override
    protected CompletedMilestone createNewMilestone() {
        return new CompletedMilestone();
    }

    @Override
    protected void setDate(CompletedMilestone milestone) {
        milestone.completedLocalDate = dateString();
    }

    @Override
    protected Date getEditDate() {
        return mForEdit.getCompletedDate();
    }

    @Override
    protected Date getMinDate() {
        // No lower bound, so any past date can be picked.
        return null;
    }

    @Override
    protected Date getMaxDate() {
        // The latest date allowed is today, because an achieved date cannot lie in the future.
        return new Date();
    }

    @Override
    protected Integer findEditIndex(ArrayList<CompletedMilestone> milestones) {
        // Uses mEditIndex when it is zero or more; a negative value means the index is unknown, so
        // mForEdit is searched for in the list.
        return mEditIndex < 0 ? mForEdit.findIndex(milestones) : mEditIndex;
    }
}
