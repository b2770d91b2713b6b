/*
 * Binds the meal-photo checklist settings screen: a segmented selector with a yes and a no button,
 * and the included toolbar. inflate builds the layout, optionally adds it to a parent, and hands
 * it to bind. bind finds the four views in order and throws, naming the first missing id.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

import info.hoang8f.android.segmented.SegmentedGroup;

public final class SettingsMealPhotoChecklistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The selector and its yes and no buttons are three separate fields; the binding keeps no record
   * of which button is checked.
   */
  @NonNull
  public final SegmentedGroup mealPhotosCountSelector;

  @NonNull
  public final RadioButton noButton;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  @NonNull
  public final RadioButton yesButton;

  private SettingsMealPhotoChecklistBinding(@NonNull LinearLayout rootView,
      @NonNull SegmentedGroup mealPhotosCountSelector, @NonNull RadioButton noButton,
      @NonNull ToolbarBinding toolbarLayout, @NonNull RadioButton yesButton) {
    this.rootView = rootView;
    this.mealPhotosCountSelector = mealPhotosCountSelector;
    this.noButton = noButton;
    this.toolbarLayout = toolbarLayout;
    this.yesButton = yesButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsMealPhotoChecklistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsMealPhotoChecklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView below rather than by the inflater, and it requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.settings_meal_photo_checklist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsMealPhotoChecklistBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.meal_photos_count_selector;
      SegmentedGroup mealPhotosCountSelector = rootView.findViewById(id);
      if (mealPhotosCountSelector == null) {
        break missingId;
      }

      id = R.id.no_button;
      RadioButton noButton = rootView.findViewById(id);
      if (noButton == null) {
        break missingId;
      }

      // The toolbar is checked between the no and yes buttons, so a layout missing both
      // toolbar_layout and yes_button reports toolbar_layout.
      id = R.id.toolbar_layout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      id = R.id.yes_button;
      RadioButton yesButton = rootView.findViewById(id);
      if (yesButton == null) {
        break missingId;
      }

      // Only reached with all four views found; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new SettingsMealPhotoChecklistBinding((LinearLayout) rootView, mealPhotosCountSelector,
          noButton, binding_toolbarLayout, yesButton);
    }
    // The numeric id is turned into its resource name for the message; getResourceName itself
    // throws if the id has no name in the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
