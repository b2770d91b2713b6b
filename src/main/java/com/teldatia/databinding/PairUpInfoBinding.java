/*
 * Binds the pair_up_info layout, exposing its message text, NavBar, next button and two nested
 * bindings for the throbber and toolbar_layout sections. bind looks up all five views under the
 * RelativeLayout root and wraps the throbber and toolbar views in ThrobberBinding and
 * ToolbarBinding through their bind methods. Only then does it build this binding.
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

public final class PairUpInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView message;

  @NonNull
  public final NavBar navBar;

  @NonNull
  public final Button nextButton;

  /**
   * Built by ThrobberBinding.bind from the view with ID throbber; it is not the view itself.
   */
  @NonNull
  public final ThrobberBinding throbber;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  private PairUpInfoBinding(@NonNull RelativeLayout rootView, @NonNull TextView message,
      @NonNull NavBar navBar, @NonNull Button nextButton, @NonNull ThrobberBinding throbber,
      @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.message = message;
    this.navBar = navBar;
    this.nextButton = nextButton;
    this.throbber = throbber;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PairUpInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PairUpInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind gets this layout's RelativeLayout. Attaching
    // happens only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.pair_up_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PairUpInfoBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.message;
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.navBar;
      NavBar navBar = rootView.findViewById(id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.nextButton;
      Button nextButton = rootView.findViewById(id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.throbber;
      View throbber = rootView.findViewById(id);
      if (throbber == null) {
        break missingId;
      }
      // The throbber view is wrapped as soon as it is found, before toolbar_layout is even
      // checked. A later missing toolbar_layout still throws and discards this nested binding.
      ThrobberBinding binding_throbber = ThrobberBinding.bind(throbber);

      // The resource ID is toolbar_layout while the field is toolbarLayout, so an error for this
      // view reads package:id/toolbar_layout.
      id = R.id.toolbar_layout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      // The cast requires the root to be a RelativeLayout.
      return new PairUpInfoBinding((RelativeLayout) rootView, message, navBar, nextButton,
          binding_throbber, binding_toolbarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
