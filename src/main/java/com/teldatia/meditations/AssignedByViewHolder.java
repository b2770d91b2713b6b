/*
 * A RecyclerView row whose whole item view is one TextView, showing one of two strings depending
 * on who assigned the item. create inflates the row without attaching it to the parent and wraps
 * it, then bind sets the text.
 */
package com.teldatia.meditations;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teldatia.R;

public class AssignedByViewHolder extends RecyclerView.ViewHolder {
    public static AssignedByViewHolder create(Context context, ViewGroup parent) {
        View v = LayoutInflater.from(context)
                .inflate(R.layout.list_item_assigned_by, parent, false);
        return new AssignedByViewHolder(v);
    }

    private TextView mTextView;

    private AssignedByViewHolder(View itemView) {
        super(itemView);
        // The inflated layout's root must be a TextView, or this cast throws ClassCastException.
        mTextView = (TextView) itemView;
    }

    public void bind(boolean assignedToYou) {
        int resId = assignedToYou
                ? R.string.meditations_assigned_by_you
                : R.string.meditations_assigned_by_others;
        mTextView.setText(resId);
    }
}
