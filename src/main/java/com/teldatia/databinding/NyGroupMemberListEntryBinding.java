/*
 * Binds the ny_group_member_list_entry layout, whose root is a FrameLayout, and exposes its
 * adminTextView, avatarImageView and memberNameTextView children. The inflate overloads build the
 * view tree and pass its root to bind. bind must find all three children before the private
 * constructor is called, and getRoot then returns that same FrameLayout.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class NyGroupMemberListEntryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView adminTextView;

  @NonNull
  public final ImageView avatarImageView;

  @NonNull
  public final TextView memberNameTextView;

  private NyGroupMemberListEntryBinding(@NonNull FrameLayout rootView,
      @NonNull TextView adminTextView, @NonNull ImageView avatarImageView,
      @NonNull TextView memberNameTextView) {
    this.rootView = rootView;
    this.adminTextView = adminTextView;
    this.avatarImageView = avatarImageView;
    this.memberNameTextView = memberNameTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NyGroupMemberListEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is neither attached nor given layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NyGroupMemberListEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as this layout's FrameLayout. Attaching to parent
    // happens only when asked, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.ny_group_member_list_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NyGroupMemberListEntryBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // The views are checked in the order admin, avatar, member name. The first absent view stops
    // the lookups, and its ID, still held in id, is resolved to a name for the error.
    missingId: {
      id = R.id.adminTextView;
      TextView adminTextView = rootView.findViewById(id);
      if (adminTextView == null) {
        break missingId;
      }

      id = R.id.avatarImageView;
      ImageView avatarImageView = rootView.findViewById(id);
      if (avatarImageView == null) {
        break missingId;
      }

      id = R.id.memberNameTextView;
      TextView memberNameTextView = rootView.findViewById(id);
      if (memberNameTextView == null) {
        break missingId;
      }

      // A root other than a FrameLayout fails this cast.
      return new NyGroupMemberListEntryBinding((FrameLayout) rootView, adminTextView, avatarImageView,
          memberNameTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
