/*
 * Exposes the root LinearLayout of the clinician_conversation_patient_entry layout and nothing
 * else. Instances are made only through bind, reached directly or through either inflate overload.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class ClinicianConversationPatientEntryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ClinicianConversationPatientEntryBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClinicianConversationPatientEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClinicianConversationPatientEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent for layout params but never attaches; addView below does that
    // when asked.
    View root = inflater.inflate(R.layout.clinician_conversation_patient_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClinicianConversationPatientEntryBinding bind(@NonNull View rootView) {
    // An explicit check gives a NullPointerException naming rootView instead of failing later; a
    // view that is not a LinearLayout then fails at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ClinicianConversationPatientEntryBinding((LinearLayout) rootView);
  }
}
