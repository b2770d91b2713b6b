/*
 * Binds the views of the simple trigger-add layout, whose root is a FrameLayout: a ListView, one
 * button, and the included throbber and toolbar. Inflation passes the root to bind, which checks
 * each view in order and wraps the two included layouts in their own bindings. It throws, naming
 * the first missing view, before any instance is built.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class ActivityMyTriggersSimpleAddBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ListView listView;

    @NonNull
    public final Button somethingElseButton;

    /**
     * Uses ThrobberBinding, not the ThrobberLowerBinding of the list and trends screens, so the
     * included throbber here is a different included layout.
     */
    @NonNull
    public final ThrobberBinding throbber;

    @NonNull
    public final ToolbarBinding toolbarLayout;

    private ActivityMyTriggersSimpleAddBinding(@NonNull FrameLayout rootView,
            @NonNull ListView listView, @NonNull Button somethingElseButton,
            @NonNull ThrobberBinding throbber, @NonNull ToolbarBinding toolbarLayout) {
        this.rootView = rootView;
        this.listView = listView;
        this.somethingElseButton = somethingElseButton;
        this.throbber = throbber;
        this.toolbarLayout = toolbarLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMyTriggersSimpleAddBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyTriggersSimpleAddBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the returned view is this layout's root; parent, which must be
        // non-null when attachToParent is true, only provides layout parameters before addView.
        View root = inflater.inflate(R.layout.activity_my_triggers_simple_add, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMyTriggersSimpleAddBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the error below can name the missing one.
        int id;
        // Lookups stop at the first null through break, and id then holds that view's id for the
        // message after the block.
        missingId: {
            id = R.id.listView;
            ListView listView = rootView.findViewById(id);
            if (listView == null) {
                break missingId;
            }

            id = R.id.somethingElseButton;
            Button somethingElseButton = rootView.findViewById(id);
            if (somethingElseButton == null) {
                break missingId;
            }

            id = R.id.throbber;
            // Fetched as a plain View because it is the root of an included layout, whose inner
            // views ThrobberBinding.bind resolves.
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

            // Casting to FrameLayout throws ClassCastException if the layout root has another
            // type, even after every lookup has passed.
            return new ActivityMyTriggersSimpleAddBinding((FrameLayout) rootView, listView,
                    somethingElseButton, binding_throbber, binding_toolbarLayout);
        }
        // getResourceName turns the failing numeric id into its resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
