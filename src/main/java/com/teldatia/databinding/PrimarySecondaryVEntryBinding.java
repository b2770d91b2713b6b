/*
 * Binds the primary_secondary_v_entry layout: a LinearLayout root holding two TextViews with the
 * IDs primaryTextLabel and secondaryTextLabel, the same ID constants
 * PrimarySecondaryListEntryBinding uses. The inflate overloads create the tree and delegate to
 * bind, which returns the binding only when both labels are found.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class PrimarySecondaryVEntryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView primaryTextLabel;

    @NonNull
    public final TextView secondaryTextLabel;

    private PrimarySecondaryVEntryBinding(@NonNull LinearLayout rootView,
                                     @NonNull TextView primaryTextLabel,
                                     @NonNull TextView secondaryTextLabel) {
        this.rootView = rootView;
        this.primaryTextLabel = primaryTextLabel;
        this.secondaryTextLabel = secondaryTextLabel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PrimarySecondaryVEntryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PrimarySecondaryVEntryBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // Passing parent lets the inflater give the root layout params that match that parent.
        // Passing false keeps the root unattached, so bind receives the layout root.
        View root = inflater.inflate(R.layout.primary_secondary_v_entry, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PrimarySecondaryVEntryBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.primaryTextLabel;
            // findViewById searches rootView and its descendants and casts the match to TextView.
            // A view with this ID but of another widget type raises ClassCastException here, not
            // the missing-view error.
            TextView primaryTextLabel = rootView.findViewById(id);
            if (primaryTextLabel == null) {
                break missingId;
            }

            id = R.id.secondaryTextLabel;
            TextView secondaryTextLabel = rootView.findViewById(id);
            if (secondaryTextLabel == null) {
                break missingId;
            }

            return new PrimarySecondaryVEntryBinding((LinearLayout) rootView, primaryTextLabel, secondaryTextLabel);
        }
        // getResourceName turns the numeric ID into its package-qualified resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
