/*
 * Exposes the nine child views of the activity_audio_lesson_audio layout as typed fields: an image
 * view, two image buttons, two buttons, two text views and two LinearLayout containers. inflate
 * builds the tree, and bind finds each ID under the root in field order before calling the private
 * constructor. No field is a nested binding, so a successful bind makes no calls besides the
 * lookups and the constructor.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

/**
 * Each public field is final and set only by the private constructor, so a binding's references
 * stay fixed for its lifetime.
 */
public final class ActivityAudioLessonAudioBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView audioVisualizerView;

  @NonNull
  public final ImageButton back10Button;

  @NonNull
  public final LinearLayout controlsContainer;

  @NonNull
  public final ImageButton forward10Button;

  @NonNull
  public final TextView lessonNameLabel;

  @NonNull
  public final Button listenAgainButton;

  @NonNull
  public final LinearLayout postVideoContainer;

  @NonNull
  public final TextView progressLabel;

  @NonNull
  public final Button takeQuizButton;

  /**
   * Parameters follow the order in which bind passes them. Swapping two of the same type, such as
   * back10Button and forward10Button, would still compile but wire the wrong views.
   */
  private ActivityAudioLessonAudioBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView audioVisualizerView, @NonNull ImageButton back10Button,
      @NonNull LinearLayout controlsContainer, @NonNull ImageButton forward10Button,
      @NonNull TextView lessonNameLabel, @NonNull Button listenAgainButton,
      @NonNull LinearLayout postVideoContainer, @NonNull TextView progressLabel,
      @NonNull Button takeQuizButton) {
    this.rootView = rootView;
    this.audioVisualizerView = audioVisualizerView;
    this.back10Button = back10Button;
    this.controlsContainer = controlsContainer;
    this.forward10Button = forward10Button;
    this.lessonNameLabel = lessonNameLabel;
    this.listenAgainButton = listenAgainButton;
    this.postVideoContainer = postVideoContainer;
    this.progressLabel = progressLabel;
    this.takeQuizButton = takeQuizButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioLessonAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioLessonAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, and the explicit addView
    // then attaches it only when the caller asks.
    View root = inflater.inflate(R.layout.activity_audio_lesson_audio, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioLessonAudioBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // findViewById searches the root and its descendants. A null result for any of the nine IDs
    // ends the block, and the assignment to id just before that lookup records which ID failed.
    missingId: {
      id = R.id.audioVisualizerView;
      ImageView audioVisualizerView = rootView.findViewById(id);
      if (audioVisualizerView == null) {
        break missingId;
      }

      id = R.id.back10Button;
      ImageButton back10Button = rootView.findViewById(id);
      if (back10Button == null) {
        break missingId;
      }

      id = R.id.controlsContainer;
      LinearLayout controlsContainer = rootView.findViewById(id);
      if (controlsContainer == null) {
        break missingId;
      }

      id = R.id.forward10Button;
      ImageButton forward10Button = rootView.findViewById(id);
      if (forward10Button == null) {
        break missingId;
      }

      id = R.id.lessonNameLabel;
      TextView lessonNameLabel = rootView.findViewById(id);
      if (lessonNameLabel == null) {
        break missingId;
      }

      id = R.id.listenAgainButton;
      Button listenAgainButton = rootView.findViewById(id);
      if (listenAgainButton == null) {
        break missingId;
      }

      id = R.id.postVideoContainer;
      LinearLayout postVideoContainer = rootView.findViewById(id);
      if (postVideoContainer == null) {
        break missingId;
      }

      id = R.id.progressLabel;
      TextView progressLabel = rootView.findViewById(id);
      if (progressLabel == null) {
        break missingId;
      }

      id = R.id.takeQuizButton;
      Button takeQuizButton = rootView.findViewById(id);
      if (takeQuizButton == null) {
        break missingId;
      }

      // All nine lookups found views. The root itself is cast, so a layout whose root is not a
      // RelativeLayout fails here with a ClassCastException instead of the missing-ID error.
      return new ActivityAudioLessonAudioBinding((RelativeLayout) rootView, audioVisualizerView,
          back10Button, controlsContainer, forward10Button, lessonNameLabel, listenAgainButton,
          postVideoContainer, progressLabel, takeQuizButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
