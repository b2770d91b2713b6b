/*
 * Binds a segmented_yes_no layout into a caller's parent and gives typed access to its no and yes
 * RadioButtons. The layout's views join the parent, and the parent itself is bound and returned by
 * getRoot. Both buttons must be present by id, or bind throws naming the first one missing.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class SegmentedYesNoBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RadioButton noButton;

  @NonNull
  public final RadioButton yesButton;

  private SegmentedYesNoBinding(@NonNull View rootView, @NonNull RadioButton noButton,
      @NonNull RadioButton yesButton) {
    this.rootView = rootView;
    this.noButton = noButton;
    this.yesButton = yesButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SegmentedYesNoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent before inflating, with the message "parent", as the annotation gives
    // no run-time check.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.segmented_yes_no, parent);
    return bind(parent);
  }

  @NonNull
  public static SegmentedYesNoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // noButton is resolved before yesButton, so when neither exists the exception names noButton
      // only.
      RadioButton noButton = rootView.findViewById(R.id.noButton);
      if (noButton == null) {
        id = R.id.noButton;
        break missingId;
      }
      RadioButton yesButton = rootView.findViewById(R.id.yesButton);
      if (yesButton == null) {
        id = R.id.yesButton;
        break missingId;
      }
      return new SegmentedYesNoBinding(rootView, noButton, yesButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
