/*
 * Feeds a list of milestones of one type to RecyclerView rows. Each row layout is inflated here
 * and handed to the subclass's createViewHolder. Binding passes the row the context, its
 * milestone, its position and the shared action listener. getMilestones returns the very list the
 * adapter shows, so changes made to it appear after the next notify.
 */
package com.teldatia.milestones;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.teldatia.databinding.ListItemEditMilestoneBinding;
import com.teldatia.jsonmapped.milestones.Milestone;

import java.util.ArrayList;

/**
 * The list of a bulk milestone editor; each list makes its own row holder.
 */
public abstract class EditMilestonesAdapter<M extends Milestone> extends RecyclerView.Adapter<EditMilestoneViewHolder<M>> {
    private final Context mContext;
    private final OnMilestoneActionListener<M> mListener;
    private ArrayList<M> mMilestones;

    public EditMilestonesAdapter(Context context, ArrayList<M> milestones, OnMilestoneActionListener<M> listener) {
        mContext = context;
        // Unlike setMilestones, the constructor keeps the list as given, so callers must pass a
        // non-null list for getItemCount to work.
        mMilestones = milestones;
        mListener = listener;
    }

    protected abstract EditMilestoneViewHolder<M> createViewHolder(ListItemEditMilestoneBinding binding);

    public ArrayList<M> getMilestones() {
        return mMilestones;
    }

    public void setMilestones(ArrayList<M> milestones) {
        mMilestones = milestones == null ? new ArrayList<>() : milestones;
        // Redraws every row, since the whole list may have been replaced.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public EditMilestoneViewHolder<M> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createViewHolder(ListItemEditMilestoneBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull EditMilestoneViewHolder<M> holder, int position) {
        // The bind-time position becomes the index the listener receives.
        holder.bind(mContext, mMilestones.get(position), position, mListener);
    }

    @Override
    public int getItemCount() {
        return mMilestones.size();
    }
}
