/*
 * Shows each icon name as a primary-tinted drawable in a recycler grid and keeps the position that
 * was last tapped. getSelectedIconImageName turns that position back into its name, or returns
 * null before any tap. A tap redraws only the old and the new cell, so the highlight moves from
 * one to the other.
 */
package com.teldatia.checkin;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.teldatia.R;
import com.teldatia.activity.DrawableImageViewHolder;
import com.teldatia.activity.IconHelper;

import java.util.ArrayList;

/**
 * Grid of icon names for a custom mood. One icon at most is chosen.
 */
public class MoodIconAdapter extends RecyclerView.Adapter<DrawableImageViewHolder> {
    private Context mContext;
    private ArrayList<String> mIconImageNames;
    /**
     * Null until the first tap. It is an Integer so that "nothing chosen" stays distinct from
     * position 0.
     */
    private Integer mSelectedIndex;

    public MoodIconAdapter(Context context, ArrayList<String> iconImageNames) {
        mContext = context;
        mIconImageNames = iconImageNames;
    }

    @NonNull
    @Override
    public DrawableImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_item_activity_icon, parent, false);
        return new DrawableImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DrawableImageViewHolder holder, int position) {
        // The Integer is unboxed for the comparison only after the null check, so a null selection
        // never reaches the == test.
        holder.bind(IconHelper.getPrimaryTintedDrawable(mContext, mIconImageNames.get(position)),
                mSelectedIndex != null && mSelectedIndex == position);
        holder.setOnClickListener(v -> {
            Integer previousIndex = mSelectedIndex;
            // The position is read from the holder when the tap happens, not from the bind-time
            // position, because a recycled holder may now show another row.
            mSelectedIndex = holder.getAdapterPosition();
            if (previousIndex != null) {
                // Redrawing the old cell clears its highlight. Without this call, two cells would
                // look chosen.
                notifyItemChanged(previousIndex);
            }
            notifyItemChanged(mSelectedIndex);
        });
    }

    @Override
    public int getItemCount() {
        return mIconImageNames.size();
    }

    public String getSelectedIconImageName() {
        return mSelectedIndex == null ? null : mIconImageNames.get(mSelectedIndex);
    }
}
