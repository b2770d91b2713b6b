/*
 * Holds typed, final references to the views of the activity_ny_group_home layout so callers reach
 * them without casts or repeated ID lookups. Either inflate call builds the layout and passes its
 * root to bind, or a caller hands an already inflated root straight to bind. bind looks up
 * fourteen required views by ID in a fixed order and wraps the two included sub-layouts in their
 * own bindings. If any view is missing, bind throws naming the first one instead of returning a
 * partial object. Each instance stays tied to the one view tree it was bound to.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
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

public final class ActivityNyGroupHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button findGroupsToJoinButton;

  @NonNull
  public final ListView groupsList;

  @NonNull
  public final LinearLayout mainContainer;

  @NonNull
  public final NavBar navBar;

  @NonNull
  public final LinearLayout notSetupContainer;

  @NonNull
  public final ImageView profileAvatar;

  @NonNull
  public final Button profileEditButton;

  @NonNull
  public final TextView profileUsername;

  @NonNull
  public final SegmentedGroup screenSelector;

  /**
   * Both selector radio buttons are looked up on their own by ID, apart from the screenSelector
   * group that holds them in the layout.
   */
  @NonNull
  public final RadioButton selectorClinicianLinks;

  @NonNull
  public final RadioButton selectorCommunity;

  @NonNull
  public final Button setupButton;

  /**
   * A nested binding for the included layout at ID throbber rather than a plain View, so that
   * layout's children are reached through it.
   */
  @NonNull
  public final ThrobberBinding throbber;

  /**
   * A nested binding built from the view at ID toolbar_layout, like throbber above.
   */
  @NonNull
  public final ToolbarBinding toolbarLayout;

  /**
   * Private, so instances come only from bind, which has already rejected every null before
   * calling this.
   */
  private ActivityNyGroupHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull Button findGroupsToJoinButton, @NonNull ListView groupsList,
      @NonNull LinearLayout mainContainer, @NonNull NavBar navBar,
      @NonNull LinearLayout notSetupContainer, @NonNull ImageView profileAvatar,
      @NonNull Button profileEditButton, @NonNull TextView profileUsername,
      @NonNull SegmentedGroup screenSelector, @NonNull RadioButton selectorClinicianLinks,
      @NonNull RadioButton selectorCommunity, @NonNull Button setupButton,
      @NonNull ThrobberBinding throbber, @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.findGroupsToJoinButton = findGroupsToJoinButton;
    this.groupsList = groupsList;
    this.mainContainer = mainContainer;
    this.navBar = navBar;
    this.notSetupContainer = notSetupContainer;
    this.profileAvatar = profileAvatar;
    this.profileEditButton = profileEditButton;
    this.profileUsername = profileUsername;
    this.screenSelector = screenSelector;
    this.selectorClinicianLinks = selectorClinicianLinks;
    this.selectorCommunity = selectorCommunity;
    this.setupButton = setupButton;
    this.throbber = throbber;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNyGroupHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNyGroupHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater, but attachment is always false there, so the root takes
    // layout params from the parent while adding it stays under this method's control.
    View root = inflater.inflate(R.layout.activity_ny_group_home, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNyGroupHomeBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its ID kept in id.
    int id;
    missingId: {
      // id is assigned before each lookup, so a break leaves it naming the view that failed; with
      // groupsList absent, id still holds R.id.groupsList when control leaves the block.
      id = R.id.findGroupsToJoinButton;
      // findViewById searches rootView and all of its descendants, and the result is cast to the
      // local's type, so a view of another class under this ID throws ClassCastException here.
      Button findGroupsToJoinButton = rootView.findViewById(id);
      if (findGroupsToJoinButton == null) {
        break missingId;
      }

      id = R.id.groupsList;
      ListView groupsList = rootView.findViewById(id);
      if (groupsList == null) {
        break missingId;
      }

      id = R.id.mainContainer;
      LinearLayout mainContainer = rootView.findViewById(id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.navBar;
      NavBar navBar = rootView.findViewById(id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.notSetupContainer;
      LinearLayout notSetupContainer = rootView.findViewById(id);
      if (notSetupContainer == null) {
        break missingId;
      }

      id = R.id.profileAvatar;
      ImageView profileAvatar = rootView.findViewById(id);
      if (profileAvatar == null) {
        break missingId;
      }

      id = R.id.profileEditButton;
      Button profileEditButton = rootView.findViewById(id);
      if (profileEditButton == null) {
        break missingId;
      }

      id = R.id.profileUsername;
      TextView profileUsername = rootView.findViewById(id);
      if (profileUsername == null) {
        break missingId;
      }

      id = R.id.screenSelector;
      SegmentedGroup screenSelector = rootView.findViewById(id);
      if (screenSelector == null) {
        break missingId;
      }

      id = R.id.selector_clinician_links;
      RadioButton selectorClinicianLinks = rootView.findViewById(id);
      if (selectorClinicianLinks == null) {
        break missingId;
      }

      id = R.id.selector_community;
      RadioButton selectorCommunity = rootView.findViewById(id);
      if (selectorCommunity == null) {
        break missingId;
      }

      id = R.id.setupButton;
      Button setupButton = rootView.findViewById(id);
      if (setupButton == null) {
        break missingId;
      }

      id = R.id.throbber;
      View throbber = rootView.findViewById(id);
      if (throbber == null) {
        break missingId;
      }
      // Called only after the null check, so ThrobberBinding.bind always receives a view found
      // under ID throbber.
      ThrobberBinding binding_throbber = ThrobberBinding.bind(throbber);

      id = R.id.toolbar_layout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException even when every child was found.
      return new ActivityNyGroupHomeBinding((RelativeLayout) rootView, findGroupsToJoinButton,
          groupsList, mainContainer, navBar, notSetupContainer, profileAvatar, profileEditButton,
          profileUsername, screenSelector, selectorClinicianLinks, selectorCommunity, setupButton,
          binding_throbber, binding_toolbarLayout);
    }
    // Reached only through a break. getResourceName turns the int into the package:type/entry
    // form, so a missing navBar yields a name ending in id/navBar.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a missing view fail when bind is called, instead of at some later first
    // use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
