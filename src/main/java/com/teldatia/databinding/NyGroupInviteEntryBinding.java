/*
 * Binds the ny_group_invite_entry layout, giving callers its add-recipient and remove buttons, its
 * header text, and its name and email MaterialEditText fields as typed members. The inflate
 * overloads create the view tree and hand its root to bind. bind finds each child by ID in a fixed
 * order and builds the binding only if none is missing.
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
import com.rengwuxian.materialedittext.MaterialEditText;

public final class NyGroupInviteEntryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addAnotherRecipient;

  @NonNull
  public final MaterialEditText emailEdit;

  @NonNull
  public final TextView headerTextView;

  @NonNull
  public final MaterialEditText nameEdit;

  @NonNull
  public final Button removeButton;

  private NyGroupInviteEntryBinding(@NonNull LinearLayout rootView,
      @NonNull Button addAnotherRecipient, @NonNull MaterialEditText emailEdit,
      @NonNull TextView headerTextView, @NonNull MaterialEditText nameEdit,
      @NonNull Button removeButton) {
    this.rootView = rootView;
    this.addAnotherRecipient = addAnotherRecipient;
    this.emailEdit = emailEdit;
    this.headerTextView = headerTextView;
    this.nameEdit = nameEdit;
    this.removeButton = removeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NyGroupInviteEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NyGroupInviteEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the explicit addView so that bind gets this layout's root. parent
    // still supplies layout parameters when given, and it must be non-null if attachToParent is
    // true.
    View root = inflater.inflate(R.layout.ny_group_invite_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NyGroupInviteEntryBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Lookups run in field order, so when several views are absent the exception reports only the
    // first, e.g. addAnotherRecipient before removeButton.
    missingId: {
      id = R.id.addAnotherRecipient;
      Button addAnotherRecipient = rootView.findViewById(id);
      if (addAnotherRecipient == null) {
        break missingId;
      }

      id = R.id.emailEdit;
      // findViewById is generic, so the assignment casts the result. A view with this ID that is
      // not a MaterialEditText throws ClassCastException here instead of being reported as
      // missing.
      MaterialEditText emailEdit = rootView.findViewById(id);
      if (emailEdit == null) {
        break missingId;
      }

      id = R.id.headerTextView;
      TextView headerTextView = rootView.findViewById(id);
      if (headerTextView == null) {
        break missingId;
      }

      id = R.id.nameEdit;
      MaterialEditText nameEdit = rootView.findViewById(id);
      if (nameEdit == null) {
        break missingId;
      }

      id = R.id.removeButton;
      Button removeButton = rootView.findViewById(id);
      if (removeButton == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded.
      return new NyGroupInviteEntryBinding((LinearLayout) rootView, addAnotherRecipient, emailEdit,
          headerTextView, nameEdit, removeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
