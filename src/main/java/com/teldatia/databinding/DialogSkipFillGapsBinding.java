/*
 * Holds the views of the skip-fill-gaps dialog layout: title and message TextViews plus a
 * LinearLayout named reasonButtons, all under a LinearLayout root. The inflate overloads end in
 * bind. bind checks the children in the order message, reason buttons, title, and builds the
 * object only once all three are found.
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

public final class DialogSkipFillGapsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final LinearLayout reasonButtons;

  @NonNull
  public final TextView titleView;

  private DialogSkipFillGapsBinding(@NonNull LinearLayout rootView, @NonNull TextView messageView,
      @NonNull LinearLayout reasonButtons, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.messageView = messageView;
    this.reasonButtons = reasonButtons;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSkipFillGapsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSkipFillGapsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so the returned view is the layout root itself, which is the
    // view bind needs. When attaching is requested, it happens afterwards, and the parent's layout
    // params are still applied.
    View root = inflater.inflate(R.layout.dialog_skip_fill_gaps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSkipFillGapsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.message_view;
      TextView messageView = rootView.findViewById(id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.reason_buttons;
      LinearLayout reasonButtons = rootView.findViewById(id);
      if (reasonButtons == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new DialogSkipFillGapsBinding((LinearLayout) rootView, messageView, reasonButtons,
          titleView);
    }
    // Reports the first missing id in check order. For example, if message_view is present but
    // reason_buttons and title_view are not, it names reason_buttons.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
