/*
 * Gives the helpline screen typed access to its three call buttons, the NavBar and the nested
 * throbber and toolbar layouts. inflate builds the RelativeLayout-rooted tree from
 * activity_german_helpline and hands it to bind. bind resolves the children in a fixed order and
 * fails with a NullPointerException naming the first absent ID. The resulting object holds only
 * these references and no other state.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;
import com.teldatia.navbar.NavBar;

public final class ActivityGermanHelplineBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button callEmergencyButton;

  @NonNull
  public final Button callInfo1Button;

  @NonNull
  public final Button callInfo2Button;

  /**
   * NavBar is a custom view type, so bind casts the found view to it directly instead of wrapping
   * it in a sub-binding.
   */
  @NonNull
  public final NavBar navBar;

  @NonNull
  public final ThrobberBinding throbber;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  private ActivityGermanHelplineBinding(@NonNull RelativeLayout rootView,
      @NonNull Button callEmergencyButton, @NonNull Button callInfo1Button,
      @NonNull Button callInfo2Button, @NonNull NavBar navBar, @NonNull ThrobberBinding throbber,
      @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.callEmergencyButton = callEmergencyButton;
    this.callInfo1Button = callInfo1Button;
    this.callInfo2Button = callInfo2Button;
    this.navBar = navBar;
    this.throbber = throbber;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is built without layout params from any container and is left
   * unattached.
   */
  @NonNull
  public static ActivityGermanHelplineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGermanHelplineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_german_helpline, parent, false);
    // Attaching here instead of through the inflater means bind always receives the inflated root
    // itself, whether or not it was added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGermanHelplineBinding bind(@NonNull View rootView) {
    int id;
    // The order of the lookups below decides which ID is reported when several are absent.
    // callEmergencyButton is checked first, so if it and navBar are both absent, only
    // callEmergencyButton appears in the message.
    missingId: {
      id = R.id.callEmergencyButton;
      Button callEmergencyButton = (Button) rootView.findViewById(id);
      if (callEmergencyButton == null) {
        break missingId;
      }

      id = R.id.callInfo1Button;
      Button callInfo1Button = (Button) rootView.findViewById(id);
      if (callInfo1Button == null) {
        break missingId;
      }

      id = R.id.callInfo2Button;
      Button callInfo2Button = (Button) rootView.findViewById(id);
      if (callInfo2Button == null) {
        break missingId;
      }

      id = R.id.navBar;
      NavBar navBar = (NavBar) rootView.findViewById(id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.throbber;
      // This is looked up as a plain View because it is the root of an included sub-layout;
      // ThrobberBinding.bind then resolves that sub-layout's own children.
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

      // Every local here has already passed its null check, which is what lets all the constructor
      // parameters be NonNull.
      return new ActivityGermanHelplineBinding((RelativeLayout) rootView, callEmergencyButton,
          callInfo1Button, callInfo2Button, navBar, binding_throbber, binding_toolbarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
