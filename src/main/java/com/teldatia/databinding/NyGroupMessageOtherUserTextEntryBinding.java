/*
 * Binds the ny_group_message_other_user_text_entry layout, exposing its associatedButton and, as
 * contentView, the LinearLayout root itself. Inflate builds the view tree and calls bind, which
 * needs only the button to be present before constructing the binding.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class NyGroupMessageOtherUserTextEntryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton associatedButton;

  @NonNull
  public final LinearLayout contentView;

  private NyGroupMessageOtherUserTextEntryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton associatedButton, @NonNull LinearLayout contentView) {
    this.rootView = rootView;
    this.associatedButton = associatedButton;
    this.contentView = contentView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NyGroupMessageOtherUserTextEntryBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NyGroupMessageOtherUserTextEntryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView so that bind receives this layout's root. With
    // attachToParent true, the parent must not be null.
    View root = inflater.inflate(R.layout.ny_group_message_other_user_text_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NyGroupMessageOtherUserTextEntryBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Only associatedButton is looked up. If it is absent, the break skips construction and the
    // exception reports its ID by resource name.
    missingId: {
      id = R.id.associatedButton;
      ImageButton associatedButton = rootView.findViewById(id);
      if (associatedButton == null) {
        break missingId;
      }

      // The root doubles as contentView, so contentView and getRoot return the same LinearLayout.
      // A root of any other type throws ClassCastException here.
      LinearLayout contentView = (LinearLayout) rootView;

      return new NyGroupMessageOtherUserTextEntryBinding((LinearLayout) rootView, associatedButton,
          contentView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
