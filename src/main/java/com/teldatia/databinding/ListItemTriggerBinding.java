/*
 * Binds the list_item_trigger row, a ConstraintLayout holding two TextViews and two Buttons, and
 * exposes each child as a public final field for callers to fill and wire up. inflate produces the
 * row and passes it to bind. bind looks up the four children by id in a fixed order and builds the
 * binding only once all of them are found. Otherwise it throws with the name of the first id that
 * was missing.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class ListItemTriggerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView daysAgo;

  @NonNull
  public final Button editButton;

  @NonNull
  public final Button removeButton;

  @NonNull
  public final TextView triggerName;

  private ListItemTriggerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView daysAgo,
      @NonNull Button editButton, @NonNull Button removeButton, @NonNull TextView triggerName) {
    this.rootView = rootView;
    this.daysAgo = daysAgo;
    this.editButton = editButton;
    this.removeButton = removeButton;
    this.triggerName = triggerName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTriggerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTriggerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is added to the parent only after inflation, so bind receives the row itself; a null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.list_item_trigger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTriggerBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves the ID of the first missing view in id.
    int id;
    // Each failed lookup breaks out with id still naming the missing view; for a row lacking both
    // buttons, the lookup stops at edit_button, and the message names R.id.edit_button.
    missingId: {
      id = R.id.days_ago;
      TextView daysAgo = rootView.findViewById(id);
      if (daysAgo == null) {
        break missingId;
      }

      id = R.id.edit_button;
      Button editButton = rootView.findViewById(id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.remove_button;
      Button removeButton = rootView.findViewById(id);
      if (removeButton == null) {
        break missingId;
      }

      id = R.id.trigger_name;
      TextView triggerName = rootView.findViewById(id);
      if (triggerName == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ListItemTriggerBinding((ConstraintLayout) rootView, daysAgo, editButton,
          removeButton, triggerName);
    }
    // getResourceName turns the numeric id into its resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
