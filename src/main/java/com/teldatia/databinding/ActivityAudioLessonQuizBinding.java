/*
 * Wraps the activity_audio_lesson_quiz layout in an object that holds typed references to its
 * RelativeLayout root and eight child views. Both inflate overloads inflate that layout and hand
 * the result to bind, and bind is the only caller of the private constructor. bind looks up each
 * child by resource ID. It either builds a binding whose fields are all non-null or throws a
 * NullPointerException naming the first ID it could not find.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

import info.hoang8f.android.segmented.SegmentedGroup;

public final class ActivityAudioLessonQuizBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AutoCompleteTextView autotext;

  @NonNull
  public final LinearLayout dynamicQuestionsContainer;

  @NonNull
  public final TextView howConfidentToIncorprateLabel;

  @NonNull
  public final SegmentedGroup howConfidentToIncorprateSegmented;

  @NonNull
  public final TextView howInformativeLabel;

  @NonNull
  public final SegmentedGroup howInformativeSegmented;

  @NonNull
  public final TextView lessonNameLabel;

  @NonNull
  public final Button submitButton;

  /**
   * Receives views that bind has already checked for null; the fields are final, so these
   * references never change after binding.
   */
  private ActivityAudioLessonQuizBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoCompleteTextView autotext, @NonNull LinearLayout dynamicQuestionsContainer,
      @NonNull TextView howConfidentToIncorprateLabel,
      @NonNull SegmentedGroup howConfidentToIncorprateSegmented,
      @NonNull TextView howInformativeLabel, @NonNull SegmentedGroup howInformativeSegmented,
      @NonNull TextView lessonNameLabel, @NonNull Button submitButton) {
    this.rootView = rootView;
    this.autotext = autotext;
    this.dynamicQuestionsContainer = dynamicQuestionsContainer;
    this.howConfidentToIncorprateLabel = howConfidentToIncorprateLabel;
    this.howConfidentToIncorprateSegmented = howConfidentToIncorprateSegmented;
    this.howInformativeLabel = howInformativeLabel;
    this.howInformativeSegmented = howInformativeSegmented;
    this.lessonNameLabel = lessonNameLabel;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioLessonQuizBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with attachToParent false returns a root that is not attached to any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioLessonQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater with attach set to false, so the root is attached only by
    // the explicit addView below; with attachToParent true this relies on parent being non-null.
    View root = inflater.inflate(R.layout.activity_audio_lesson_quiz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioLessonQuizBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so when a lookup returns null and the break leaves the
    // labeled block, id still holds the ID of the view that was absent.
    int id;
    missingId: {
      id = R.id.autotext;
      AutoCompleteTextView autotext = (AutoCompleteTextView) rootView.findViewById(id);
      // Lookups run in a fixed order and stop at the first null, so if both autotext and
      // submitButton were absent only the autotext ID would be reported.
      if (autotext == null) {
        break missingId;
      }

      id = R.id.dynamicQuestionsContainer;
      LinearLayout dynamicQuestionsContainer = (LinearLayout) rootView.findViewById(id);
      if (dynamicQuestionsContainer == null) {
        break missingId;
      }

      id = R.id.howConfidentToIncorprateLabel;
      TextView howConfidentToIncorprateLabel = (TextView) rootView.findViewById(id);
      if (howConfidentToIncorprateLabel == null) {
        break missingId;
      }

      id = R.id.howConfidentToIncorprateSegmented;
      SegmentedGroup howConfidentToIncorprateSegmented = (SegmentedGroup) rootView.findViewById(id);
      if (howConfidentToIncorprateSegmented == null) {
        break missingId;
      }

      id = R.id.howInformativeLabel;
      TextView howInformativeLabel = (TextView) rootView.findViewById(id);
      if (howInformativeLabel == null) {
        break missingId;
      }

      id = R.id.howInformativeSegmented;
      SegmentedGroup howInformativeSegmented = (SegmentedGroup) rootView.findViewById(id);
      if (howInformativeSegmented == null) {
        break missingId;
      }

      id = R.id.lessonNameLabel;
      TextView lessonNameLabel = (TextView) rootView.findViewById(id);
      if (lessonNameLabel == null) {
        break missingId;
      }

      id = R.id.submitButton;
      Button submitButton = (Button) rootView.findViewById(id);
      if (submitButton == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast requires the bound root to be a
      // RelativeLayout and throws ClassCastException otherwise.
      return new ActivityAudioLessonQuizBinding((RelativeLayout) rootView, autotext,
          dynamicQuestionsContainer, howConfidentToIncorprateLabel,
          howConfidentToIncorprateSegmented, howInformativeLabel, howInformativeSegmented,
          lessonNameLabel, submitButton);
    }
    // getResourceName turns the numeric ID left in id into a readable resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the full resource name in package:id/entry form, e.g.
    // com.teldatia:id/submitButton.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
