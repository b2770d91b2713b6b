/*
 * Binds the program_goal_review_card layout: a LinearLayout root with a note button, a
 * MaterialEditText for the note, and four RadioButtons for progress options. inflate builds the
 * tree and delegates to bind, which fetches the six views in declaration order. It returns a
 * binding only if all six are present. Otherwise it throws a NullPointerException carrying the
 * resource name of the first ID not found. Each lookup is cast to its field's type, so field types
 * must match the widget classes in the layout.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public final class ProgramGoalReviewCardBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button noteButton;

    /**
     * Typed as MaterialEditText, so the layout must declare that widget class for the lookup in
     * bind to succeed; a plain EditText would fail the cast.
     */
    @NonNull
    public final MaterialEditText noteEdit;

    @NonNull
    public final RadioButton progressOption1;

    @NonNull
    public final RadioButton progressOption2;

    @NonNull
    public final RadioButton progressOption3;

    @NonNull
    public final RadioButton progressOptionOther;

    private ProgramGoalReviewCardBinding(@NonNull LinearLayout rootView,
            @NonNull Button noteButton, @NonNull MaterialEditText noteEdit,
            @NonNull RadioButton progressOption1, @NonNull RadioButton progressOption2,
            @NonNull RadioButton progressOption3, @NonNull RadioButton progressOptionOther) {
        this.rootView = rootView;
        this.noteButton = noteButton;
        this.noteEdit = noteEdit;
        this.progressOption1 = progressOption1;
        this.progressOption2 = progressOption2;
        this.progressOption3 = progressOption3;
        this.progressOptionOther = progressOptionOther;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProgramGoalReviewCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProgramGoalReviewCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is always inflated unattached and passed to bind. Passing true with a null
        // parent fails at addView.
        View root = inflater.inflate(R.layout.program_goal_review_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProgramGoalReviewCardBinding bind(@NonNull View rootView) {
        int id;
        // On a null lookup, break leaves this block with id still set to that lookup's ID. For
        // example, if progressOption3 is absent, noteButton through progressOption2 are found, id
        // holds R.id.progressOption3, and the message names it.
        missingId: {
            id = R.id.noteButton;
            Button noteButton = rootView.findViewById(id);
            if (noteButton == null) {
                break missingId;
            }

            id = R.id.noteEdit;
            MaterialEditText noteEdit = rootView.findViewById(id);
            if (noteEdit == null) {
                break missingId;
            }

            id = R.id.progressOption1;
            RadioButton progressOption1 = rootView.findViewById(id);
            if (progressOption1 == null) {
                break missingId;
            }

            id = R.id.progressOption2;
            RadioButton progressOption2 = rootView.findViewById(id);
            if (progressOption2 == null) {
                break missingId;
            }

            id = R.id.progressOption3;
            RadioButton progressOption3 = rootView.findViewById(id);
            if (progressOption3 == null) {
                break missingId;
            }

            id = R.id.progressOptionOther;
            RadioButton progressOptionOther = rootView.findViewById(id);
            if (progressOptionOther == null) {
                break missingId;
            }

            return new ProgramGoalReviewCardBinding((LinearLayout) rootView, noteButton, noteEdit,
                    progressOption1, progressOption2, progressOption3, progressOptionOther);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
