/*
 * Backs the edit list of activities and supports drag reordering through ItemReorderAdapter. It
 * takes its list from ActivityHelper.getActivities(), swaps entries as rows are dragged, and saves
 * the order back through the helper when reorder mode is switched off. Each row is bound with a
 * listener: edit requests are passed to the owning ActivityEditListener, and delete asks for
 * confirmation before calling the helper.
 */
package com.teldatia.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.teldatia.R;
import com.teldatia.checkin.EditActivityViewHolder;
import com.teldatia.util.reorder.ItemReorderAdapter;
import com.teldatia.util.reorder.ReorderHelper;

import java.util.ArrayList;
import java.util.Collections;

public class EditActivitiesAdapter extends RecyclerView.Adapter<EditActivityViewHolder> implements ItemReorderAdapter {
    private Context mContext;
    private ReorderHelper mReorderHelper;
    private ActivityHelper mActivityHelper;
    private ArrayList<Activity> mActivities;
    private ActivityEditListener mEditListener;
    /**
     * Passed to every bound row; changing it takes effect only after the rebind triggered in
     * setReorderMode.
     */
    private boolean mIsReorderMode;

    public interface ActivityEditListener {
        void editActivity(Activity activity);
    }

    EditActivitiesAdapter(Context context, ReorderHelper reorderHelper, ActivityHelper activityHelper, ActivityEditListener editListener) {
        mIsReorderMode = false;
        mContext = context;
        mReorderHelper = reorderHelper;
        mActivityHelper = activityHelper;
        mActivities = activityHelper.getActivities();
        mEditListener = editListener;
    }

    @Override
    public int getItemCount() {
        return mActivities.size();
    }

    @Override
    public void setReorderMode(boolean isReorderMode) {
        // Turning reorder mode off is when the swapped order is written through the helper;
        // turning it on saves nothing.
        if (!isReorderMode) {
            mActivityHelper.saveActivities(mActivities);
        }
        mIsReorderMode = isReorderMode;
        // Rebinds every row so each view holder gets the new mode flag.
        notifyDataSetChanged();
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // Swaps the two positions in the backing list and then tells the RecyclerView, so the list
        // order and the on-screen order stay the same while dragging.
        Collections.swap(mActivities, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
    }

    @NonNull
    @Override
    public EditActivityViewHolder onCreateViewHolder(@NonNull ViewGroup container, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_item_edit_activity, container, false);
        return new EditActivityViewHolder(view, mReorderHelper);
    }

    @Override
    public void onBindViewHolder(@NonNull EditActivityViewHolder editActivityViewHolder, int position) {
        final Activity activity = mActivities.get(position);
        editActivityViewHolder.bind(mContext, activity, new EditActivityViewHolder.EditOrRemoveListener() {
            @Override
            public void onDelete(Activity activity) {
                new AlertDialog.Builder(mContext)
                        .setMessage(R.string.are_you_sure)
                        .setPositiveButton(R.string.delete, (dialog, which) -> removeActivity(activity, dialog, which))
                        .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss())
                        .show();
            }

            @Override
            public void onEdit(Activity activity) {
                mEditListener.editActivity(activity);
            }

            private void removeActivity(Activity activity, DialogInterface dialog, int which) {
                // The position is read before deleteActivity runs, so it is the row's index as
                // currently bound and can be used to animate that row's removal.
                int removePosition = mActivities.indexOf(activity);
                mActivityHelper.deleteActivity(activity);
                notifyItemRemoved(removePosition);
            }
        }, mIsReorderMode);
    }
}
