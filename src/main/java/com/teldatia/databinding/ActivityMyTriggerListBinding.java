/*
 * Binds the views of the trigger list layout: two buttons, an info text, a ListView, the nav bar
 * and two included sub-layouts. Either inflate method ends in bind, which looks each view up under
 * the root in field order and wraps the included throbber and toolbar in their own bindings. It
 * throws NullPointerException naming the first missing view, so only a complete set reaches the
 * private constructor and every public field is non-null.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;
import com.teldatia.navbar.NavBar;

public final class ActivityMyTriggerListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button addButton;

    @NonNull
    public final Button hideShowNotesButton;

    @NonNull
    public final TextView infoText;

    @NonNull
    public final ListView listView;

    @NonNull
    public final NavBar navBar;

    /**
     * Wraps the included view with id throbber in a ThrobberLowerBinding, the same type the mood
     * trends binding uses, rather than the plain ThrobberBinding.
     */
    @NonNull
    public final ThrobberLowerBinding throbber;

    @NonNull
    public final ToolbarBinding toolbarLayout;

    /**
     * The parameter order must match the constructor call at the end of bind.
     */
    private ActivityMyTriggerListBinding(@NonNull RelativeLayout rootView,
            @NonNull Button addButton, @NonNull Button hideShowNotesButton,
            @NonNull TextView infoText, @NonNull ListView listView, @NonNull NavBar navBar,
            @NonNull ThrobberLowerBinding throbber, @NonNull ToolbarBinding toolbarLayout) {
        this.rootView = rootView;
        this.addButton = addButton;
        this.hideShowNotesButton = hideShowNotesButton;
        this.infoText = infoText;
        this.listView = listView;
        this.navBar = navBar;
        this.throbber = throbber;
        this.toolbarLayout = toolbarLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMyTriggerListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyTriggerListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout root itself; parent, when given,
        // only supplies its layout parameters.
        View root = inflater.inflate(R.layout.activity_my_trigger_list, parent, false);
        // Attaching by hand requires a non-null parent whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMyTriggerListBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the error below can name the missing one.
        int id;
        // Every failed lookup leaves this block by break with id still naming the missing view;
        // success returns from within, so the code after the block runs only on failure.
        missingId: {
            id = R.id.addButton;
            Button addButton = rootView.findViewById(id);
            if (addButton == null) {
                break missingId;
            }

            id = R.id.hideShowNotesButton;
            Button hideShowNotesButton = rootView.findViewById(id);
            if (hideShowNotesButton == null) {
                break missingId;
            }

            id = R.id.infoText;
            TextView infoText = rootView.findViewById(id);
            if (infoText == null) {
                break missingId;
            }

            id = R.id.listView;
            ListView listView = rootView.findViewById(id);
            if (listView == null) {
                break missingId;
            }

            id = R.id.navBar;
            NavBar navBar = rootView.findViewById(id);
            if (navBar == null) {
                break missingId;
            }

            id = R.id.throbber;
            // Looked up as a plain View because it is the root of an included layout;
            // ThrobberLowerBinding.bind then resolves the views inside it.
            View throbber = rootView.findViewById(id);
            if (throbber == null) {
                break missingId;
            }
            ThrobberLowerBinding binding_throbber = ThrobberLowerBinding.bind(throbber);

            // The resource id is toolbar_layout with an underscore, while the field keeps the
            // camelCase name toolbarLayout.
            id = R.id.toolbar_layout;
            View toolbarLayout = rootView.findViewById(id);
            if (toolbarLayout == null) {
                break missingId;
            }
            ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

            // The layout root must be a RelativeLayout for this cast to succeed.
            return new ActivityMyTriggerListBinding((RelativeLayout) rootView, addButton,
                    hideShowNotesButton, infoText, listView, navBar, binding_throbber,
                    binding_toolbarLayout);
        }
        // getResourceName turns the numeric id into a readable resource name, so if listView were
        // missing the message would end in id/listView rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
