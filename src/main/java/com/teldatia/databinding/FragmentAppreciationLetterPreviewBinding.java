/*
 * Binds the letter preview layout, a LinearLayout root holding a WebView and a send button.
 * inflate builds the tree, and bind resolves send_button and then web_view, throwing a
 * NullPointerException that names the first id it cannot find.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class FragmentAppreciationLetterPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button sendButton;

  /**
   * A platform WebView; this class only stores the reference and loads nothing into it.
   */
  @NonNull
  public final WebView webView;

  private FragmentAppreciationLetterPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull Button sendButton, @NonNull WebView webView) {
    this.rootView = rootView;
    this.sendButton = sendButton;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppreciationLetterPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches directly; the root is added to parent afterward only when
   * attachToParent is true, which then requires parent to be non-null.
   */
  @NonNull
  public static FragmentAppreciationLetterPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_appreciation_letter_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppreciationLetterPreviewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id for the error.
    int id;
    missingId: {
      id = R.id.send_button;
      Button sendButton = rootView.findViewById(id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the cast assumes rootView is the layout's
      // LinearLayout root.
      return new FragmentAppreciationLetterPreviewBinding((LinearLayout) rootView, sendButton,
          webView);
    }
    // After a break, id holds the missing view's value, and it is turned into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
