/*
 * Binds the screen shown after a log entry, exposing its three buttons, an image, a WebView, an
 * autocomplete field and the throbber and toolbar sub-layouts as typed fields. inflate builds the
 * RelativeLayout-rooted tree from activity_gif_post_log and passes it to bind. bind resolves eight
 * IDs in a fixed order and wraps the two includes in their own bindings. If any lookup returns
 * null, bind throws a NullPointerException carrying that ID's resource name.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class ActivityGifPostLogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This and the other button fields are handed over as found; this binding attaches no click
   * listeners.
   */
  @NonNull
  public final Button adjustGifPreferencesButton;

  @NonNull
  public final ImageView affirmationImageView;

  @NonNull
  public final AutoCompleteTextView autotext;

  @NonNull
  public final Button closeButton;

  /**
   * The WebView field is set as soon as its ID resolves; nothing here loads content into it.
   */
  @NonNull
  public final WebView gifWebView;

  @NonNull
  public final Button showAnotherButton;

  @NonNull
  public final ThrobberBinding throbber;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  /**
   * Parameter order matches the field order and the argument order in bind; swapping two
   * same-typed buttons would compile but bind the wrong views.
   */
  private ActivityGifPostLogBinding(@NonNull RelativeLayout rootView,
      @NonNull Button adjustGifPreferencesButton, @NonNull ImageView affirmationImageView,
      @NonNull AutoCompleteTextView autotext, @NonNull Button closeButton,
      @NonNull WebView gifWebView, @NonNull Button showAnotherButton,
      @NonNull ThrobberBinding throbber, @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.adjustGifPreferencesButton = adjustGifPreferencesButton;
    this.affirmationImageView = affirmationImageView;
    this.autotext = autotext;
    this.closeButton = closeButton;
    this.gifWebView = gifWebView;
    this.showAnotherButton = showAnotherButton;
    this.throbber = throbber;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGifPostLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGifPostLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_gif_post_log, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGifPostLogBinding bind(@NonNull View rootView) {
    int id;
    // Every ID below is assigned to id before its lookup, so on a break the message names exactly
    // the failed lookup. If only showAnotherButton is absent, the five earlier checks pass and id
    // equals R.id.showAnotherButton at the throw.
    missingId: {
      id = R.id.adjustGifPreferencesButton;
      Button adjustGifPreferencesButton = (Button) rootView.findViewById(id);
      if (adjustGifPreferencesButton == null) {
        break missingId;
      }

      id = R.id.affirmationImageView;
      // The cast to ImageView means a view with this ID of an unrelated type fails with
      // ClassCastException rather than the missing-view error.
      ImageView affirmationImageView = (ImageView) rootView.findViewById(id);
      if (affirmationImageView == null) {
        break missingId;
      }

      id = R.id.autotext;
      AutoCompleteTextView autotext = (AutoCompleteTextView) rootView.findViewById(id);
      if (autotext == null) {
        break missingId;
      }

      id = R.id.closeButton;
      Button closeButton = (Button) rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.gifWebView;
      WebView gifWebView = (WebView) rootView.findViewById(id);
      if (gifWebView == null) {
        break missingId;
      }

      id = R.id.showAnotherButton;
      Button showAnotherButton = (Button) rootView.findViewById(id);
      if (showAnotherButton == null) {
        break missingId;
      }

      id = R.id.throbber;
      View throbber = rootView.findViewById(id);
      if (throbber == null) {
        break missingId;
      }
      // Only the include's root is checked here; finding the children inside it is left to
      // ThrobberBinding.bind.
      ThrobberBinding binding_throbber = ThrobberBinding.bind(throbber);

      id = R.id.toolbar_layout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      // The full set of eight resolved references is passed in one step, so no partially filled
      // binding is ever built.
      return new ActivityGifPostLogBinding((RelativeLayout) rootView, adjustGifPreferencesButton,
          affirmationImageView, autotext, closeButton, gifWebView, showAnotherButton,
          binding_throbber, binding_toolbarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException signals an absent view, which makes layout mismatches fail at bind
    // time instead of at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
