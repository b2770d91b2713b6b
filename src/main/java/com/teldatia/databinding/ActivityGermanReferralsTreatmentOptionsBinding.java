/*
 * Binds the treatment-options list screen: a FrameLayout with a ListView and the throbber and
 * toolbar sub-layouts. inflate builds the tree from activity_german_referrals_treatment_options
 * and passes the root to bind. bind checks listView, throbber and toolbar_layout in that order and
 * returns a populated instance, or throws naming the first missing ID.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class ActivityGermanReferralsTreatmentOptionsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The list widget that shows the options; this binding holds only the reference and sets no
   * adapter.
   */
  @NonNull
  public final ListView listView;

  @NonNull
  public final ThrobberBinding throbber;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  private ActivityGermanReferralsTreatmentOptionsBinding(@NonNull FrameLayout rootView,
      @NonNull ListView listView, @NonNull ThrobberBinding throbber,
      @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.listView = listView;
    this.throbber = throbber;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGermanReferralsTreatmentOptionsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller places the returned root, for
    // instance as the activity's content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGermanReferralsTreatmentOptionsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_german_referrals_treatment_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGermanReferralsTreatmentOptionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // listView is checked first, so if it is absent the error names it even when later IDs are
      // absent too.
      id = R.id.listView;
      ListView listView = (ListView) rootView.findViewById(id);
      if (listView == null) {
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
      // The toolbar include is bound last, after every other lookup has succeeded.
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      // rootView is cast to FrameLayout here, so a layout with a different root class fails only
      // at this point, after all lookups have passed.
      return new ActivityGermanReferralsTreatmentOptionsBinding((FrameLayout) rootView, listView,
          binding_throbber, binding_toolbarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
