/*
 * Shows one triage answer page in a web view above a button for writing to support. onCreateView
 * builds the layout in code and tags the web view and the button. onViewCreated finds them by
 * those tags, sets the title, loads the node's resource URL and wires the button. The holding
 * activity's throbber is shown until the page finishes loading.
 */
package com.teldatia.support;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.teldatia.R;
import com.teldatia.databinding.ToolbarBinding;
import com.teldatia.util.DarkWebViewHelper;

/**
 * A leaf of the triage tree that answers with a page (the node's resource URL). If the page does
 * not help, the patient can still write to support.
 */
public class SupportTriageInfoFragment extends AbstractSupportTriageFragment {

    private ToolbarBinding mToolbar;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is built in code; the toolbar binding is inflated into the root first, so it
        // sits above the page.
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        mToolbar = ToolbarBinding.inflate(inflater, root, true);
        WebView webView = new WebView(requireContext());
        webView.setTag("webView");
        // Height 0 with weight 1 lets the page take all the height that the toolbar and button
        // leave.
        root.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        Button contact = new Button(getContext());
        contact.setTag("contactButton");
        contact.setText(R.string.menu_item_app_support_and_feedback);
        root.addView(contact, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Falls back to the generic support title when the node has no list text.
        setTitle(!TextUtils.isEmpty(getTreeNode().listEntryText) ? getTreeNode().listEntryText : getString(R.string.support));
        WebView webView = view.findViewWithTag("webView");
        DarkWebViewHelper.darkenIfNeeded(getContext(), webView);
        getEventListener().setThrobberVisibility(View.VISIBLE);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView v, String url) {
                // The page can finish after the fragment has been detached; without a context the
                // listener call is skipped.
                if (getContext() != null) {
                    getEventListener().setThrobberVisibility(View.GONE);
                }
            }
        });
        webView.loadUrl(getTreeNode().resourceUrl);
        view.findViewWithTag("contactButton").setOnClickListener(v -> getEventListener().switchToFragmentWithNode(null));
    }

    @Override
    protected Toolbar toolbar() {
        return mToolbar.toolbar;
    }
}
