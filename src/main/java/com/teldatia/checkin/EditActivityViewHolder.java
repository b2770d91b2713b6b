/*
 * Holds one row of the edit activities list and binds an Activity to it. The row shows edit and
 * delete buttons in normal mode and only a drag handle in reorder mode, and it reports button taps
 * to an EditOrRemoveListener.
 */
package com.teldatia.checkin;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.teldatia.R;
import com.teldatia.activity.Activity;
import com.teldatia.util.reorder.ReorderHelper;

/**
 * Row of the edit activities list (list_item_edit_activity): icon, name, and edit and delete
 * buttons, which give way to a drag handle in reorder mode.
 */
public class EditActivityViewHolder extends RecyclerView.ViewHolder {

    /**
     * Told which activity a row's edit or delete button was tapped for.
     */
    public interface EditOrRemoveListener {
        void onDelete(Activity activity);

        void onEdit(Activity activity);
    }

    private ImageView mIcon;
    private TextView mName;
    private View mEditButton;
    private View mDeleteButton;
    private View mDragHandle;

    public EditActivityViewHolder(@NonNull View itemView, ReorderHelper reorderHelper) {
        super(itemView);
        mIcon = itemView.findViewById(R.id.icon);
        mName = itemView.findViewById(R.id.name);
        mEditButton = itemView.findViewById(R.id.edit_button);
        mDeleteButton = itemView.findViewById(R.id.delete_button);
        mDragHandle = itemView.findViewById(R.id.drag_handle);
        // Without a ReorderHelper the handle gets no touch listener, so the row cannot be dragged
        // by it.
        if (reorderHelper != null) {
            mDragHandle.setOnTouchListener(reorderHelper.getReorderHandleTouchListener(this));
        }
    }

    public void bind(Context context, final Activity activity, final EditOrRemoveListener listener, boolean isReorderMode) {
        mIcon.setImageDrawable(activity.getDrawable(context));
        mName.setText(activity.getName());
        mEditButton.setVisibility(isReorderMode ? View.GONE : View.VISIBLE);
        mDeleteButton.setVisibility(isReorderMode ? View.GONE : View.VISIBLE);
        mDragHandle.setVisibility(isReorderMode ? View.VISIBLE : View.GONE);
        // Listeners are set again on every bind because holders are reused, so each tap reports
        // the activity bound last; the listener must not be null when a button is tapped.
        mEditButton.setOnClickListener(v -> listener.onEdit(activity));
        mDeleteButton.setOnClickListener(v -> listener.onDelete(activity));
    }
}
