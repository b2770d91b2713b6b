/*
 * Binds the list_item_voice_recording row, a LinearLayout with a duration TextView and a play
 * Button, and exposes both children as public final fields. inflate produces the row and passes it
 * to bind. bind resolves duration first and then play_button, and it builds the binding only when
 * both are found. If either lookup fails, it throws a NullPointerException carrying the missing
 * view's resource name.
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

public final class ListItemVoiceRecordingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView duration;

  @NonNull
  public final Button playButton;

  private ListItemVoiceRecordingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView duration, @NonNull Button playButton) {
    this.rootView = rootView;
    this.duration = duration;
    this.playButton = playButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemVoiceRecordingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemVoiceRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is added to the parent only after inflation, so bind always sees the row;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.list_item_voice_recording, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemVoiceRecordingBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves the ID of the first missing view in id.
    int id;
    // Each lookup sets id before searching, so a break leaves the failing id in place; a row
    // missing both children reports only R.id.duration.
    missingId: {
      id = R.id.duration;
      TextView duration = rootView.findViewById(id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.play_button;
      Button playButton = rootView.findViewById(id);
      if (playButton == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ListItemVoiceRecordingBinding((LinearLayout) rootView, duration, playButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
