/*
 * Binds each activity from the helper into a grid cell and tracks which ones the user has
 * selected. The full list is fetched once in the constructor. The selection lives in a separate
 * list that setSelectedActivities replaces and each click toggles, and onBindViewHolder reads it
 * to draw each cell's selected state.
 */
package com.teldatia.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.teldatia.R;

import java.util.ArrayList;

public class SelectActivityAdapter extends RecyclerView.Adapter<SelectHasNameAndIconViewHolder> {

    private Context mContext;
    private ArrayList<Activity> mActivites;
    private ActivityHelper mActivityHelper;
    /**
     * contains and remove match through Activity's equals, so selection matching depends on that
     * method.
     */
    private ArrayList<Activity> mSelectedActivities = new ArrayList<>();

    public SelectActivityAdapter(Context context, ActivityHelper activityHelper) {
        mContext = context;
        mActivityHelper = activityHelper;
        mActivites = mActivityHelper.getActivities();
    }

    /**
     * Flips the view's selected flag first and then mirrors it into the list, so the new view
     * state decides between add and remove; tapping a cell that is already selected removes its
     * activity.
     */
    private void toggleActivitySelection(Activity activity, View v) {
        v.setSelected(!v.isSelected());
        if (v.isSelected()) {
            mSelectedActivities.add(activity);
        } else {
            mSelectedActivities.remove(activity);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull SelectHasNameAndIconViewHolder holder, int position) {
        Activity activity = mActivites.get(position);
        boolean isSelected = mSelectedActivities.contains(activity);
        holder.bind(mContext, activity, isSelected);
        // The lambda captures this position's activity, so it is set again on every bind as
        // holders are recycled.
        holder.setOnClickListener((v) -> toggleActivitySelection(activity, v));
    }

    @Override
    public int getItemCount() {
        return mActivites.size();
    }

    @NonNull
    @Override
    public SelectHasNameAndIconViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_item_mood_or_activity, parent, false);
        return new SelectHasNameAndIconViewHolder(view);
    }

    /**
     * Returns the live list itself, so later toggles keep changing what a caller holds.
     */
    public ArrayList<Activity> getSelectedActivities() {
        return mSelectedActivities;
    }

    /**
     * Copies into the existing list instead of keeping the argument; null just clears the
     * selection. notifyDataSetChanged then rebinds all cells so their selected flags match.
     */
    public void setSelectedActivities(ArrayList<Activity> selectedActivities) {
        mSelectedActivities.clear();
        if (selectedActivities != null) {
            mSelectedActivities.addAll(selectedActivities);
        }
        notifyDataSetChanged();
    }
}
