/*
 * Binds the fragment_scroll_webview layout, whose root ScrollView is exposed both as the root and
 * as mainContainer, plus one WebView found by id. inflate creates the tree and passes it to bind,
 * which throws a NullPointerException naming the id when the WebView is absent.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class FragmentScrollWebviewBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ScrollView mainContainer;

  @NonNull
  public final WebView promoWebView;

  private FragmentScrollWebviewBinding(@NonNull ScrollView rootView,
      @NonNull ScrollView mainContainer, @NonNull WebView promoWebView) {
    this.rootView = rootView;
    this.mainContainer = mainContainer;
    this.promoWebView = promoWebView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScrollWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScrollWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below so that inflate returns the layout root and not the
    // parent.
    View root = inflater.inflate(R.layout.fragment_scroll_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScrollWebviewBinding bind(@NonNull View rootView) {
    // The root itself serves as mainContainer, so no lookup is done for it; a root that is not a
    // ScrollView fails this cast with ClassCastException.
    ScrollView mainContainer = (ScrollView) rootView;

    // With only one child to look up, the check is done inline instead of through a labelled
    // block.
    int id = R.id.promoWebView;
    WebView promoWebView = rootView.findViewById(id);
    if (promoWebView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new FragmentScrollWebviewBinding((ScrollView) rootView, mainContainer, promoWebView);
  }
}
