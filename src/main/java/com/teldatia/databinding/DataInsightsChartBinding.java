/*
 * Holds typed references to the views of the data_insights_chart layout: the chart area, date
 * label and paging buttons, two SASpinner fields, two SegmentedGroup toggles with their radio
 * buttons, tab buttons, and nested bindings for the throbber and toolbar_layout includes. inflate
 * produces the layout root and hands it to bind, and bind can also be called on an existing tree.
 * bind resolves every id before building anything, so a binding either holds all its views or is
 * never created. The fields are final and public, and callers read them directly; the root is
 * reached only through getRoot.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;
import com.teldatia.navbar.NavBar;
import com.teldatia.util.SASpinner;

import info.hoang8f.android.segmented.SegmentedGroup;

public final class DataInsightsChartBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout chart1;

  @NonNull
  public final LinearLayout chartAndControlsContainer;

  @NonNull
  public final TextView dateLabel;

  @NonNull
  public final SASpinner leftSelector;

  @NonNull
  public final NavBar navBar;

  @NonNull
  public final ImageButton nextButton;

  @NonNull
  public final ImageButton previousButton;

  @NonNull
  public final LinearLayout propaganda;

  @NonNull
  public final SASpinner rightSelector;

  /**
   * The toggle group and each radio button are separate fields, looked up from the root one by
   * one; bind does not check that the buttons actually sit inside the group.
   */
  @NonNull
  public final SegmentedGroup showMealsToggle;

  @NonNull
  public final RadioButton showMealsToggleNo;

  @NonNull
  public final RadioButton showMealsToggleYes;

  @NonNull
  public final Button tabEventsButton;

  @NonNull
  public final Button tabTrendsButton;

  /**
   * Wraps the included throbber layout; its views are reached through this nested binding, not
   * through fields here.
   */
  @NonNull
  public final ThrobberLowerBinding throbber;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  @NonNull
  public final SegmentedGroup weeklyMonthlyToggle;

  @NonNull
  public final RadioButton weeklyMonthlyToggleMonth;

  @NonNull
  public final RadioButton weeklyMonthlyToggleWeek;

  /**
   * Receives views that bind has already found and cast, in the same order as the fields; nothing
   * here checks them again.
   */
  private DataInsightsChartBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout chart1, @NonNull LinearLayout chartAndControlsContainer,
      @NonNull TextView dateLabel, @NonNull SASpinner leftSelector, @NonNull NavBar navBar,
      @NonNull ImageButton nextButton, @NonNull ImageButton previousButton,
      @NonNull LinearLayout propaganda, @NonNull SASpinner rightSelector,
      @NonNull SegmentedGroup showMealsToggle, @NonNull RadioButton showMealsToggleNo,
      @NonNull RadioButton showMealsToggleYes, @NonNull Button tabEventsButton,
      @NonNull Button tabTrendsButton, @NonNull ThrobberLowerBinding throbber,
      @NonNull ToolbarBinding toolbarLayout, @NonNull SegmentedGroup weeklyMonthlyToggle,
      @NonNull RadioButton weeklyMonthlyToggleMonth, @NonNull RadioButton weeklyMonthlyToggleWeek) {
    this.rootView = rootView;
    this.chart1 = chart1;
    this.chartAndControlsContainer = chartAndControlsContainer;
    this.dateLabel = dateLabel;
    this.leftSelector = leftSelector;
    this.navBar = navBar;
    this.nextButton = nextButton;
    this.previousButton = previousButton;
    this.propaganda = propaganda;
    this.rightSelector = rightSelector;
    this.showMealsToggle = showMealsToggle;
    this.showMealsToggleNo = showMealsToggleNo;
    this.showMealsToggleYes = showMealsToggleYes;
    this.tabEventsButton = tabEventsButton;
    this.tabTrendsButton = tabTrendsButton;
    this.throbber = throbber;
    this.toolbarLayout = toolbarLayout;
    this.weeklyMonthlyToggle = weeklyMonthlyToggle;
    this.weeklyMonthlyToggleMonth = weeklyMonthlyToggleMonth;
    this.weeklyMonthlyToggleWeek = weeklyMonthlyToggleWeek;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataInsightsChartBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching, so the root has no container layout
    // params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataInsightsChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here so the inflater returns the layout's own root, which bind needs;
    // when attachToParent is true the root is added to parent afterwards, so parent must then be
    // non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.data_insights_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataInsightsChartBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Twenty lookups share one exit: each assigns id first and breaks out on null, so the throw
    // after the block knows which view was missing. Example: if showMealsToggle_yes is absent, the
    // checks through showMealsToggle_no pass, id holds R.id.showMealsToggle_yes, and the later ids
    // are never searched.
    missingId: {
      id = R.id.chart1;
      RelativeLayout chart1 = (RelativeLayout) rootView.findViewById(id);
      if (chart1 == null) {
        break missingId;
      }

      id = R.id.chartAndControlsContainer;
      LinearLayout chartAndControlsContainer = (LinearLayout) rootView.findViewById(id);
      if (chartAndControlsContainer == null) {
        break missingId;
      }

      id = R.id.dateLabel;
      TextView dateLabel = (TextView) rootView.findViewById(id);
      if (dateLabel == null) {
        break missingId;
      }

      id = R.id.leftSelector;
      SASpinner leftSelector = (SASpinner) rootView.findViewById(id);
      if (leftSelector == null) {
        break missingId;
      }

      id = R.id.navBar;
      NavBar navBar = (NavBar) rootView.findViewById(id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.nextButton;
      ImageButton nextButton = (ImageButton) rootView.findViewById(id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.previousButton;
      ImageButton previousButton = (ImageButton) rootView.findViewById(id);
      if (previousButton == null) {
        break missingId;
      }

      id = R.id.propaganda;
      LinearLayout propaganda = (LinearLayout) rootView.findViewById(id);
      if (propaganda == null) {
        break missingId;
      }

      id = R.id.rightSelector;
      SASpinner rightSelector = (SASpinner) rootView.findViewById(id);
      if (rightSelector == null) {
        break missingId;
      }

      id = R.id.showMealsToggle;
      SegmentedGroup showMealsToggle = (SegmentedGroup) rootView.findViewById(id);
      if (showMealsToggle == null) {
        break missingId;
      }

      // The R id keeps its underscore while the field drops it, so renaming one side does not
      // rename the other.
      id = R.id.showMealsToggle_no;
      RadioButton showMealsToggleNo = (RadioButton) rootView.findViewById(id);
      if (showMealsToggleNo == null) {
        break missingId;
      }

      id = R.id.showMealsToggle_yes;
      RadioButton showMealsToggleYes = (RadioButton) rootView.findViewById(id);
      if (showMealsToggleYes == null) {
        break missingId;
      }

      id = R.id.tabEventsButton;
      Button tabEventsButton = (Button) rootView.findViewById(id);
      if (tabEventsButton == null) {
        break missingId;
      }

      id = R.id.tabTrendsButton;
      Button tabTrendsButton = (Button) rootView.findViewById(id);
      if (tabTrendsButton == null) {
        break missingId;
      }

      id = R.id.throbber;
      View throbber = rootView.findViewById(id);
      if (throbber == null) {
        break missingId;
      }
      // ThrobberLowerBinding.bind is called only after the included view is found, so any failure
      // inside it concerns the included layout's own ids.
      ThrobberLowerBinding binding_throbber = ThrobberLowerBinding.bind(throbber);

      id = R.id.toolbar_layout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      // weeklyMonthlyToggle and its buttons are looked up after the nested bindings are built, so
      // a missing toggle still throws even though those bindings were already made.
      id = R.id.weeklyMonthlyToggle;
      SegmentedGroup weeklyMonthlyToggle = (SegmentedGroup) rootView.findViewById(id);
      if (weeklyMonthlyToggle == null) {
        break missingId;
      }

      id = R.id.weeklyMonthlyToggle_month;
      RadioButton weeklyMonthlyToggleMonth = (RadioButton) rootView.findViewById(id);
      if (weeklyMonthlyToggleMonth == null) {
        break missingId;
      }

      id = R.id.weeklyMonthlyToggle_week;
      RadioButton weeklyMonthlyToggleWeek = (RadioButton) rootView.findViewById(id);
      if (weeklyMonthlyToggleWeek == null) {
        break missingId;
      }

      // The cast of rootView to RelativeLayout happens only here, after every lookup succeeded, so
      // a root of another class is reported as a ClassCastException rather than as a missing id.
      return new DataInsightsChartBinding((RelativeLayout) rootView, chart1,
          chartAndControlsContainer, dateLabel, leftSelector, navBar, nextButton, previousButton,
          propaganda, rightSelector, showMealsToggle, showMealsToggleNo, showMealsToggleYes,
          tabEventsButton, tabTrendsButton, binding_throbber, binding_toolbarLayout,
          weeklyMonthlyToggle, weeklyMonthlyToggleMonth, weeklyMonthlyToggleWeek);
    }
    // getResourceName turns the numeric id into a readable package:id/name string for the message;
    // the exception is a NullPointerException carrying that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
