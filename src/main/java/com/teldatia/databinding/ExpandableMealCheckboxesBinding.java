/*
 * Wraps the expand and collapse images of a meal-checkbox section, inflated directly into a given
 * parent. inflate always attaches the layout to that parent and binds against the parent, so the
 * parent serves as the root. bind needs both images and throws when one is absent.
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

public final class ExpandableMealCheckboxesBinding implements ViewBinding {

    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView mealCheckBoxesCollapse;

    @NonNull
    public final ImageView mealCheckBoxesExpand;

    private ExpandableMealCheckboxesBinding(@NonNull View rootView,
            @NonNull ImageView mealCheckBoxesCollapse, @NonNull ImageView mealCheckBoxesExpand) {
        this.rootView = rootView;
        this.mealCheckBoxesCollapse = mealCheckBoxesCollapse;
        this.mealCheckBoxesExpand = mealCheckBoxesExpand;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ExpandableMealCheckboxesBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A null parent is rejected at once because there would be nothing to attach the layout
        // to.
        Objects.requireNonNull(parent, "parent");
        // With a non-null root, this inflate call attaches the layout to parent. bind(parent) then
        // looks for the ids anywhere under the parent.
        inflater.inflate(R.layout.expandable_meal_checkboxes, parent);
        return bind(parent);
    }

    @NonNull
    public static ExpandableMealCheckboxesBinding bind(@NonNull View rootView) {
        // Tracks the id of the view being looked up so a missing one can be reported.
        int id;
        missingId: {
            // When an image is missing, the break leaves id on that image's id, which the
            // exception then names.
            id = R.id.mealCheckBoxesCollapse;
            ImageView mealCheckBoxesCollapse = rootView.findViewById(id);
            if (mealCheckBoxesCollapse == null) {
                break missingId;
            }

            id = R.id.mealCheckBoxesExpand;
            ImageView mealCheckBoxesExpand = rootView.findViewById(id);
            if (mealCheckBoxesExpand == null) {
                break missingId;
            }

            // Unlike the row bindings, the root is kept as a plain View, so any parent type is
            // accepted.
            return new ExpandableMealCheckboxesBinding(rootView, mealCheckBoxesCollapse,
                    mealCheckBoxesExpand);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
