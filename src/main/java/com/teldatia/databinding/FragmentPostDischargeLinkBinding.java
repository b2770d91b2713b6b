/*
 * Binds the fragment_post_discharge_link layout: two buttons, a ProgressBar and a TextView under a
 * LinearLayout root. inflate builds the tree and delegates to bind, which looks up the four
 * children by id. bind then constructs the object, or throws a NullPointerException that names the
 * first absent id. Each instance just holds the references it was given.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class FragmentPostDischargeLinkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonCreateLink;

  @NonNull
  public final Button buttonNoThanks;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textNextStep;

  /**
   * Private; bind is the single entry point and only calls this once every child lookup has
   * returned a view.
   */
  private FragmentPostDischargeLinkBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonCreateLink, @NonNull Button buttonNoThanks,
      @NonNull ProgressBar progressBar, @NonNull TextView textNextStep) {
    this.rootView = rootView;
    this.buttonCreateLink = buttonCreateLink;
    this.buttonNoThanks = buttonNoThanks;
    this.progressBar = progressBar;
    this.textNextStep = textNextStep;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPostDischargeLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment; the caller must add getRoot to a
    // container if the view is to be shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPostDischargeLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attachment, when requested, happens through the addView
    // call that follows.
    View root = inflater.inflate(R.layout.fragment_post_discharge_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPostDischargeLinkBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Four lookups run in a fixed order, button_create_link to text_next_step. findViewById also
    // matches the root itself and any descendant, so nesting depth does not matter.
    missingId: {
      id = R.id.button_create_link;
      Button buttonCreateLink = rootView.findViewById(id);
      if (buttonCreateLink == null) {
        break missingId;
      }

      id = R.id.button_no_thanks;
      Button buttonNoThanks = rootView.findViewById(id);
      if (buttonNoThanks == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.text_next_step;
      TextView textNextStep = rootView.findViewById(id);
      if (textNextStep == null) {
        break missingId;
      }

      // A root other than a LinearLayout makes this cast throw ClassCastException.
      return new FragmentPostDischargeLinkBinding((LinearLayout) rootView, buttonCreateLink,
          buttonNoThanks, progressBar, textNextStep);
    }
    // With button_create_link and button_no_thanks found but progress_bar absent, id is
    // R.id.progress_bar here, and the message gives its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
