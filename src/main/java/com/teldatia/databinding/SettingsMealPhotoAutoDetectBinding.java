/*
 * Binds the auto-detect settings screen: an enable yes/no group, vegan and vegetarian parts, a
 * throbber and a toolbar. The throbber and toolbar are bound through their own bindings. Each
 * vegan and vegetarian part is bound as a LinearLayout section, a SegmentedGroup and two
 * RadioButtons, each a separate field. bind looks up the ids in alphabetical field order and stops
 * at the first missing one with a NullPointerException naming it. Both inflate methods end in
 * bind.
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

public final class SettingsMealPhotoAutoDetectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SegmentedGroup autoDetectGroup;

  /**
   * The yes/no fields here and in the vegan and vegetarian parts are plain RadioButtons. The
   * binding holds no selection state; which one is checked is read from the buttons or their
   * group.
   */
  @NonNull
  public final RadioButton enableNo;

  @NonNull
  public final RadioButton enableYes;

  @NonNull
  public final ThrobberBinding throbber;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  @NonNull
  public final SegmentedGroup veganGroup;

  @NonNull
  public final RadioButton veganNo;

  @NonNull
  public final LinearLayout veganSection;

  @NonNull
  public final RadioButton veganYes;

  @NonNull
  public final SegmentedGroup vegetarianGroup;

  @NonNull
  public final RadioButton vegetarianNo;

  @NonNull
  public final LinearLayout vegetarianSection;

  @NonNull
  public final RadioButton vegetarianYes;

  /**
   * Arguments follow the order in which bind finds the views; the throbber and toolbar arrive
   * already wrapped in their bindings.
   */
  private SettingsMealPhotoAutoDetectBinding(@NonNull LinearLayout rootView,
      @NonNull SegmentedGroup autoDetectGroup, @NonNull RadioButton enableNo,
      @NonNull RadioButton enableYes, @NonNull ThrobberBinding throbber,
      @NonNull ToolbarBinding toolbarLayout, @NonNull SegmentedGroup veganGroup,
      @NonNull RadioButton veganNo, @NonNull LinearLayout veganSection,
      @NonNull RadioButton veganYes, @NonNull SegmentedGroup vegetarianGroup,
      @NonNull RadioButton vegetarianNo, @NonNull LinearLayout vegetarianSection,
      @NonNull RadioButton vegetarianYes) {
    this.rootView = rootView;
    this.autoDetectGroup = autoDetectGroup;
    this.enableNo = enableNo;
    this.enableYes = enableYes;
    this.throbber = throbber;
    this.toolbarLayout = toolbarLayout;
    this.veganGroup = veganGroup;
    this.veganNo = veganNo;
    this.veganSection = veganSection;
    this.veganYes = veganYes;
    this.vegetarianGroup = vegetarianGroup;
    this.vegetarianNo = vegetarianNo;
    this.vegetarianSection = vegetarianSection;
    this.vegetarianYes = vegetarianYes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsMealPhotoAutoDetectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsMealPhotoAutoDetectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag lets a given parent supply layout parameters without the inflater attaching
    // the view; attaching is done by hand just below.
    View root = inflater.inflate(R.layout.settings_meal_photo_auto_detect, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here, before any view is bound.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsMealPhotoAutoDetectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step sets id before its lookup, so a break lands on the error code holding the id that
    // failed.
    missingId: {
      id = R.id.auto_detect_group;
      SegmentedGroup autoDetectGroup = rootView.findViewById(id);
      if (autoDetectGroup == null) {
        break missingId;
      }

      id = R.id.enable_no;
      RadioButton enableNo = rootView.findViewById(id);
      if (enableNo == null) {
        break missingId;
      }

      id = R.id.enable_yes;
      RadioButton enableYes = rootView.findViewById(id);
      if (enableYes == null) {
        break missingId;
      }

      // The throbber id marks the root of an included layout, so it is fetched as a plain View.
      // ThrobberBinding.bind then wraps it and checks its own inner ids.
      id = R.id.throbber;
      View throbber = rootView.findViewById(id);
      if (throbber == null) {
        break missingId;
      }
      ThrobberBinding binding_throbber = ThrobberBinding.bind(throbber);

      id = R.id.toolbar_layout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      id = R.id.vegan_group;
      SegmentedGroup veganGroup = rootView.findViewById(id);
      if (veganGroup == null) {
        break missingId;
      }

      id = R.id.vegan_no;
      RadioButton veganNo = rootView.findViewById(id);
      if (veganNo == null) {
        break missingId;
      }

      // Sections are looked up as LinearLayout; a view with this id of another class throws
      // ClassCastException instead of breaking out.
      id = R.id.vegan_section;
      LinearLayout veganSection = rootView.findViewById(id);
      if (veganSection == null) {
        break missingId;
      }

      id = R.id.vegan_yes;
      RadioButton veganYes = rootView.findViewById(id);
      if (veganYes == null) {
        break missingId;
      }

      id = R.id.vegetarian_group;
      SegmentedGroup vegetarianGroup = rootView.findViewById(id);
      if (vegetarianGroup == null) {
        break missingId;
      }

      id = R.id.vegetarian_no;
      RadioButton vegetarianNo = rootView.findViewById(id);
      if (vegetarianNo == null) {
        break missingId;
      }

      id = R.id.vegetarian_section;
      LinearLayout vegetarianSection = rootView.findViewById(id);
      if (vegetarianSection == null) {
        break missingId;
      }

      id = R.id.vegetarian_yes;
      RadioButton vegetarianYes = rootView.findViewById(id);
      if (vegetarianYes == null) {
        break missingId;
      }

      // Reached only when all 13 views were found; the root must be a LinearLayout for this cast.
      return new SettingsMealPhotoAutoDetectBinding((LinearLayout) rootView, autoDetectGroup,
          enableNo, enableYes, binding_throbber, binding_toolbarLayout, veganGroup, veganNo,
          veganSection, veganYes, vegetarianGroup, vegetarianNo, vegetarianSection, vegetarianYes);
    }
    // The message carries the resource name, so a missing vegan_section reads as its package, type
    // and name instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
