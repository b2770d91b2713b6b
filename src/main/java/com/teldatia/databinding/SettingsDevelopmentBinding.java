/*
 * Wraps the settings_development layout so callers reach each of its widgets through typed final
 * fields instead of repeated lookups. An instance comes from either inflate overload, which
 * inflates the layout and hands its root to bind, or from bind called directly on a root that is
 * already inflated. bind looks up each required view by ID in a fixed order and wraps the two
 * included layouts, throbber and toolbar_layout, in their own binding classes. It calls the
 * private constructor only after all of that succeeds, so it throws rather than return a partly
 * filled object. The fields never change after construction.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

import info.hoang8f.android.segmented.SegmentedGroup;

public final class SettingsDevelopmentBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts it to RelativeLayout, so a root of any other type
   * fails with ClassCastException before the constructor runs.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadioButton buttonDevelop;

  @NonNull
  public final RadioButton buttonLocalhost;

  @NonNull
  public final RadioButton buttonProd;

  @NonNull
  public final RadioButton buttonStaging;

  @NonNull
  public final Button clearAllDataAndCloseButton;

  @NonNull
  public final Button deleteAllRPCheckinsButton;

  @NonNull
  public final Button deleteLatestRPCheckinButton;

  @NonNull
  public final Button fastCreateAccountButton;

  @NonNull
  public final Button forceCrashButton;

  @NonNull
  public final SegmentedGroup serverGroup;

  @NonNull
  public final Button setUnitedMemberDetailsButton;

  @NonNull
  public final Button shiftUnitedMemberSurveys1DayButton;

  @NonNull
  public final Button shiftUnitedMemberSurveys1MonthButton;

  /**
   * Holds a binding made from the included throbber view, not the view itself, and toolbarLayout
   * works the same way. The widgets inside those layouts are reached through these nested
   * bindings.
   */
  @NonNull
  public final ThrobberBinding throbber;

  @NonNull
  public final Button timeShiftRPCheckins24Button;

  @NonNull
  public final Button timeShiftRPCheckins6Button;

  @NonNull
  public final Button timeShiftRPLessons;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  @NonNull
  public final TextView versionAndBuildTextView;

  @NonNull
  public final SegmentedGroup visiblyShowNonProdYesNo;

  @NonNull
  public final RadioButton visiblyShowNonProdYesNoInvisible;

  @NonNull
  public final RadioButton visiblyShowNonProdYesNoVisible;

  /**
   * Private, so bind is the only way to create an instance, and every argument has passed its null
   * check before it is stored.
   */
  private SettingsDevelopmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioButton buttonDevelop, @NonNull RadioButton buttonLocalhost,
      @NonNull RadioButton buttonProd, @NonNull RadioButton buttonStaging,
      @NonNull Button clearAllDataAndCloseButton, @NonNull Button deleteAllRPCheckinsButton,
      @NonNull Button deleteLatestRPCheckinButton, @NonNull Button fastCreateAccountButton,
      @NonNull Button forceCrashButton, @NonNull SegmentedGroup serverGroup,
      @NonNull Button setUnitedMemberDetailsButton,
      @NonNull Button shiftUnitedMemberSurveys1DayButton,
      @NonNull Button shiftUnitedMemberSurveys1MonthButton, @NonNull ThrobberBinding throbber,
      @NonNull Button timeShiftRPCheckins24Button, @NonNull Button timeShiftRPCheckins6Button,
      @NonNull Button timeShiftRPLessons, @NonNull ToolbarBinding toolbarLayout,
      @NonNull TextView versionAndBuildTextView, @NonNull SegmentedGroup visiblyShowNonProdYesNo,
      @NonNull RadioButton visiblyShowNonProdYesNoInvisible,
      @NonNull RadioButton visiblyShowNonProdYesNoVisible) {
    this.rootView = rootView;
    this.buttonDevelop = buttonDevelop;
    this.buttonLocalhost = buttonLocalhost;
    this.buttonProd = buttonProd;
    this.buttonStaging = buttonStaging;
    this.clearAllDataAndCloseButton = clearAllDataAndCloseButton;
    this.deleteAllRPCheckinsButton = deleteAllRPCheckinsButton;
    this.deleteLatestRPCheckinButton = deleteLatestRPCheckinButton;
    this.fastCreateAccountButton = fastCreateAccountButton;
    this.forceCrashButton = forceCrashButton;
    this.serverGroup = serverGroup;
    this.setUnitedMemberDetailsButton = setUnitedMemberDetailsButton;
    this.shiftUnitedMemberSurveys1DayButton = shiftUnitedMemberSurveys1DayButton;
    this.shiftUnitedMemberSurveys1MonthButton = shiftUnitedMemberSurveys1MonthButton;
    this.throbber = throbber;
    this.timeShiftRPCheckins24Button = timeShiftRPCheckins24Button;
    this.timeShiftRPCheckins6Button = timeShiftRPCheckins6Button;
    this.timeShiftRPLessons = timeShiftRPLessons;
    this.toolbarLayout = toolbarLayout;
    this.versionAndBuildTextView = versionAndBuildTextView;
    this.visiblyShowNonProdYesNo = visiblyShowNonProdYesNo;
    this.visiblyShowNonProdYesNoInvisible = visiblyShowNonProdYesNoInvisible;
    this.visiblyShowNonProdYesNoVisible = visiblyShowNonProdYesNoVisible;
  }

  /**
   * Returns the same view that was passed to bind, narrowed to RelativeLayout, on every call.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is not attached and gets no layout params from a
   * container. The caller must add it to a view tree itself.
   */
  @NonNull
  public static SettingsDevelopmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsDevelopmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // always left to the explicit addView below, and the inflater always receives false.
    View root = inflater.inflate(R.layout.settings_development, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a required view is missing, the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the layout's IDs, not only one created by inflate.
   * findViewById searches the root and all of its descendants.
   */
  @NonNull
  public static SettingsDevelopmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: a failed lookup breaks out to the throw after the block and skips the
    // constructor call. Reaching the return means every lookup found its view.
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the ID of the view
      // that was not found. Lookups run in this order and stop at the first failure, so only the
      // earliest missing ID is reported, even when several are absent.
      id = R.id.button_develop;
      RadioButton buttonDevelop = rootView.findViewById(id);
      if (buttonDevelop == null) {
        break missingId;
      }

      id = R.id.button_localhost;
      RadioButton buttonLocalhost = rootView.findViewById(id);
      if (buttonLocalhost == null) {
        break missingId;
      }

      id = R.id.button_prod;
      RadioButton buttonProd = rootView.findViewById(id);
      if (buttonProd == null) {
        break missingId;
      }

      id = R.id.button_staging;
      RadioButton buttonStaging = rootView.findViewById(id);
      if (buttonStaging == null) {
        break missingId;
      }

      id = R.id.clearAllDataAndCloseButton;
      Button clearAllDataAndCloseButton = rootView.findViewById(id);
      if (clearAllDataAndCloseButton == null) {
        break missingId;
      }

      id = R.id.deleteAllRPCheckinsButton;
      Button deleteAllRPCheckinsButton = rootView.findViewById(id);
      if (deleteAllRPCheckinsButton == null) {
        break missingId;
      }

      id = R.id.deleteLatestRPCheckinButton;
      Button deleteLatestRPCheckinButton = rootView.findViewById(id);
      if (deleteLatestRPCheckinButton == null) {
        break missingId;
      }

      id = R.id.fastCreateAccountButton;
      Button fastCreateAccountButton = rootView.findViewById(id);
      if (fastCreateAccountButton == null) {
        break missingId;
      }

      id = R.id.forceCrashButton;
      Button forceCrashButton = rootView.findViewById(id);
      if (forceCrashButton == null) {
        break missingId;
      }

      id = R.id.server_group;
      SegmentedGroup serverGroup = rootView.findViewById(id);
      if (serverGroup == null) {
        break missingId;
      }

      id = R.id.setUnitedMemberDetailsButton;
      Button setUnitedMemberDetailsButton = rootView.findViewById(id);
      if (setUnitedMemberDetailsButton == null) {
        break missingId;
      }

      id = R.id.shift_united_member_surveys_1_day_button;
      Button shiftUnitedMemberSurveys1DayButton = rootView.findViewById(id);
      if (shiftUnitedMemberSurveys1DayButton == null) {
        break missingId;
      }

      id = R.id.shift_united_member_surveys_1_month_button;
      Button shiftUnitedMemberSurveys1MonthButton = rootView.findViewById(id);
      if (shiftUnitedMemberSurveys1MonthButton == null) {
        break missingId;
      }

      id = R.id.throbber;
      // Fetched as a plain View because it is the root of an included layout. That view becomes
      // the root given to ThrobberBinding.bind.
      View throbber = rootView.findViewById(id);
      if (throbber == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so a throbber view found here is bound even if a later
      // lookup fails and no instance is returned.
      ThrobberBinding binding_throbber = ThrobberBinding.bind(throbber);

      id = R.id.timeShiftRPCheckins24Button;
      Button timeShiftRPCheckins24Button = rootView.findViewById(id);
      if (timeShiftRPCheckins24Button == null) {
        break missingId;
      }

      id = R.id.timeShiftRPCheckins6Button;
      Button timeShiftRPCheckins6Button = rootView.findViewById(id);
      if (timeShiftRPCheckins6Button == null) {
        break missingId;
      }

      id = R.id.timeShiftRPLessons;
      Button timeShiftRPLessons = rootView.findViewById(id);
      if (timeShiftRPLessons == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      // Also an included layout: it is found as a plain View and wrapped by ToolbarBinding.bind
      // instead of being stored directly.
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      id = R.id.versionAndBuildTextView;
      TextView versionAndBuildTextView = rootView.findViewById(id);
      if (versionAndBuildTextView == null) {
        break missingId;
      }

      id = R.id.visiblyShowNonProdYesNo;
      SegmentedGroup visiblyShowNonProdYesNo = rootView.findViewById(id);
      if (visiblyShowNonProdYesNo == null) {
        break missingId;
      }

      id = R.id.visiblyShowNonProdYesNo_invisible;
      RadioButton visiblyShowNonProdYesNoInvisible = rootView.findViewById(id);
      if (visiblyShowNonProdYesNoInvisible == null) {
        break missingId;
      }

      id = R.id.visiblyShowNonProdYesNo_visible;
      RadioButton visiblyShowNonProdYesNoVisible = rootView.findViewById(id);
      if (visiblyShowNonProdYesNoVisible == null) {
        break missingId;
      }

      // The root cast happens only after every child lookup has succeeded. A root that is not a
      // RelativeLayout therefore throws ClassCastException here, even when all the child views
      // exist.
      return new SettingsDevelopmentBinding((RelativeLayout) rootView, buttonDevelop,
          buttonLocalhost, buttonProd, buttonStaging, clearAllDataAndCloseButton,
          deleteAllRPCheckinsButton, deleteLatestRPCheckinButton, fastCreateAccountButton,
          forceCrashButton, serverGroup, setUnitedMemberDetailsButton,
          shiftUnitedMemberSurveys1DayButton, shiftUnitedMemberSurveys1MonthButton,
          binding_throbber, timeShiftRPCheckins24Button, timeShiftRPCheckins6Button,
          timeShiftRPLessons, binding_toolbarLayout, versionAndBuildTextView,
          visiblyShowNonProdYesNo, visiblyShowNonProdYesNoInvisible,
          visiblyShowNonProdYesNoVisible);
    }
    // Example: if server_group is absent, the block exits with id still equal to
    // R.id.server_group. getResourceName turns that into a name in package:type/entry form ending
    // in id/server_group, and the message is the prefix below followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown in place of a return, so no binding with a null field is ever created, and the caller
    // sees which resource was missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
