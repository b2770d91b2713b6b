/*
 * Binds the primary_secondary_list_entry layout, a LinearLayout root with two text labels. inflate
 * builds the tree and passes it to bind. bind finds primaryTextLabel, then secondaryTextLabel, and
 * either wraps them with the root or throws a NullPointerException naming the first ID not found.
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

public final class PrimarySecondaryListEntryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView primaryTextLabel;

    @NonNull
    public final TextView secondaryTextLabel;

    private PrimarySecondaryListEntryBinding(@NonNull LinearLayout rootView,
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
    public static PrimarySecondaryListEntryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PrimarySecondaryListEntryBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // attachToRoot is always false here, so the returned root is the entry itself. Attaching,
        // when requested, is done afterwards with addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.primary_secondary_list_entry, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PrimarySecondaryListEntryBinding bind(@NonNull View rootView) {
        int id;
        // A null lookup jumps past the return to the code after this block. Because id was set
        // just before that lookup, the message names the missing view. For example, if only
        // secondaryTextLabel is absent, the primary label is found and the error reports
        // secondaryTextLabel.
        missingId: {
            id = R.id.primaryTextLabel;
            TextView primaryTextLabel = rootView.findViewById(id);
            if (primaryTextLabel == null) {
                break missingId;
            }

            id = R.id.secondaryTextLabel;
            TextView secondaryTextLabel = rootView.findViewById(id);
            if (secondaryTextLabel == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's root is not a LinearLayout.
            return new PrimarySecondaryListEntryBinding((LinearLayout) rootView, primaryTextLabel, secondaryTextLabel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
