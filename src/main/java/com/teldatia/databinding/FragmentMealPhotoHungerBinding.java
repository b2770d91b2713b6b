/*
 * Binds the fragment_meal_photo_hunger layout: the inflate overloads inflate it and call bind, and
 * bind finds five required views under the LinearLayout root and hands them, with the toolbar
 * wrapped in ToolbarBinding, to the private constructor. A missing id stops bind with a
 * NullPointerException naming it, so a returned instance has every field set.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;
import com.teldatia.logs.HungerScaleSectionView;

public final class FragmentMealPhotoHungerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout buttonGroup;

  /**
   * findViewById's result is assigned straight to this custom type, so a view of another class
   * under hunger_scale_view fails with ClassCastException at that line rather than being reported
   * as missing.
   */
  @NonNull
  public final HungerScaleSectionView hungerScaleView;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  @NonNull
  public final ImageView topImage;

  @NonNull
  public final Button uploadPhotoButton;

  private FragmentMealPhotoHungerBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout buttonGroup, @NonNull HungerScaleSectionView hungerScaleView,
      @NonNull ToolbarBinding toolbarLayout, @NonNull ImageView topImage,
      @NonNull Button uploadPhotoButton) {
    this.rootView = rootView;
    this.buttonGroup = buttonGroup;
    this.hungerScaleView = hungerScaleView;
    this.toolbarLayout = toolbarLayout;
    this.topImage = topImage;
    this.uploadPhotoButton = uploadPhotoButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMealPhotoHungerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMealPhotoHungerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; a true attachToParent adds the root afterwards and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_meal_photo_hunger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMealPhotoHungerBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.buttonGroup;
      ConstraintLayout buttonGroup = rootView.findViewById(id);
      if (buttonGroup == null) {
        break missingId;
      }

      id = R.id.hunger_scale_view;
      HungerScaleSectionView hungerScaleView = rootView.findViewById(id);
      if (hungerScaleView == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // The toolbar is wrapped before topImage and uploadPhotoButton are checked, so
      // ToolbarBinding.bind runs even when a later view turns out to be missing, and its result is
      // then discarded.
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      id = R.id.topImage;
      ImageView topImage = rootView.findViewById(id);
      if (topImage == null) {
        break missingId;
      }

      id = R.id.uploadPhotoButton;
      Button uploadPhotoButton = rootView.findViewById(id);
      if (uploadPhotoButton == null) {
        break missingId;
      }

      return new FragmentMealPhotoHungerBinding((LinearLayout) rootView, buttonGroup,
          hungerScaleView, binding_toolbarLayout, topImage, uploadPhotoButton);
    }
    // id still holds the last id assigned, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
