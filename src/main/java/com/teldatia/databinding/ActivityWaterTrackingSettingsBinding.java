/*
 * Gives typed access to the water tracking settings screen: a goal value field, three unit radio
 * buttons inside a segmented group, a done button and the included toolbar. inflate inflates
 * activity_water_tracking_settings, optionally adds it to a parent, and calls bind. bind checks
 * the seven ids in order and stops at the first missing one with an error naming it. The root must
 * be a LinearLayout.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;
import com.rengwuxian.materialedittext.MaterialEditText;

import info.hoang8f.android.segmented.SegmentedGroup;

public final class ActivityWaterTrackingSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final MaterialEditText goalValue;

  /**
   * Each of the three unit buttons has its own field as well as the group, so callers can check or
   * read a single button directly.
   */
  @NonNull
  public final RadioButton selectorL;

  @NonNull
  public final RadioButton selectorMl;

  @NonNull
  public final RadioButton selectorOz;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  /**
   * SegmentedGroup from the segmented-control library that holds the unit radio buttons; it is
   * looked up by its own id, separately from the buttons.
   */
  @NonNull
  public final SegmentedGroup unitSelector;

  private ActivityWaterTrackingSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull Button doneButton, @NonNull MaterialEditText goalValue,
      @NonNull RadioButton selectorL, @NonNull RadioButton selectorMl,
      @NonNull RadioButton selectorOz, @NonNull ToolbarBinding toolbarLayout,
      @NonNull SegmentedGroup unitSelector) {
    this.rootView = rootView;
    this.doneButton = doneButton;
    this.goalValue = goalValue;
    this.selectorL = selectorL;
    this.selectorMl = selectorMl;
    this.selectorOz = selectorOz;
    this.toolbarLayout = toolbarLayout;
    this.unitSelector = unitSelector;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWaterTrackingSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWaterTrackingSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true the root is added below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_water_tracking_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWaterTrackingSettingsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, so the error can name it.
    int id;
    missingId: {
      // done_button is checked first, so if several views are missing the error names done_button.
      id = R.id.done_button;
      Button doneButton = rootView.findViewById(id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.goal_value;
      MaterialEditText goalValue = rootView.findViewById(id);
      if (goalValue == null) {
        break missingId;
      }

      id = R.id.selector_l;
      RadioButton selectorL = rootView.findViewById(id);
      if (selectorL == null) {
        break missingId;
      }

      id = R.id.selector_ml;
      RadioButton selectorMl = rootView.findViewById(id);
      if (selectorMl == null) {
        break missingId;
      }

      id = R.id.selector_oz;
      RadioButton selectorOz = rootView.findViewById(id);
      if (selectorOz == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // Only the toolbar is an include here; ToolbarBinding.bind may throw for its own missing
      // child before unit_selector is checked.
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      id = R.id.unit_selector;
      SegmentedGroup unitSelector = rootView.findViewById(id);
      if (unitSelector == null) {
        break missingId;
      }

      // All seven lookups succeeded. The cast throws ClassCastException if the root passed in is
      // not a LinearLayout.
      return new ActivityWaterTrackingSettingsBinding((LinearLayout) rootView, doneButton, goalValue,
          selectorL, selectorMl, selectorOz, binding_toolbarLayout, unitSelector);
    }
    // id is the one whose lookup failed; getResourceName expands it to package:type/entry for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
