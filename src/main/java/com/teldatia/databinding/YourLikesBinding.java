/*
 * Binds the your_likes layout, a RelativeLayout holding an examples button, a NavBar, a text view,
 * a RecyclerView and two included subtrees. inflate creates the tree and passes its root to bind,
 * which looks up each view by ID. The throbber and toolbar_layout views are wrapped in their own
 * binding objects before the private constructor stores everything, and later calls only read the
 * stored references.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;
import com.teldatia.navbar.NavBar;

public final class YourLikesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button examplesButton;

  /**
   * The view with ID navBar must be declared as NavBar or a subclass in the layout; otherwise
   * assigning the typed lookup result fails with ClassCastException.
   */
  @NonNull
  public final NavBar navBar;

  @NonNull
  public final TextView propaganda;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ThrobberBinding throbber;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  private YourLikesBinding(@NonNull RelativeLayout rootView, @NonNull Button examplesButton,
      @NonNull NavBar navBar, @NonNull TextView propaganda, @NonNull RecyclerView recyclerView,
      @NonNull ThrobberBinding throbber, @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.examplesButton = examplesButton;
    this.navBar = navBar;
    this.propaganda = propaganda;
    this.recyclerView = recyclerView;
    this.throbber = throbber;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YourLikesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YourLikesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets layout params from parent without being attached yet; attaching happens below
    // only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.your_likes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YourLikesBinding bind(@NonNull View rootView) {
    // Any lookup that fails breaks out to report the missing view's ID.
    int id;
    missingId: {
      id = R.id.examplesButton;
      Button examplesButton = rootView.findViewById(id);
      if (examplesButton == null) {
        break missingId;
      }

      id = R.id.navBar;
      NavBar navBar = rootView.findViewById(id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.propaganda;
      TextView propaganda = rootView.findViewById(id);
      if (propaganda == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The included subtrees are checked last, so a missing throbber is reported only after the
      // four direct views before it were found; if it is absent, toolbar_layout is never examined.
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

      return new YourLikesBinding((RelativeLayout) rootView, examplesButton, navBar, propaganda,
          recyclerView, binding_throbber, binding_toolbarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
