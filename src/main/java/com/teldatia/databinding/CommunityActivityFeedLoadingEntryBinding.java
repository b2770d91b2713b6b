/*
 * Wraps the community_activity_feed_loading_entry layout, whose root LinearLayout is its only
 * exposed view. Since there are no child IDs to resolve, bind just checks the root for null and
 * casts it.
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

public final class CommunityActivityFeedLoadingEntryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private CommunityActivityFeedLoadingEntryBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityActivityFeedLoadingEntryBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityActivityFeedLoadingEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.community_activity_feed_loading_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityActivityFeedLoadingEntryBinding bind(@NonNull View rootView) {
    // This explicit check stands in for the per-ID lookups other bindings do. A null root throws
    // with the message "rootView" instead of failing later at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws a ClassCastException if the inflated root is not a LinearLayout.
    return new CommunityActivityFeedLoadingEntryBinding((LinearLayout) rootView);
  }
}
