/*
 * Runs the support triage flow. On first creation it requests the triage tree from the server with
 * a throbber showing, then puts a top fragment for the root node into the fragment container.
 * Fragments call back through SupportTriageEventListener to go deeper, pop back, toggle the
 * throbber or finish with RESULT_OK. Each fragment transaction is first checked with
 * isBadStateForFragmentTransaction. A tree that arrives while that check is true waits in
 * mPendingTree until onPostResume adds it.
 */
package com.teldatia.support;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

import com.teldatia.FailureRetryHandler;
import com.teldatia.R;
import com.teldatia.RRNoDrawActivity;
import com.teldatia.databinding.ActivitySupportTriageBinding;
import com.teldatia.dialog.GenericNetworkFailureDialog;
import com.teldatia.jsonmapped.SAMapper;
import com.teldatia.jsonmapped.SupportTriageTreeNode;
import com.teldatia.sahttp.SAHTTPDelegate;
import com.teldatia.sahttp.SAHTTPRequest;

import java.util.ArrayList;
import java.util.HashMap;

import javax.annotation.Nullable;

import org.codehaus.jackson.node.ObjectNode;

public class SupportTriageActivity extends RRNoDrawActivity implements SupportTriageEventListener {
    private SupportTriageTopFragment mTopFragment;
    private ActivitySupportTriageBinding binding;
    /**
     * Holds a tree that arrived while transactions were not allowed. It is null at all other
     * times.
     */
    private SupportTriageTreeNode mPendingTree;

    private void fetchTree() {
        binding.throbber.throbber.setVisibility(View.VISIBLE);
        ObjectNode postBody = SAMapper.objectMapperInstance().createObjectNode();
        postBody.put("app_type", "android");
        // The request body carries only app_type set to android. The reply is mapped to a
        // SupportTriageTreeNode.
        new SAHTTPRequest<>("get_support_triage_tree", postBody, new SAHTTPDelegate<SupportTriageTreeNode>() {
            @Override
            public void requestFailed(FailureType failType, String errorMessage, int status,
                                      HashMap<String, Object> dict) {
                binding.throbber.throbber.setVisibility(View.GONE);
                GenericNetworkFailureDialog.createDialog(SupportTriageActivity.this,
                        new FailureRetryHandler() {
                            @Override
                            public void retry() {
                                // Retrying repeats the whole fetch, including showing the throbber
                                // again.
                                fetchTree();
                            }
                        })
                        .show();
            }

            @Override
            public void requestSuccess(SupportTriageTreeNode node, int status) {
                // If a transaction can no longer be committed, the result is kept and the top
                // fragment is added when the activity resumes.
                if (isBadStateForFragmentTransaction()) { mPendingTree = node; return; }

                addTopFragment(node);
            }
        }, 1, SupportTriageTreeNode.class, app);
    }

    private void addTopFragment(SupportTriageTreeNode node) {
        binding.throbber.throbber.setVisibility(View.GONE);
        mTopFragment = new SupportTriageTopFragment();
        Bundle args = new Bundle();
        args.putParcelable(AbstractSupportTriageFragment.TREE_NODE_ARG, node);
        mTopFragment.setArguments(args);
        // The top fragment is added without a back stack entry, so popFragment never removes it.
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.fragment_container, mTopFragment)
                .commit();
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        if (mPendingTree != null && !isBadStateForFragmentTransaction()) {
            SupportTriageTreeNode node = mPendingTree;
            // The pending tree is cleared before adding, so a later resume cannot add a second top
            // fragment.
            mPendingTree = null;
            addTopFragment(node);
        }
    }

    private void switchToFragment(Fragment fragment) {
        // Navigation asked for while transactions are not allowed is dropped, not deferred like
        // the initial tree.
        if (isBadStateForFragmentTransaction()) { return; }

        // The four animations are enter and exit going forward, then enter and exit on pop. Adding
        // to the back stack lets popFragment undo the replace.
        getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(
                        R.anim.slide_in_right,
                        R.anim.slide_out_left,
                        R.anim.slide_in_left,
                        R.anim.slide_out_right)
                .replace(R.id.fragment_container, fragment)
                .addToBackStack(null)
                .commit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySupportTriageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupActivity("");
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // After recreation the fragment manager restores the existing fragment, so the tree is
        // fetched only when the container is empty.
        if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) == null) {
            fetchTree();
        }
    }

    @Override
    public void popFragment() {
        // A pop asked for while transactions are not allowed is ignored.
        if (isBadStateForFragmentTransaction()) { return; }

        getSupportFragmentManager().popBackStack();
    }

    @Override
    public void setThrobberVisibility(int visibility) {
        binding.throbber.throbber.setVisibility(visibility);
    }

    @Override
    public void supportFinished() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void switchToFragmentWithNode(@Nullable SupportTriageTreeNode node) {
        Fragment fragment;
        // The screen is chosen from the node's shape. A null node, or a node with no children and
        // no resourceUrl, gets the ticket form. A childless node with a resourceUrl gets the info
        // screen. A node with any children gets the list.
        if (node == null) {
            fragment = new SupportTriageTicketFragment();
        }
        else {
            if (node.children == null || node.children.isEmpty()) {
                if (node.resourceUrl != null) {
                    fragment = new SupportTriageInfoFragment();
                }
                else {
                    fragment = new SupportTriageTicketFragment();
                }
            }
            else {
                fragment = new SupportTriageListFragment();
            }
        }
        Bundle args = new Bundle();
        // The node, even when null, is passed the same way as for the top fragment.
        args.putParcelable(AbstractSupportTriageFragment.TREE_NODE_ARG, node);
        fragment.setArguments(args);
        switchToFragment(fragment);
    }
}
