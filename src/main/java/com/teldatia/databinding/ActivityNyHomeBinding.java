/*
 * Collects typed references to the views of the activity_ny_home layout, so callers reach each one
 * through a field instead of their own lookups. Every instance comes from bind, and both inflate
 * overloads end in bind; the private constructor only stores what bind found. bind looks up each
 * required id under the given root in a fixed order, wraps the two included sub-layouts in their
 * own binding objects, and casts the root to ConstraintLayout. If a lookup returns null, no object
 * is built and a NullPointerException naming the first missing id is thrown instead. Every field
 * is final, so a binding stays tied to the one view tree it was built from.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;
import com.teldatia.home.ExpandableDayStars;
import com.teldatia.home.ExpandableMealCheckBoxes;
import com.teldatia.home.ExpandableMealPlansAndLogs;
import com.teldatia.navbar.NavBar;

import info.hoang8f.android.segmented.SegmentedGroup;

public final class ActivityNyHomeBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot; its type is ConstraintLayout because bind casts
   * the root view to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button bariatricChangeStageButton;

  @NonNull
  public final Button bariatricOverviewInfoButton;

  @NonNull
  public final TextView bariatricStageInfo;

  @NonNull
  public final Button bariatricStageMealPlanButton;

  @NonNull
  public final Button bariatricStageRulesButton;

  @NonNull
  public final LinearLayout baritricStageInfoContainer;

  @NonNull
  public final LinearLayout configureLoggingAndTrackingButton;

  /**
   * Typed as a plain View, so callers get only View methods from it unless they cast it
   * themselves.
   */
  @NonNull
  public final View devSettingsEeBox;

  @NonNull
  public final ExpandableDayStars expandableDayStars;

  @NonNull
  public final FrameLayout expandableLeft;

  @NonNull
  public final ExpandableMealCheckBoxes expandableMealCheckBoxes;

  @NonNull
  public final ExpandableMealPlansAndLogs expandableMealPlansAndLogs;

  @NonNull
  public final FrameLayout expandableRight;

  @NonNull
  public final SegmentedGroup fodmapScreenSelector;

  @NonNull
  public final LinearLayout fodmapScreenSelectorWrapper;

  @NonNull
  public final LinearLayout fodmapSearchButton;

  @NonNull
  public final NavBar navBar;

  @NonNull
  public final Guideline navBarGuideline;

  /**
   * Each of the four selector buttons is found by its own id; bind does not check where they sit
   * relative to fodmapScreenSelector.
   */
  @NonNull
  public final RadioButton selectorDiary;

  @NonNull
  public final RadioButton selectorLearn;

  @NonNull
  public final RadioButton selectorLists;

  @NonNull
  public final RadioButton selectorLookup;

  /**
   * This field and toolbarLayout hold binding objects for included layouts, not views; their
   * children are reached through those bindings' own fields and getRoot.
   */
  @NonNull
  public final SmileyRatingCardBinding smileyCardLayout;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  @NonNull
  public final FrameLayout topContentHolder;

  @NonNull
  public final RelativeLayout wallpaperHolder;

  @NonNull
  public final ImageView wallpaperImage;

  private ActivityNyHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button bariatricChangeStageButton, @NonNull Button bariatricOverviewInfoButton,
      @NonNull TextView bariatricStageInfo, @NonNull Button bariatricStageMealPlanButton,
      @NonNull Button bariatricStageRulesButton,
      @NonNull LinearLayout baritricStageInfoContainer,
      @NonNull LinearLayout configureLoggingAndTrackingButton, @NonNull View devSettingsEeBox,
      @NonNull ExpandableDayStars expandableDayStars, @NonNull FrameLayout expandableLeft,
      @NonNull ExpandableMealCheckBoxes expandableMealCheckBoxes,
      @NonNull ExpandableMealPlansAndLogs expandableMealPlansAndLogs,
      @NonNull FrameLayout expandableRight, @NonNull SegmentedGroup fodmapScreenSelector,
      @NonNull LinearLayout fodmapScreenSelectorWrapper, @NonNull LinearLayout fodmapSearchButton,
      @NonNull NavBar navBar, @NonNull Guideline navBarGuideline,
      @NonNull RadioButton selectorDiary, @NonNull RadioButton selectorLearn,
      @NonNull RadioButton selectorLists, @NonNull RadioButton selectorLookup,
      @NonNull SmileyRatingCardBinding smileyCardLayout, @NonNull ToolbarBinding toolbarLayout,
      @NonNull FrameLayout topContentHolder, @NonNull RelativeLayout wallpaperHolder,
      @NonNull ImageView wallpaperImage) {
    this.rootView = rootView;
    this.bariatricChangeStageButton = bariatricChangeStageButton;
    this.bariatricOverviewInfoButton = bariatricOverviewInfoButton;
    this.bariatricStageInfo = bariatricStageInfo;
    this.bariatricStageMealPlanButton = bariatricStageMealPlanButton;
    this.bariatricStageRulesButton = bariatricStageRulesButton;
    this.baritricStageInfoContainer = baritricStageInfoContainer;
    this.configureLoggingAndTrackingButton = configureLoggingAndTrackingButton;
    this.devSettingsEeBox = devSettingsEeBox;
    this.expandableDayStars = expandableDayStars;
    this.expandableLeft = expandableLeft;
    this.expandableMealCheckBoxes = expandableMealCheckBoxes;
    this.expandableMealPlansAndLogs = expandableMealPlansAndLogs;
    this.expandableRight = expandableRight;
    this.fodmapScreenSelector = fodmapScreenSelector;
    this.fodmapScreenSelectorWrapper = fodmapScreenSelectorWrapper;
    this.fodmapSearchButton = fodmapSearchButton;
    this.navBar = navBar;
    this.navBarGuideline = navBarGuideline;
    this.selectorDiary = selectorDiary;
    this.selectorLearn = selectorLearn;
    this.selectorLists = selectorLists;
    this.selectorLookup = selectorLookup;
    this.smileyCardLayout = smileyCardLayout;
    this.toolbarLayout = toolbarLayout;
    this.topContentHolder = topContentHolder;
    this.wallpaperHolder = wallpaperHolder;
    this.wallpaperImage = wallpaperImage;
  }

  /**
   * Returns the same view that was passed to bind, which is the top of the bound tree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the inflater has no parent from which to build
   * LayoutParams for the layout's root element.
   */
  @NonNull
  public static ActivityNyHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNyHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand below, so the call returns the
    // layout's own root rather than parent; passing parent still lets the inflater build
    // LayoutParams that match the parent's type.
    View root = inflater.inflate(R.layout.activity_ny_home, parent, false);
    // attachToParent set to true needs a non-null parent, since addView is called on it directly
    // and a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if a required id is missing the exception is thrown after
    // the view has already been added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds the required ids, not only one produced by inflate; rootView
   * itself must be a ConstraintLayout for the cast when the object is built.
   */
  @NonNull
  public static ActivityNyHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before the lookup, so when a null result breaks out of this block,
    // id still names the view that failed; only the first missing view is reported and later ids
    // are never checked.
    missingId: {
      id = R.id.bariatricChangeStageButton;
      // findViewById searches rootView and its descendants and is generic in its return type; a
      // view found under this id that is not a Button fails with ClassCastException rather than a
      // null.
      Button bariatricChangeStageButton = rootView.findViewById(id);
      if (bariatricChangeStageButton == null) {
        break missingId;
      }

      id = R.id.bariatricOverviewInfoButton;
      Button bariatricOverviewInfoButton = rootView.findViewById(id);
      if (bariatricOverviewInfoButton == null) {
        break missingId;
      }

      id = R.id.bariatricStageInfo;
      TextView bariatricStageInfo = rootView.findViewById(id);
      if (bariatricStageInfo == null) {
        break missingId;
      }

      id = R.id.bariatricStageMealPlanButton;
      Button bariatricStageMealPlanButton = rootView.findViewById(id);
      if (bariatricStageMealPlanButton == null) {
        break missingId;
      }

      id = R.id.bariatricStageRulesButton;
      Button bariatricStageRulesButton = rootView.findViewById(id);
      if (bariatricStageRulesButton == null) {
        break missingId;
      }

      id = R.id.baritricStageInfoContainer;
      LinearLayout baritricStageInfoContainer = rootView.findViewById(id);
      if (baritricStageInfoContainer == null) {
        break missingId;
      }

      id = R.id.configureLoggingAndTrackingButton;
      LinearLayout configureLoggingAndTrackingButton = rootView.findViewById(id);
      if (configureLoggingAndTrackingButton == null) {
        break missingId;
      }

      // Layout ids written in snake_case, such as dev_settings_ee_box, are stored in camelCase
      // locals and fields.
      id = R.id.dev_settings_ee_box;
      View devSettingsEeBox = rootView.findViewById(id);
      if (devSettingsEeBox == null) {
        break missingId;
      }

      id = R.id.expandableDayStars;
      ExpandableDayStars expandableDayStars = rootView.findViewById(id);
      if (expandableDayStars == null) {
        break missingId;
      }

      id = R.id.expandableLeft;
      FrameLayout expandableLeft = rootView.findViewById(id);
      if (expandableLeft == null) {
        break missingId;
      }

      id = R.id.expandableMealCheckBoxes;
      ExpandableMealCheckBoxes expandableMealCheckBoxes = rootView.findViewById(id);
      if (expandableMealCheckBoxes == null) {
        break missingId;
      }

      id = R.id.expandableMealPlansAndLogs;
      ExpandableMealPlansAndLogs expandableMealPlansAndLogs = rootView.findViewById(id);
      if (expandableMealPlansAndLogs == null) {
        break missingId;
      }

      id = R.id.expandableRight;
      FrameLayout expandableRight = rootView.findViewById(id);
      if (expandableRight == null) {
        break missingId;
      }

      id = R.id.fodmapScreenSelector;
      SegmentedGroup fodmapScreenSelector = rootView.findViewById(id);
      if (fodmapScreenSelector == null) {
        break missingId;
      }

      id = R.id.fodmapScreenSelectorWrapper;
      LinearLayout fodmapScreenSelectorWrapper = rootView.findViewById(id);
      if (fodmapScreenSelectorWrapper == null) {
        break missingId;
      }

      id = R.id.fodmapSearchButton;
      LinearLayout fodmapSearchButton = rootView.findViewById(id);
      if (fodmapSearchButton == null) {
        break missingId;
      }

      id = R.id.navBar;
      NavBar navBar = rootView.findViewById(id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.navBarGuideline;
      Guideline navBarGuideline = rootView.findViewById(id);
      if (navBarGuideline == null) {
        break missingId;
      }

      id = R.id.selector_diary;
      RadioButton selectorDiary = rootView.findViewById(id);
      if (selectorDiary == null) {
        break missingId;
      }

      id = R.id.selector_learn;
      RadioButton selectorLearn = rootView.findViewById(id);
      if (selectorLearn == null) {
        break missingId;
      }

      id = R.id.selector_lists;
      RadioButton selectorLists = rootView.findViewById(id);
      if (selectorLists == null) {
        break missingId;
      }

      id = R.id.selector_lookup;
      RadioButton selectorLookup = rootView.findViewById(id);
      if (selectorLookup == null) {
        break missingId;
      }

      id = R.id.smiley_card_layout;
      // The include's root is found as a plain View and passed to SmileyRatingCardBinding.bind,
      // which binds the views inside it; the null check here covers only the include's own root.
      View smileyCardLayout = rootView.findViewById(id);
      if (smileyCardLayout == null) {
        break missingId;
      }
      SmileyRatingCardBinding binding_smileyCardLayout = SmileyRatingCardBinding.bind(smileyCardLayout);

      id = R.id.toolbar_layout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // Same pattern as the smiley card: only the toolbar include's root is checked here, and its
      // contents are bound by ToolbarBinding.bind.
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      id = R.id.topContentHolder;
      FrameLayout topContentHolder = rootView.findViewById(id);
      if (topContentHolder == null) {
        break missingId;
      }

      id = R.id.wallpaperHolder;
      RelativeLayout wallpaperHolder = rootView.findViewById(id);
      if (wallpaperHolder == null) {
        break missingId;
      }

      id = R.id.wallpaper_image;
      ImageView wallpaperImage = rootView.findViewById(id);
      if (wallpaperImage == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. Arguments must stay in constructor parameter
      // order: several share a type, such as the four RadioButtons and three FrameLayouts, so a
      // swap would still compile but leave fields pointing at the wrong views.
      return new ActivityNyHomeBinding((ConstraintLayout) rootView, bariatricChangeStageButton,
          bariatricOverviewInfoButton, bariatricStageInfo, bariatricStageMealPlanButton,
          bariatricStageRulesButton, baritricStageInfoContainer, configureLoggingAndTrackingButton,
          devSettingsEeBox, expandableDayStars, expandableLeft, expandableMealCheckBoxes,
          expandableMealPlansAndLogs, expandableRight, fodmapScreenSelector,
          fodmapScreenSelectorWrapper, fodmapSearchButton, navBar, navBarGuideline, selectorDiary,
          selectorLearn, selectorLists, selectorLookup, binding_smileyCardLayout,
          binding_toolbarLayout, topContentHolder, wallpaperHolder, wallpaperImage);
    }
    // Runs only after a break. For example, if the navBar lookup returned null, id still holds
    // R.id.navBar, getResourceName returns a name of the form package:id/navBar, and the message
    // is "Missing required view with ID: " followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so neither bind nor inflate declares it and it passes straight to
    // the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
