/*
 * Collects typed references to the home layout's views under a RelativeLayout root. These are
 * image buttons, the meal check box and day star widgets, the nav bar, two containers and the
 * wallpaper image. Three included layouts are exposed as SmileyRatingCardBinding, ThrobberBinding
 * and ToolbarBinding. Either inflate overload builds the tree and hands it to bind, which resolves
 * thirteen required ids in a fixed order. The first missing id aborts binding with a
 * NullPointerException that names it, so callers get either a fully populated object or none.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;
import com.teldatia.home.ExpandableDayStars;
import com.teldatia.home.ExpandableMealCheckBoxes;
import com.teldatia.navbar.NavBar;

public final class HomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton checkInSettingsButton;

  /**
   * Typed only as View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View devSettingsEeBox;

  @NonNull
  public final ExpandableMealCheckBoxes expandMealCheckBoxes;

  @NonNull
  public final ExpandableDayStars expandableDayStars;

  @NonNull
  public final NavBar navBar;

  @NonNull
  public final ImageButton photoOfMealBottomButton;

  @NonNull
  public final ImageButton photoOfMealButton;

  /**
   * Found by id under the root. This is a separate field from rootView, which getRoot returns,
   * even though both are RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout relativeLayout;

  /**
   * A nested binding created by SmileyRatingCardBinding.bind on the view found under
   * R.id.smiley_card_layout.
   */
  @NonNull
  public final SmileyRatingCardBinding smileyCardLayout;

  @NonNull
  public final ThrobberBinding throbber;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  @NonNull
  public final LinearLayout topContentHolder;

  @NonNull
  public final ImageView wallpaperImage;

  private HomeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton checkInSettingsButton, @NonNull View devSettingsEeBox,
      @NonNull ExpandableMealCheckBoxes expandMealCheckBoxes,
      @NonNull ExpandableDayStars expandableDayStars, @NonNull NavBar navBar,
      @NonNull ImageButton photoOfMealBottomButton, @NonNull ImageButton photoOfMealButton,
      @NonNull RelativeLayout relativeLayout, @NonNull SmileyRatingCardBinding smileyCardLayout,
      @NonNull ThrobberBinding throbber, @NonNull ToolbarBinding toolbarLayout,
      @NonNull LinearLayout topContentHolder, @NonNull ImageView wallpaperImage) {
    this.rootView = rootView;
    this.checkInSettingsButton = checkInSettingsButton;
    this.devSettingsEeBox = devSettingsEeBox;
    this.expandMealCheckBoxes = expandMealCheckBoxes;
    this.expandableDayStars = expandableDayStars;
    this.navBar = navBar;
    this.photoOfMealBottomButton = photoOfMealBottomButton;
    this.photoOfMealButton = photoOfMealButton;
    this.relativeLayout = relativeLayout;
    this.smileyCardLayout = smileyCardLayout;
    this.throbber = throbber;
    this.toolbarLayout = toolbarLayout;
    this.topContentHolder = topContentHolder;
    this.wallpaperImage = wallpaperImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the root gets its layout params. The root is attached solely by
    // the addView below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in field order and stop at the first failure. If both photoOfMealButton and
    // wallpaper_image were absent, only photoOfMealButton would be reported.
    missingId: {
      id = R.id.check_in_settings_button;
      ImageButton checkInSettingsButton = rootView.findViewById(id);
      if (checkInSettingsButton == null) {
        break missingId;
      }

      id = R.id.dev_settings_ee_box;
      View devSettingsEeBox = rootView.findViewById(id);
      if (devSettingsEeBox == null) {
        break missingId;
      }

      id = R.id.expandMealCheckBoxes;
      ExpandableMealCheckBoxes expandMealCheckBoxes = rootView.findViewById(id);
      if (expandMealCheckBoxes == null) {
        break missingId;
      }

      id = R.id.expandableDayStars;
      ExpandableDayStars expandableDayStars = rootView.findViewById(id);
      if (expandableDayStars == null) {
        break missingId;
      }

      id = R.id.navBar;
      NavBar navBar = rootView.findViewById(id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.photoOfMealBottomButton;
      ImageButton photoOfMealBottomButton = rootView.findViewById(id);
      if (photoOfMealBottomButton == null) {
        break missingId;
      }

      id = R.id.photoOfMealButton;
      ImageButton photoOfMealButton = rootView.findViewById(id);
      if (photoOfMealButton == null) {
        break missingId;
      }

      // findViewById checks the view it is called on as well as its descendants, so this matches
      // the root itself if the root carries this id.
      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = rootView.findViewById(id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.smiley_card_layout;
      View smileyCardLayout = rootView.findViewById(id);
      if (smileyCardLayout == null) {
        break missingId;
      }
      // The nested binding is made as soon as its view is found. If SmileyRatingCardBinding.bind
      // throws, the exception leaves this method before the remaining ids are checked.
      SmileyRatingCardBinding binding_smileyCardLayout = SmileyRatingCardBinding.bind(smileyCardLayout);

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

      id = R.id.topContentHolder;
      LinearLayout topContentHolder = rootView.findViewById(id);
      if (topContentHolder == null) {
        break missingId;
      }

      id = R.id.wallpaper_image;
      ImageView wallpaperImage = rootView.findViewById(id);
      if (wallpaperImage == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException after all
      // thirteen lookups have succeeded.
      return new HomeBinding((RelativeLayout) rootView, checkInSettingsButton, devSettingsEeBox,
          expandMealCheckBoxes, expandableDayStars, navBar, photoOfMealBottomButton,
          photoOfMealButton, relativeLayout, binding_smileyCardLayout, binding_throbber,
          binding_toolbarLayout, topContentHolder, wallpaperImage);
    }
    // getResourceName turns the stored int id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
