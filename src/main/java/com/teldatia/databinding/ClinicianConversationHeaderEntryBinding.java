/*
 * Binds the clinician_conversation_header_entry layout, whose root is a single TextView, and
 * exposes that TextView through getRoot. Inflation always goes through bind, which rejects a null
 * view and casts the root.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class ClinicianConversationHeaderEntryBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ClinicianConversationHeaderEntryBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ClinicianConversationHeaderEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view comes back detached from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClinicianConversationHeaderEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.clinician_conversation_header_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClinicianConversationHeaderEntryBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws a ClassCastException if the given view is not a TextView, for example a root
    // taken from another layout.
    return new ClinicianConversationHeaderEntryBinding((TextView) rootView);
  }
}
