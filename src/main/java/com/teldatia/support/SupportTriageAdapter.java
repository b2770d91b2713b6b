/*
 * Shows a list of triage tree nodes as rows inflated from list_item_triage_node. Each row's view
 * holder displays its node, and a click reports that node to the OnNodeClickListener given at
 * construction.
 */
package com.teldatia.support;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.teldatia.R;
import com.teldatia.jsonmapped.SupportTriageTreeNode;

import java.util.ArrayList;

public class SupportTriageAdapter extends RecyclerView.Adapter<TriageNodeViewHolder> {
    private Context mContext;
    private OnNodeClickListener mListener;
    private ArrayList<SupportTriageTreeNode> mNodes;

    public SupportTriageAdapter(Context context,
                                ArrayList<SupportTriageTreeNode> nodes,
                                OnNodeClickListener listener) {
        mContext = context;
        // The caller's list is kept as given, and its size is the item count.
        mNodes = nodes;
        mListener = listener;
    }

    private Context getContext() {
        return mContext;
    }

    private SupportTriageTreeNode getNode(int position) {
        return mNodes.get(position);
    }

    @Override
    public int getItemCount() {
        return mNodes.size();
    }

    @Override
    public void onBindViewHolder(TriageNodeViewHolder holder, int position) {
        final SupportTriageTreeNode node = getNode(position);
        holder.bind(node);
        // The click listener is set again on every bind because holders are recycled. The final
        // node captured here is the one bound at this position.
        holder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onNodeClicked(node);
            }
        });
    }

    @Override
    public TriageNodeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(getContext())
                .inflate(R.layout.list_item_triage_node, parent, false);
        return new TriageNodeViewHolder(v);
    }

    /**
     * Implemented by the list's owner to react when a row's node is tapped.
     */
    public interface OnNodeClickListener {
        void onNodeClicked(SupportTriageTreeNode node);
    }
}
