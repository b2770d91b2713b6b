/*
 * Wraps the expand and collapse images of a day-stars section inflated straight into a
 * caller-supplied parent. inflate attaches the layout to that parent and then binds against the
 * parent itself, so getRoot returns the parent rather than a separate row view. bind throws if
 * either image cannot be found.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

import java.util.Objects;

public final class ExpandableDayStarsBinding implements ViewBinding {

    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView dayStarsCollapse;

    @NonNull
    public final ImageView dayStarsExpand;

    private ExpandableDayStarsBinding(@NonNull View rootView, @NonNull ImageView dayStarsCollapse,
            @NonNull ImageView dayStarsExpand) {
        this.rootView = rootView;
        this.dayStarsCollapse = dayStarsCollapse;
        this.dayStarsExpand = dayStarsExpand;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ExpandableDayStarsBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A parent is required because the layout is always attached to it.
        Objects.requireNonNull(parent, "parent");
        // The two-argument inflate attaches to parent, and bind then searches the parent's whole
        // subtree for the ids.
        inflater.inflate(R.layout.expandable_day_stars, parent);
        return bind(parent);
    }

    @NonNull
    public static ExpandableDayStarsBinding bind(@NonNull View rootView) {
        // Tracks the id of the view being looked up so a missing one can be reported.
        int id;
        missingId: {
            // id is set before each search, so the exception names the first image not found.
            id = R.id.dayStarsCollapse;
            ImageView dayStarsCollapse = rootView.findViewById(id);
            if (dayStarsCollapse == null) {
                break missingId;
            }

            id = R.id.dayStarsExpand;
            ImageView dayStarsExpand = rootView.findViewById(id);
            if (dayStarsExpand == null) {
                break missingId;
            }

            return new ExpandableDayStarsBinding(rootView, dayStarsCollapse, dayStarsExpand);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
