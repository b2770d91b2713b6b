/*
 * Binds the fragment_select_activities layout: a recycler view, done and edit buttons, and an
 * included toolbar that is wrapped in its own ToolbarBinding. inflate builds the tree and passes
 * it to bind. bind looks up the four ids in order, stops at the first one not found and throws a
 * NullPointerException naming it. Otherwise it returns a holder over the LinearLayout root.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class FragmentSelectActivitiesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView activityRecyclerView;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final Button editActivitiesButton;

  /**
   * Nested holder for the included toolbar; the toolbar's own views are reached through this
   * object, not as fields of this class.
   */
  @NonNull
  public final ToolbarBinding toolbarLayout;

  private FragmentSelectActivitiesBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView activityRecyclerView, @NonNull Button doneButton,
      @NonNull Button editActivitiesButton, @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.activityRecyclerView = activityRecyclerView;
    this.doneButton = doneButton;
    this.editActivitiesButton = editActivitiesButton;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectActivitiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root; attaching, if asked, is done by the
    // addView below.
    View root = inflater.inflate(R.layout.fragment_select_activities, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectActivitiesBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported by name.
    int id;
    missingId: {
      id = R.id.activity_recycler_view;
      RecyclerView activityRecyclerView = rootView.findViewById(id);
      if (activityRecyclerView == null) {
        break missingId;
      }

      id = R.id.done_button;
      Button doneButton = rootView.findViewById(id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.edit_activities_button;
      Button editActivitiesButton = rootView.findViewById(id);
      if (editActivitiesButton == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      // Looked up as a plain View because only its presence is checked here; the typed lookups
      // inside it are left to ToolbarBinding.bind.
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // Bound only after the null check, so ToolbarBinding.bind gets a real view; anything that
      // call throws leaves this method directly, not through the missingId exit.
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      return new FragmentSelectActivitiesBinding((LinearLayout) rootView, activityRecyclerView,
          doneButton, editActivitiesButton, binding_toolbarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
