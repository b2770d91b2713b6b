/*
 * Binds a ConstraintLayout screen with a close button, a WebView and an included throbber layout.
 * inflate builds the tree and calls bind. bind resolves the three IDs in order, wraps the throbber
 * include in its own binding, and throws naming the first absent ID.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class FragmentWebviewButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final ThrobberBinding throbberLayout;

  @NonNull
  public final WebView webView;

  private FragmentWebviewButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button closeButton, @NonNull ThrobberBinding throbberLayout,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.throbberLayout = throbberLayout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebviewButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebviewButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is off so bind receives this layout's root, not the parent; the view is added to the
    // parent afterwards, and only when asked.
    View root = inflater.inflate(R.layout.fragment_webview_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebviewButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close_button;
      Button closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.throbber_layout;
      View throbberLayout = rootView.findViewById(id);
      if (throbberLayout == null) {
        break missingId;
      }
      // The throbber is bound before the web_view check, so a layout missing web_view discards
      // this binding and reports R.id.web_view.
      ThrobberBinding binding_throbberLayout = ThrobberBinding.bind(throbberLayout);

      id = R.id.web_view;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // A root of any class other than ConstraintLayout makes this cast throw ClassCastException.
      return new FragmentWebviewButtonBinding((ConstraintLayout) rootView, closeButton,
          binding_throbberLayout, webView);
    }
    // getResourceName maps the stored numeric ID to a name like package:id/close_button for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
