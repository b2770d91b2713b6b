/*
 * Wraps the consent screen's layout so callers get typed, non-null references to its two buttons,
 * its text views and two nested sub-layouts, without looking each one up by ID. Both inflate
 * overloads build the view tree and pass its root to bind. bind resolves each child once and wraps
 * the throbber and toolbar roots in their own bindings. It either returns a fully populated
 * instance or throws, naming the first ID it could not find, and the instance's fields never
 * change afterwards.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class ActivityGdprmarketingConsentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button agreePlainLanguageButton;

  @NonNull
  public final AutoCompleteTextView autotext;

  @NonNull
  public final Button disagreeButton;

  @NonNull
  public final TextView plainLanguageText;

  /**
   * Holds a binding for the nested throbber sub-layout rather than the raw view, so its children
   * are reached through ThrobberBinding's own fields.
   */
  @NonNull
  public final ThrobberBinding throbber;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  private ActivityGdprmarketingConsentBinding(@NonNull FrameLayout rootView,
      @NonNull Button agreePlainLanguageButton, @NonNull AutoCompleteTextView autotext,
      @NonNull Button disagreeButton, @NonNull TextView plainLanguageText,
      @NonNull ThrobberBinding throbber, @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.agreePlainLanguageButton = agreePlainLanguageButton;
    this.autotext = autotext;
    this.disagreeButton = disagreeButton;
    this.plainLanguageText = plainLanguageText;
    this.throbber = throbber;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGdprmarketingConsentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGdprmarketingConsentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout params from the
    // parent, while attachment is left to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_gdprmarketing_consent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGdprmarketingConsentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so breaking out of this labelled block
    // leaves id naming the first absent view. For example, with the agree button present but
    // autotext absent, id equals R.id.autotext when the message is built.
    missingId: {
      id = R.id.agreePlainLanguageButton;
      // findViewById searches rootView and its descendants. If a view carries this ID but is of
      // another class, the cast throws ClassCastException instead of reaching the null check.
      Button agreePlainLanguageButton = (Button) rootView.findViewById(id);
      if (agreePlainLanguageButton == null) {
        break missingId;
      }

      id = R.id.autotext;
      AutoCompleteTextView autotext = (AutoCompleteTextView) rootView.findViewById(id);
      if (autotext == null) {
        break missingId;
      }

      id = R.id.disagreeButton;
      Button disagreeButton = (Button) rootView.findViewById(id);
      if (disagreeButton == null) {
        break missingId;
      }

      id = R.id.plainLanguageText;
      TextView plainLanguageText = (TextView) rootView.findViewById(id);
      if (plainLanguageText == null) {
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

      // This cast requires the layout's root element to be a FrameLayout.
      return new ActivityGdprmarketingConsentBinding((FrameLayout) rootView,
          agreePlainLanguageButton, autotext, disagreeButton, plainLanguageText, binding_throbber,
          binding_toolbarLayout);
    }
    // getResourceName turns the numeric ID into its full resource name, so the error identifies
    // the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
