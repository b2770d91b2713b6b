/*
 * Binds the activity_feed_overlay layout, which has no child views to look up: its only state is
 * the root RelativeLayout returned by getRoot. inflate builds the tree and passes it to bind,
 * which rejects a null root and casts it.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class ActivityFeedOverlayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ActivityFeedOverlayBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_feed_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedOverlayBinding bind(@NonNull View rootView) {
    // With no lookups nothing else dereferences rootView, and casting null succeeds in Java, so
    // this check is what keeps a null root out of the constructor.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityFeedOverlayBinding((RelativeLayout) rootView);
  }
}
