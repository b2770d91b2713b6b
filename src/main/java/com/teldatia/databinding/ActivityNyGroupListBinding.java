/*
 * Exposes the views of the activity_ny_group_list layout as final, typed fields bound to one view
 * tree. Callers either inflate the layout, which always finishes in bind, or call bind on a root
 * they already hold. bind checks nine IDs in a fixed order and wraps throbber and toolbar_layout
 * in nested bindings. Only when all nine are present does it build the object; otherwise it
 * throws, naming the first ID that was not found.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;
import com.teldatia.navbar.NavBar;

public final class ActivityNyGroupListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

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

  /**
   * Holds the nested binding made from the view at ID throbber, so its inner views are reached
   * through it.
   */
  @NonNull
  public final ThrobberBinding throbber;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  /**
   * Only bind calls this, so every argument reaching it is non-null.
   */
  private ActivityNyGroupListBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView groupsList, @NonNull LinearLayout mainContainer, @NonNull NavBar navBar,
      @NonNull LinearLayout notSetupContainer, @NonNull ImageView profileAvatar,
      @NonNull Button profileEditButton, @NonNull TextView profileUsername,
      @NonNull ThrobberBinding throbber, @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.groupsList = groupsList;
    this.mainContainer = mainContainer;
    this.navBar = navBar;
    this.notSetupContainer = notSetupContainer;
    this.profileAvatar = profileAvatar;
    this.profileEditButton = profileEditButton;
    this.profileUsername = profileUsername;
    this.throbber = throbber;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNyGroupListBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root with no parent and no container layout params; attaching it is the caller's
    // job.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNyGroupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attachment is never done by the inflater.
    View root = inflater.inflate(R.layout.activity_ny_group_list, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNyGroupListBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its ID kept in id.
    int id;
    missingId: {
      // id is written before each lookup so the code after the block can name the failure; if
      // navBar is missing, id holds R.id.navBar.
      id = R.id.groupsList;
      // The search covers rootView and all its descendants; a view of a different class under this
      // ID throws ClassCastException on assignment.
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

      id = R.id.throbber;
      View throbber = rootView.findViewById(id);
      if (throbber == null) {
        break missingId;
      }
      // Called only after the null check on throbber.
      ThrobberBinding binding_throbber = ThrobberBinding.bind(throbber);

      id = R.id.toolbar_layout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // Same guard as the throbber binding: bound only once toolbar_layout is found.
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      // Throws ClassCastException if the inflated root is anything other than a RelativeLayout,
      // even with all nine views present.
      return new ActivityNyGroupListBinding((RelativeLayout) rootView, groupsList, mainContainer,
          navBar, notSetupContainer, profileAvatar, profileEditButton, profileUsername,
          binding_throbber, binding_toolbarLayout);
    }
    // getResourceName gives the package:id/name form, so a missing profileUsername reports a name
    // ending in id/profileUsername.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here stops a layout without one of these views from yielding a binding with a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
