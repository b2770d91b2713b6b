/*
 * Binds the tick_button layout: a FrameLayout root containing an ImageButton with ID image_button.
 * Either inflate overload inflates the layout, attaches it to parent only when asked, and then
 * passes it to bind. bind finds the button or throws with its resource name, so a returned binding
 * has both views. The field name imageButton maps to the underscored ID image_button.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class TickButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found by the ID image_button, the underscored form of this field's name.
   */
  @NonNull
  public final ImageButton imageButton;

  private TickButtonBinding(@NonNull FrameLayout rootView, @NonNull ImageButton imageButton) {
    this.rootView = rootView;
    this.imageButton = imageButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TickButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TickButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root instead of parent; parent only supplies layout
    // parameters here.
    View root = inflater.inflate(R.layout.tick_button, parent, false);
    if (attachToParent) {
      // parent must be non-null if attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TickButtonBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its ID so it can be reported.
    int id;
    missingId: {
      ImageButton imageButton = rootView.findViewById(R.id.image_button);
      if (imageButton == null) {
        id = R.id.image_button;
        break missingId;
      }
      // The root is cast to FrameLayout, not LinearLayout, and any other root type throws
      // ClassCastException.
      return new TickButtonBinding((FrameLayout) rootView, imageButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The error names the missing view by its resource name, such as one ending in image_button.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
