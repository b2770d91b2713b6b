/*
 * Binds the views of the mood data trends layout to typed fields, so callers can reach them
 * without their own lookups. A caller either inflates the layout through one of the two inflate
 * methods, which both end in bind, or passes an already inflated root straight to bind. bind finds
 * each required view under the root in a fixed order and wraps the two included sub-layouts in
 * their own bindings. It then hands everything to the private constructor, so an instance exists
 * only once every view was found. getRoot returns the same root view that bind received, cast to
 * RelativeLayout.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;
import com.teldatia.navbar.NavBar;

/**
 * Holds every view of the layout as final fields set once in the constructor, with no setters, so
 * a binding stays tied to the one view tree it was built from.
 */
public final class ActivityMoodDataTrendsBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which returns it with the RelativeLayout type
     * the layout root must have.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * First of seven activity columns indexed 0 to 6; each is found by its own id in bind, so
     * adding an eighth needs a new field, a new constructor parameter and a new lookup step.
     */
    @NonNull
    public final LinearLayout activityColumn0;

    @NonNull
    public final LinearLayout activityColumn1;

    @NonNull
    public final LinearLayout activityColumn2;

    @NonNull
    public final LinearLayout activityColumn3;

    @NonNull
    public final LinearLayout activityColumn4;

    @NonNull
    public final LinearLayout activityColumn5;

    @NonNull
    public final LinearLayout activityColumn6;

    @NonNull
    public final LinearLayout chart;

    @NonNull
    public final LinearLayout chartAndControlsContainer;

    @NonNull
    public final ScrollView chartContainer;

    @NonNull
    public final TextView dateLabel;

    /**
     * Mood columns mirror the activity columns: seven LinearLayouts indexed 0 to 6, each looked up
     * by its own id and required to exist.
     */
    @NonNull
    public final LinearLayout moodColumn0;

    @NonNull
    public final LinearLayout moodColumn1;

    @NonNull
    public final LinearLayout moodColumn2;

    @NonNull
    public final LinearLayout moodColumn3;

    @NonNull
    public final LinearLayout moodColumn4;

    @NonNull
    public final LinearLayout moodColumn5;

    @NonNull
    public final LinearLayout moodColumn6;

    @NonNull
    public final NavBar navBar;

    @NonNull
    public final ImageButton nextButton;

    @NonNull
    public final TextView noEntriesLabel;

    @NonNull
    public final ImageButton previousButton;

    @NonNull
    public final LinearLayout propaganda;

    /**
     * Not the raw included view but a ThrobberLowerBinding built from it in bind, giving typed
     * access to the views inside the included layout.
     */
    @NonNull
    public final ThrobberLowerBinding throbber;

    /**
     * Bound from the view with resource id toolbar_layout; the field name drops the underscore,
     * but the id keeps it.
     */
    @NonNull
    public final ToolbarBinding toolbarLayout;

    /**
     * Private so that instances come only from bind, which checks every argument for null first;
     * the parameter order must match the call at the end of bind.
     */
    private ActivityMoodDataTrendsBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout activityColumn0, @NonNull LinearLayout activityColumn1,
            @NonNull LinearLayout activityColumn2, @NonNull LinearLayout activityColumn3,
            @NonNull LinearLayout activityColumn4, @NonNull LinearLayout activityColumn5,
            @NonNull LinearLayout activityColumn6, @NonNull LinearLayout chart,
            @NonNull LinearLayout chartAndControlsContainer, @NonNull ScrollView chartContainer,
            @NonNull TextView dateLabel, @NonNull LinearLayout moodColumn0,
            @NonNull LinearLayout moodColumn1, @NonNull LinearLayout moodColumn2,
            @NonNull LinearLayout moodColumn3, @NonNull LinearLayout moodColumn4,
            @NonNull LinearLayout moodColumn5, @NonNull LinearLayout moodColumn6,
            @NonNull NavBar navBar, @NonNull ImageButton nextButton,
            @NonNull TextView noEntriesLabel, @NonNull ImageButton previousButton,
            @NonNull LinearLayout propaganda, @NonNull ThrobberLowerBinding throbber,
            @NonNull ToolbarBinding toolbarLayout) {
        this.rootView = rootView;
        this.activityColumn0 = activityColumn0;
        this.activityColumn1 = activityColumn1;
        this.activityColumn2 = activityColumn2;
        this.activityColumn3 = activityColumn3;
        this.activityColumn4 = activityColumn4;
        this.activityColumn5 = activityColumn5;
        this.activityColumn6 = activityColumn6;
        this.chart = chart;
        this.chartAndControlsContainer = chartAndControlsContainer;
        this.chartContainer = chartContainer;
        this.dateLabel = dateLabel;
        this.moodColumn0 = moodColumn0;
        this.moodColumn1 = moodColumn1;
        this.moodColumn2 = moodColumn2;
        this.moodColumn3 = moodColumn3;
        this.moodColumn4 = moodColumn4;
        this.moodColumn5 = moodColumn5;
        this.moodColumn6 = moodColumn6;
        this.navBar = navBar;
        this.nextButton = nextButton;
        this.noEntriesLabel = noEntriesLabel;
        this.previousButton = previousButton;
        this.propaganda = propaganda;
        this.throbber = throbber;
        this.toolbarLayout = toolbarLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut for inflating without a parent: the root gets no layout parameters from a container
     * and is not attached anywhere.
     */
    @NonNull
    public static ActivityMoodDataTrendsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false even when attaching, so inflater.inflate returns the
     * layout's own root rather than the parent, while a given parent still supplies layout
     * parameters for that root. When attachToParent is true, parent must be non-null, since
     * addView is then called on it.
     */
    @NonNull
    public static ActivityMoodDataTrendsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_mood_data_trends, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so if a lookup throws, the inflated root has already been
        // added to parent.
        return bind(root);
    }

    /**
     * Looks up each required view under rootView, stopping at the first one missing, and on
     * success returns a binding whose fields point into that tree. rootView must be the
     * RelativeLayout root of this layout, or the cast at the end fails with ClassCastException.
     */
    @NonNull
    public static ActivityMoodDataTrendsBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the error below can name the missing one.
        int id;
        // Labelled block: every failed lookup breaks out to the code after it, where id still
        // holds the failing resource id, while a full pass returns from inside the block and never
        // reaches the throw.
        missingId: {
            // Lookups run in the same order as the fields; if several views are missing, only the
            // first in this order is reported.
            id = R.id.activityColumn0;
            LinearLayout activityColumn0 = rootView.findViewById(id);
            if (activityColumn0 == null) {
                break missingId;
            }

            id = R.id.activityColumn1;
            LinearLayout activityColumn1 = rootView.findViewById(id);
            if (activityColumn1 == null) {
                break missingId;
            }

            id = R.id.activityColumn2;
            LinearLayout activityColumn2 = rootView.findViewById(id);
            if (activityColumn2 == null) {
                break missingId;
            }

            id = R.id.activityColumn3;
            LinearLayout activityColumn3 = rootView.findViewById(id);
            if (activityColumn3 == null) {
                break missingId;
            }

            id = R.id.activityColumn4;
            LinearLayout activityColumn4 = rootView.findViewById(id);
            if (activityColumn4 == null) {
                break missingId;
            }

            id = R.id.activityColumn5;
            LinearLayout activityColumn5 = rootView.findViewById(id);
            if (activityColumn5 == null) {
                break missingId;
            }

            id = R.id.activityColumn6;
            LinearLayout activityColumn6 = rootView.findViewById(id);
            if (activityColumn6 == null) {
                break missingId;
            }

            id = R.id.chart;
            LinearLayout chart = rootView.findViewById(id);
            if (chart == null) {
                break missingId;
            }

            id = R.id.chartAndControlsContainer;
            LinearLayout chartAndControlsContainer = rootView.findViewById(id);
            if (chartAndControlsContainer == null) {
                break missingId;
            }

            id = R.id.chartContainer;
            ScrollView chartContainer = rootView.findViewById(id);
            if (chartContainer == null) {
                break missingId;
            }

            id = R.id.dateLabel;
            TextView dateLabel = rootView.findViewById(id);
            if (dateLabel == null) {
                break missingId;
            }

            id = R.id.moodColumn0;
            LinearLayout moodColumn0 = rootView.findViewById(id);
            if (moodColumn0 == null) {
                break missingId;
            }

            id = R.id.moodColumn1;
            LinearLayout moodColumn1 = rootView.findViewById(id);
            if (moodColumn1 == null) {
                break missingId;
            }

            id = R.id.moodColumn2;
            LinearLayout moodColumn2 = rootView.findViewById(id);
            if (moodColumn2 == null) {
                break missingId;
            }

            id = R.id.moodColumn3;
            LinearLayout moodColumn3 = rootView.findViewById(id);
            if (moodColumn3 == null) {
                break missingId;
            }

            id = R.id.moodColumn4;
            LinearLayout moodColumn4 = rootView.findViewById(id);
            if (moodColumn4 == null) {
                break missingId;
            }

            id = R.id.moodColumn5;
            LinearLayout moodColumn5 = rootView.findViewById(id);
            if (moodColumn5 == null) {
                break missingId;
            }

            id = R.id.moodColumn6;
            LinearLayout moodColumn6 = rootView.findViewById(id);
            if (moodColumn6 == null) {
                break missingId;
            }

            id = R.id.navBar;
            NavBar navBar = rootView.findViewById(id);
            if (navBar == null) {
                break missingId;
            }

            id = R.id.nextButton;
            ImageButton nextButton = rootView.findViewById(id);
            if (nextButton == null) {
                break missingId;
            }

            id = R.id.noEntriesLabel;
            TextView noEntriesLabel = rootView.findViewById(id);
            if (noEntriesLabel == null) {
                break missingId;
            }

            id = R.id.previousButton;
            ImageButton previousButton = rootView.findViewById(id);
            if (previousButton == null) {
                break missingId;
            }

            id = R.id.propaganda;
            LinearLayout propaganda = rootView.findViewById(id);
            if (propaganda == null) {
                break missingId;
            }

            id = R.id.throbber;
            // Fetched as a plain View because it is the root of an included layout;
            // ThrobberLowerBinding.bind then resolves the views inside it.
            View throbber = rootView.findViewById(id);
            if (throbber == null) {
                break missingId;
            }
            ThrobberLowerBinding binding_throbber = ThrobberLowerBinding.bind(throbber);

            // Uses resource id toolbar_layout with an underscore, unlike the camelCase ids looked
            // up above.
            id = R.id.toolbar_layout;
            View toolbarLayout = rootView.findViewById(id);
            if (toolbarLayout == null) {
                break missingId;
            }
            ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

            // The cast assumes the layout root is a RelativeLayout; a root of another type throws
            // ClassCastException here even though every lookup passed.
            return new ActivityMoodDataTrendsBinding((RelativeLayout) rootView, activityColumn0,
                    activityColumn1, activityColumn2, activityColumn3, activityColumn4,
                    activityColumn5, activityColumn6, chart, chartAndControlsContainer,
                    chartContainer, dateLabel, moodColumn0, moodColumn1, moodColumn2, moodColumn3,
                    moodColumn4, moodColumn5, moodColumn6, navBar, nextButton, noEntriesLabel,
                    previousButton, propaganda, binding_throbber, binding_toolbarLayout);
        }
        // getResourceName turns the numeric id into its full resource name in package:id/entry
        // form, so if chart were missing the message would end in id/chart instead of a bare
        // integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
