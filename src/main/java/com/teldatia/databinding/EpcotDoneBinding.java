/*
 * Binds the epcot_done layout: a LinearLayout root with a done button, a WebView and a nav bar.
 * Both inflate overloads feed bind, which looks the three views up in order. It throws a
 * NullPointerException naming the first one that is missing.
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

public final class EpcotDoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final WebView doneWebView;

  @NonNull
  public final LinearLayout navBar;

  private EpcotDoneBinding(@NonNull LinearLayout rootView, @NonNull Button doneButton,
      @NonNull WebView doneWebView, @NonNull LinearLayout navBar) {
    this.rootView = rootView;
    this.doneButton = doneButton;
    this.doneWebView = doneWebView;
    this.navBar = navBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EpcotDoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EpcotDoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout's own root is returned; a true attachToParent then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.epcot_done, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EpcotDoneBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so a break leaves the missing id here for the
    // message below.
    int id;
    missingId: {
      id = R.id.done_button;
      Button doneButton = rootView.findViewById(id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.doneWebView;
      WebView doneWebView = rootView.findViewById(id);
      if (doneWebView == null) {
        break missingId;
      }

      // navBar is checked last, so it is reported only when done_button and doneWebView were both
      // found.
      id = R.id.navBar;
      LinearLayout navBar = rootView.findViewById(id);
      if (navBar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, or it throws ClassCastException.
      return new EpcotDoneBinding((LinearLayout) rootView, doneButton, doneWebView, navBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
