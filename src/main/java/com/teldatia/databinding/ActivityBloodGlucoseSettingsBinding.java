/*
 * Binds the views of the activity_blood_glucose_settings layout to typed fields, so callers reach
 * them without their own findViewById lookups. Callers start with inflate, which inflates the
 * layout and hands its root to bind, or call bind directly on a view tree they already have. bind
 * looks up each required view in turn and fails fast on the first one it cannot find. The two
 * included sub-layouts are wrapped in their own binding objects rather than kept as plain views.
 * The root must be a RelativeLayout, and every field is set once and never changes.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

import info.hoang8f.android.segmented.SegmentedGroup;

import org.florescu.android.rangeseekbar.RangeSeekBar;

public final class ActivityBloodGlucoseSettingsBinding implements ViewBinding {
  /**
   * Kept private so the root is reached only through getRoot; it is the same view passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadioButton a1cUnitMgPerDL;

  @NonNull
  public final RadioButton a1cUnitPercentage;

  @NonNull
  public final SegmentedGroup a1cUnitSelector;

  @NonNull
  public final AutoCompleteTextView autotext;

  @NonNull
  public final RangeSeekBar bgGoalRangeSeekBarFloat;

  @NonNull
  public final RangeSeekBar bgGoalRangeSeekBarInt;

  @NonNull
  public final RadioButton bloodGlucoseUnitMgPerDL;

  @NonNull
  public final RadioButton bloodGlucoseUnitMmolPerL;

  @NonNull
  public final SegmentedGroup bloodGlucoseUnitSelector;

  @NonNull
  public final TextView headerTextView;

  /**
   * Holds the nested binding built from the included throbber view, not the view itself, so its
   * children are reached through this object.
   */
  @NonNull
  public final ThrobberBinding throbber;

  /**
   * Like throbber, this is the nested binding made by ToolbarBinding.bind from the view with id
   * toolbar_layout.
   */
  @NonNull
  public final ToolbarBinding toolbarLayout;

  /**
   * Private, so the only way to get an instance is through bind; bind checks every view for null
   * before calling this.
   */
  private ActivityBloodGlucoseSettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioButton a1cUnitMgPerDL, @NonNull RadioButton a1cUnitPercentage,
      @NonNull SegmentedGroup a1cUnitSelector, @NonNull AutoCompleteTextView autotext,
      @NonNull RangeSeekBar bgGoalRangeSeekBarFloat, @NonNull RangeSeekBar bgGoalRangeSeekBarInt,
      @NonNull RadioButton bloodGlucoseUnitMgPerDL, @NonNull RadioButton bloodGlucoseUnitMmolPerL,
      @NonNull SegmentedGroup bloodGlucoseUnitSelector, @NonNull TextView headerTextView,
      @NonNull ThrobberBinding throbber, @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.a1cUnitMgPerDL = a1cUnitMgPerDL;
    this.a1cUnitPercentage = a1cUnitPercentage;
    this.a1cUnitSelector = a1cUnitSelector;
    this.autotext = autotext;
    this.bgGoalRangeSeekBarFloat = bgGoalRangeSeekBarFloat;
    this.bgGoalRangeSeekBarInt = bgGoalRangeSeekBarInt;
    this.bloodGlucoseUnitMgPerDL = bloodGlucoseUnitMgPerDL;
    this.bloodGlucoseUnitMmolPerL = bloodGlucoseUnitMmolPerL;
    this.bloodGlucoseUnitSelector = bloodGlucoseUnitSelector;
    this.headerTextView = headerTextView;
    this.throbber = throbber;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBloodGlucoseSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBloodGlucoseSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, because LayoutInflater then
    // returns the layout's own root; with true it would return the parent, and bind would search
    // and cast the wrong view. The parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.activity_blood_glucose_settings, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBloodGlucoseSettingsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Every failed lookup breaks out of this labelled block to the error code below, and success
    // returns from inside it. Only the first missing view in this order is reported: if both
    // autotext and headerTextView are absent, the message names autotext.
    missingId: {
      id = R.id.a1cUnit_mg_per_dL;
      RadioButton a1cUnitMgPerDL = rootView.findViewById(id);
      if (a1cUnitMgPerDL == null) {
        break missingId;
      }

      id = R.id.a1cUnit_percentage;
      RadioButton a1cUnitPercentage = rootView.findViewById(id);
      if (a1cUnitPercentage == null) {
        break missingId;
      }

      id = R.id.a1cUnitSelector;
      SegmentedGroup a1cUnitSelector = rootView.findViewById(id);
      if (a1cUnitSelector == null) {
        break missingId;
      }

      id = R.id.autotext;
      AutoCompleteTextView autotext = rootView.findViewById(id);
      if (autotext == null) {
        break missingId;
      }

      id = R.id.bgGoalRangeSeekBarFloat;
      RangeSeekBar bgGoalRangeSeekBarFloat = rootView.findViewById(id);
      if (bgGoalRangeSeekBarFloat == null) {
        break missingId;
      }

      id = R.id.bgGoalRangeSeekBarInt;
      RangeSeekBar bgGoalRangeSeekBarInt = rootView.findViewById(id);
      if (bgGoalRangeSeekBarInt == null) {
        break missingId;
      }

      id = R.id.bloodGlucoseUnit_mg_per_dL;
      RadioButton bloodGlucoseUnitMgPerDL = rootView.findViewById(id);
      if (bloodGlucoseUnitMgPerDL == null) {
        break missingId;
      }

      id = R.id.bloodGlucoseUnit_mmol_per_L;
      RadioButton bloodGlucoseUnitMmolPerL = rootView.findViewById(id);
      if (bloodGlucoseUnitMmolPerL == null) {
        break missingId;
      }

      id = R.id.bloodGlucoseUnitSelector;
      SegmentedGroup bloodGlucoseUnitSelector = rootView.findViewById(id);
      if (bloodGlucoseUnitSelector == null) {
        break missingId;
      }

      id = R.id.headerTextView;
      TextView headerTextView = rootView.findViewById(id);
      if (headerTextView == null) {
        break missingId;
      }

      id = R.id.throbber;
      View throbber = rootView.findViewById(id);
      if (throbber == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always gets a real view.
      ThrobberBinding binding_throbber = ThrobberBinding.bind(throbber);

      id = R.id.toolbar_layout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      // Reached only when all twelve lookups succeed. The cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new ActivityBloodGlucoseSettingsBinding((RelativeLayout) rootView, a1cUnitMgPerDL,
          a1cUnitPercentage, a1cUnitSelector, autotext, bgGoalRangeSeekBarFloat,
          bgGoalRangeSeekBarInt, bloodGlucoseUnitMgPerDL, bloodGlucoseUnitMmolPerL,
          bloodGlucoseUnitSelector, headerTextView, binding_throbber, binding_toolbarLayout);
    }
    // Turns the numeric id into its resource name, in the form package:type/entry, so the message
    // shows a readable name rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
