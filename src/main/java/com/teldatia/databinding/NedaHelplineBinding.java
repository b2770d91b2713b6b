/*
 * Binds the neda_helpline screen layout: two buttons, a NavBar and two included sub-layouts under
 * a RelativeLayout root. inflate builds the tree and bind finds each view by ID in order. For the
 * included throbber and toolbar, bind finds the include's root view and passes it to
 * ThrobberBinding.bind and ToolbarBinding.bind, storing the nested bindings instead of raw views.
 * The first lookup that returns null ends binding with an exception naming that ID.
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

public final class NedaHelplineBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final Button chatButton;

  @NonNull
  public final NavBar navBar;

  /**
   * Holds a nested binding rather than a view, so its child views are reached through this object.
   */
  @NonNull
  public final ThrobberBinding throbber;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  private NedaHelplineBinding(@NonNull RelativeLayout rootView, @NonNull Button button,
      @NonNull Button chatButton, @NonNull NavBar navBar, @NonNull ThrobberBinding throbber,
      @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.button = button;
    this.chatButton = chatButton;
    this.navBar = navBar;
    this.throbber = throbber;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NedaHelplineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NedaHelplineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gets layout parameters from it; addView then
    // needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.neda_helpline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NedaHelplineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button;
      Button button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.chatButton;
      Button chatButton = rootView.findViewById(id);
      if (chatButton == null) {
        break missingId;
      }

      id = R.id.navBar;
      NavBar navBar = rootView.findViewById(id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.throbber;
      // Held as a plain View because only the included layout's own binding knows its root type.
      // The null check comes first so that a missing include is reported by this ID.
      View throbber = rootView.findViewById(id);
      if (throbber == null) {
        break missingId;
      }
      ThrobberBinding throbberBinding = ThrobberBinding.bind(throbber);

      id = R.id.toolbar_layout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding toolbarLayoutBinding = ToolbarBinding.bind(toolbarLayout);

      return new NedaHelplineBinding((RelativeLayout) rootView, button, chatButton, navBar,
          throbberBinding, toolbarLayoutBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
