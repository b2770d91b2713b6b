/*
 * Binds the survey_empty_section layout, whose LinearLayout root is the only view this binding
 * holds; no child ids are looked up.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

import java.util.Objects;

public final class SurveyEmptySectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private SurveyEmptySectionBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SurveyEmptySectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SurveyEmptySectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false and addView does the attaching, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.survey_empty_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SurveyEmptySectionBinding bind(@NonNull View rootView) {
    // With no ids to look up, bind checks only the root. A null root throws a NullPointerException
    // with message rootView, and a root that is not a LinearLayout fails the cast below.
    Objects.requireNonNull(rootView, "rootView");

    return new SurveyEmptySectionBinding((LinearLayout) rootView);
  }
}
