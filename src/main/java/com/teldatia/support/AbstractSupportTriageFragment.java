/*
 * Base for the support triage screens. On attach it takes the hosting context as the event
 * listener, and on create it reads the tree node from its arguments under TREE_NODE_ARG.
 * Subclasses supply a toolbar, and the two setTitle overloads write into it.
 */
package com.teldatia.support;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.StringRes;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.teldatia.jsonmapped.SupportTriageTreeNode;

public abstract class AbstractSupportTriageFragment extends Fragment {
    public static final String TREE_NODE_ARG = "tree_node_arg";

    private SupportTriageEventListener mListener;
    private SupportTriageTreeNode mTreeNode;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The cast fails at attach with a clear message, so subclasses can call
            // getEventListener without checking its type.
            mListener = (SupportTriageEventListener) context;
        }
        catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement SupportTriageEventListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every subclass must be created with an arguments bundle, or getArguments returns null
        // here. The node inside may be null, as it is for a ticket screen opened without a node.
        mTreeNode = getArguments().getParcelable(TREE_NODE_ARG);
    }

    /**
     * Both setTitle overloads call this, so the toolbar must already exist when they run.
     */
    protected abstract Toolbar toolbar();

    protected void setTitle(@StringRes int resId) {
        toolbar().setTitle(resId);
    }

    protected void setTitle(CharSequence title) {
        toolbar().setTitle(title);
    }

    public SupportTriageEventListener getEventListener() {
        return mListener;
    }

    public SupportTriageTreeNode getTreeNode() { return mTreeNode; }
}
