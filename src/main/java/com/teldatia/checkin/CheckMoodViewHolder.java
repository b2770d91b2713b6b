package com.teldatia.checkin;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.teldatia.R;
import com.teldatia.util.reorder.ReorderHelper;

/**
 * Row of the edit moods list (list_item_enable_mood). In normal mode the check box tells whether
 * the mood is offered; in reorder mode the check box gives way to the drag handle.
 */
public class CheckMoodViewHolder extends RecyclerView.ViewHolder {
    private CheckBox mCheckBox;
    private ImageView mIcon;
    private TextView mName;
    private View mDragHandle;

    public CheckMoodViewHolder(@NonNull View itemView, ReorderHelper reorderHelper) {
        super(itemView);
        mCheckBox = itemView.findViewById(R.id.checkbox);
        mIcon = itemView.findViewById(R.id.icon);
        mName = itemView.findViewById(R.id.name);
        mDragHandle = itemView.findViewById(R.id.drag_handle);
        // The row takes the clicks, so the box only shows the state set through setChecked.
        mCheckBox.setClickable(false);
        if (reorderHelper != null) {
            mDragHandle.setOnTouchListener(reorderHelper.getReorderHandleTouchListener(this));
        }
    }

    public void bind(Context context, Mood mood, boolean isChecked, boolean isReorderMode) {
        mIcon.setImageDrawable(mood.getDrawable(context));
        mName.setText(mood.getName());
        mCheckBox.setChecked(isChecked);
        mCheckBox.setVisibility(isReorderMode ? View.GONE : View.VISIBLE);
        mDragHandle.setVisibility(isReorderMode ? View.VISIBLE : View.GONE);
        itemView.setClickable(!isReorderMode);
    }

    public boolean isChecked() {
        return mCheckBox.isChecked();
    }

    public void setChecked(boolean checked) {
        mCheckBox.setChecked(checked);
    }

    public void setOnClickListener(View.OnClickListener listener) {
        itemView.setOnClickListener(listener);
    }
}
