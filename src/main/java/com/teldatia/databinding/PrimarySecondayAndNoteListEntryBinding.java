/*
 * Binds the primary_seconday_and_note_list_entry layout, a LinearLayout root with a notes TextView
 * and primary and secondary labels. inflate creates the tree and calls bind. bind checks
 * notesTextView, primaryTextLabel and secondaryTextLabel in that order and throws for the first
 * one absent. So a layout missing both the notes view and the secondary label reports only
 * notesTextView.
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

public final class PrimarySecondayAndNoteListEntryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView notesTextView;

    @NonNull
    public final TextView primaryTextLabel;

    @NonNull
    public final TextView secondaryTextLabel;

    private PrimarySecondayAndNoteListEntryBinding(@NonNull LinearLayout rootView,
            @NonNull TextView notesTextView, @NonNull TextView primaryTextLabel,
            @NonNull TextView secondaryTextLabel) {
        this.rootView = rootView;
        this.notesTextView = notesTextView;
        this.primaryTextLabel = primaryTextLabel;
        this.secondaryTextLabel = secondaryTextLabel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PrimarySecondayAndNoteListEntryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PrimarySecondayAndNoteListEntryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets parent only for layout params. When attachToParent is true, the root
        // is added to parent by hand, so parent cannot be null in that case.
        View root = inflater.inflate(R.layout.primary_seconday_and_note_list_entry, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PrimarySecondayAndNoteListEntryBinding bind(@NonNull View rootView) {
        int id;
        // id is overwritten before every lookup, so breaking out of this block leaves the ID of
        // the view that failed. The code after the block turns that ID into a resource name for
        // the exception message.
        missingId: {
            id = R.id.notesTextView;
            TextView notesTextView = rootView.findViewById(id);
            if (notesTextView == null) {
                break missingId;
            }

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

            return new PrimarySecondayAndNoteListEntryBinding((LinearLayout) rootView,
                    notesTextView, primaryTextLabel, secondaryTextLabel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
