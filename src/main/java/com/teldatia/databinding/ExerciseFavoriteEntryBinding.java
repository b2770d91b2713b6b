/*
 * Wraps one inflated favorite-exercise row and exposes its text view and its delete, edit and log
 * buttons as fields. The inflate overloads inflate the layout and then call bind. bind looks up
 * each required view and throws if any is missing, so a returned instance always holds all four.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class ExerciseFavoriteEntryBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView contentTextView;

    @NonNull
    public final Button deleteButton;

    @NonNull
    public final Button editButton;

    @NonNull
    public final Button logButton;

    private ExerciseFavoriteEntryBinding(@NonNull LinearLayout rootView, @NonNull TextView contentTextView,
            @NonNull Button deleteButton, @NonNull Button editButton, @NonNull Button logButton) {
        this.rootView = rootView;
        this.contentTextView = contentTextView;
        this.deleteButton = deleteButton;
        this.editButton = editButton;
        this.logButton = logButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ExerciseFavoriteEntryBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the row is inflated without layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ExerciseFavoriteEntryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The row is inflated with attach set to false, so the parent only supplies layout params,
        // and it is added afterwards when requested. attachToParent true with a null parent throws
        // a NullPointerException.
        View root = inflater.inflate(R.layout.exercise_favorite_entry, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ExerciseFavoriteEntryBinding bind(@NonNull View rootView) {
        // Tracks the id of the view being looked up so a missing one can be reported.
        int id;
        // id is set before each lookup, so when the first missing view breaks out of the block,
        // the exception names that view's resource. The views are checked in the order text,
        // delete, edit, log.
        missingId: {
            id = R.id.contentTextView;
            TextView contentTextView = rootView.findViewById(id);
            if (contentTextView == null) {
                break missingId;
            }

            id = R.id.deleteButton;
            Button deleteButton = rootView.findViewById(id);
            if (deleteButton == null) {
                break missingId;
            }

            id = R.id.editButton;
            Button editButton = rootView.findViewById(id);
            if (editButton == null) {
                break missingId;
            }

            id = R.id.logButton;
            Button logButton = rootView.findViewById(id);
            if (logButton == null) {
                break missingId;
            }

            // The root must itself be a LinearLayout; any other view type fails with a
            // ClassCastException here.
            return new ExerciseFavoriteEntryBinding((LinearLayout) rootView, contentTextView,
                    deleteButton, editButton, logButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
