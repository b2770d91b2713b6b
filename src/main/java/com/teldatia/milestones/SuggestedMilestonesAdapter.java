/*
 * Shows a list of CheckableMilestone items and writes each row's checkbox state back into that
 * list. getSelectedMilestones later turns the checked entries into Milestone objects. The list is
 * kept by reference, so its checked flags are visible to whoever passed it in.
 */
package com.teldatia.milestones;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.teldatia.databinding.ListItemSuggestedMilestoneBinding;
import com.teldatia.jsonmapped.milestones.Milestone;

import java.util.ArrayList;

public class SuggestedMilestonesAdapter extends RecyclerView.Adapter<SuggestedMilestoneViewHolder> {

    private Context mContext;
    private ArrayList<CheckableMilestone> mMilestones;

    public SuggestedMilestonesAdapter(Context context, ArrayList<CheckableMilestone> milestones) {
        mContext = context;
        mMilestones = milestones;
    }

    /**
     * Stores the new flag on the item and calls notifyItemChanged so the row is rebound from the
     * updated item.
     */
    private void setMilestoneChecked(int position, CompoundButton completedBox, boolean isChecked) {
        CheckableMilestone milestone = mMilestones.get(position);
        milestone.isChecked = isChecked;
        notifyItemChanged(position);
    }

    @Override
    public int getItemCount() {
        return mMilestones.size();
    }

    /**
     * Returns a new list in adapter order; it is empty when nothing is checked.
     */
    public ArrayList<Milestone> getSelectedMilestones() {
        ArrayList<Milestone> milestones = new ArrayList<>();
        for (CheckableMilestone milestone : mMilestones) {
            if (milestone.isChecked)
                milestones.add(milestone.toMilestone());
        }
        return milestones;
    }

    @Override
    public void onBindViewHolder(@NonNull SuggestedMilestoneViewHolder holder, int position) {
        // The callback captures the position as it was at bind time and uses it to find the item
        // to update.
        holder.bind(mMilestones.get(position), (completedBox, isChecked) -> setMilestoneChecked(position, completedBox, isChecked));
    }

    @NonNull
    @Override
    public SuggestedMilestoneViewHolder onCreateViewHolder(
            @NonNull ViewGroup parent, int viewType) {

        ListItemSuggestedMilestoneBinding binding = ListItemSuggestedMilestoneBinding.inflate(LayoutInflater.from(mContext), parent, false);

        return new SuggestedMilestoneViewHolder(binding);
    }

}
