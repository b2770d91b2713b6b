/*
 * Gives typed access to the views of the fragment_meal_photo_choose_meal layout, rooted in a
 * LinearLayout. It covers a RadioGroup with six radio buttons, two photo buttons inside a
 * ConstraintLayout, a top image and an included toolbar. Both inflate methods end in bind, which
 * looks up twelve views in a fixed order and builds an instance only when all of them exist.
 * Otherwise it throws a NullPointerException naming the first missing resource.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class FragmentMealPhotoChooseMealBinding implements ViewBinding {
  /**
   * The LinearLayout that bind cast its argument to; getRoot returns this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ConstraintLayout, so a buttonGroup view of any other class fails with
   * ClassCastException during bind.
   */
  @NonNull
  public final ConstraintLayout buttonGroup;

  @NonNull
  public final Button choosePhotoButton;

  @NonNull
  public final RadioGroup mealOpts;

  /**
   * Each of the six radio buttons is bound on its own field, apart from mealOpts, and all six must
   * be present for bind to succeed.
   */
  @NonNull
  public final RadioButton mealRadio0;

  @NonNull
  public final RadioButton mealRadio1;

  @NonNull
  public final RadioButton mealRadio2;

  @NonNull
  public final RadioButton mealRadio3;

  @NonNull
  public final RadioButton mealRadio4;

  @NonNull
  public final RadioButton mealRadio5;

  @NonNull
  public final Button takePhotoButton;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  @NonNull
  public final ImageView topImage;

  private FragmentMealPhotoChooseMealBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout buttonGroup, @NonNull Button choosePhotoButton,
      @NonNull RadioGroup mealOpts, @NonNull RadioButton mealRadio0,
      @NonNull RadioButton mealRadio1, @NonNull RadioButton mealRadio2,
      @NonNull RadioButton mealRadio3, @NonNull RadioButton mealRadio4,
      @NonNull RadioButton mealRadio5, @NonNull Button takePhotoButton,
      @NonNull ToolbarBinding toolbarLayout, @NonNull ImageView topImage) {
    this.rootView = rootView;
    this.buttonGroup = buttonGroup;
    this.choosePhotoButton = choosePhotoButton;
    this.mealOpts = mealOpts;
    this.mealRadio0 = mealRadio0;
    this.mealRadio1 = mealRadio1;
    this.mealRadio2 = mealRadio2;
    this.mealRadio3 = mealRadio3;
    this.mealRadio4 = mealRadio4;
    this.mealRadio5 = mealRadio5;
    this.takePhotoButton = takePhotoButton;
    this.toolbarLayout = toolbarLayout;
    this.topImage = topImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMealPhotoChooseMealBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and gets no container-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMealPhotoChooseMealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always receives false so that bind gets the layout root; with attachToParent
    // true the root is added manually, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_meal_photo_choose_meal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMealPhotoChooseMealBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id holding that view's ID.
    int id;
    // For example, if mealRadio0 through mealRadio2 exist but mealRadio3 does not, the block exits
    // with id equal to R.id.mealRadio3 and the exception names that resource.
    missingId: {
      id = R.id.buttonGroup;
      ConstraintLayout buttonGroup = rootView.findViewById(id);
      if (buttonGroup == null) {
        break missingId;
      }

      id = R.id.choosePhotoButton;
      Button choosePhotoButton = rootView.findViewById(id);
      if (choosePhotoButton == null) {
        break missingId;
      }

      id = R.id.mealOpts;
      RadioGroup mealOpts = rootView.findViewById(id);
      if (mealOpts == null) {
        break missingId;
      }

      // The radio buttons are searched from the root, not from mealOpts, so nesting does not
      // affect whether they are found.
      id = R.id.mealRadio0;
      RadioButton mealRadio0 = rootView.findViewById(id);
      if (mealRadio0 == null) {
        break missingId;
      }

      id = R.id.mealRadio1;
      RadioButton mealRadio1 = rootView.findViewById(id);
      if (mealRadio1 == null) {
        break missingId;
      }

      id = R.id.mealRadio2;
      RadioButton mealRadio2 = rootView.findViewById(id);
      if (mealRadio2 == null) {
        break missingId;
      }

      id = R.id.mealRadio3;
      RadioButton mealRadio3 = rootView.findViewById(id);
      if (mealRadio3 == null) {
        break missingId;
      }

      id = R.id.mealRadio4;
      RadioButton mealRadio4 = rootView.findViewById(id);
      if (mealRadio4 == null) {
        break missingId;
      }

      id = R.id.mealRadio5;
      RadioButton mealRadio5 = rootView.findViewById(id);
      if (mealRadio5 == null) {
        break missingId;
      }

      id = R.id.takePhotoButton;
      Button takePhotoButton = rootView.findViewById(id);
      if (takePhotoButton == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // The toolbar include is wrapped by ToolbarBinding.bind only after its View was found
      // non-null.
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      id = R.id.topImage;
      ImageView topImage = rootView.findViewById(id);
      if (topImage == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; the cast to LinearLayout throws
      // ClassCastException if the root is another type.
      return new FragmentMealPhotoChooseMealBinding((LinearLayout) rootView, buttonGroup,
          choosePhotoButton, mealOpts, mealRadio0, mealRadio1, mealRadio2, mealRadio3, mealRadio4,
          mealRadio5, takePhotoButton, binding_toolbarLayout, topImage);
    }
    // Converts the last ID tried into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
