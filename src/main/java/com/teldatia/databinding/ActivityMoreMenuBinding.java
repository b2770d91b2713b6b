/*
 * Binds the three required views of the more menu layout: a RecyclerView list, the nav bar and the
 * included toolbar. inflate builds the view tree and passes its root to bind, which looks each
 * view up in order and throws, naming the first one missing. Only a full set reaches the private
 * constructor.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;
import com.teldatia.navbar.NavBar;

public final class ActivityMoreMenuBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Looked up with resource id menu_list; the field name is its camelCase form.
     */
    @NonNull
    public final RecyclerView menuList;

    @NonNull
    public final NavBar navBar;

    @NonNull
    public final ToolbarBinding toolbarLayout;

    private ActivityMoreMenuBinding(@NonNull RelativeLayout rootView,
            @NonNull RecyclerView menuList, @NonNull NavBar navBar,
            @NonNull ToolbarBinding toolbarLayout) {
        this.rootView = rootView;
        this.menuList = menuList;
        this.navBar = navBar;
        this.toolbarLayout = toolbarLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMoreMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMoreMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only for layout parameters; attaching is done by addView below, which
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_more_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMoreMenuBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the error below can name the missing one.
        int id;
        // A failed lookup breaks out of this block with id set to the missing view's id; a
        // complete set returns from inside it, so the throw below runs only on failure.
        missingId: {
            id = R.id.menu_list;
            RecyclerView menuList = rootView.findViewById(id);
            if (menuList == null) {
                break missingId;
            }

            id = R.id.navBar;
            NavBar navBar = rootView.findViewById(id);
            if (navBar == null) {
                break missingId;
            }

            id = R.id.toolbar_layout;
            View toolbarLayout = rootView.findViewById(id);
            if (toolbarLayout == null) {
                break missingId;
            }
            // The toolbar is an included layout, so it is found as a plain View and its inner
            // views are resolved by ToolbarBinding.bind.
            ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

            // The cast requires the layout root to be a RelativeLayout, or it throws
            // ClassCastException after every lookup has passed.
            return new ActivityMoreMenuBinding((RelativeLayout) rootView, menuList, navBar,
                    binding_toolbarLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
