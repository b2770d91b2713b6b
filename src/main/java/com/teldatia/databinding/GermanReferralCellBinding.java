/*
 * Binds a cell layout holding an image info button and a primary button inside a LinearLayout
 * root, either by inflating the cell or by wrapping an existing view. bind checks infoButton first
 * and then primaryButton, and throws naming the first one missing.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class GermanReferralCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton infoButton;

  @NonNull
  public final Button primaryButton;

  private GermanReferralCellBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton infoButton, @NonNull Button primaryButton) {
    this.rootView = rootView;
    this.infoButton = infoButton;
    this.primaryButton = primaryButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GermanReferralCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached cell with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GermanReferralCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens after inflation so that bind receives the cell root itself. parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.german_referral_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GermanReferralCellBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.infoButton;
      ImageButton infoButton = rootView.findViewById(id);
      if (infoButton == null) {
        break missingId;
      }

      id = R.id.primaryButton;
      Button primaryButton = rootView.findViewById(id);
      if (primaryButton == null) {
        break missingId;
      }

      // findViewById matches the root or any descendant, so the two buttons may sit at any depth,
      // but the root itself must be a LinearLayout.
      return new GermanReferralCellBinding((LinearLayout) rootView, infoButton, primaryButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
