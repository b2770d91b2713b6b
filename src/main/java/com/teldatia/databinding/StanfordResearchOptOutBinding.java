/*
 * Binds the stanford_research_opt_out layout to typed fields: a navigation bar, an opt-out button,
 * a WebView, and nested bindings for the included throbber and toolbar. Both inflate methods end
 * in bind, which looks up each id under the root in order and throws a NullPointerException naming
 * the first one it cannot find. An instance exists only once all five lookups have succeeded.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;
import com.teldatia.navbar.NavBar;

public final class StanfordResearchOptOutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NavBar navBar;

  @NonNull
  public final Button optOutButton;

  @NonNull
  public final ThrobberBinding throbber;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  @NonNull
  public final WebView webView;

  /**
   * Private; bind is its only caller and passes each view after its lookup succeeded.
   */
  private StanfordResearchOptOutBinding(@NonNull RelativeLayout rootView, @NonNull NavBar navBar,
      @NonNull Button optOutButton, @NonNull ThrobberBinding throbber,
      @NonNull ToolbarBinding toolbarLayout, @NonNull WebView webView) {
    this.rootView = rootView;
    this.navBar = navBar;
    this.optOutButton = optOutButton;
    this.throbber = throbber;
    this.toolbarLayout = toolbarLayout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StanfordResearchOptOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StanfordResearchOptOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only lends layout params to the root. Attaching is done by
    // addView below, which needs a non-null parent when attachToParent is true. A bind failure is
    // thrown after that attach has already happened.
    View root = inflater.inflate(R.layout.stanford_research_opt_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StanfordResearchOptOutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so break missingId leaves the missing view's id behind for the
    // message. For example, if webView were absent, the first four lookups succeed and the error
    // ends in id/webView. throbber and toolbar_layout are wrapped in their own bindings, whose
    // bind methods resolve their own children.
    missingId: {
      id = R.id.navBar;
      NavBar navBar = rootView.findViewById(id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.optOutButton;
      Button optOutButton = rootView.findViewById(id);
      if (optOutButton == null) {
        break missingId;
      }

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

      id = R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all child lookups have succeeded; any other
      // root type throws a ClassCastException here.
      return new StanfordResearchOptOutBinding((RelativeLayout) rootView, navBar, optOutButton,
          binding_throbber, binding_toolbarLayout, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
