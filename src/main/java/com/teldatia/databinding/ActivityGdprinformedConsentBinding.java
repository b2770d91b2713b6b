/*
 * Binds the activity_gdprinformed_consent layout to typed fields: three buttons, a text view in
 * its scroll view, a WebView, an autocomplete field, and the included throbber and toolbar. Either
 * inflate overload creates the layout and passes its root to bind. bind looks up the nine ids in
 * order and wraps the throbber and toolbar in their own bindings. The result is held with a
 * FrameLayout root, unlike the RelativeLayout roots of the other activity bindings, and nothing is
 * looked up again.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class ActivityGdprinformedConsentBinding implements ViewBinding {
  /**
   * The root is a FrameLayout, and getRoot returns it with that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button agreeButton;

  @NonNull
  public final Button agreePlainLanguageButton;

  @NonNull
  public final AutoCompleteTextView autotext;

  @NonNull
  public final Button disagreeButton;

  @NonNull
  public final TextView plainLanguageText;

  @NonNull
  public final ScrollView plainLanguageTextScroll;

  /**
   * Holds the throbber's nested binding rather than the raw view.
   */
  @NonNull
  public final ThrobberBinding throbber;

  /**
   * Holds the toolbar_layout view wrapped in its own binding.
   */
  @NonNull
  public final ToolbarBinding toolbarLayout;

  @NonNull
  public final WebView webView;

  private ActivityGdprinformedConsentBinding(@NonNull FrameLayout rootView,
      @NonNull Button agreeButton, @NonNull Button agreePlainLanguageButton,
      @NonNull AutoCompleteTextView autotext, @NonNull Button disagreeButton,
      @NonNull TextView plainLanguageText, @NonNull ScrollView plainLanguageTextScroll,
      @NonNull ThrobberBinding throbber, @NonNull ToolbarBinding toolbarLayout,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.agreeButton = agreeButton;
    this.agreePlainLanguageButton = agreePlainLanguageButton;
    this.autotext = autotext;
    this.disagreeButton = disagreeButton;
    this.plainLanguageText = plainLanguageText;
    this.plainLanguageTextScroll = plainLanguageTextScroll;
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
  public static ActivityGdprinformedConsentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGdprinformedConsentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching is done by the addView below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_gdprinformed_consent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGdprinformedConsentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookup order decides which view is reported. If both agree buttons and autotext are
    // found but disagreeButton is absent, id is R.id.disagreeButton at the break. The remaining
    // five views are then never searched.
    missingId: {
      id = R.id.agreeButton;
      Button agreeButton = rootView.findViewById(id);
      if (agreeButton == null) {
        break missingId;
      }

      id = R.id.agreePlainLanguageButton;
      Button agreePlainLanguageButton = rootView.findViewById(id);
      if (agreePlainLanguageButton == null) {
        break missingId;
      }

      id = R.id.autotext;
      AutoCompleteTextView autotext = rootView.findViewById(id);
      if (autotext == null) {
        break missingId;
      }

      id = R.id.disagreeButton;
      Button disagreeButton = rootView.findViewById(id);
      if (disagreeButton == null) {
        break missingId;
      }

      id = R.id.plainLanguageText;
      TextView plainLanguageText = rootView.findViewById(id);
      if (plainLanguageText == null) {
        break missingId;
      }

      id = R.id.plainLanguageTextScroll;
      // The text view is checked before the scroll view. A layout missing both therefore reports
      // plainLanguageText.
      ScrollView plainLanguageTextScroll = rootView.findViewById(id);
      if (plainLanguageTextScroll == null) {
        break missingId;
      }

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
      // The WebView is checked last, after both nested bindings have been built, so it is reported
      // only when the other eight views exist.
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // This cast expects a FrameLayout root, and another root type throws ClassCastException
      // here.
      return new ActivityGdprinformedConsentBinding((FrameLayout) rootView, agreeButton,
          agreePlainLanguageButton, autotext, disagreeButton, plainLanguageText,
          plainLanguageTextScroll, binding_throbber, binding_toolbarLayout, webView);
    }
    // getResourceName gives the id's package:type/entry name, which is appended to the fixed
    // message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
