/*
 * Binds one row of the reorder list to an activity's icon and name. The drag touch listener from
 * ReorderHelper is tied to this holder once, at creation, so rebinding the row to another activity
 * keeps the same handle.
 */
package com.teldatia.activity;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.teldatia.databinding.ListItemReorderIconTextBinding;
import com.teldatia.util.reorder.ReorderHelper;

/**
 * Row of the reorder screen. Dragging starts only from the handle.
 */
public class ReorderActivityViewHolder extends RecyclerView.ViewHolder {
    private ListItemReorderIconTextBinding binding;

    public ReorderActivityViewHolder(ListItemReorderIconTextBinding binding, ReorderHelper reorderHelper) {
        super(binding.getRoot());
        this.binding = binding;
        binding.handle.setOnTouchListener(reorderHelper.getReorderHandleTouchListener(this));
    }

    /**
     * The context is needed because the activity's drawable is resolved through it.
     */
    public void bind(Context context, Activity activity) {
        binding.icon.setImageDrawable(activity.getDrawable(context));
        binding.textView.setText(activity.getName());
    }
}
