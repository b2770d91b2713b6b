/*
 * Binds the clinician_conversation_physician_entry layout, a LinearLayout root that must hold an
 * ImageButton with id associatedButton. bind finds the button, throws with the resource name if it
 * is missing, and stores the root as both rootView and contentView. The inflate overloads pass
 * their inflated root to bind.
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

public final class ClinicianConversationPhysicianEntryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton associatedButton;

  @NonNull
  public final LinearLayout contentView;

  private ClinicianConversationPhysicianEntryBinding(@NonNull LinearLayout rootView,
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
  public static ClinicianConversationPhysicianEntryBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClinicianConversationPhysicianEntryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params during inflation only; attaching happens below and needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.clinician_conversation_physician_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClinicianConversationPhysicianEntryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.associatedButton;
      // findViewById searches the root and all its descendants, so the button may sit at any
      // depth; a view with that id but of another type fails the cast.
      ImageButton associatedButton = (ImageButton) rootView.findViewById(id);
      if (associatedButton == null) {
        break missingId;
      }

      LinearLayout contentView = (LinearLayout) rootView;

      return new ClinicianConversationPhysicianEntryBinding((LinearLayout) rootView,
          associatedButton, contentView);
    }
    // Reached only through the break above; the thrown message ends in the full resource name of
    // the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
