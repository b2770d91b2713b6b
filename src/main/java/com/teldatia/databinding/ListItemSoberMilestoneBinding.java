/*
 * Wraps the list_item_sober_milestone layout, giving typed, non-null access to its days, milestone
 * name and notes text views under a LinearLayout root. Both inflate methods end in bind, which
 * looks each child up by id and either returns a binding or throws, so a caller never holds a
 * partly filled one.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class ListItemSoberMilestoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView days;

  @NonNull
  public final TextView milestoneName;

  @NonNull
  public final TextView notes;

  private ListItemSoberMilestoneBinding(@NonNull LinearLayout rootView, @NonNull TextView days,
      @NonNull TextView milestoneName, @NonNull TextView notes) {
    this.rootView = rootView;
    this.days = days;
    this.milestoneName = milestoneName;
    this.notes = notes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSoberMilestoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSoberMilestoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so the parent only supplies layout parameters;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.list_item_sober_milestone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSoberMilestoneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming the first missing
    // view; if days exists but milestone_name does not, notes is never searched.
    missingId: {
      id = R.id.days;
      TextView days = rootView.findViewById(id);
      if (days == null) {
        break missingId;
      }

      id = R.id.milestone_name;
      TextView milestoneName = rootView.findViewById(id);
      if (milestoneName == null) {
        break missingId;
      }

      id = R.id.notes;
      TextView notes = rootView.findViewById(id);
      if (notes == null) {
        break missingId;
      }

      return new ListItemSoberMilestoneBinding((LinearLayout) rootView, days, milestoneName, notes);
    }
    // Reached only through a break; the id becomes its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
