/*
 * Holds direct references to the description, group name, logo, members and private views of the
 * inflated ny_group_header_entry layout, whose root is a LinearLayout. Callers either inflate,
 * which runs bind on the new root, or call bind on a view they already have. bind checks every
 * child and either returns a complete binding or throws.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class NyGroupHeaderEntryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final TextView groupNameTextView;

  @NonNull
  public final ImageView logoImageView;

  @NonNull
  public final TextView membersTextView;

  @NonNull
  public final TextView privateTextView;

  private NyGroupHeaderEntryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView descriptionTextView, @NonNull TextView groupNameTextView,
      @NonNull ImageView logoImageView, @NonNull TextView membersTextView,
      @NonNull TextView privateTextView) {
    this.rootView = rootView;
    this.descriptionTextView = descriptionTextView;
    this.groupNameTextView = groupNameTextView;
    this.logoImageView = logoImageView;
    this.membersTextView = membersTextView;
    this.privateTextView = privateTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NyGroupHeaderEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NyGroupHeaderEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root. It is added to parent
    // afterwards only on request, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.ny_group_header_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NyGroupHeaderEntryBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Example: if logoImageView is absent, id is left at R.id.logoImageView and the members and
    // private lookups never run. The message then names the resource in package:id/logoImageView
    // form.
    missingId: {
      id = R.id.descriptionTextView;
      TextView descriptionTextView = rootView.findViewById(id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.groupNameTextView;
      TextView groupNameTextView = rootView.findViewById(id);
      if (groupNameTextView == null) {
        break missingId;
      }

      id = R.id.logoImageView;
      ImageView logoImageView = rootView.findViewById(id);
      if (logoImageView == null) {
        break missingId;
      }

      id = R.id.membersTextView;
      TextView membersTextView = rootView.findViewById(id);
      if (membersTextView == null) {
        break missingId;
      }

      id = R.id.privateTextView;
      TextView privateTextView = rootView.findViewById(id);
      if (privateTextView == null) {
        break missingId;
      }

      // All five views are non-null here, matching the @NonNull fields. A root that is not a
      // LinearLayout fails the cast with ClassCastException.
      return new NyGroupHeaderEntryBinding((LinearLayout) rootView, descriptionTextView,
          groupNameTextView, logoImageView, membersTextView, privateTextView);
    }
    // getResourceName turns the numeric ID back into its readable name, so the exception says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
