/*
 * Binds the helpline screen: three call buttons, an info text, a NavBar and two included sections.
 * Either inflate overload builds the view tree and passes it to bind. bind resolves seven IDs in
 * order, wraps the throbber and toolbar sections in their own binding classes, and fills the
 * private constructor. An unresolved ID ends binding with a NullPointerException naming that ID,
 * so a returned object has every field set.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;
import com.teldatia.navbar.NavBar;

public final class ActivityBeatUkHelplineBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button callHelplineButton;

  @NonNull
  public final Button callStudentlineButton;

  @NonNull
  public final Button callYouthlineButton;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final NavBar navBar;

  /**
   * This screen binds the ID throbber with ThrobberLowerBinding. The diet info, beacon message and
   * glucose feed bindings use ThrobberBinding for the same ID.
   */
  @NonNull
  public final ThrobberLowerBinding throbber;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  private ActivityBeatUkHelplineBinding(@NonNull RelativeLayout rootView,
      @NonNull Button callHelplineButton, @NonNull Button callStudentlineButton,
      @NonNull Button callYouthlineButton, @NonNull TextView infoText, @NonNull NavBar navBar,
      @NonNull ThrobberLowerBinding throbber, @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.callHelplineButton = callHelplineButton;
    this.callStudentlineButton = callStudentlineButton;
    this.callYouthlineButton = callYouthlineButton;
    this.infoText = infoText;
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
  public static ActivityBeatUkHelplineBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root has no container layout params until something adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBeatUkHelplineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. A non-null parent only shapes layout params, and the addView
    // below does the attaching.
    View root = inflater.inflate(R.layout.activity_beat_uk_helpline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBeatUkHelplineBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its ID for the error below.
    int id;
    // The order here sets which ID the error names when more than one view is missing.
    missingId: {
      id = R.id.callHelplineButton;
      Button callHelplineButton = rootView.findViewById(id);
      if (callHelplineButton == null) {
        break missingId;
      }

      id = R.id.callStudentlineButton;
      Button callStudentlineButton = rootView.findViewById(id);
      if (callStudentlineButton == null) {
        break missingId;
      }

      id = R.id.callYouthlineButton;
      Button callYouthlineButton = rootView.findViewById(id);
      if (callYouthlineButton == null) {
        break missingId;
      }

      id = R.id.infoText;
      TextView infoText = rootView.findViewById(id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.navBar;
      // findViewById's generic result is cast to NavBar on assignment, so a view of another class
      // under this ID throws ClassCastException rather than returning null.
      NavBar navBar = rootView.findViewById(id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.throbber;
      View throbber = rootView.findViewById(id);
      if (throbber == null) {
        break missingId;
      }
      // Wrapped only after the null check passes, so the nested bind never sees null.
      ThrobberLowerBinding binding_throbber = ThrobberLowerBinding.bind(throbber);

      id = R.id.toolbar_layout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      // The root cast requires a RelativeLayout at the top of the layout.
      return new ActivityBeatUkHelplineBinding((RelativeLayout) rootView, callHelplineButton,
          callStudentlineButton, callYouthlineButton, infoText, navBar, binding_throbber,
          binding_toolbarLayout);
    }
    // id still holds the ID that failed, because each lookup assigns it just before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
