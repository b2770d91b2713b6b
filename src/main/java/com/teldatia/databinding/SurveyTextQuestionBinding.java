/*
 * Binds the survey_text_question layout, whose LinearLayout root holds an EditText, two TextViews
 * and an ImageView. The inflate overloads inflate the layout detached, optionally add it to a
 * parent, then call bind. bind looks up the four child views in a fixed order and stops at the
 * first one that is missing. The binding is built only when all four are found, so no field is
 * ever null.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class SurveyTextQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView requiredLabel;

  @NonNull
  public final ImageView trendIcon;

  private SurveyTextQuestionBinding(@NonNull LinearLayout rootView, @NonNull EditText editText,
      @NonNull TextView label, @NonNull TextView requiredLabel, @NonNull ImageView trendIcon) {
    this.rootView = rootView;
    this.editText = editText;
    this.label = label;
    this.requiredLabel = requiredLabel;
    this.trendIcon = trendIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SurveyTextQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SurveyTextQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the inflated layout root; parent, if given, still
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.survey_text_question, parent, false);
    if (attachToParent) {
      // parent must be non-null here, as the null-parent overload always passes false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SurveyTextQuestionBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its ID so it can be reported.
    int id;
    missingId: {
      // Lookups run in the order editText, label, requiredLabel, trendIcon. If both label and
      // trendIcon are missing, only label is reported, because the first failing check breaks out.
      EditText editText = rootView.findViewById(R.id.editText);
      if (editText == null) {
        id = R.id.editText;
        break missingId;
      }
      TextView label = rootView.findViewById(R.id.label);
      if (label == null) {
        id = R.id.label;
        break missingId;
      }
      TextView requiredLabel = rootView.findViewById(R.id.requiredLabel);
      if (requiredLabel == null) {
        id = R.id.requiredLabel;
        break missingId;
      }
      ImageView trendIcon = rootView.findViewById(R.id.trendIcon);
      if (trendIcon == null) {
        id = R.id.trendIcon;
        break missingId;
      }
      // The root cast runs only after all four lookups succeed, so a missing child is reported
      // before a wrong root type would be.
      return new SurveyTextQuestionBinding((LinearLayout) rootView, editText, label, requiredLabel,
          trendIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the first missing ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
