/*
 * Binds the program_goals_review layout: a FrameLayout root holding two LinearLayouts (contentView
 * and goalContainer), an intro WebView, a next button, and throbber and toolbar sub-layouts
 * wrapped in their own bindings. The inflate overloads create the tree and call bind. bind
 * resolves the six IDs in order, builds each nested binding once its root is found, and returns
 * the whole set. A missing ID aborts with a NullPointerException naming it.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class ProgramGoalsReviewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout contentView;

    @NonNull
    public final LinearLayout goalContainer;

    @NonNull
    public final WebView introWebView;

    @NonNull
    public final Button nextButton;

    /**
     * Nested binding over the view with ID throbber. This class keeps no direct reference to that
     * view, only this wrapper.
     */
    @NonNull
    public final ThrobberBinding throbber;

    @NonNull
    public final ToolbarBinding toolbarLayout;

    private ProgramGoalsReviewBinding(@NonNull FrameLayout rootView,
            @NonNull LinearLayout contentView, @NonNull LinearLayout goalContainer,
            @NonNull WebView introWebView, @NonNull Button nextButton,
            @NonNull ThrobberBinding throbber, @NonNull ToolbarBinding toolbarLayout) {
        this.rootView = rootView;
        this.contentView = contentView;
        this.goalContainer = goalContainer;
        this.introWebView = introWebView;
        this.nextButton = nextButton;
        this.throbber = throbber;
        this.toolbarLayout = toolbarLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProgramGoalsReviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProgramGoalsReviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false, so root is the FrameLayout itself. When attachToParent
        // is true, the root is added to parent afterwards, and parent must then be non-null.
        View root = inflater.inflate(R.layout.program_goals_review, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProgramGoalsReviewBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first and leaves the block with break on null, so the code after the
        // block knows which view failed. For instance, with goalContainer absent, contentView is
        // found, id is R.id.goalContainer, and the WebView, button and sub-layouts are never
        // searched.
        missingId: {
            id = R.id.contentView;
            LinearLayout contentView = rootView.findViewById(id);
            if (contentView == null) {
                break missingId;
            }

            id = R.id.goalContainer;
            LinearLayout goalContainer = rootView.findViewById(id);
            if (goalContainer == null) {
                break missingId;
            }

            id = R.id.introWebView;
            WebView introWebView = rootView.findViewById(id);
            if (introWebView == null) {
                break missingId;
            }

            id = R.id.nextButton;
            Button nextButton = rootView.findViewById(id);
            if (nextButton == null) {
                break missingId;
            }

            id = R.id.throbber;
            View throbber = rootView.findViewById(id);
            if (throbber == null) {
                break missingId;
            }
            ThrobberBinding binding_throbber = ThrobberBinding.bind(throbber);

            id = R.id.toolbar_layout;
            View toolbarLayout = rootView.findViewById(id);
            if (toolbarLayout == null) {
                break missingId;
            }
            ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

            // Casts the root to FrameLayout. A layout whose root is another type throws
            // ClassCastException here, after all child lookups have succeeded.
            return new ProgramGoalsReviewBinding((FrameLayout) rootView, contentView,
                    goalContainer, introWebView, nextButton, binding_throbber,
                    binding_toolbarLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
