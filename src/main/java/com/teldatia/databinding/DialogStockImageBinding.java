/*
 * Holds the views of the stock-image dialog layout: a cancel ImageButton and a LinearLayout image
 * container under a LinearLayout root. Callers get an instance through inflate, which passes
 * through bind, or by calling bind on an existing root.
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

public final class DialogStockImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton cancelButton;

  @NonNull
  public final LinearLayout imageContainer;

  private DialogStockImageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton cancelButton, @NonNull LinearLayout imageContainer) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.imageContainer = imageContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStockImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStockImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the call returns the layout root, not the parent. A
    // manual addView then attaches it only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_stock_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStockImageBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cancel_button;
      ImageButton cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.image_container;
      LinearLayout imageContainer = rootView.findViewById(id);
      if (imageContainer == null) {
        break missingId;
      }

      return new DialogStockImageBinding((LinearLayout) rootView, cancelButton, imageContainer);
    }
    // id holds whichever lookup broke out of the block. If only image_container is absent,
    // cancel_button was found first and passed, so image_container is the name reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
