/*
 * Binds the audio_lesson_quiz_question layout: a LinearLayout root holding a RadioGroup of answer
 * options and a question TextView. Either inflate overload builds that tree and passes it to bind,
 * which checks both views before calling the private constructor.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class AudioLessonQuizQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup answerOptions;

  @NonNull
  public final TextView questionTextView;

  private AudioLessonQuizQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull RadioGroup answerOptions, @NonNull TextView questionTextView) {
    this.rootView = rootView;
    this.answerOptions = answerOptions;
    this.questionTextView = questionTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioLessonQuizQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioLessonQuizQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attachment is done by addView afterward, so parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.audio_lesson_quiz_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioLessonQuizQuestionBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      // answerOptions is checked before questionTextView, so if both are missing only
      // answerOptions is named.
      id = R.id.answerOptions;
      RadioGroup answerOptions = rootView.findViewById(id);
      if (answerOptions == null) {
        break missingId;
      }

      id = R.id.questionTextView;
      TextView questionTextView = rootView.findViewById(id);
      if (questionTextView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, not a RelativeLayout as in the
      // other bindings.
      return new AudioLessonQuizQuestionBinding((LinearLayout) rootView, answerOptions,
          questionTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
