/*
 * Gives typed access to the list_item_edit_milestone row: a LinearLayout root with date, delete
 * and edit buttons and a name text view. inflate builds the row from the layout and hands it to
 * bind, and bind can also wrap a row inflated elsewhere. Each field is final and set once in the
 * private constructor.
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

public final class ListItemEditMilestoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button dateButton;

  @NonNull
  public final Button deleteButton;

  @NonNull
  public final Button editButton;

  @NonNull
  public final TextView milestoneName;

  private ListItemEditMilestoneBinding(@NonNull LinearLayout rootView, @NonNull Button dateButton,
      @NonNull Button deleteButton, @NonNull Button editButton, @NonNull TextView milestoneName) {
    this.rootView = rootView;
    this.dateButton = dateButton;
    this.deleteButton = deleteButton;
    this.editButton = editButton;
    this.milestoneName = milestoneName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemEditMilestoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemEditMilestoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated against the parent without being attached, so its layout params match
    // the parent. The addView below attaches it only when asked, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_edit_milestone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemEditMilestoneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Views are looked up in a fixed order, and the first one not found breaks out with id left at
    // that view's id. For example, if date_button exists but delete_button does not, the message
    // names delete_button and edit_button is never searched.
    missingId: {
      id = R.id.date_button;
      Button dateButton = rootView.findViewById(id);
      if (dateButton == null) {
        break missingId;
      }

      id = R.id.delete_button;
      Button deleteButton = rootView.findViewById(id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.edit_button;
      Button editButton = rootView.findViewById(id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.milestone_name;
      TextView milestoneName = rootView.findViewById(id);
      if (milestoneName == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // a ClassCastException.
      return new ListItemEditMilestoneBinding((LinearLayout) rootView, dateButton, deleteButton,
          editButton, milestoneName);
    }
    // getResourceName turns the integer id into its readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
