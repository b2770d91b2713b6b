/*
 * Binds the activity_audio_lesson_post_log layout: an AutoCompleteTextView, a caption TextView,
 * three buttons and a VideoView. inflate creates the tree and passes the root to bind, which
 * resolves the six IDs in field order. bind either returns the binding or throws a
 * NullPointerException naming the first absent ID.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

/**
 * getRoot exposes the RelativeLayout root; the six public fields are final and assigned only in
 * the constructor.
 */
public final class ActivityAudioLessonPostLogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AutoCompleteTextView autotext;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final Button playFromStart;

  @NonNull
  public final Button replayButton;

  @NonNull
  public final VideoView videoView;

  /**
   * doneButton, playFromStart and replayButton are all Buttons, so the argument order must match
   * bind's call or the fields point at the wrong views.
   */
  private ActivityAudioLessonPostLogBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoCompleteTextView autotext, @NonNull TextView captionText,
      @NonNull Button doneButton, @NonNull Button playFromStart, @NonNull Button replayButton,
      @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.autotext = autotext;
    this.captionText = captionText;
    this.doneButton = doneButton;
    this.playFromStart = playFromStart;
    this.replayButton = replayButton;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioLessonPostLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioLessonPostLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. Attachment happens through addView
    // so that the inflated root is what gets bound.
    View root = inflater.inflate(R.layout.activity_audio_lesson_post_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioLessonPostLogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.autotext;
      AutoCompleteTextView autotext = rootView.findViewById(id);
      if (autotext == null) {
        break missingId;
      }

      id = R.id.captionText;
      TextView captionText = rootView.findViewById(id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.doneButton;
      Button doneButton = rootView.findViewById(id);
      if (doneButton == null) {
        break missingId;
      }

      // The ID is play_from_start in snake case while the field is playFromStart; replay_button
      // maps to replayButton the same way.
      id = R.id.play_from_start;
      Button playFromStart = rootView.findViewById(id);
      if (playFromStart == null) {
        break missingId;
      }

      id = R.id.replay_button;
      Button replayButton = rootView.findViewById(id);
      if (replayButton == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      return new ActivityAudioLessonPostLogBinding((RelativeLayout) rootView, autotext, captionText,
          doneButton, playFromStart, replayButton, videoView);
    }
    // Example: if the layout lacks replay_button but has the four IDs before it, id is
    // R.id.replay_button here and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
