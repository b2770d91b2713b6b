/*
 * Binds the activity_fragment_with_nav layout to typed fields. This is the same set as the plain
 * fragment layout plus a NavBar. Either inflate overload creates the layout and passes its root to
 * bind. bind searches for autotext, fragment_container, navBar and throbber in that order. The
 * found views and the throbber's own binding are stored with the RelativeLayout root for direct
 * use.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;
import com.teldatia.navbar.NavBar;

public final class ActivityFragmentWithNavBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AutoCompleteTextView autotext;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final NavBar navBar;

  /**
   * Holds the throbber's nested binding rather than the view found by id.
   */
  @NonNull
  public final ThrobberBinding throbber;

  private ActivityFragmentWithNavBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoCompleteTextView autotext, @NonNull FrameLayout fragmentContainer,
      @NonNull NavBar navBar, @NonNull ThrobberBinding throbber) {
    this.rootView = rootView;
    this.autotext = autotext;
    this.fragmentContainer = fragmentContainer;
    this.navBar = navBar;
    this.throbber = throbber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFragmentWithNavBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the layout with no container, so the root is left detached and gets no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFragmentWithNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching. The parent is used only for layout params, and the
    // explicit addView below needs it to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_fragment_with_nav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFragmentWithNavBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The first absent view ends the block with its id in id. If autotext and fragment_container
    // are found but navBar is not, the message names navBar, and the throbber is never searched.
    missingId: {
      id = R.id.autotext;
      AutoCompleteTextView autotext = rootView.findViewById(id);
      if (autotext == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.navBar;
      // The lookup result is assigned straight to NavBar. A view with this id of another type
      // would fail with a ClassCastException here, not with the missing-view message.
      NavBar navBar = rootView.findViewById(id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.throbber;
      View throbber = rootView.findViewById(id);
      if (throbber == null) {
        break missingId;
      }
      ThrobberBinding binding_throbber = ThrobberBinding.bind(throbber);

      // This needs the root to be a RelativeLayout, or the cast throws.
      return new ActivityFragmentWithNavBinding((RelativeLayout) rootView, autotext,
          fragmentContainer, navBar, binding_throbber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
