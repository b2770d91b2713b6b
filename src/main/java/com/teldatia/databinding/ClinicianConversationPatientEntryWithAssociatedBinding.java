/*
 * Binds the clinician_conversation_patient_entry_with_associated layout, a LinearLayout root that
 * must contain a view with the id associatedButton. bind looks that button up, fails with the
 * resource name if it is absent, and stores the root twice, as rootView and as the public
 * contentView. Both inflate overloads finish in bind.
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

public final class ClinicianConversationPatientEntryWithAssociatedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton associatedButton;

  @NonNull
  public final LinearLayout contentView;

  private ClinicianConversationPatientEntryWithAssociatedBinding(@NonNull LinearLayout rootView,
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
  public static ClinicianConversationPatientEntryWithAssociatedBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClinicianConversationPatientEntryWithAssociatedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.clinician_conversation_patient_entry_with_associated, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClinicianConversationPatientEntryWithAssociatedBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the return and lands on the error path, with id
    // still holding the id that was not found.
    missingId: {
      id = R.id.associatedButton;
      ImageButton associatedButton = (ImageButton) rootView.findViewById(id);
      if (associatedButton == null) {
        break missingId;
      }

      // contentView is the root itself, not a child looked up by id, so both fields refer to the
      // same object.
      LinearLayout contentView = (LinearLayout) rootView;

      return new ClinicianConversationPatientEntryWithAssociatedBinding((LinearLayout) rootView,
          associatedButton, contentView);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
