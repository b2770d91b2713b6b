/*
 * Lists the children of the current triage node, each a choice that opens the next screen. The
 * title comes from the node's header or the generic support title. A chosen child is handed to the
 * event listener, which decides which screen shows it.
 */
package com.teldatia.support;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.teldatia.R;
import com.teldatia.databinding.FragmentToolbarRecyclerViewBinding;
import com.teldatia.logs.viewholders.HorizontalDividerItemDecoration;

/**
 * One level of the triage tree: the node's children to choose from. The top level also offers
 * writing to support straight away.
 */
public class SupportTriageListFragment extends AbstractSupportTriageFragment {

    protected FragmentToolbarRecyclerViewBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentToolbarRecyclerViewBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Uses the node's header only when the node exists and the header is non-empty; otherwise
        // the generic support title is used.
        if (getTreeNode() != null && !TextUtils.isEmpty(getTreeNode().textEntryHeader)) {
            setTitle(getTreeNode().textEntryHeader);
        } else {
            setTitle(R.string.support);
        }
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.addItemDecoration(HorizontalDividerItemDecoration.withGreyLine(requireContext()));
        // Each tap forwards the tapped child node to the activity, which switches to the fragment
        // for that node.
        binding.recyclerView.setAdapter(new SupportTriageAdapter(getContext(), getTreeNode().children,
                node -> getEventListener().switchToFragmentWithNode(node)));
    }

    @Override
    protected Toolbar toolbar() {
        // Valid only after onCreateView has set the binding.
        return binding.toolbarLayout.toolbar;
    }
}
