/*
 * Wraps the inflated popover_menu layout, whose root must be a RelativeLayout, and exposes only
 * that root. Both inflate overloads end in bind, which checks the view for null and casts it. No
 * child views are looked up, so the layout's contents can change without touching this class.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class PopoverMenuBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    private PopoverMenuBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopoverMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopoverMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can give the root matching layout params.
        // Attaching is done below by hand, and needs a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.popover_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopoverMenuBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new PopoverMenuBinding((RelativeLayout) rootView);
    }
}
