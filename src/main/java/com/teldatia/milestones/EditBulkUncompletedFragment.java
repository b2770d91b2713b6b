/*
 * Uncompleted-milestone version of the bulk add and edit screen. It saves through the view model's
 * bulk uncompleted request, reads the uncompleted list, and limits target dates to today or later.
 */
package com.teldatia.milestones;

import androidx.lifecycle.LiveData;

import com.teldatia.R;
import com.teldatia.jsonmapped.milestones.UncompletedMilestone;

import java.util.ArrayList;
import java.util.Date;

/**
 * For adding and editing uncompleted milestones in a bulk setting.
 *
 */
public class EditBulkUncompletedFragment extends AddEditBulkMilestoneFragment<UncompletedMilestone> {

    @Override
    protected LiveData<MilestonesViewModel.RequestState> bulkSetMilestones(ArrayList<UncompletedMilestone> milestones) {
        // Returns the view model's own request state, unlike the completed version, which reports
        // success without one.
        return mViewModel.bulkSetUncompletedMilestones(milestones);
    }

    @Override
    protected LiveData<ArrayList<UncompletedMilestone>> getMilestonesList() {
        return mViewModel.getUncompletedMilestones();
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
    protected UncompletedMilestone createNewMilestone() {
        return new UncompletedMilestone();
    }

    @Override
    protected void setDate(UncompletedMilestone milestone) {
        milestone.targetLocalDate = dateString();
    }

    @Override
    protected Date getEditDate() {
        return mForEdit.getTargetLocalDate();
    }

    @Override
    protected Date getMinDate() {
        // The earliest date allowed is today, because a target date must not be in the past.
        return new Date();
    }

    @Override
    protected Date getMaxDate() {
        // No upper bound on how far ahead a target may be.
        return null;
    }

    @Override
    protected Integer findEditIndex(ArrayList<UncompletedMilestone> milestones) {
        // Always searches the list for mForEdit and never uses mEditIndex, unlike the completed
        // version.
        return mForEdit.findIndex(milestones);
    }
}
