/*
 * Wraps the views of the activity_onboarding_link_code layout in one object with typed fields, so
 * callers reach the done button and the link code field without looking them up. Callers either
 * inflate the layout through one of the two inflate methods, which both end in bind, or pass an
 * already inflated root to bind directly. bind looks up each child once and fails fast if any is
 * absent.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public final class ActivityOnboardingLinkCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final MaterialEditText linkCodeEdit;

  private ActivityOnboardingLinkCodeBinding(@NonNull LinearLayout rootView,
      @NonNull Button doneButton, @NonNull MaterialEditText linkCodeEdit) {
    this.rootView = rootView;
    this.doneButton = doneButton;
    this.linkCodeEdit = linkCodeEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnboardingLinkCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnboardingLinkCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attachment
    // happens below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_onboarding_link_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnboardingLinkCodeBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id to report it.
    int id;
    missingId: {
      id = R.id.doneButton;
      Button doneButton = rootView.findViewById(id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.linkCodeEdit;
      MaterialEditText linkCodeEdit = rootView.findViewById(id);
      if (linkCodeEdit == null) {
        break missingId;
      }

      // The root must be a LinearLayout, else this cast throws ClassCastException after both
      // lookups have passed.
      return new ActivityOnboardingLinkCodeBinding((LinearLayout) rootView, doneButton,
          linkCodeEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
