/*
 * Exposes the two buttons and the info text of the appreciation letter description layout as final
 * fields. The inflate overloads build the view tree, optionally add it to a parent, and pass the
 * root to bind. bind resolves the three ids in order and throws a NullPointerException naming the
 * first one that is missing. Otherwise it returns a binding whose getRoot is the layout's
 * LinearLayout.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class FragmentAppreciationLetterDescriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonNoThanks;

  @NonNull
  public final Button buttonSendAppreciation;

  @NonNull
  public final TextView infoText;

  private FragmentAppreciationLetterDescriptionBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonNoThanks, @NonNull Button buttonSendAppreciation,
      @NonNull TextView infoText) {
    this.rootView = rootView;
    this.buttonNoThanks = buttonNoThanks;
    this.buttonSendAppreciation = buttonSendAppreciation;
    this.infoText = infoText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppreciationLetterDescriptionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, a null parent fails at addView; with false, parent only shapes the
   * root's layout parameters.
   */
  @NonNull
  public static FragmentAppreciationLetterDescriptionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_appreciation_letter_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppreciationLetterDescriptionBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id for the error.
    int id;
    // Lookup order is button_no_thanks, button_send_appreciation, info_text; if the first two are
    // both missing, the message names button_no_thanks.
    missingId: {
      id = R.id.button_no_thanks;
      Button buttonNoThanks = rootView.findViewById(id);
      if (buttonNoThanks == null) {
        break missingId;
      }

      id = R.id.button_send_appreciation;
      Button buttonSendAppreciation = rootView.findViewById(id);
      if (buttonSendAppreciation == null) {
        break missingId;
      }

      id = R.id.info_text;
      TextView infoText = rootView.findViewById(id);
      if (infoText == null) {
        break missingId;
      }

      return new FragmentAppreciationLetterDescriptionBinding((LinearLayout) rootView,
          buttonNoThanks, buttonSendAppreciation, infoText);
    }
    // id holds the failed lookup's value, which is expanded here to its package:type/entry
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
