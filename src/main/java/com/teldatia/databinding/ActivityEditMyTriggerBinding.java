/*
 * Gives typed access to the views of the activity_edit_my_trigger layout: a FrameLayout root, two
 * text labels, a notes field, a done button and two included sub-layouts. inflate builds the view
 * tree and passes its root to bind. bind resolves each id in turn and wraps the throbber and
 * toolbar includes in their own binding classes. It then either builds the instance or throws a
 * NullPointerException naming the first id it could not find.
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

public final class ActivityEditMyTriggerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button doneButton;

  /**
   * bind assigns the view at R.id.notesEdit to a MaterialEditText local, so the layout must use
   * that widget class there or the assignment throws ClassCastException.
   */
  @NonNull
  public final MaterialEditText notesEdit;

  @NonNull
  public final TextView primaryTextLabel;

  @NonNull
  public final TextView secondaryTextLabel;

  @NonNull
  public final ThrobberBinding throbber;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  private ActivityEditMyTriggerBinding(@NonNull FrameLayout rootView, @NonNull Button doneButton,
      @NonNull MaterialEditText notesEdit, @NonNull TextView primaryTextLabel,
      @NonNull TextView secondaryTextLabel, @NonNull ThrobberBinding throbber,
      @NonNull ToolbarBinding toolbarLayout) {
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
  public static ActivityEditMyTriggerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditMyTriggerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own FrameLayout rather than the
    // parent, which bind needs; attaching is done by hand afterwards and requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_edit_my_trigger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditMyTriggerBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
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
      // The include is wrapped by its own binding class; anything that call throws leaves bind
      // before the toolbar lookup runs.
      ThrobberBinding binding_throbber = ThrobberBinding.bind(throbber);

      id = R.id.toolbar_layout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      // The cast requires the layout root to be a FrameLayout, and the six views must be passed in
      // constructor order.
      return new ActivityEditMyTriggerBinding((FrameLayout) rootView, doneButton, notesEdit,
          primaryTextLabel, secondaryTextLabel, binding_throbber, binding_toolbarLayout);
    }
    // Reached only through a break, so id names the first view that was not found, turned into a
    // readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
