/*
 * Binds the treatment-option detail layout, a FrameLayout that holds a WebView plus the throbber
 * and toolbar sub-layouts. inflate creates the tree from
 * activity_german_referrals_treatment_option_detail and bind resolves its three children in turn.
 * bind either returns a complete instance or throws a NullPointerException naming the first ID it
 * could not find.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class ActivityGermanReferralsTreatmentOptionDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ThrobberBinding throbber;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  /**
   * The only plain widget bound here; the other two public fields wrap included sub-layouts.
   */
  @NonNull
  public final WebView webView;

  private ActivityGermanReferralsTreatmentOptionDetailBinding(@NonNull FrameLayout rootView,
      @NonNull ThrobberBinding throbber, @NonNull ToolbarBinding toolbarLayout,
      @NonNull WebView webView) {
    this.rootView = rootView;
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
  public static ActivityGermanReferralsTreatmentOptionDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGermanReferralsTreatmentOptionDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflated root; attaching is decided by the
    // flag below.
    View root = inflater.inflate(R.layout.activity_german_referrals_treatment_option_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGermanReferralsTreatmentOptionDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The throbber is wrapped in its sub-binding as soon as it is found, before the toolbar and
      // WebView IDs are checked.
      id = R.id.throbber;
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
      // The cast requires the view with this ID to be a WebView; a view of another class would
      // throw ClassCastException.
      WebView webView = (WebView) rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityGermanReferralsTreatmentOptionDetailBinding((FrameLayout) rootView,
          binding_throbber, binding_toolbarLayout, webView);
    }
    // Reached only through a break, when id still holds the ID of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
