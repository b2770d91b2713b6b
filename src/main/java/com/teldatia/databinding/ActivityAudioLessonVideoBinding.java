/*
 * Binds the activity_audio_lesson_video layout, exposing ten child views alongside the root view.
 * The inflate overloads inflate the layout and then call bind. bind resolves children by ID in a
 * fixed order and throws a NullPointerException naming the first absent required ID. The toolbar
 * is the one exception: bind stores whatever its lookup returns. The root is kept as a plain View,
 * so no layout class is required of it.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class ActivityAudioLessonVideoBinding implements ViewBinding {
  /**
   * Typed as View rather than a specific layout class, so bind passes the root on without casting
   * it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageButton back10Button;

  @NonNull
  public final LinearLayout controlsContainer;

  @NonNull
  public final ImageButton forward10Button;

  @NonNull
  public final TextView lessonNameLabel;

  /**
   * Declared as a plain View, so a view of any type carrying this ID satisfies the lookup.
   */
  @NonNull
  public final View postVideoContainer;

  @NonNull
  public final TextView progressLabel;

  @NonNull
  public final Button takeQuizButton;

  /**
   * The only field here that can be null: bind stores the toolbar lookup result unchecked, so
   * callers must test it before use.
   */
  @Nullable
  public final Toolbar toolbar;

  @NonNull
  public final VideoView videoView;

  @NonNull
  public final Button watchAgainButton;

  private ActivityAudioLessonVideoBinding(@NonNull View rootView,
      @NonNull ImageButton back10Button, @NonNull LinearLayout controlsContainer,
      @NonNull ImageButton forward10Button, @NonNull TextView lessonNameLabel,
      @NonNull View postVideoContainer, @NonNull TextView progressLabel,
      @NonNull Button takeQuizButton, @Nullable Toolbar toolbar, @NonNull VideoView videoView,
      @NonNull Button watchAgainButton) {
    this.rootView = rootView;
    this.back10Button = back10Button;
    this.controlsContainer = controlsContainer;
    this.forward10Button = forward10Button;
    this.lessonNameLabel = lessonNameLabel;
    this.postVideoContainer = postVideoContainer;
    this.progressLabel = progressLabel;
    this.takeQuizButton = takeQuizButton;
    this.toolbar = toolbar;
    this.videoView = videoView;
    this.watchAgainButton = watchAgainButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioLessonVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioLessonVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately by addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_audio_lesson_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioLessonVideoBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup so the failure path can name the ID that returned null.
    int id;
    missingId: {
      id = R.id.back10Button;
      ImageButton back10Button = (ImageButton) rootView.findViewById(id);
      if (back10Button == null) {
        break missingId;
      }

      id = R.id.controlsContainer;
      LinearLayout controlsContainer = (LinearLayout) rootView.findViewById(id);
      if (controlsContainer == null) {
        break missingId;
      }

      id = R.id.forward10Button;
      ImageButton forward10Button = (ImageButton) rootView.findViewById(id);
      if (forward10Button == null) {
        break missingId;
      }

      id = R.id.lessonNameLabel;
      TextView lessonNameLabel = (TextView) rootView.findViewById(id);
      if (lessonNameLabel == null) {
        break missingId;
      }

      id = R.id.postVideoContainer;
      View postVideoContainer = rootView.findViewById(id);
      if (postVideoContainer == null) {
        break missingId;
      }

      id = R.id.progressLabel;
      TextView progressLabel = (TextView) rootView.findViewById(id);
      if (progressLabel == null) {
        break missingId;
      }

      id = R.id.takeQuizButton;
      Button takeQuizButton = (Button) rootView.findViewById(id);
      if (takeQuizButton == null) {
        break missingId;
      }

      // The toolbar is optional in this layout
      id = R.id.toolbar;
      // No null check follows, so a layout without this ID still binds with toolbar set to null;
      // the next assignment overwrites id, so this lookup never reaches the failure message.
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);

      id = R.id.videoView;
      VideoView videoView = (VideoView) rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.watchAgainButton;
      Button watchAgainButton = (Button) rootView.findViewById(id);
      if (watchAgainButton == null) {
        break missingId;
      }

      // Unlike the sibling bindings, the root goes in uncast, so this step cannot raise
      // ClassCastException.
      return new ActivityAudioLessonVideoBinding(rootView, back10Button, controlsContainer,
          forward10Button, lessonNameLabel, postVideoContainer, progressLabel, takeQuizButton,
          toolbar, videoView, watchAgainButton);
    }
    // id holds the last required ID tried, which getResourceName turns into the name shown in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
