/*
 * Holds typed references to the views of the data_trends_chart layout, including a
 * count-or-percentage SegmentedGroup with its two radio buttons, one SASpinner selector, and the
 * events and insights tab buttons. inflate turns the layout into a view tree and passes its root
 * to bind, and bind may also be called directly on a tree from elsewhere. bind finds and casts
 * each required view in a fixed order, aborts with a named error at the first one absent, and only
 * then builds the instance. The throbber and toolbar_layout includes become nested bindings
 * instead of plain views.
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

public final class DataTrendsChartBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout chart1;

  @NonNull
  public final LinearLayout chartAndControlsContainer;

  /**
   * Its two radio buttons get fields of their own, each found from the root by its own id rather
   * than through the group.
   */
  @NonNull
  public final SegmentedGroup countOrPercentSelector;

  @NonNull
  public final RadioButton countOrPercentSelectorCount;

  @NonNull
  public final RadioButton countOrPercentSelectorPercentage;

  @NonNull
  public final TextView dateLabel;

  @NonNull
  public final NavBar navBar;

  @NonNull
  public final ImageButton nextButton;

  @NonNull
  public final ImageButton previousButton;

  @NonNull
  public final LinearLayout propaganda;

  @NonNull
  public final SASpinner selector;

  @NonNull
  public final Button tabEventsButton;

  @NonNull
  public final Button tabInsightsButton;

  /**
   * A nested binding, so the included layout's inner views are read as throbber's fields rather
   * than found again from the root.
   */
  @NonNull
  public final ThrobberLowerBinding throbber;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  private DataTrendsChartBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout chart1,
      @NonNull LinearLayout chartAndControlsContainer,
      @NonNull SegmentedGroup countOrPercentSelector,
      @NonNull RadioButton countOrPercentSelectorCount,
      @NonNull RadioButton countOrPercentSelectorPercentage, @NonNull TextView dateLabel,
      @NonNull NavBar navBar, @NonNull ImageButton nextButton,
      @NonNull ImageButton previousButton, @NonNull LinearLayout propaganda,
      @NonNull SASpinner selector, @NonNull Button tabEventsButton,
      @NonNull Button tabInsightsButton, @NonNull ThrobberLowerBinding throbber,
      @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.chart1 = chart1;
    this.chartAndControlsContainer = chartAndControlsContainer;
    this.countOrPercentSelector = countOrPercentSelector;
    this.countOrPercentSelectorCount = countOrPercentSelectorCount;
    this.countOrPercentSelectorPercentage = countOrPercentSelectorPercentage;
    this.dateLabel = dateLabel;
    this.navBar = navBar;
    this.nextButton = nextButton;
    this.previousButton = previousButton;
    this.propaganda = propaganda;
    this.selector = selector;
    this.tabEventsButton = tabEventsButton;
    this.tabInsightsButton = tabInsightsButton;
    this.throbber = throbber;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataTrendsChartBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with a null parent and attachToParent false; the returned root is not
    // in any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataTrendsChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value as the layout root, which bind needs;
    // parent, if given, still supplies layout params. When attachToParent is true the root is
    // added afterwards, which requires a non-null parent or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.data_trends_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataTrendsChartBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // id is reassigned before each lookup, and a null result breaks to the throw after this block,
    // so the message always names the view that was missing. Example: if
    // countOrPercentSelector_percentage is absent, the first four lookups pass, id holds that id,
    // and no later view is searched.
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

      id = R.id.countOrPercentSelector;
      // A view found under this id but of a different class fails the cast with ClassCastException
      // rather than the missing-id error.
      SegmentedGroup countOrPercentSelector = (SegmentedGroup) rootView.findViewById(id);
      if (countOrPercentSelector == null) {
        break missingId;
      }

      id = R.id.countOrPercentSelector_count;
      RadioButton countOrPercentSelectorCount = (RadioButton) rootView.findViewById(id);
      if (countOrPercentSelectorCount == null) {
        break missingId;
      }

      id = R.id.countOrPercentSelector_percentage;
      RadioButton countOrPercentSelectorPercentage = (RadioButton) rootView.findViewById(id);
      if (countOrPercentSelectorPercentage == null) {
        break missingId;
      }

      id = R.id.dateLabel;
      TextView dateLabel = (TextView) rootView.findViewById(id);
      if (dateLabel == null) {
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

      id = R.id.selector;
      SASpinner selector = (SASpinner) rootView.findViewById(id);
      if (selector == null) {
        break missingId;
      }

      id = R.id.tabEventsButton;
      Button tabEventsButton = (Button) rootView.findViewById(id);
      if (tabEventsButton == null) {
        break missingId;
      }

      id = R.id.tabInsightsButton;
      Button tabInsightsButton = (Button) rootView.findViewById(id);
      if (tabInsightsButton == null) {
        break missingId;
      }

      id = R.id.throbber;
      View throbber = rootView.findViewById(id);
      if (throbber == null) {
        break missingId;
      }
      // The included view is checked for presence first; ThrobberLowerBinding.bind then handles
      // that subtree and may fail on its own ids.
      ThrobberLowerBinding binding_throbber = ThrobberLowerBinding.bind(throbber);

      id = R.id.toolbar_layout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      // Reached only when all sixteen lookups succeeded; the cast of rootView happens here, after
      // the lookups.
      return new DataTrendsChartBinding((RelativeLayout) rootView, chart1, chartAndControlsContainer,
          countOrPercentSelector, countOrPercentSelectorCount, countOrPercentSelectorPercentage,
          dateLabel, navBar, nextButton, previousButton, propaganda, selector, tabEventsButton,
          tabInsightsButton, binding_throbber, binding_toolbarLayout);
    }
    // getResourceName turns the failing numeric id into package:id/name form, so the
    // NullPointerException message is readable without looking up R.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
