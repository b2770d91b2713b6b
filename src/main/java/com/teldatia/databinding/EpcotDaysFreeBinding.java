/*
 * Binds the epcot_days_free layout, whose LinearLayout root must contain a SegmentedGroup with id
 * selector. Both inflate overloads pass the root to bind, which returns the binding or throws a
 * NullPointerException naming selector when it is absent.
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

import info.hoang8f.android.segmented.SegmentedGroup;

public final class EpcotDaysFreeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SegmentedGroup selector;

  private EpcotDaysFreeBinding(@NonNull LinearLayout rootView, @NonNull SegmentedGroup selector) {
    this.rootView = rootView;
    this.selector = selector;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EpcotDaysFreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EpcotDaysFreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; attaching happens by hand below and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.epcot_days_free, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EpcotDaysFreeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.selector;
      SegmentedGroup selector = rootView.findViewById(id);
      if (selector == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new EpcotDaysFreeBinding((LinearLayout) rootView, selector);
    }
    // Only selector is looked up, so a failure here always names the selector id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
