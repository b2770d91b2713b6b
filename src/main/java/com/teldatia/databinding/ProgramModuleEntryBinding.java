/*
 * Binds the program_module_entry layout: a LinearLayout root with a description TextView and a
 * CheckBox stored in the field name. inflate creates the tree and delegates to bind, which finds
 * description and then name and throws naming the first one absent.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class ProgramModuleEntryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView description;

    /**
     * Typed as CheckBox. bind throws ClassCastException if the view with ID name is any other
     * widget type.
     */
    @NonNull
    public final CheckBox name;

    private ProgramModuleEntryBinding(@NonNull LinearLayout rootView,
                                    @NonNull TextView description,
                                    @NonNull CheckBox name) {
        this.rootView = rootView;
        this.description = description;
        this.name = name;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProgramModuleEntryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProgramModuleEntryBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // Inflated unattached, so bind gets the entry's own root. Attaching with a null parent
        // fails at addView.
        View root = inflater.inflate(R.layout.program_module_entry, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProgramModuleEntryBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out with id naming it. If description is missing, id is
        // R.id.description and name is never searched.
        missingId: {
            id = R.id.description;
            TextView description = rootView.findViewById(id);
            if (description == null) {
                break missingId;
            }

            id = R.id.name;
            CheckBox name = rootView.findViewById(id);
            if (name == null) {
                break missingId;
            }

            return new ProgramModuleEntryBinding((LinearLayout) rootView, description, name);
        }
        // getResourceName renders the numeric ID as a readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
