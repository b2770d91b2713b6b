/*
 * Binds the toast_calendar_log layout: a LinearLayout root holding TextViews with IDs date_label
 * and summary. The root is stored twice, as rootView and as toastLayoutRoot, which are the same
 * object. The inflate overloads inflate detached, optionally attach to a parent, and delegate to
 * bind. bind looks up date_label and then summary, throws for the first one missing, and casts the
 * root only after both are found.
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

public final class ToastCalendarLogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateLabel;

  @NonNull
  public final TextView summary;

  /**
   * Not looked up by ID: bind assigns the root view itself, so this equals getRoot().
   */
  @NonNull
  public final LinearLayout toastLayoutRoot;

  private ToastCalendarLogBinding(@NonNull LinearLayout rootView, @NonNull TextView dateLabel,
      @NonNull TextView summary, @NonNull LinearLayout toastLayoutRoot) {
    this.rootView = rootView;
    this.dateLabel = dateLabel;
    this.summary = summary;
    this.toastLayoutRoot = toastLayoutRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastCalendarLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastCalendarLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root, which bind then casts; parent, if any, only
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.toast_calendar_log, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastCalendarLogBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its ID so it can be reported.
    int id;
    missingId: {
      // If both date_label and summary are missing, only date_label is reported, because its check
      // comes first.
      TextView dateLabel = rootView.findViewById(R.id.date_label);
      if (dateLabel == null) {
        id = R.id.date_label;
        break missingId;
      }
      TextView summary = rootView.findViewById(R.id.summary);
      if (summary == null) {
        id = R.id.summary;
        break missingId;
      }
      // The root is cast here rather than found by ID; a non-LinearLayout root throws
      // ClassCastException.
      LinearLayout toastLayoutRoot = (LinearLayout) rootView;

      return new ToastCalendarLogBinding((LinearLayout) rootView, dateLabel, summary,
          toastLayoutRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown message names the missing view by its resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
