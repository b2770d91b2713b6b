/*
 * Holds one inflated recent-exercise row, giving typed access to its text view and log button.
 * inflate creates the layout and hands it to bind. bind requires both views to be present and
 * otherwise throws, naming the missing id.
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

public final class ExerciseRecentEntryBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView contentTextView;

    @NonNull
    public final Button logButton;

    private ExerciseRecentEntryBinding(@NonNull LinearLayout rootView,
            @NonNull TextView contentTextView, @NonNull Button logButton) {
        this.rootView = rootView;
        this.contentTextView = contentTextView;
        this.logButton = logButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ExerciseRecentEntryBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the row gets no layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ExerciseRecentEntryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false and adding the view afterwards keeps the parent's layout params. Asking to
        // attach with a null parent fails with a NullPointerException.
        View root = inflater.inflate(R.layout.exercise_recent_entry, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ExerciseRecentEntryBinding bind(@NonNull View rootView) {
        // Tracks the id of the view being looked up so a missing one can be reported.
        int id;
        // Breaking out of the labeled block skips the constructor, leaving id set to the first
        // view not found, which the exception reports.
        missingId: {
            id = R.id.contentTextView;
            TextView contentTextView = rootView.findViewById(id);
            if (contentTextView == null) {
                break missingId;
            }

            id = R.id.logButton;
            Button logButton = rootView.findViewById(id);
            if (logButton == null) {
                break missingId;
            }

            // This cast fails with a ClassCastException if the row's root is not a LinearLayout.
            return new ExerciseRecentEntryBinding((LinearLayout) rootView, contentTextView,
                    logButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
