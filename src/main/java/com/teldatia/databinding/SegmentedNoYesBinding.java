/*
 * Binds a segmented_no_yes layout inflated straight into a caller's parent and exposes its two
 * RadioButtons. inflate adds the layout's views to the parent and then binds the parent itself,
 * which becomes getRoot. bind finds noButton, then yesButton, by id and throws naming the first id
 * it cannot find.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class SegmentedNoYesBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RadioButton noButton;

  @NonNull
  public final RadioButton yesButton;

  private SegmentedNoYesBinding(@NonNull View rootView, @NonNull RadioButton noButton,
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
  public static SegmentedNoYesBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the message "parent" before any inflation, since the annotation does not
    // stop a null at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.segmented_no_yes, parent);
    return bind(parent);
  }

  @NonNull
  public static SegmentedNoYesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If both buttons are missing, only noButton is reported, because it is checked first.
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
      return new SegmentedNoYesBinding(rootView, noButton, yesButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
