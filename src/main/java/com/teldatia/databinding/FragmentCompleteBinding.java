/*
 * Binds the fragment_complete layout: a LinearLayout root holding two Buttons, a TextView and a
 * VideoView. inflate builds the root and forwards it to bind, which finds each child by id, throws
 * if one is absent and otherwise returns a binding whose fields are never null.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class FragmentCompleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button playFromSeedButton;

  @NonNull
  public final TextView recoveryText;

  @NonNull
  public final Button replayButton;

  @NonNull
  public final VideoView videoView;

  private FragmentCompleteBinding(@NonNull LinearLayout rootView,
      @NonNull Button playFromSeedButton, @NonNull TextView recoveryText,
      @NonNull Button replayButton, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.playFromSeedButton = playFromSeedButton;
    this.recoveryText = recoveryText;
    this.replayButton = replayButton;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root with no parent and no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the view is added to parent after inflation, so parent must then
    // be non-null.
    View root = inflater.inflate(R.layout.fragment_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompleteBinding bind(@NonNull View rootView) {
    // Records each id before its lookup; a break leaves the failing one here for the message
    // below.
    int id;
    missingId: {
      id = R.id.play_from_seed_button;
      Button playFromSeedButton = (Button) rootView.findViewById(id);
      if (playFromSeedButton == null) {
        break missingId;
      }

      id = R.id.recovery_text;
      TextView recoveryText = (TextView) rootView.findViewById(id);
      if (recoveryText == null) {
        break missingId;
      }

      id = R.id.replay_button;
      Button replayButton = (Button) rootView.findViewById(id);
      if (replayButton == null) {
        break missingId;
      }

      id = R.id.video_view;
      // A view under video_view that is not a VideoView fails this cast rather than the null
      // check.
      VideoView videoView = (VideoView) rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      // Returns only after all four lookups succeed; a root that is not a LinearLayout throws at
      // the cast.
      return new FragmentCompleteBinding((LinearLayout) rootView, playFromSeedButton, recoveryText,
          replayButton, videoView);
    }
    // For example, if replay_button is missing, the message ends with the resource name for
    // replay_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
