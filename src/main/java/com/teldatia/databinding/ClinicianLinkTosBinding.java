/*
 * Binds the clinician_link_tos layout: a FrameLayout root with an agree button, an
 * AutoCompleteTextView, two header TextViews, a WebView and two included sub-layouts. bind looks
 * up the seven children in declaration order and wraps the throbber and toolbar_layout views in
 * ThrobberBinding and ToolbarBinding. On the first absent id it throws with that id's resource
 * name. The inflate overloads only create the root and defer to bind.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class ClinicianLinkTosBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button agreeButton;

  @NonNull
  public final AutoCompleteTextView autotext;

  @NonNull
  public final TextView header;

  @NonNull
  public final TextView headerWithDashboard;

  /**
   * Keeps the ThrobberBinding built over the view with id throbber, not the raw view.
   */
  @NonNull
  public final ThrobberBinding throbber;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  @NonNull
  public final WebView webView;

  private ClinicianLinkTosBinding(@NonNull FrameLayout rootView, @NonNull Button agreeButton,
      @NonNull AutoCompleteTextView autotext, @NonNull TextView header,
      @NonNull TextView headerWithDashboard, @NonNull ThrobberBinding throbber,
      @NonNull ToolbarBinding toolbarLayout, @NonNull WebView webView) {
    this.rootView = rootView;
    this.agreeButton = agreeButton;
    this.autotext = autotext;
    this.header = header;
    this.headerWithDashboard = headerWithDashboard;
    this.throbber = throbber;
    this.toolbarLayout = toolbarLayout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClinicianLinkTosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClinicianLinkTosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching; addView below attaches it only when asked, so parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.clinician_link_tos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClinicianLinkTosBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so the error path after this block can report whichever
    // view caused the break.
    missingId: {
      id = R.id.agreeButton;
      Button agreeButton = (Button) rootView.findViewById(id);
      if (agreeButton == null) {
        break missingId;
      }

      id = R.id.autotext;
      // The cast requires the view with id autotext to be an AutoCompleteTextView; a plain
      // TextView there throws ClassCastException.
      AutoCompleteTextView autotext = (AutoCompleteTextView) rootView.findViewById(id);
      if (autotext == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = (TextView) rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.headerWithDashboard;
      TextView headerWithDashboard = (TextView) rootView.findViewById(id);
      if (headerWithDashboard == null) {
        break missingId;
      }

      id = R.id.throbber;
      // Looked up as a plain View and checked for null before ThrobberBinding.bind sees it, so a
      // missing include is reported by its id here.
      View throbber = rootView.findViewById(id);
      if (throbber == null) {
        break missingId;
      }
      ThrobberBinding binding_throbber = ThrobberBinding.bind(throbber);

      id = R.id.toolbar_layout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      id = R.id.webView;
      // The WebView is checked last; if only it is missing, the two nested bindings above have
      // already been built and are discarded when the exception is thrown.
      WebView webView = (WebView) rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      return new ClinicianLinkTosBinding((FrameLayout) rootView, agreeButton, autotext, header,
          headerWithDashboard, binding_throbber, binding_toolbarLayout, webView);
    }
    // For example, a layout without the headerWithDashboard view stops at that lookup, and the
    // message ends with the full resource name of headerWithDashboard.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
