/*
 * Shows a fixed list of activities that the user can drag into a new order. Moves reported by the
 * reorder helper swap entries in the list passed to the constructor, and getActivities returns
 * that same list, so the caller reads the final order from it. Rows are built from the
 * icon-and-text item binding and given the shared ReorderHelper.
 */
package com.teldatia.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.teldatia.databinding.ListItemReorderIconTextBinding;
import com.teldatia.util.reorder.ItemReorderAdapter;
import com.teldatia.util.reorder.ReorderHelper;

import java.util.ArrayList;
import java.util.Collections;

public class ReorderActivitiesAdapter extends RecyclerView.Adapter<ReorderActivityViewHolder> implements ItemReorderAdapter {
    private Context mContext;
    private ReorderHelper mReorderHelper;
    private ArrayList<Activity> mActivities;

    ReorderActivitiesAdapter(Context context, ReorderHelper reorderHelper, ArrayList<Activity> activities) {
        mContext = context;
        mReorderHelper = reorderHelper;
        mActivities = activities;
    }

    public ArrayList<Activity> getActivities() {
        // Returns the list the drags have been changing, not a copy, so it reflects the current
        // on-screen order.
        return mActivities;
    }

    @Override
    public void setReorderMode(boolean isReorderMode) {
    }

    @Override
    public int getItemCount() {
        return mActivities.size();
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // Swapping in the list and then notifying the move keeps the data and the displayed rows
        // in step during a drag.
        Collections.swap(mActivities, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
    }

    @NonNull
    @Override
    public ReorderActivityViewHolder onCreateViewHolder(@NonNull ViewGroup container, int viewType) {
        ListItemReorderIconTextBinding binding = ListItemReorderIconTextBinding.inflate(
                LayoutInflater.from(mContext), container, false);
        return new ReorderActivityViewHolder(binding, mReorderHelper);
    }

    @Override
    public void onBindViewHolder(@NonNull ReorderActivityViewHolder activityViewHolder, int position) {
        final Activity activity = getItem(position);
        activityViewHolder.bind(mContext, activity);
    }

    private Activity getItem(int position) {
        return mActivities.get(position);
    }
}
