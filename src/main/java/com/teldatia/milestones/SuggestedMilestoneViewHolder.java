/*
 * Binds one CheckableMilestone into a recycled row, showing the wrapped milestone's name and
 * description and its stored check.
 */
package com.teldatia.milestones;

import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.teldatia.databinding.ListItemSuggestedMilestoneBinding;

/**
 * A suggested milestone's row: its name, description and a check box.
 */
public class SuggestedMilestoneViewHolder extends RecyclerView.ViewHolder {
    private final ListItemSuggestedMilestoneBinding mBinding;

    public SuggestedMilestoneViewHolder(ListItemSuggestedMilestoneBinding binding) {
        super(binding.getRoot());
        mBinding = binding;
    }

    public void bind(CheckableMilestone milestone, CompoundButton.OnCheckedChangeListener listener) {
        mBinding.milestoneName.setText(milestone.milestone.name);
        mBinding.milestoneDescription.setText(milestone.milestone.description);
        // The old listener is detached before setChecked, so restoring a recycled row's check
        // fires no change for the item the row showed before. The new listener is attached only
        // afterwards.
        mBinding.completedBox.setOnCheckedChangeListener(null);
        mBinding.completedBox.setChecked(milestone.isChecked);
        mBinding.completedBox.setOnCheckedChangeListener(listener);
    }
}
