/*
 * Binds the dansk_helpline layout to a button, a nav bar, and bindings for the nested throbber and
 * toolbar sections. Both inflate overloads build the view tree and pass its root to bind. Bind
 * looks up each child in order and creates the instance only if every lookup succeeds; the first
 * missing ID is reported in a NullPointerException. The throbber and toolbar are exposed as their
 * own binding objects rather than as raw views.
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

public final class DanskHelplineBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final NavBar navBar;

  /**
   * Built from the view under R.id.throbber; callers reach that section through its binding, not
   * through a raw view.
   */
  @NonNull
  public final ThrobberBinding throbber;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  private DanskHelplineBinding(@NonNull RelativeLayout rootView, @NonNull Button button,
      @NonNull NavBar navBar, @NonNull ThrobberBinding throbber,
      @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.button = button;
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
  public static DanskHelplineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DanskHelplineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent shapes the root's layout parameters only; attachment is done below, and a true
    // attachToParent needs a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dansk_helpline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DanskHelplineBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block; its resource name is reported below.
    int id;
    // Lookups stop at the first absent view, so if both button and navBar are missing, only the
    // button ID is reported.
    missingId: {
      id = R.id.button;
      Button button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.navBar;
      NavBar navBar = rootView.findViewById(id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.throbber;
      View throbber = rootView.findViewById(id);
      if (throbber == null) {
        break missingId;
      }
      // Called only once the null check has passed, so ThrobberBinding.bind never sees a null
      // view.
      ThrobberBinding binding_throbber = ThrobberBinding.bind(throbber);

      id = R.id.toolbar_layout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      // The cast requires a RelativeLayout root; any other type throws ClassCastException after
      // all four lookups succeed.
      return new DanskHelplineBinding((RelativeLayout) rootView, button, navBar, binding_throbber,
          binding_toolbarLayout);
    }
    // id still holds the ID whose lookup failed, since each step sets it just before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
