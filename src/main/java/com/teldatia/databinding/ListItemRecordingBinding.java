/*
 * Gives typed access to the list_item_recording layout: a LinearLayout root with two Buttons and a
 * TextView. Inflate and bind meet in bind, which resolves delete_button, play_button and
 * recording_duration in that order, and on the first miss reports that ID instead of returning a
 * partly filled binding.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class ListItemRecordingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button deleteButton;

  @NonNull
  public final Button playButton;

  @NonNull
  public final TextView recordingDuration;

  /**
   * Every field is set once here and is final, so the binding keeps pointing at the views found at
   * bind time.
   */
  private ListItemRecordingBinding(@NonNull LinearLayout rootView, @NonNull Button deleteButton,
      @NonNull Button playButton, @NonNull TextView recordingDuration) {
    this.rootView = rootView;
    this.deleteButton = deleteButton;
    this.playButton = playButton;
    this.recordingDuration = recordingDuration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemRecordingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_recording, parent, false);
    // Done after inflating with attach false so the method returns the row itself; inflate would
    // otherwise return parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemRecordingBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.delete_button;
      Button deleteButton = rootView.findViewById(id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.play_button;
      Button playButton = rootView.findViewById(id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.recording_duration;
      TextView recordingDuration = rootView.findViewById(id);
      if (recordingDuration == null) {
        break missingId;
      }

      return new ListItemRecordingBinding((LinearLayout) rootView, deleteButton, playButton,
          recordingDuration);
    }
    // Example: delete_button found, play_button missing, so id is R.id.play_button and
    // recording_duration is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
