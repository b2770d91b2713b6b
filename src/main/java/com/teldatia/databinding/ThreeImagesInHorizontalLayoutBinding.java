/*
 * Binds the three_images_in_horizontal_layout layout to its LinearLayout root and three ImageViews
 * with IDs image0, image1 and image2. Both inflate overloads inflate the layout without attaching
 * it, optionally add it to the given parent, and pass it to bind. bind looks the images up in
 * index order and throws for the first that is missing. A binding therefore always holds all three
 * images.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class ThreeImagesInHorizontalLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields image0 to image2 follow the order of the IDs they are found by, not any order of the
   * views in the layout.
   */
  @NonNull
  public final ImageView image0;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  private ThreeImagesInHorizontalLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView image0, @NonNull ImageView image1, @NonNull ImageView image2) {
    this.rootView = rootView;
    this.image0 = image0;
    this.image1 = image1;
    this.image2 = image2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreeImagesInHorizontalLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreeImagesInHorizontalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the new layout root, not parent; the addView below
    // attaches it when requested.
    View root = inflater.inflate(R.layout.three_images_in_horizontal_layout, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreeImagesInHorizontalLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its ID so it can be reported.
    int id;
    missingId: {
      // Checks run image0, then image1, then image2. With image1 and image2 both absent, the error
      // names image1 only.
      ImageView image0 = rootView.findViewById(R.id.image0);
      if (image0 == null) {
        id = R.id.image0;
        break missingId;
      }
      ImageView image1 = rootView.findViewById(R.id.image1);
      if (image1 == null) {
        id = R.id.image1;
        break missingId;
      }
      ImageView image2 = rootView.findViewById(R.id.image2);
      if (image2 == null) {
        id = R.id.image2;
        break missingId;
      }
      // The LinearLayout cast is reached only after all three images are found.
      return new ThreeImagesInHorizontalLayoutBinding((LinearLayout) rootView, image0, image1,
          image2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The missing ID is reported by resource name rather than as a raw integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
