/*
 * Wraps the list_item_suggested_milestone layout, exposing its checkbox and two text views as
 * final fields under a LinearLayout root. Inflating goes through bind, which resolves each child
 * by id in a fixed order and throws on the first one absent, so every field of a returned binding
 * is set.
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

public final class ListItemSuggestedMilestoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox completedBox;

  @NonNull
  public final TextView milestoneDescription;

  @NonNull
  public final TextView milestoneName;

  private ListItemSuggestedMilestoneBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox completedBox, @NonNull TextView milestoneDescription,
      @NonNull TextView milestoneName) {
    this.rootView = rootView;
    this.completedBox = completedBox;
    this.milestoneDescription = milestoneDescription;
    this.milestoneName = milestoneName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSuggestedMilestoneBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSuggestedMilestoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_suggested_milestone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSuggestedMilestoneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The checkbox is searched first; findViewById also matches the root itself and any
      // descendant, and the typed assignment means a view of another class under this id fails
      // with a ClassCastException.
      id = R.id.completed_box;
      CheckBox completedBox = rootView.findViewById(id);
      if (completedBox == null) {
        break missingId;
      }

      id = R.id.milestone_description;
      TextView milestoneDescription = rootView.findViewById(id);
      if (milestoneDescription == null) {
        break missingId;
      }

      id = R.id.milestone_name;
      TextView milestoneName = rootView.findViewById(id);
      if (milestoneName == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ListItemSuggestedMilestoneBinding((LinearLayout) rootView, completedBox,
          milestoneDescription, milestoneName);
    }
    // id still holds the value set just before the failed lookup, e.g. R.id.milestone_description
    // if only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
