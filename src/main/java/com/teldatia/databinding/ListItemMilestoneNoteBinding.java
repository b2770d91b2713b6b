/*
 * Gives typed access to the list_item_milestone_note row: a LinearLayout root with text views for
 * date, physician name and note text, plus edit and delete buttons. Both inflate overloads hand
 * the new row to bind. bind looks up all five views by id in turn and either builds the binding or
 * throws a NullPointerException naming the first one missing. The fields are final and set once in
 * the private constructor.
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

public final class ListItemMilestoneNoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final Button deleteButton;

  @NonNull
  public final Button editButton;

  @NonNull
  public final TextView physicianName;

  @NonNull
  public final TextView text;

  private ListItemMilestoneNoteBinding(@NonNull LinearLayout rootView, @NonNull TextView date,
      @NonNull Button deleteButton, @NonNull Button editButton, @NonNull TextView physicianName,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.date = date;
    this.deleteButton = deleteButton;
    this.editButton = editButton;
    this.physicianName = physicianName;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMilestoneNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMilestoneNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. The row is attached below just when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_milestone_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMilestoneNoteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run date, delete_button, edit_button, physician_name, text. id holds the one being
    // searched, so a break reports exactly that view; with four found and text absent, the message
    // names text.
    missingId: {
      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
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

      id = R.id.physician_name;
      TextView physicianName = rootView.findViewById(id);
      if (physicianName == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      // Casting the root fails with ClassCastException if the layout's root is not a LinearLayout.
      return new ListItemMilestoneNoteBinding((LinearLayout) rootView, date, deleteButton,
          editButton, physicianName, text);
    }
    // getResourceName gives the readable name of the failing id for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
