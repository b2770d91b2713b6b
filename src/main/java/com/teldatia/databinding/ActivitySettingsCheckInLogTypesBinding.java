/*
 * Collects typed references to the sixteen child views of the activity_settings_check_in_log_types
 * layout: ten check boxes, four buttons and two nested bindings. Either inflate overload creates
 * the tree from that layout and passes its root to bind. bind resolves the ids one after another
 * in alphabetical field order and turns the throbber and toolbar_layout views into ThrobberBinding
 * and ToolbarBinding objects. It then casts the root to RelativeLayout and calls the private
 * constructor, which it reaches only after every lookup has returned a view.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class ActivitySettingsCheckInLogTypesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox backLogCheckBox;

  @NonNull
  public final CheckBox behaviorsCheckBox;

  /**
   * Bound from the id done_button, while the other screens in this package bind their done button
   * from doneButton; renaming either id breaks the matching bind.
   */
  @NonNull
  public final Button doneButton;

  @NonNull
  public final CheckBox feelingsCheckBox;

  @NonNull
  public final CheckBox foodExposureCheckBox;

  @NonNull
  public final CheckBox goalsCheckBox;

  /**
   * Only goals, medications and stool tracking have a Configure button field; the other seven
   * check boxes have none.
   */
  @NonNull
  public final Button goalsConfigureButton;

  @NonNull
  public final CheckBox medicationsCheckBox;

  @NonNull
  public final Button medicationsConfigureButton;

  @NonNull
  public final CheckBox sleepTrackingCheckBox;

  @NonNull
  public final CheckBox stoolTrackingCheckBox;

  @NonNull
  public final Button stoolTrackingConfigureButton;

  @NonNull
  public final CheckBox thoughtsCheckBox;

  /**
   * Holds the binding built from the view with id throbber, not that view itself.
   */
  @NonNull
  public final ThrobberBinding throbber;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  @NonNull
  public final CheckBox triggeredCheckBox;

  /**
   * Parameters follow the same alphabetical order that bind resolves them in. Many share the type
   * CheckBox or Button, so a swapped argument would compile and silently wire the wrong view to a
   * field.
   */
  private ActivitySettingsCheckInLogTypesBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox backLogCheckBox, @NonNull CheckBox behaviorsCheckBox,
      @NonNull Button doneButton, @NonNull CheckBox feelingsCheckBox,
      @NonNull CheckBox foodExposureCheckBox, @NonNull CheckBox goalsCheckBox,
      @NonNull Button goalsConfigureButton, @NonNull CheckBox medicationsCheckBox,
      @NonNull Button medicationsConfigureButton, @NonNull CheckBox sleepTrackingCheckBox,
      @NonNull CheckBox stoolTrackingCheckBox, @NonNull Button stoolTrackingConfigureButton,
      @NonNull CheckBox thoughtsCheckBox, @NonNull ThrobberBinding throbber,
      @NonNull ToolbarBinding toolbarLayout, @NonNull CheckBox triggeredCheckBox) {
    this.rootView = rootView;
    this.backLogCheckBox = backLogCheckBox;
    this.behaviorsCheckBox = behaviorsCheckBox;
    this.doneButton = doneButton;
    this.feelingsCheckBox = feelingsCheckBox;
    this.foodExposureCheckBox = foodExposureCheckBox;
    this.goalsCheckBox = goalsCheckBox;
    this.goalsConfigureButton = goalsConfigureButton;
    this.medicationsCheckBox = medicationsCheckBox;
    this.medicationsConfigureButton = medicationsConfigureButton;
    this.sleepTrackingCheckBox = sleepTrackingCheckBox;
    this.stoolTrackingCheckBox = stoolTrackingCheckBox;
    this.stoolTrackingConfigureButton = stoolTrackingConfigureButton;
    this.thoughtsCheckBox = thoughtsCheckBox;
    this.throbber = throbber;
    this.toolbarLayout = toolbarLayout;
    this.triggeredCheckBox = triggeredCheckBox;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsCheckInLogTypesBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form that creates a detached tree; with no parent, no container supplies layout params
    // for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsCheckInLogTypesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params while the
    // returned view stays the layout's root, which bind expects.
    View root = inflater.inflate(R.layout.activity_settings_check_in_log_types, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here, so callers that attach must pass the
      // container.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsCheckInLogTypesBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.backLogCheckBox;
      CheckBox backLogCheckBox = rootView.findViewById(id);
      if (backLogCheckBox == null) {
        break missingId;
      }

      id = R.id.behaviorsCheckBox;
      CheckBox behaviorsCheckBox = rootView.findViewById(id);
      if (behaviorsCheckBox == null) {
        break missingId;
      }

      id = R.id.done_button;
      Button doneButton = rootView.findViewById(id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.feelingsCheckBox;
      CheckBox feelingsCheckBox = rootView.findViewById(id);
      if (feelingsCheckBox == null) {
        break missingId;
      }

      id = R.id.foodExposureCheckBox;
      CheckBox foodExposureCheckBox = rootView.findViewById(id);
      if (foodExposureCheckBox == null) {
        break missingId;
      }

      id = R.id.goalsCheckBox;
      CheckBox goalsCheckBox = rootView.findViewById(id);
      if (goalsCheckBox == null) {
        break missingId;
      }

      id = R.id.goalsConfigureButton;
      Button goalsConfigureButton = rootView.findViewById(id);
      if (goalsConfigureButton == null) {
        break missingId;
      }

      id = R.id.medicationsCheckBox;
      CheckBox medicationsCheckBox = rootView.findViewById(id);
      if (medicationsCheckBox == null) {
        break missingId;
      }

      id = R.id.medicationsConfigureButton;
      Button medicationsConfigureButton = rootView.findViewById(id);
      if (medicationsConfigureButton == null) {
        break missingId;
      }

      id = R.id.sleepTrackingCheckBox;
      CheckBox sleepTrackingCheckBox = rootView.findViewById(id);
      if (sleepTrackingCheckBox == null) {
        break missingId;
      }

      id = R.id.stoolTrackingCheckBox;
      CheckBox stoolTrackingCheckBox = rootView.findViewById(id);
      if (stoolTrackingCheckBox == null) {
        break missingId;
      }

      id = R.id.stoolTrackingConfigureButton;
      Button stoolTrackingConfigureButton = rootView.findViewById(id);
      if (stoolTrackingConfigureButton == null) {
        break missingId;
      }

      id = R.id.thoughtsCheckBox;
      CheckBox thoughtsCheckBox = rootView.findViewById(id);
      if (thoughtsCheckBox == null) {
        break missingId;
      }

      id = R.id.throbber;
      View throbber = rootView.findViewById(id);
      if (throbber == null) {
        break missingId;
      }
      // The nested binding is made as soon as its view is found, before the toolbar_layout and
      // triggeredCheckBox lookups run; if either later lookup fails, this binding is dropped.
      ThrobberBinding binding_throbber = ThrobberBinding.bind(throbber);

      id = R.id.toolbar_layout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      // Checked last because of its alphabetical place. If only this view is missing, both nested
      // bindings have already been built and are discarded when the exception is thrown.
      id = R.id.triggeredCheckBox;
      CheckBox triggeredCheckBox = rootView.findViewById(id);
      if (triggeredCheckBox == null) {
        break missingId;
      }

      // The cast expects the layout's top element to be a RelativeLayout; any other root type
      // raises a ClassCastException here, after every lookup has succeeded.
      return new ActivitySettingsCheckInLogTypesBinding((RelativeLayout) rootView, backLogCheckBox,
          behaviorsCheckBox, doneButton, feelingsCheckBox, foodExposureCheckBox, goalsCheckBox,
          goalsConfigureButton, medicationsCheckBox, medicationsConfigureButton, sleepTrackingCheckBox,
          stoolTrackingCheckBox, stoolTrackingConfigureButton, thoughtsCheckBox,
          binding_throbber, binding_toolbarLayout, triggeredCheckBox);
    }
    // id still holds the resource whose lookup broke out of the block. getResourceName gives the
    // package:type/entry form, for example "com.teldatia:id/done_button".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
