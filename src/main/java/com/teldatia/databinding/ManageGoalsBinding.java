/*
 * Gives typed access to the views of the manage_goals layout: the clinical goal list and its
 * buttons, the logging goals panel with weekday and weekend meal and snack options, the
 * clinical/logging selector, the nav bar, and nested throbber and toolbar bindings. Both inflate
 * overloads build the view tree from R.layout.manage_goals and pass its root to bind. bind looks
 * up each view by ID in a fixed order and either returns a complete binding or throws, naming the
 * first ID it could not find. Every field is final and set once by the private constructor, so an
 * instance can only come from inflate or bind.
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

public final class ManageGoalsBinding implements ViewBinding {
  /**
   * Top view of the layout, cast to RelativeLayout in bind and handed back unchanged by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button addClinicalGoalButton;

  @NonNull
  public final Button addClinicalGoalFromLibraryButton;

  @NonNull
  public final LinearLayout clinicalGoalsContainer;

  @NonNull
  public final ListView clinicalGoalsListView;

  @NonNull
  public final LinearLayout loggingGoalsContainer;

  @NonNull
  public final LinearLayout mainContainer;

  @NonNull
  public final TextView mainMealWeekdayLabel;

  @NonNull
  public final TextView mainMealWeekendLabel;

  @NonNull
  public final NavBar navBar;

  @NonNull
  public final TextView noClinicalGoalsLeftAlign;

  @NonNull
  public final Button reviewGoalsButton;

  /**
   * The two radio buttons below are looked up from rootView on their own IDs, not through this
   * group, so each must exist in the layout for bind to succeed.
   */
  @NonNull
  public final SegmentedGroup selector;

  @NonNull
  public final LinearLayout selectorBox;

  @NonNull
  public final RadioButton selectorClinical;

  @NonNull
  public final RadioButton selectorLogging;

  @NonNull
  public final TextView targetLogsLabel;

  /**
   * Held as a nested binding rather than a View: bind finds the view with R.id.throbber and wraps
   * it with ThrobberBinding.bind, so that view's own children are reached through this field.
   */
  @NonNull
  public final ThrobberBinding throbber;

  /**
   * Nested binding over the view with ID toolbar_layout; the field name is the camelCase form of
   * that ID.
   */
  @NonNull
  public final ToolbarBinding toolbarLayout;

  /**
   * The four SegmentedGroup option fields are split by weekday or weekend and by main meal or
   * snack, each looked up under its own ID.
   */
  @NonNull
  public final SegmentedGroup weekdayMainMealOpts;

  @NonNull
  public final SegmentedGroup weekdaySnackOpts;

  @NonNull
  public final LinearLayout weekdaySnacksBox;

  @NonNull
  public final SegmentedGroup weekendMainMealOpts;

  @NonNull
  public final SegmentedGroup weekendSnackOpts;

  @NonNull
  public final LinearLayout weekendSnacksBox;

  private ManageGoalsBinding(@NonNull RelativeLayout rootView,
      @NonNull Button addClinicalGoalButton, @NonNull Button addClinicalGoalFromLibraryButton,
      @NonNull LinearLayout clinicalGoalsContainer, @NonNull ListView clinicalGoalsListView,
      @NonNull LinearLayout loggingGoalsContainer, @NonNull LinearLayout mainContainer,
      @NonNull TextView mainMealWeekdayLabel, @NonNull TextView mainMealWeekendLabel,
      @NonNull NavBar navBar, @NonNull TextView noClinicalGoalsLeftAlign,
      @NonNull Button reviewGoalsButton, @NonNull SegmentedGroup selector,
      @NonNull LinearLayout selectorBox, @NonNull RadioButton selectorClinical,
      @NonNull RadioButton selectorLogging, @NonNull TextView targetLogsLabel,
      @NonNull ThrobberBinding throbber, @NonNull ToolbarBinding toolbarLayout,
      @NonNull SegmentedGroup weekdayMainMealOpts, @NonNull SegmentedGroup weekdaySnackOpts,
      @NonNull LinearLayout weekdaySnacksBox, @NonNull SegmentedGroup weekendMainMealOpts,
      @NonNull SegmentedGroup weekendSnackOpts, @NonNull LinearLayout weekendSnacksBox) {
    this.rootView = rootView;
    this.addClinicalGoalButton = addClinicalGoalButton;
    this.addClinicalGoalFromLibraryButton = addClinicalGoalFromLibraryButton;
    this.clinicalGoalsContainer = clinicalGoalsContainer;
    this.clinicalGoalsListView = clinicalGoalsListView;
    this.loggingGoalsContainer = loggingGoalsContainer;
    this.mainContainer = mainContainer;
    this.mainMealWeekdayLabel = mainMealWeekdayLabel;
    this.mainMealWeekendLabel = mainMealWeekendLabel;
    this.navBar = navBar;
    this.noClinicalGoalsLeftAlign = noClinicalGoalsLeftAlign;
    this.reviewGoalsButton = reviewGoalsButton;
    this.selector = selector;
    this.selectorBox = selectorBox;
    this.selectorClinical = selectorClinical;
    this.selectorLogging = selectorLogging;
    this.targetLogsLabel = targetLogsLabel;
    this.throbber = throbber;
    this.toolbarLayout = toolbarLayout;
    this.weekdayMainMealOpts = weekdayMainMealOpts;
    this.weekdaySnackOpts = weekdaySnackOpts;
    this.weekdaySnacksBox = weekdaySnacksBox;
    this.weekendMainMealOpts = weekendMainMealOpts;
    this.weekendSnackOpts = weekendSnackOpts;
    this.weekendSnacksBox = weekendSnacksBox;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ManageGoalsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ManageGoalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while asking for no attach lets the inflater build the root's layout params
    // from the parent's type, yet still returns the root itself; attaching is then done by hand.
    // When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.manage_goals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Validation happens here, so a layout missing a required view fails at inflate time rather
    // than at first use.
    return bind(root);
  }

  @NonNull
  public static ManageGoalsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each failed lookup breaks out of this block with id still holding the ID just tried; the
    // return at its end is reached only when all lookups succeed, so the code after the block runs
    // only on failure.
    missingId: {
      id = R.id.addClinicalGoalButton;
      Button addClinicalGoalButton = rootView.findViewById(id);
      if (addClinicalGoalButton == null) {
        break missingId;
      }

      id = R.id.addClinicalGoalFromLibraryButton;
      Button addClinicalGoalFromLibraryButton = rootView.findViewById(id);
      if (addClinicalGoalFromLibraryButton == null) {
        break missingId;
      }

      id = R.id.clinicalGoalsContainer;
      LinearLayout clinicalGoalsContainer = rootView.findViewById(id);
      if (clinicalGoalsContainer == null) {
        break missingId;
      }

      id = R.id.clinicalGoalsListView;
      ListView clinicalGoalsListView = rootView.findViewById(id);
      if (clinicalGoalsListView == null) {
        break missingId;
      }

      id = R.id.loggingGoalsContainer;
      LinearLayout loggingGoalsContainer = rootView.findViewById(id);
      if (loggingGoalsContainer == null) {
        break missingId;
      }

      id = R.id.mainContainer;
      LinearLayout mainContainer = rootView.findViewById(id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.mainMealWeekdayLabel;
      TextView mainMealWeekdayLabel = rootView.findViewById(id);
      if (mainMealWeekdayLabel == null) {
        break missingId;
      }

      id = R.id.mainMealWeekendLabel;
      TextView mainMealWeekendLabel = rootView.findViewById(id);
      if (mainMealWeekendLabel == null) {
        break missingId;
      }

      id = R.id.navBar;
      NavBar navBar = rootView.findViewById(id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.noClinicalGoalsLeftAlign;
      TextView noClinicalGoalsLeftAlign = rootView.findViewById(id);
      if (noClinicalGoalsLeftAlign == null) {
        break missingId;
      }

      id = R.id.reviewGoalsButton;
      Button reviewGoalsButton = rootView.findViewById(id);
      if (reviewGoalsButton == null) {
        break missingId;
      }

      id = R.id.selector;
      SegmentedGroup selector = rootView.findViewById(id);
      if (selector == null) {
        break missingId;
      }

      id = R.id.selectorBox;
      LinearLayout selectorBox = rootView.findViewById(id);
      if (selectorBox == null) {
        break missingId;
      }

      id = R.id.selector_clinical;
      RadioButton selectorClinical = rootView.findViewById(id);
      if (selectorClinical == null) {
        break missingId;
      }

      id = R.id.selector_logging;
      RadioButton selectorLogging = rootView.findViewById(id);
      if (selectorLogging == null) {
        break missingId;
      }

      id = R.id.targetLogsLabel;
      TextView targetLogsLabel = rootView.findViewById(id);
      if (targetLogsLabel == null) {
        break missingId;
      }

      id = R.id.throbber;
      View throbber = rootView.findViewById(id);
      if (throbber == null) {
        break missingId;
      }
      // The nested binding is built right after its view is found, before the remaining lookups
      // run.
      ThrobberBinding binding_throbber = ThrobberBinding.bind(throbber);

      id = R.id.toolbar_layout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      id = R.id.weekdayMainMealOpts;
      SegmentedGroup weekdayMainMealOpts = rootView.findViewById(id);
      if (weekdayMainMealOpts == null) {
        break missingId;
      }

      id = R.id.weekdaySnackOpts;
      SegmentedGroup weekdaySnackOpts = rootView.findViewById(id);
      if (weekdaySnackOpts == null) {
        break missingId;
      }

      id = R.id.weekdaySnacksBox;
      LinearLayout weekdaySnacksBox = rootView.findViewById(id);
      if (weekdaySnacksBox == null) {
        break missingId;
      }

      id = R.id.weekendMainMealOpts;
      SegmentedGroup weekendMainMealOpts = rootView.findViewById(id);
      if (weekendMainMealOpts == null) {
        break missingId;
      }

      id = R.id.weekendSnackOpts;
      SegmentedGroup weekendSnackOpts = rootView.findViewById(id);
      if (weekendSnackOpts == null) {
        break missingId;
      }

      id = R.id.weekendSnacksBox;
      LinearLayout weekendSnacksBox = rootView.findViewById(id);
      if (weekendSnacksBox == null) {
        break missingId;
      }

      // If the root is not a RelativeLayout this cast throws ClassCastException, even when every
      // ID was found.
      return new ManageGoalsBinding((RelativeLayout) rootView, addClinicalGoalButton,
          addClinicalGoalFromLibraryButton, clinicalGoalsContainer, clinicalGoalsListView,
          loggingGoalsContainer, mainContainer, mainMealWeekdayLabel, mainMealWeekendLabel, navBar,
          noClinicalGoalsLeftAlign, reviewGoalsButton, selector, selectorBox, selectorClinical,
          selectorLogging, targetLogsLabel, binding_throbber, binding_toolbarLayout,
          weekdayMainMealOpts, weekdaySnackOpts, weekdaySnacksBox, weekendMainMealOpts,
          weekendSnackOpts, weekendSnacksBox);
    }
    // Turns the numeric ID into its full resource name. For example, if navBar is absent, the
    // first eight lookups succeed, the ninth breaks out with id = R.id.navBar, and the message
    // ends with a name of the form package:id/navBar. An ID unknown to the resources would make
    // getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Any missing view ends here with an unchecked exception, so a caller never receives a partly
    // built binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
