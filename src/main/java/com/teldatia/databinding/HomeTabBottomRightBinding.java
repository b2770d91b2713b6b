/*
 * Binds the home_tab_bottom_right layout, whose root LinearLayout is itself exposed as
 * logBehaviorsButton. inflate creates the tree, optionally adds it to a parent, and defers to
 * bind. bind rejects a null root and casts it once for both fields, so no id lookup and no
 * missing-view error can occur.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class HomeTabBottomRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView, because bind passes the root cast to LinearLayout for
   * both constructor arguments.
   */
  @NonNull
  public final LinearLayout logBehaviorsButton;

  private HomeTabBottomRightBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout logBehaviorsButton) {
    this.rootView = rootView;
    this.logBehaviorsButton = logBehaviorsButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeTabBottomRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeTabBottomRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_tab_bottom_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeTabBottomRightBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no findViewById here, because the root itself serves as this view.
    LinearLayout logBehaviorsButton = (LinearLayout) rootView;

    return new HomeTabBottomRightBinding((LinearLayout) rootView, logBehaviorsButton);
  }
}
