/*
 * Binds the daily_bg_feed_entry layout, a LinearLayout row holding two text views and an image
 * view. Both inflate overloads build the tree and pass its root to bind, which finds the three
 * children by ID and builds the instance only if all are present; otherwise it throws
 * NullPointerException naming the first missing ID.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class DailyBgFeedEntryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView inRangeTextView;

  /**
   * Private, so bind is the only path to an instance and every field is guaranteed non-null.
   */
  private DailyBgFeedEntryBinding(@NonNull LinearLayout rootView, @NonNull TextView dateTextView,
      @NonNull ImageView imageView, @NonNull TextView inRangeTextView) {
    this.rootView = rootView;
    this.dateTextView = dateTextView;
    this.imageView = imageView;
    this.inRangeTextView = inRangeTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DailyBgFeedEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailyBgFeedEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout parameters only; with attachToParent true it must be non-null, or
    // addView below throws NullPointerException.
    View root = inflater.inflate(R.layout.daily_bg_feed_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailyBgFeedEntryBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block; its resource name is reported below.
    int id;
    // Checked in the order date text, image, in-range text; if imageView and inRangeTextView are
    // both absent, only the imageView ID is reported.
    missingId: {
      id = R.id.dateTextView;
      TextView dateTextView = rootView.findViewById(id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.inRangeTextView;
      TextView inRangeTextView = rootView.findViewById(id);
      if (inRangeTextView == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other type throws ClassCastException.
      return new DailyBgFeedEntryBinding((LinearLayout) rootView, dateTextView, imageView,
          inRangeTextView);
    }
    // id still holds the ID whose lookup failed, since it is set just before each search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
