/*
 * Collects typed references to the back_fill_meals layout: three day-choice rows with their detail
 * texts, two labels, a navigation bar and two included layouts. Either inflate overload builds the
 * tree and hands it to bind, which looks up every ID in a fixed order. Included layouts are
 * wrapped in their own binding classes as they are found. The private constructor stores the
 * results only after every lookup succeeds. An absent view stops creation with an exception naming
 * the first ID not found.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;
import com.teldatia.navbar.NavBar;

public final class BackFillMealsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView backFillingNotGoodLabel;

  /**
   * NavBar is a view type found directly by findViewById, not an included layout, so it is held as
   * the view itself rather than a nested binding.
   */
  @NonNull
  public final NavBar navBar;

  @NonNull
  public final TextView noMoreBackFillsToday;

  /**
   * Each day choice is held as a LinearLayout, with a separate TextView field for its detail text.
   */
  @NonNull
  public final LinearLayout threeDaysButton;

  @NonNull
  public final TextView threeDaysDetail;

  @NonNull
  public final ThrobberBinding throbber;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  @NonNull
  public final LinearLayout twoDaysButton;

  @NonNull
  public final TextView twoDaysDetail;

  @NonNull
  public final LinearLayout yesterdayButton;

  @NonNull
  public final TextView yesterdayDetail;

  private BackFillMealsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView backFillingNotGoodLabel, @NonNull NavBar navBar,
      @NonNull TextView noMoreBackFillsToday, @NonNull LinearLayout threeDaysButton,
      @NonNull TextView threeDaysDetail, @NonNull ThrobberBinding throbber,
      @NonNull ToolbarBinding toolbarLayout, @NonNull LinearLayout twoDaysButton,
      @NonNull TextView twoDaysDetail, @NonNull LinearLayout yesterdayButton,
      @NonNull TextView yesterdayDetail) {
    this.rootView = rootView;
    this.backFillingNotGoodLabel = backFillingNotGoodLabel;
    this.navBar = navBar;
    this.noMoreBackFillsToday = noMoreBackFillsToday;
    this.threeDaysButton = threeDaysButton;
    this.threeDaysDetail = threeDaysDetail;
    this.throbber = throbber;
    this.toolbarLayout = toolbarLayout;
    this.twoDaysButton = twoDaysButton;
    this.twoDaysDetail = twoDaysDetail;
    this.yesterdayButton = yesterdayButton;
    this.yesterdayDetail = yesterdayDetail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BackFillMealsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BackFillMealsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for layout params but never attached by the inflater.
    // addView attaches it afterward, and that call needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.back_fill_meals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BackFillMealsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.backFillingNotGoodLabel;
      TextView backFillingNotGoodLabel = rootView.findViewById(id);
      if (backFillingNotGoodLabel == null) {
        break missingId;
      }

      id = R.id.navBar;
      NavBar navBar = rootView.findViewById(id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.noMoreBackFillsToday;
      TextView noMoreBackFillsToday = rootView.findViewById(id);
      if (noMoreBackFillsToday == null) {
        break missingId;
      }

      id = R.id.threeDaysButton;
      LinearLayout threeDaysButton = rootView.findViewById(id);
      if (threeDaysButton == null) {
        break missingId;
      }

      id = R.id.threeDaysDetail;
      TextView threeDaysDetail = rootView.findViewById(id);
      if (threeDaysDetail == null) {
        break missingId;
      }

      id = R.id.throbber;
      View throbber = rootView.findViewById(id);
      if (throbber == null) {
        break missingId;
      }
      // The nested bindings are built at the point their views are found. If a later lookup such
      // as twoDaysButton fails, the exception still names that later ID.
      ThrobberBinding binding_throbber = ThrobberBinding.bind(throbber);

      id = R.id.toolbar_layout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      id = R.id.twoDaysButton;
      LinearLayout twoDaysButton = rootView.findViewById(id);
      if (twoDaysButton == null) {
        break missingId;
      }

      id = R.id.twoDaysDetail;
      TextView twoDaysDetail = rootView.findViewById(id);
      if (twoDaysDetail == null) {
        break missingId;
      }

      id = R.id.yesterdayButton;
      LinearLayout yesterdayButton = rootView.findViewById(id);
      if (yesterdayButton == null) {
        break missingId;
      }

      id = R.id.yesterdayDetail;
      TextView yesterdayDetail = rootView.findViewById(id);
      if (yesterdayDetail == null) {
        break missingId;
      }

      // Parameter order is alphabetical by field, and the lookups above follow the same order. A
      // new view must be added in both places at the matching position.
      return new BackFillMealsBinding((RelativeLayout) rootView, backFillingNotGoodLabel, navBar,
          noMoreBackFillsToday, threeDaysButton, threeDaysDetail, binding_throbber,
          binding_toolbarLayout, twoDaysButton, twoDaysDetail, yesterdayButton, yesterdayDetail);
    }
    // The message uses the full resource name for id, which is the last value assigned before the
    // failing check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
