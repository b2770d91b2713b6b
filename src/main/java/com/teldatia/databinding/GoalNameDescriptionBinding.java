/*
 * Wraps a layout root that exposes no child views. inflate builds the tree, and bind only checks
 * the argument for null and casts it.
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

public final class GoalNameDescriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private GoalNameDescriptionBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoalNameDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoalNameDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.goal_name_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoalNameDescriptionBinding bind(@NonNull View rootView) {
    // This check turns a null argument into a NullPointerException with the message rootView,
    // despite the @NonNull annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No children are checked, so any LinearLayout is accepted, and any other root type fails this
    // cast.
    return new GoalNameDescriptionBinding((LinearLayout) rootView);
  }
}
