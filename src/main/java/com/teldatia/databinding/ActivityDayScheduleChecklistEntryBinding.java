/*
 * Gives typed access to the views of the day-schedule checklist layout, whose root is a
 * RelativeLayout. Both inflate methods funnel into bind, which finds each required view by ID,
 * wraps the included throbber and toolbar layouts in their own bindings, and passes everything to
 * the private constructor. A missing ID aborts binding with an exception naming that ID, so any
 * instance that exists holds a non-null reference in every field.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;
import com.teldatia.navbar.NavBar;

import info.hoang8f.android.segmented.SegmentedGroup;

public final class ActivityDayScheduleChecklistEntryBinding implements ViewBinding {
  /**
   * Held as a RelativeLayout because bind casts the root to that type; getRoot returns this same
   * object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button editScheduleButton;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final ListView listView;

  @NonNull
  public final NavBar navBar;

  @NonNull
  public final SegmentedGroup screenSelector;

  @NonNull
  public final LinearLayout screenSelectorContainer;

  @NonNull
  public final RadioButton selector0;

  @NonNull
  public final RadioButton selector1;

  @NonNull
  public final RadioButton selector2;

  @NonNull
  public final ThrobberBinding throbber;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  /**
   * Reached only from bind, once every view has been found.
   */
  private ActivityDayScheduleChecklistEntryBinding(@NonNull RelativeLayout rootView,
      @NonNull Button editScheduleButton, @NonNull TextView infoText, @NonNull ListView listView,
      @NonNull NavBar navBar, @NonNull SegmentedGroup screenSelector,
      @NonNull LinearLayout screenSelectorContainer, @NonNull RadioButton selector0,
      @NonNull RadioButton selector1, @NonNull RadioButton selector2,
      @NonNull ThrobberBinding throbber, @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.editScheduleButton = editScheduleButton;
    this.infoText = infoText;
    this.listView = listView;
    this.navBar = navBar;
    this.screenSelector = screenSelector;
    this.screenSelectorContainer = screenSelectorContainer;
    this.selector0 = selector0;
    this.selector1 = selector1;
    this.selector2 = selector2;
    this.throbber = throbber;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching, so the caller must add the returned root to a view tree
   * itself.
   */
  @NonNull
  public static ActivityDayScheduleChecklistEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done by addView after inflation, never by the inflater, so bind receives the
   * layout's root; attachToParent true with a null parent throws when addView is called.
   */
  @NonNull
  public static ActivityDayScheduleChecklistEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_day_schedule_checklist_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDayScheduleChecklistEntryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is rewritten before every lookup, so on a break it still names the view that was not
    // found; lookups stop at the first miss, leaving later IDs unchecked.
    missingId: {
      id = R.id.editScheduleButton;
      Button editScheduleButton = rootView.findViewById(id);
      if (editScheduleButton == null) {
        break missingId;
      }

      id = R.id.infoText;
      TextView infoText = rootView.findViewById(id);
      if (infoText == null) {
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

      id = R.id.screenSelector;
      SegmentedGroup screenSelector = rootView.findViewById(id);
      if (screenSelector == null) {
        break missingId;
      }

      id = R.id.screenSelectorContainer;
      LinearLayout screenSelectorContainer = rootView.findViewById(id);
      if (screenSelectorContainer == null) {
        break missingId;
      }

      // The three selector buttons are looked up separately from screenSelector, and each must be
      // present on its own for binding to succeed.
      id = R.id.selector_0;
      RadioButton selector0 = rootView.findViewById(id);
      if (selector0 == null) {
        break missingId;
      }

      id = R.id.selector_1;
      RadioButton selector1 = rootView.findViewById(id);
      if (selector1 == null) {
        break missingId;
      }

      id = R.id.selector_2;
      RadioButton selector2 = rootView.findViewById(id);
      if (selector2 == null) {
        break missingId;
      }

      id = R.id.throbber;
      // Included layout: found as a plain View, then wrapped by ThrobberBinding.bind.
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

      // All lookups succeeded to get here; the cast fails with ClassCastException if the root is
      // not a RelativeLayout.
      return new ActivityDayScheduleChecklistEntryBinding((RelativeLayout) rootView,
          editScheduleButton, infoText, listView, navBar, screenSelector, screenSelectorContainer,
          selector0, selector1, selector2, binding_throbber, binding_toolbarLayout);
    }
    // getResourceName turns the numeric ID left in id into its resource name, so the message says
    // which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
