/*
 * Holds one row of a triage list and shows a node's list text.
 */
package com.teldatia.support;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teldatia.jsonmapped.SupportTriageTreeNode;

/**
 * One choice of a triage list: the node's list text.
 */
public class TriageNodeViewHolder extends RecyclerView.ViewHolder {

    private final TextView mTextView;

    public TriageNodeViewHolder(View itemView) {
        super(itemView);
        // The row view itself must be a TextView, or this cast fails.
        mTextView = (TextView) itemView;
    }

    public void bind(SupportTriageTreeNode node) {
        mTextView.setText(node.listEntryText);
    }

    /**
     * Clicks go to the whole row.
     */
    public void setOnClickListener(View.OnClickListener listener) {
        itemView.setOnClickListener(listener);
    }
}
