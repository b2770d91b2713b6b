/*
 * Wraps the inflated add-my-trigger-notes layout, giving its FrameLayout root, a done button, a
 * MaterialEditText, two labels and two nested bindings for the included throbber and toolbar.
 * inflate produces the view tree and hands it to bind; bind resolves the six children in
 * declaration order, wrapping the two included views with their own bind methods, and constructs
 * the binding only when all are found.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public final class ActivityAddMyTriggerNotesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final MaterialEditText notesEdit;

  @NonNull
  public final TextView primaryTextLabel;

  @NonNull
  public final TextView secondaryTextLabel;

  /**
   * Built by ThrobberBinding.bind from the view with id throbber, not stored as a plain view.
   */
  @NonNull
  public final ThrobberBinding throbber;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  private ActivityAddMyTriggerNotesBinding(@NonNull FrameLayout rootView,
      @NonNull Button doneButton, @NonNull MaterialEditText notesEdit,
      @NonNull TextView primaryTextLabel, @NonNull TextView secondaryTextLabel,
      @NonNull ThrobberBinding throbber, @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.doneButton = doneButton;
    this.notesEdit = notesEdit;
    this.primaryTextLabel = primaryTextLabel;
    this.secondaryTextLabel = secondaryTextLabel;
    this.throbber = throbber;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddMyTriggerNotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddMyTriggerNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the view is added to it below when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_add_my_trigger_notes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddMyTriggerNotesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    // Each step overwrites id before its lookup, so on a break id holds exactly the view that was
    // null; if only secondaryTextLabel is missing, the three earlier lookups succeed and the
    // message names secondaryTextLabel.
    missingId: {
      id = R.id.doneButton;
      Button doneButton = rootView.findViewById(id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.notesEdit;
      MaterialEditText notesEdit = rootView.findViewById(id);
      if (notesEdit == null) {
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

      id = R.id.throbber;
      View throbber = rootView.findViewById(id);
      if (throbber == null) {
        break missingId;
      }
      // The nested bind is reached only after the null check, and whatever it throws propagates
      // unchanged.
      ThrobberBinding binding_throbber = ThrobberBinding.bind(throbber);

      id = R.id.toolbar_layout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      // The root is cast to FrameLayout; any other root type throws ClassCastException at this
      // point.
      return new ActivityAddMyTriggerNotesBinding((FrameLayout) rootView, doneButton, notesEdit,
          primaryTextLabel, secondaryTextLabel, binding_throbber, binding_toolbarLayout);
    }
    // Only a break reaches here; the message carries the full resource name from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
