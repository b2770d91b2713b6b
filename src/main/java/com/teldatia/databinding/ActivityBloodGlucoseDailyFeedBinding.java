/*
 * Binds the daily blood glucose feed screen: a RelativeLayout root holding a list, a NavBar and
 * three included sections for feed selectors, throbber and toolbar. bind checks five IDs in order
 * and wraps each included section in its own binding class before filling the private constructor.
 * The topContent field needs no lookup because it is the root itself. A missing ID stops binding
 * with a NullPointerException naming that ID.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;
import com.teldatia.navbar.NavBar;

public final class ActivityBloodGlucoseDailyFeedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FeedSelectorsBinding feedSelectorsLayout;

  @NonNull
  public final ListView listView;

  @NonNull
  public final NavBar navBar;

  @NonNull
  public final ThrobberBinding throbber;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  /**
   * The same object getRoot returns, not a separate child view.
   */
  @NonNull
  public final RelativeLayout topContent;

  private ActivityBloodGlucoseDailyFeedBinding(@NonNull RelativeLayout rootView,
      @NonNull FeedSelectorsBinding feedSelectorsLayout, @NonNull ListView listView,
      @NonNull NavBar navBar, @NonNull ThrobberBinding throbber,
      @NonNull ToolbarBinding toolbarLayout, @NonNull RelativeLayout topContent) {
    this.rootView = rootView;
    this.feedSelectorsLayout = feedSelectorsLayout;
    this.listView = listView;
    this.navBar = navBar;
    this.throbber = throbber;
    this.toolbarLayout = toolbarLayout;
    this.topContent = topContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBloodGlucoseDailyFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBloodGlucoseDailyFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. A given parent only supplies layout params, and addView below
    // does the attaching.
    View root = inflater.inflate(R.layout.activity_blood_glucose_daily_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBloodGlucoseDailyFeedBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its ID for the error below.
    int id;
    // Each ID is assigned just before its lookup, so a break leaves the failing ID in id.
    missingId: {
      id = R.id.feed_selectors_layout;
      View feedSelectorsLayout = rootView.findViewById(id);
      if (feedSelectorsLayout == null) {
        break missingId;
      }
      // Built before the remaining lookups run. If a later view is missing, this binding is made
      // and then discarded when the exception is thrown.
      FeedSelectorsBinding binding_feedSelectorsLayout = FeedSelectorsBinding.bind(feedSelectorsLayout);

      id = R.id.listView;
      ListView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.navBar;
      NavBar navBar = rootView.findViewById(id);
      if (navBar == null) {
        break missingId;
      }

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

      // No lookup or null check: topContent is the root itself. It is cast the same way as the
      // root argument, so both fields refer to one RelativeLayout.
      RelativeLayout topContent = (RelativeLayout) rootView;

      return new ActivityBloodGlucoseDailyFeedBinding((RelativeLayout) rootView,
          binding_feedSelectorsLayout, listView, navBar, binding_throbber, binding_toolbarLayout,
          topContent);
    }
    // Turns the failing numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
