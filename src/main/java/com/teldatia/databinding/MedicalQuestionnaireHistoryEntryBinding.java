/*
 * Binds one medical_questionnaire_history_entry row, exposing its score, survey and time TextViews
 * under a LinearLayout root. inflate builds the row and passes it to bind, which finds the three
 * views in that order and throws a NullPointerException naming the first id that is absent.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class MedicalQuestionnaireHistoryEntryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView score;

  @NonNull
  public final TextView survey;

  @NonNull
  public final TextView time;

  private MedicalQuestionnaireHistoryEntryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView score, @NonNull TextView survey, @NonNull TextView time) {
    this.rootView = rootView;
    this.score = score;
    this.survey = survey;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MedicalQuestionnaireHistoryEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MedicalQuestionnaireHistoryEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only supplies layout params; a true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.medical_questionnaire_history_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MedicalQuestionnaireHistoryEntryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run score, survey, time; with survey and time both missing, the message names only
      // survey.
      id = R.id.score;
      TextView score = rootView.findViewById(id);
      if (score == null) {
        break missingId;
      }

      id = R.id.survey;
      TextView survey = rootView.findViewById(id);
      if (survey == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the row's root is another type.
      return new MedicalQuestionnaireHistoryEntryBinding((LinearLayout) rootView, score, survey,
          time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
