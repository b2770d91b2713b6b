package com.teldatia.milestones;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.teldatia.databinding.ListItemEditMilestoneBinding;
import com.teldatia.jsonmapped.milestones.Milestone;

/**
 * A row of a bulk milestone editor: the name, a date button whose text each list sets, and edit
 * and delete buttons.
 */
public abstract class EditMilestoneViewHolder<M extends Milestone> extends RecyclerView.ViewHolder {
    protected final ListItemEditMilestoneBinding binding;

    public EditMilestoneViewHolder(ListItemEditMilestoneBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    abstract void bindDateButton(Context context, M milestone);

    void bind(Context context, final M milestone, final int index, final OnMilestoneActionListener<M> listener) {
        binding.milestoneName.setText(milestone.name);
        bindDateButton(context, milestone);
        binding.dateButton.setOnClickListener(v -> listener.setDate(milestone, index));
        binding.editButton.setOnClickListener(v -> listener.edit(milestone, index));
        binding.deleteButton.setOnClickListener(v -> listener.delete(milestone, index));
    }
}
