/*
 * Binds a first-use explainer dialog layout: an icon, learn-more and log buttons and two text
 * views under a LinearLayout root. Callers inflate the layout or bind an existing root. bind looks
 * up the five ids in turn and stops at the first absent one, throwing a NullPointerException that
 * carries its resource name. Otherwise it returns an instance whose public fields hold the found
 * views.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class DialogFragmentFirstExplainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All five view fields are final and set once in the private constructor, so an instance keeps
   * pointing at the views bind found for its whole life.
   */
  @NonNull
  public final ImageView explainerIcon;

  @NonNull
  public final Button learnMoreButton;

  @NonNull
  public final Button logButton;

  @NonNull
  public final TextView logInfo;

  @NonNull
  public final TextView logTypeText;

  private DialogFragmentFirstExplainerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView explainerIcon, @NonNull Button learnMoreButton, @NonNull Button logButton,
      @NonNull TextView logInfo, @NonNull TextView logTypeText) {
    this.rootView = rootView;
    this.explainerIcon = explainerIcon;
    this.learnMoreButton = learnMoreButton;
    this.logButton = logButton;
    this.logInfo = logInfo;
    this.logTypeText = logTypeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentFirstExplainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentFirstExplainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so the returned root is this layout's own view, which bind
    // then casts to LinearLayout. Attaching happens afterwards only when attachToParent is true,
    // and then parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_fragment_first_explainer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentFirstExplainerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.explainer_icon;
      ImageView explainerIcon = rootView.findViewById(id);
      if (explainerIcon == null) {
        break missingId;
      }

      id = R.id.learn_more_button;
      Button learnMoreButton = rootView.findViewById(id);
      if (learnMoreButton == null) {
        break missingId;
      }

      id = R.id.log_button;
      Button logButton = rootView.findViewById(id);
      if (logButton == null) {
        break missingId;
      }

      id = R.id.log_info;
      TextView logInfo = rootView.findViewById(id);
      if (logInfo == null) {
        break missingId;
      }

      id = R.id.log_type_text;
      TextView logTypeText = rootView.findViewById(id);
      if (logTypeText == null) {
        break missingId;
      }

      return new DialogFragmentFirstExplainerBinding((LinearLayout) rootView, explainerIcon,
          learnMoreButton, logButton, logInfo, logTypeText);
    }
    // Reached only through break missingId; id still holds the last id tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
