/*
 * Binds the notification_video_call layout: a LinearLayout root holding a small icon, a content
 * title, and answer and ignore buttons. inflate builds the tree and bind finds the four children
 * by ID. It returns a binding only when all four are present and otherwise throws an exception
 * that names the first missing ID.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class NotificationVideoCallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button answerButton;

  @NonNull
  public final TextView contentTitle;

  @NonNull
  public final Button ignoreButton;

  @NonNull
  public final ImageView smallIcon;

  private NotificationVideoCallBinding(@NonNull LinearLayout rootView, @NonNull Button answerButton,
      @NonNull TextView contentTitle, @NonNull Button ignoreButton, @NonNull ImageView smallIcon) {
    this.rootView = rootView;
    this.answerButton = answerButton;
    this.contentTitle = contentTitle;
    this.ignoreButton = ignoreButton;
    this.smallIcon = smallIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationVideoCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationVideoCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but not attaching lets the root take layout parameters from parent;
    // attaching through addView needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.notification_video_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationVideoCallBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still set
    // to that lookup; answer_button is checked first and small_icon last.
    missingId: {
      id = R.id.answer_button;
      Button answerButton = rootView.findViewById(id);
      if (answerButton == null) {
        break missingId;
      }

      id = R.id.content_title;
      TextView contentTitle = rootView.findViewById(id);
      if (contentTitle == null) {
        break missingId;
      }

      id = R.id.ignore_button;
      Button ignoreButton = rootView.findViewById(id);
      if (ignoreButton == null) {
        break missingId;
      }

      id = R.id.small_icon;
      ImageView smallIcon = rootView.findViewById(id);
      if (smallIcon == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's root is another
      // type.
      return new NotificationVideoCallBinding((LinearLayout) rootView, answerButton, contentTitle,
          ignoreButton, smallIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
