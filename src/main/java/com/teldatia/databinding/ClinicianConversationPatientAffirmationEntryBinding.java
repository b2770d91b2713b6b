/*
 * Wraps the root LinearLayout of the clinician_conversation_patient_affirmation_entry layout as a
 * ViewBinding with no child fields. The one-argument inflate defers to the three-argument one,
 * which inflates, optionally attaches, then hands the root to bind.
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

public final class ClinicianConversationPatientAffirmationEntryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ClinicianConversationPatientAffirmationEntryBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClinicianConversationPatientAffirmationEntryBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClinicianConversationPatientAffirmationEntryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating with false, so a true flag with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.clinician_conversation_patient_affirmation_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClinicianConversationPatientAffirmationEntryBinding bind(@NonNull View rootView) {
    // The explicit check makes a null view fail with a message naming rootView; a view of another
    // type fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ClinicianConversationPatientAffirmationEntryBinding((LinearLayout) rootView);
  }
}
