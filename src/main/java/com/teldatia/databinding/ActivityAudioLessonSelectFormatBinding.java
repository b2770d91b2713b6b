/*
 * Binds the activity_audio_lesson_select_format layout: a RelativeLayout root, three buttons,
 * three labels and two included sub-layouts. inflate produces the root and bind resolves each
 * child by ID in a fixed order. The included sub-layouts are found as plain views and turned into
 * nested ThrobberBinding and ToolbarBinding objects. Any ID that finds nothing stops binding with
 * a NullPointerException naming that ID.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class ActivityAudioLessonSelectFormatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button audioAndVideoButton;

  @NonNull
  public final Button audioOnlyButton;

  @NonNull
  public final TextView audioSizeLabel;

  @NonNull
  public final TextView lessonNameLabel;

  @NonNull
  public final Button skipButton;

  /**
   * Holds a nested binding rather than a view; its source is the child that bind found under
   * R.id.throbber.
   */
  @NonNull
  public final ThrobberBinding throbber;

  /**
   * Also a nested binding; the lookup uses R.id.toolbar_layout while the field is named
   * toolbarLayout.
   */
  @NonNull
  public final ToolbarBinding toolbarLayout;

  @NonNull
  public final TextView videoSizeLabel;

  private ActivityAudioLessonSelectFormatBinding(@NonNull RelativeLayout rootView,
      @NonNull Button audioAndVideoButton, @NonNull Button audioOnlyButton,
      @NonNull TextView audioSizeLabel, @NonNull TextView lessonNameLabel,
      @NonNull Button skipButton, @NonNull ThrobberBinding throbber,
      @NonNull ToolbarBinding toolbarLayout, @NonNull TextView videoSizeLabel) {
    this.rootView = rootView;
    this.audioAndVideoButton = audioAndVideoButton;
    this.audioOnlyButton = audioOnlyButton;
    this.audioSizeLabel = audioSizeLabel;
    this.lessonNameLabel = lessonNameLabel;
    this.skipButton = skipButton;
    this.throbber = throbber;
    this.toolbarLayout = toolbarLayout;
    this.videoSizeLabel = videoSizeLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioLessonSelectFormatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioLessonSelectFormatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that attaching stays under the attachToParent flag; when the
    // flag is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_audio_lesson_select_format, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioLessonSelectFormatBinding bind(@NonNull View rootView) {
    // Carries the ID of the lookup in progress, so the throw after the labeled block can name the
    // first view that was not found.
    int id;
    missingId: {
      id = R.id.audioAndVideoButton;
      Button audioAndVideoButton = (Button) rootView.findViewById(id);
      if (audioAndVideoButton == null) {
        break missingId;
      }

      id = R.id.audioOnlyButton;
      Button audioOnlyButton = (Button) rootView.findViewById(id);
      if (audioOnlyButton == null) {
        break missingId;
      }

      id = R.id.audioSizeLabel;
      TextView audioSizeLabel = (TextView) rootView.findViewById(id);
      if (audioSizeLabel == null) {
        break missingId;
      }

      id = R.id.lessonNameLabel;
      TextView lessonNameLabel = (TextView) rootView.findViewById(id);
      if (lessonNameLabel == null) {
        break missingId;
      }

      id = R.id.skipButton;
      Button skipButton = (Button) rootView.findViewById(id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.throbber;
      // Fetched as a plain View because the whole child is handed to ThrobberBinding.bind, which
      // builds the nested binding from it.
      View throbber = rootView.findViewById(id);
      if (throbber == null) {
        break missingId;
      }
      // Runs only after the null check, so ThrobberBinding.bind is never given null here; the
      // toolbar steps below follow the same order.
      ThrobberBinding binding_throbber = ThrobberBinding.bind(throbber);

      id = R.id.toolbar_layout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      id = R.id.videoSizeLabel;
      TextView videoSizeLabel = (TextView) rootView.findViewById(id);
      if (videoSizeLabel == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view; the root must be a RelativeLayout or the
      // cast throws.
      return new ActivityAudioLessonSelectFormatBinding((RelativeLayout) rootView,
          audioAndVideoButton, audioOnlyButton, audioSizeLabel, lessonNameLabel, skipButton,
          binding_throbber, binding_toolbarLayout, videoSizeLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
