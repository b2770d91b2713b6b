/*
 * Gives typed access to the survey_submit layout: a LinearLayout root and the Button with ID
 * submitButton. Callers either inflate the layout, through an overload that delegates to bind, or
 * bind a view they already have. If the button cannot be found, bind throws, naming the missing
 * ID. Otherwise it returns a binding whose two fields are fixed for its lifetime.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class SurveySubmitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button submitButton;

  private SurveySubmitBinding(@NonNull LinearLayout rootView, @NonNull Button submitButton) {
    this.rootView = rootView;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SurveySubmitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SurveySubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflated view itself comes back, whatever parent is.
    // Parent is used only for layout parameters until the optional addView below.
    View root = inflater.inflate(R.layout.survey_submit, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SurveySubmitBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its ID so it can be reported.
    int id;
    missingId: {
      Button submitButton = rootView.findViewById(R.id.submitButton);
      if (submitButton == null) {
        id = R.id.submitButton;
        break missingId;
      }
      // A root that is not a LinearLayout throws ClassCastException here, after the lookup has
      // succeeded.
      return new SurveySubmitBinding((LinearLayout) rootView, submitButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
