/*
 * Gives typed access to the fragment_multiscreen_with_bottom_bar layout: three buttons and a
 * ScrollView under a RelativeLayout root. The two inflate overloads create the view tree and pass
 * it to bind. bind resolves the four views by ID and builds the binding only if all four are
 * present; otherwise it throws and names the first one missing.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class FragmentMultiscreenWithBottomBarBinding implements ViewBinding {
  /**
   * Private root, returned as a RelativeLayout by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button multiscreenMiddleButton;

  @NonNull
  public final Button multiscreenNextButton;

  @NonNull
  public final Button multiscreenPreviousButton;

  @NonNull
  public final ScrollView scrollView;

  private FragmentMultiscreenWithBottomBarBinding(@NonNull RelativeLayout rootView,
      @NonNull Button multiscreenMiddleButton, @NonNull Button multiscreenNextButton,
      @NonNull Button multiscreenPreviousButton, @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.multiscreenMiddleButton = multiscreenMiddleButton;
    this.multiscreenNextButton = multiscreenNextButton;
    this.multiscreenPreviousButton = multiscreenPreviousButton;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMultiscreenWithBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached so that the returned view is the layout root and not parent, then attaches
   * it by hand. parent may be null only when attachToParent is false.
   */
  @NonNull
  public static FragmentMultiscreenWithBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_multiscreen_with_bottom_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMultiscreenWithBottomBarBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // A null lookup breaks out of this block, skipping the return, and id still holds the failed
    // ID. If multiscreen_next_button and scroll_view are both missing, only
    // multiscreen_next_button is reported.
    missingId: {
      id = R.id.multiscreen_middle_button;
      Button multiscreenMiddleButton = rootView.findViewById(id);
      if (multiscreenMiddleButton == null) {
        break missingId;
      }

      id = R.id.multiscreen_next_button;
      Button multiscreenNextButton = rootView.findViewById(id);
      if (multiscreenNextButton == null) {
        break missingId;
      }

      id = R.id.multiscreen_previous_button;
      Button multiscreenPreviousButton = rootView.findViewById(id);
      if (multiscreenPreviousButton == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new FragmentMultiscreenWithBottomBarBinding((RelativeLayout) rootView,
          multiscreenMiddleButton, multiscreenNextButton, multiscreenPreviousButton, scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
