/*
 * Binds the notification_cell_review_shared_logs layout: a FrameLayout root with title and
 * subtitle text and ignore and review buttons. inflate creates the tree, and bind locates the four
 * children by ID in alphabetical order of field name. It constructs the binding only once all four
 * are found; otherwise it throws an exception naming the first missing ID.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class NotificationCellReviewSharedLogsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button ignoreButton;

  @NonNull
  public final Button reviewButton;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private NotificationCellReviewSharedLogsBinding(@NonNull FrameLayout rootView,
      @NonNull Button ignoreButton, @NonNull Button reviewButton, @NonNull TextView subtitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.ignoreButton = ignoreButton;
    this.reviewButton = reviewButton;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationCellReviewSharedLogsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationCellReviewSharedLogsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters come from parent while attaching is deferred to addView, which requires a
    // non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.notification_cell_review_shared_logs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationCellReviewSharedLogsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ignore_button;
      Button ignoreButton = rootView.findViewById(id);
      if (ignoreButton == null) {
        break missingId;
      }

      id = R.id.review_button;
      Button reviewButton = rootView.findViewById(id);
      if (reviewButton == null) {
        break missingId;
      }

      // The subtitle and title IDs also appear in the medication reminder layout, but findViewById
      // only searches this root's subtree, so there is no clash.
      id = R.id.subtitle;
      TextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new NotificationCellReviewSharedLogsBinding((FrameLayout) rootView, ignoreButton,
          reviewButton, subtitle, title);
    }
    // getResourceName maps the stored id back to its resource name, so the message ends with the
    // entry name, such as id/review_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
