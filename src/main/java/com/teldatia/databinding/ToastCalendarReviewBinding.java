/*
 * Binds the toast_calendar_review layout: a LinearLayout root, also exposed as toastLayoutRoot,
 * and a TextView with ID week_review_title. The inflate overloads inflate the layout detached,
 * attach it only when asked, and call bind. bind casts the root first and then looks up the title,
 * throwing with its resource name if the title is absent.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class ToastCalendarReviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the root view itself, so it is always the same object as rootView.
   */
  @NonNull
  public final LinearLayout toastLayoutRoot;

  @NonNull
  public final TextView weekReviewTitle;

  private ToastCalendarReviewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout toastLayoutRoot, @NonNull TextView weekReviewTitle) {
    this.rootView = rootView;
    this.toastLayoutRoot = toastLayoutRoot;
    this.weekReviewTitle = weekReviewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastCalendarReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastCalendarReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so this returns the layout root and not parent.
    View root = inflater.inflate(R.layout.toast_calendar_review, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastCalendarReviewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its ID so it can be reported.
    int id;
    missingId: {
      // This cast runs before the lookup, so a root that is not a LinearLayout fails with
      // ClassCastException even if the title is also missing.
      LinearLayout toastLayoutRoot = (LinearLayout) rootView;

      TextView weekReviewTitle = rootView.findViewById(R.id.week_review_title);
      if (weekReviewTitle == null) {
        id = R.id.week_review_title;
        break missingId;
      }
      return new ToastCalendarReviewBinding((LinearLayout) rootView, toastLayoutRoot,
          weekReviewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The missing title is reported by its resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
