/*
 * Binds the list_item_relationship layout, whose root is a ConstraintLayout holding three
 * TextViews and two ImageViews. bind looks them up in the order beacon_text, handle, hidden_icon,
 * name_text, relationship_text; the first miss stops the search and becomes the exception message,
 * so a binding is returned only when all five were found. Both inflate overloads route into bind,
 * and the binding holds nothing but final view references.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class ListItemRelationshipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView beaconText;

  @NonNull
  public final ImageView handle;

  @NonNull
  public final ImageView hiddenIcon;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView relationshipText;

  /**
   * Parameter order mirrors the lookup order in bind.
   */
  private ListItemRelationshipBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView beaconText, @NonNull ImageView handle, @NonNull ImageView hiddenIcon,
      @NonNull TextView nameText, @NonNull TextView relationshipText) {
    this.rootView = rootView;
    this.beaconText = beaconText;
    this.handle = handle;
    this.hiddenIcon = hiddenIcon;
    this.nameText = nameText;
    this.relationshipText = relationshipText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemRelationshipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemRelationshipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false yields the ConstraintLayout itself; parent only lends its layout
    // params.
    View root = inflater.inflate(R.layout.list_item_relationship, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemRelationshipBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.beacon_text;
      TextView beaconText = rootView.findViewById(id);
      if (beaconText == null) {
        break missingId;
      }

      id = R.id.handle;
      // ImageView lookups work like the TextView ones: the generic findViewById casts to the
      // declared type on assignment.
      ImageView handle = rootView.findViewById(id);
      if (handle == null) {
        break missingId;
      }

      id = R.id.hidden_icon;
      ImageView hiddenIcon = rootView.findViewById(id);
      if (hiddenIcon == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.relationship_text;
      TextView relationshipText = rootView.findViewById(id);
      if (relationshipText == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all five
      // lookups have passed.
      return new ListItemRelationshipBinding((ConstraintLayout) rootView, beaconText, handle,
          hiddenIcon, nameText, relationshipText);
    }
    // Example: with hidden_icon absent, id is R.id.hidden_icon, so the message names hidden_icon
    // even if name_text is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
