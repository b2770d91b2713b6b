/*
 * Gives typed access to the views of the daily schedule screen. The inflate methods build
 * R.layout.activity_daily_schedule, optionally add it to a parent, and hand the root to bind. bind
 * finds eight views by id under that root in a fixed order and wraps the throbber and
 * toolbar_layout views in their own binding objects. It builds the instance only when all eight
 * are found; otherwise it throws, naming the first missing id.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;
import com.teldatia.navbar.NavBar;

/**
 * Fields are final and set once by the private constructor, which only bind calls.
 */
public final class ActivityDailyScheduleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button enableButton;

  /**
   * Both hairlines are typed as plain View, so bind accepts any view class under these ids.
   */
  @NonNull
  public final View hairline;

  @NonNull
  public final View hairline1;

  @NonNull
  public final ListView listView;

  @NonNull
  public final NavBar navBar;

  /**
   * A nested ThrobberLowerBinding built from the view with id throbber, not that view itself.
   */
  @NonNull
  public final ThrobberLowerBinding throbber;

  @NonNull
  public final Button todaysChecklistButton;

  /**
   * A nested binding built in bind from the view with id toolbar_layout.
   */
  @NonNull
  public final ToolbarBinding toolbarLayout;

  private ActivityDailyScheduleBinding(@NonNull RelativeLayout rootView,
      @NonNull Button enableButton, @NonNull View hairline, @NonNull View hairline1,
      @NonNull ListView listView, @NonNull NavBar navBar, @NonNull ThrobberLowerBinding throbber,
      @NonNull Button todaysChecklistButton, @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.enableButton = enableButton;
    this.hairline = hairline;
    this.hairline1 = hairline1;
    this.listView = listView;
    this.navBar = navBar;
    this.throbber = throbber;
    this.todaysChecklistButton = todaysChecklistButton;
    this.toolbarLayout = toolbarLayout;
  }

  /**
   * Narrows the return type to RelativeLayout, the class that bind casts the root to.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDailyScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDailyScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach even with a parent; the parent only supplies layout parameters,
    // and attaching is left to the step below.
    View root = inflater.inflate(R.layout.activity_daily_schedule, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDailyScheduleBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // The lookup order decides which id is reported: if both hairline and listView are missing,
    // the error names hairline.
    missingId: {
      id = R.id.enableButton;
      Button enableButton = rootView.findViewById(id);
      if (enableButton == null) {
        break missingId;
      }

      id = R.id.hairline;
      View hairline = rootView.findViewById(id);
      if (hairline == null) {
        break missingId;
      }

      id = R.id.hairline1;
      View hairline1 = rootView.findViewById(id);
      if (hairline1 == null) {
        break missingId;
      }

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
      // Looked up as a plain View so it can be wrapped in a ThrobberLowerBinding right after the
      // null check.
      View throbber = rootView.findViewById(id);
      if (throbber == null) {
        break missingId;
      }
      ThrobberLowerBinding binding_throbber = ThrobberLowerBinding.bind(throbber);

      id = R.id.todaysChecklistButton;
      Button todaysChecklistButton = rootView.findViewById(id);
      if (todaysChecklistButton == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      // The root cast runs only after all eight lookups succeed, so a root that is not a
      // RelativeLayout fails here with a ClassCastException.
      return new ActivityDailyScheduleBinding((RelativeLayout) rootView, enableButton, hairline,
          hairline1, listView, navBar, binding_throbber, todaysChecklistButton,
          binding_toolbarLayout);
    }
    // Reports the first id in lookup order that was missing, for example
    // "com.teldatia:id/enableButton".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
