/*
 * Binds the program_goals_and_skills_week layout, whose RelativeLayout root holds a done button, a
 * ListView, and two sub-layouts exposed as their own bindings. bind finds each view by ID. For the
 * throbber and toolbar, it hands the found view to ThrobberBinding.bind or ToolbarBinding.bind, so
 * any exception thrown by those calls propagates out of this one.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class ProgramGoalsAndSkillsWeekBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button doneButton;

    @NonNull
    public final ListView listView;

    @NonNull
    public final ThrobberBinding throbber;

    /**
     * Bound from the view with ID toolbar_layout, whose spelling differs from this field's name.
     */
    @NonNull
    public final ToolbarBinding toolbarLayout;

    private ProgramGoalsAndSkillsWeekBinding(@NonNull RelativeLayout rootView,
            @NonNull Button doneButton, @NonNull ListView listView, @NonNull ThrobberBinding throbber,
            @NonNull ToolbarBinding toolbarLayout) {
        this.rootView = rootView;
        this.doneButton = doneButton;
        this.listView = listView;
        this.throbber = throbber;
        this.toolbarLayout = toolbarLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProgramGoalsAndSkillsWeekBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProgramGoalsAndSkillsWeekBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here. Attaching is done below and requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.program_goals_and_skills_week, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProgramGoalsAndSkillsWeekBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.doneButton;
            Button doneButton = rootView.findViewById(id);
            if (doneButton == null) {
                break missingId;
            }

            id = R.id.listView;
            ListView listView = rootView.findViewById(id);
            if (listView == null) {
                break missingId;
            }

            id = R.id.throbber;
            // Fetched as a plain View, the parameter type of ThrobberBinding.bind. The nested
            // binding is created only after the null check, so a missing throbber reports
            // R.id.throbber before ThrobberBinding.bind is ever called.
            View throbber = rootView.findViewById(id);
            if (throbber == null) {
                break missingId;
            }
            ThrobberBinding binding_throbber = ThrobberBinding.bind(throbber);

            id = R.id.toolbar_layout;
            View toolbarLayout = rootView.findViewById(id);
            if (toolbarLayout == null) {
                break missingId;
            }
            ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

            return new ProgramGoalsAndSkillsWeekBinding((RelativeLayout) rootView, doneButton,
                    listView, binding_throbber, binding_toolbarLayout);
        }
        // Reached only through a break, so id is the last one assigned. For example, it is
        // R.id.toolbar_layout when the done button, the list and the throbber were all found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
