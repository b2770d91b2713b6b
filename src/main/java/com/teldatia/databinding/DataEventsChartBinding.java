/*
 * Holds typed references to the views of the data_events_chart layout, checked once when built. A
 * caller either uses inflate, which inflates the layout and passes its root to bind, or calls bind
 * on a tree it already has. bind looks up each required id under the root, stops at the first one
 * absent, and passes every result to the private constructor. The throbber and toolbar_layout
 * views are wrapped in their own bindings, so their inner views are reached through those objects.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;
import com.teldatia.navbar.NavBar;
import com.teldatia.util.SASpinner;

public final class DataEventsChartBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout chart1;

  @NonNull
  public final LinearLayout chartAndControlsContainer;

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
  public final Button tabInsightsButton;

  @NonNull
  public final Button tabTrendsButton;

  @NonNull
  public final ThrobberLowerBinding throbber;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  /**
   * Private, so every instance comes from bind, which has already null-checked each argument.
   */
  private DataEventsChartBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout chart1,
      @NonNull LinearLayout chartAndControlsContainer, @NonNull TextView dateLabel,
      @NonNull NavBar navBar, @NonNull ImageButton nextButton,
      @NonNull ImageButton previousButton, @NonNull LinearLayout propaganda,
      @NonNull SASpinner selector, @NonNull Button tabInsightsButton,
      @NonNull Button tabTrendsButton, @NonNull ThrobberLowerBinding throbber,
      @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.chart1 = chart1;
    this.chartAndControlsContainer = chartAndControlsContainer;
    this.dateLabel = dateLabel;
    this.navBar = navBar;
    this.nextButton = nextButton;
    this.previousButton = previousButton;
    this.propaganda = propaganda;
    this.selector = selector;
    this.tabInsightsButton = tabInsightsButton;
    this.tabTrendsButton = tabTrendsButton;
    this.throbber = throbber;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataEventsChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataEventsChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root rather than the parent, while a non-null
    // parent still supplies layout params; adding it afterwards lets bind run on that root.
    // attachToParent true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.data_events_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataEventsChartBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each lookup sets id before searching, and any null breaks out of this block to the throw
    // below. Lookups run in a fixed order, so only the first missing id is reported: if dateLabel
    // is absent, chart1 and chartAndControlsContainer pass, id becomes R.id.dateLabel, and the
    // message names that id.
    missingId: {
      id = R.id.chart1;
      // findViewById searches rootView and its descendants; a view found under this id but of
      // another class fails the cast with ClassCastException, not the missing-id error.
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

      id = R.id.tabInsightsButton;
      Button tabInsightsButton = (Button) rootView.findViewById(id);
      if (tabInsightsButton == null) {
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
      // Only the presence of the included view is checked here; ThrobberLowerBinding.bind then
      // works on that subtree.
      ThrobberLowerBinding binding_throbber = ThrobberLowerBinding.bind(throbber);

      id = R.id.toolbar_layout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      return new DataEventsChartBinding((RelativeLayout) rootView, chart1, chartAndControlsContainer,
          dateLabel, navBar, nextButton, previousButton, propaganda, selector, tabInsightsButton,
          tabTrendsButton, binding_throbber, binding_toolbarLayout);
    }
    // Reached only through a break, so id is the one whose lookup returned null; getResourceName
    // gives it in package:type/entry form, ending in id/ and the entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
