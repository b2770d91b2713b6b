/*
 * Wraps the about_us layout in an object whose fields give typed references to its views, so
 * callers reach each widget through a field instead of a lookup. Both inflate overloads build the
 * view tree from the layout resource and pass its root to bind. bind resolves every required ID
 * under that root and stops with an exception at the first one that is absent. Otherwise it hands
 * the views to the private constructor. The throbber and toolbar sub-layouts are held as
 * ThrobberBinding and ToolbarBinding instead of plain views, and all fields are final and belong
 * to the same tree that getRoot returns.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;
import com.teldatia.navbar.NavBar;

import info.hoang8f.android.segmented.SegmentedGroup;

public final class AboutUsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type is narrowed to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ScrollView aboutUsContainer;

  @NonNull
  public final TextView aboutUsText;

  @NonNull
  public final View hairline;

  @NonNull
  public final NavBar navBar;

  @NonNull
  public final Button noticesButton;

  @NonNull
  public final WebView privacyPolicyWebView;

  @NonNull
  public final SegmentedGroup selector;

  @NonNull
  public final RadioButton selectorAboutUs;

  @NonNull
  public final RadioButton selectorPrivacyPolicy;

  @NonNull
  public final RadioButton selectorTermsOfUse;

  @NonNull
  public final WebView termsOfUseWebView;

  @NonNull
  public final ThrobberBinding throbber;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  @NonNull
  public final TextView versionAndBuildTextView;

  /**
   * Private, so instances come only from bind, which has already found every argument non-null.
   */
  private AboutUsBinding(@NonNull RelativeLayout rootView, @NonNull ScrollView aboutUsContainer,
      @NonNull TextView aboutUsText, @NonNull View hairline, @NonNull NavBar navBar,
      @NonNull Button noticesButton, @NonNull WebView privacyPolicyWebView,
      @NonNull SegmentedGroup selector, @NonNull RadioButton selectorAboutUs,
      @NonNull RadioButton selectorPrivacyPolicy, @NonNull RadioButton selectorTermsOfUse,
      @NonNull WebView termsOfUseWebView, @NonNull ThrobberBinding throbber,
      @NonNull ToolbarBinding toolbarLayout, @NonNull TextView versionAndBuildTextView) {
    this.rootView = rootView;
    this.aboutUsContainer = aboutUsContainer;
    this.aboutUsText = aboutUsText;
    this.hairline = hairline;
    this.navBar = navBar;
    this.noticesButton = noticesButton;
    this.privacyPolicyWebView = privacyPolicyWebView;
    this.selector = selector;
    this.selectorAboutUs = selectorAboutUs;
    this.selectorPrivacyPolicy = selectorPrivacyPolicy;
    this.selectorTermsOfUse = selectorTermsOfUse;
    this.termsOfUseWebView = termsOfUseWebView;
    this.throbber = throbber;
    this.toolbarLayout = toolbarLayout;
    this.versionAndBuildTextView = versionAndBuildTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the tree stays detached, and the layout_ attributes on the root element
    // are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params of the parent's type;
    // attaching is a separate addView so that root is always the inflated layout itself, which
    // bind casts. When attachToParent is true, parent must be non-null, because addView is called
    // on it.
    View root = inflater.inflate(R.layout.about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutUsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing view.
    int id;
    // Lookups run in field order, and that order decides which ID is reported when several are
    // missing; if both hairline and navBar are absent, the message names hairline and navBar is
    // never queried.
    missingId: {
      id = R.id.aboutUsContainer;
      // findViewById searches the root and its descendants, and the generic result is cast to
      // ScrollView on assignment, so a view with this ID of another type raises ClassCastException
      // before the null check.
      ScrollView aboutUsContainer = rootView.findViewById(id);
      if (aboutUsContainer == null) {
        break missingId;
      }

      id = R.id.aboutUsText;
      TextView aboutUsText = rootView.findViewById(id);
      if (aboutUsText == null) {
        break missingId;
      }

      id = R.id.hairline;
      View hairline = rootView.findViewById(id);
      if (hairline == null) {
        break missingId;
      }

      id = R.id.navBar;
      NavBar navBar = rootView.findViewById(id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.noticesButton;
      Button noticesButton = rootView.findViewById(id);
      if (noticesButton == null) {
        break missingId;
      }

      id = R.id.privacyPolicyWebView;
      WebView privacyPolicyWebView = rootView.findViewById(id);
      if (privacyPolicyWebView == null) {
        break missingId;
      }

      id = R.id.selector;
      SegmentedGroup selector = rootView.findViewById(id);
      if (selector == null) {
        break missingId;
      }

      id = R.id.selector_about_us;
      RadioButton selectorAboutUs = rootView.findViewById(id);
      if (selectorAboutUs == null) {
        break missingId;
      }

      id = R.id.selector_privacy_policy;
      RadioButton selectorPrivacyPolicy = rootView.findViewById(id);
      if (selectorPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.selector_terms_of_use;
      RadioButton selectorTermsOfUse = rootView.findViewById(id);
      if (selectorTermsOfUse == null) {
        break missingId;
      }

      id = R.id.termsOfUseWebView;
      WebView termsOfUseWebView = rootView.findViewById(id);
      if (termsOfUseWebView == null) {
        break missingId;
      }

      id = R.id.throbber;
      // The included layout's root is found as a plain View and then given to
      // ThrobberBinding.bind, so the field exposes that sub-layout's own binding.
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

      id = R.id.versionAndBuildTextView;
      TextView versionAndBuildTextView = rootView.findViewById(id);
      if (versionAndBuildTextView == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a RelativeLayout; any other root throws
      // ClassCastException here, after every lookup has succeeded.
      return new AboutUsBinding((RelativeLayout) rootView, aboutUsContainer, aboutUsText, hairline,
          navBar, noticesButton, privacyPolicyWebView, selector, selectorAboutUs,
          selectorPrivacyPolicy, selectorTermsOfUse, termsOfUseWebView, binding_throbber,
          binding_toolbarLayout, versionAndBuildTextView);
    }
    // Reached only through a break, with id still holding the ID that returned null;
    // getResourceName turns it into a package:type/entry string, so a missing
    // versionAndBuildTextView is reported as id/versionAndBuildTextView with its package prefix
    // rather than as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
