/*
 * Binds the calendar log screen, a ConstraintLayout holding a RecyclerView, a LinearLayout, a
 * NavBar and three included sub-layouts: feed selectors, throbber and toolbar. inflate builds the
 * tree from activity_log_calendar and passes it to bind. bind resolves each child in a fixed
 * order, wraps each include in its own binding, and throws naming the first ID that is absent.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;
import com.teldatia.navbar.NavBar;

public final class ActivityLogCalendarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field wraps an included layout, so its own children are reached through
   * FeedSelectorsBinding's fields.
   */
  @NonNull
  public final FeedSelectorsBinding feedSelectorsLayout;

  @NonNull
  public final NavBar navBar;

  /**
   * Bound as a LinearLayout container; its children are not looked up here.
   */
  @NonNull
  public final LinearLayout propaganda;

  /**
   * The field name is the camel-case form of the resource ID R.id.recycler_view, just as
   * feedSelectorsLayout comes from R.id.feed_selectors_layout.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ThrobberBinding throbber;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  private ActivityLogCalendarBinding(@NonNull ConstraintLayout rootView,
      @NonNull FeedSelectorsBinding feedSelectorsLayout, @NonNull NavBar navBar,
      @NonNull LinearLayout propaganda, @NonNull RecyclerView recyclerView,
      @NonNull ThrobberBinding throbber, @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.feedSelectorsLayout = feedSelectorsLayout;
    this.navBar = navBar;
    this.propaganda = propaganda;
    this.recyclerView = recyclerView;
    this.throbber = throbber;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the ConstraintLayout root even when it is not
    // attached.
    View root = inflater.inflate(R.layout.activity_log_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogCalendarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This include is checked first, so it is bound before the NavBar and the views that follow
      // it.
      id = R.id.feed_selectors_layout;
      View feedSelectorsLayout = rootView.findViewById(id);
      if (feedSelectorsLayout == null) {
        break missingId;
      }
      // The include is found as a plain View and handed to FeedSelectorsBinding.bind, which
      // resolves the sub-layout's own children.
      FeedSelectorsBinding binding_feedSelectorsLayout = FeedSelectorsBinding.bind(feedSelectorsLayout);

      id = R.id.navBar;
      NavBar navBar = (NavBar) rootView.findViewById(id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.propaganda;
      LinearLayout propaganda = (LinearLayout) rootView.findViewById(id);
      if (propaganda == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // This cast requires the androidx RecyclerView class; a view with this ID of another class
      // throws ClassCastException.
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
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

      // This cast requires the root of activity_log_calendar to be a ConstraintLayout.
      return new ActivityLogCalendarBinding((ConstraintLayout) rootView,
          binding_feedSelectorsLayout, navBar, propaganda, recyclerView, binding_throbber,
          binding_toolbarLayout);
    }
    // Getting here means a break left id at the failed lookup; for example, if only the NavBar is
    // absent, the name of R.id.navBar is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
