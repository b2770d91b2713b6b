/*
 * Holds typed references to the activity_app_info layout's button, text view, NavBar, throbber and
 * toolbar, built by bind after inflate creates the tree. bind checks the five IDs in field order
 * and throws a NullPointerException naming the first one absent. throbber and toolbar_layout are
 * wrapped in nested bindings.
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

public final class ActivityAppInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button appStoreButton;

  @NonNull
  public final TextView infoTextView;

  /**
   * Typed as the app's NavBar class, so bind's lookup returns that type directly and the layout
   * must use that class for this ID.
   */
  @NonNull
  public final NavBar navBar;

  @NonNull
  public final ThrobberBinding throbber;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  private ActivityAppInfoBinding(@NonNull RelativeLayout rootView, @NonNull Button appStoreButton,
      @NonNull TextView infoTextView, @NonNull NavBar navBar, @NonNull ThrobberBinding throbber,
      @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.appStoreButton = appStoreButton;
    this.infoTextView = infoTextView;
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
  public static ActivityAppInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added by hand so that the returned view is the layout's
    // own root, not the parent.
    View root = inflater.inflate(R.layout.activity_app_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this block skips the constructor and falls through to the throw, with id
    // still set to the lookup that failed.
    missingId: {
      id = R.id.appStoreButton;
      Button appStoreButton = rootView.findViewById(id);
      if (appStoreButton == null) {
        break missingId;
      }

      id = R.id.infoTextView;
      TextView infoTextView = rootView.findViewById(id);
      if (infoTextView == null) {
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
      // The throbber lookup yields a plain View, which ThrobberBinding.bind turns into the nested
      // binding stored in the field.
      ThrobberBinding binding_throbber = ThrobberBinding.bind(throbber);

      id = R.id.toolbar_layout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      // Only reached after all five lookups found their views; the root must be a RelativeLayout
      // for the cast.
      return new ActivityAppInfoBinding((RelativeLayout) rootView, appStoreButton, infoTextView,
          navBar, binding_throbber, binding_toolbarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
