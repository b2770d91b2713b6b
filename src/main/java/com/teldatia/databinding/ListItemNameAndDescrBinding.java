/*
 * Holds direct references to the root LinearLayout and three TextViews of the
 * list_item_name_and_descr layout. Both inflate overloads end in bind, which looks each child up
 * by ID once so callers can use the public fields without repeated searches, and throws if any
 * child is absent.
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

public final class ListItemNameAndDescrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView extraDesc;

  @NonNull
  public final TextView name;

  private ListItemNameAndDescrBinding(@NonNull LinearLayout rootView, @NonNull TextView desc,
      @NonNull TextView extraDesc, @NonNull TextView name) {
    this.rootView = rootView;
    this.desc = desc;
    this.extraDesc = extraDesc;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemNameAndDescrBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemNameAndDescrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so inflate returns the layout's own root, not the parent, which
    // bind expects.
    View root = inflater.inflate(R.layout.list_item_name_and_descr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemNameAndDescrBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.desc;
      TextView desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.extra_desc;
      TextView extraDesc = rootView.findViewById(id);
      if (extraDesc == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      return new ListItemNameAndDescrBinding((LinearLayout) rootView, desc, extraDesc, name);
    }
    // id still holds the failed lookup's ID: a layout with desc but no extra_desc leaves
    // R.id.extra_desc, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
