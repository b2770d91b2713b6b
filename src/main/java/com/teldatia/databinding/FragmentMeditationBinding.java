/*
 * Binds the fragment_meditation layout, whose root is a RelativeLayout, to thirteen typed view
 * references. inflate builds the view tree from that layout and delegates to bind; bind can also
 * wrap a tree inflated elsewhere. bind checks the ids one at a time in a fixed order and stops at
 * the first absent one with a NullPointerException that names it, so callers never see a partly
 * filled instance. Two of the views are custom classes from the meditations package, and there is
 * no nested binding, so every field is a plain view.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;
import com.teldatia.meditations.CircleWithTextView;
import com.teldatia.meditations.FullScreenVideoView;

public final class FragmentMeditationBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the root to it; getRoot returns this narrower type
   * in place of View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleWithTextView circleWithText;

  /**
   * Declared as ImageView rather than a button type, so only ImageView methods are available
   * without a cast.
   */
  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final Button leftButton;

  @NonNull
  public final TextView overlayMessage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button rightButton;

  @NonNull
  public final ImageButton timeOption1;

  @NonNull
  public final ImageButton timeOption2;

  @NonNull
  public final ImageButton timeOption5;

  @NonNull
  public final TextView timeRemaining;

  @NonNull
  public final ImageButton timerButton;

  /**
   * A RelativeLayout nested inside the root, not the root itself; bind finds it by timer_details
   * like any other child.
   */
  @NonNull
  public final RelativeLayout timerDetails;

  @NonNull
  public final FullScreenVideoView videoView;

  private FragmentMeditationBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleWithTextView circleWithText, @NonNull ImageView clearButton,
      @NonNull Button leftButton, @NonNull TextView overlayMessage,
      @NonNull ProgressBar progressBar, @NonNull Button rightButton,
      @NonNull ImageButton timeOption1, @NonNull ImageButton timeOption2,
      @NonNull ImageButton timeOption5, @NonNull TextView timeRemaining,
      @NonNull ImageButton timerButton, @NonNull RelativeLayout timerDetails,
      @NonNull FullScreenVideoView videoView) {
    this.rootView = rootView;
    this.circleWithText = circleWithText;
    this.clearButton = clearButton;
    this.leftButton = leftButton;
    this.overlayMessage = overlayMessage;
    this.progressBar = progressBar;
    this.rightButton = rightButton;
    this.timeOption1 = timeOption1;
    this.timeOption2 = timeOption2;
    this.timeOption5 = timeOption5;
    this.timeRemaining = timeRemaining;
    this.timerButton = timerButton;
    this.timerDetails = timerDetails;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeditationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root has no parent-derived layout
    // parameters until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeditationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_meditation, parent, false);
    if (attachToParent) {
      // Adding after inflation, rather than letting inflate attach, keeps root pointing at the
      // layout's own top view; a true flag with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeditationBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id set.
    int id;
    missingId: {
      // Trace: if every id up to time_remaining resolves but timer_button does not, id is
      // R.id.timer_button at the break and the message reads Missing required view with ID:
      // followed by its resource name.
      id = R.id.circle_with_text;
      CircleWithTextView circleWithText = rootView.findViewById(id);
      if (circleWithText == null) {
        break missingId;
      }

      id = R.id.clear_button;
      ImageView clearButton = rootView.findViewById(id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.left_button;
      Button leftButton = rootView.findViewById(id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.overlay_message;
      TextView overlayMessage = rootView.findViewById(id);
      if (overlayMessage == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.right_button;
      Button rightButton = rootView.findViewById(id);
      if (rightButton == null) {
        break missingId;
      }

      id = R.id.time_option_1;
      ImageButton timeOption1 = rootView.findViewById(id);
      if (timeOption1 == null) {
        break missingId;
      }

      id = R.id.time_option_2;
      ImageButton timeOption2 = rootView.findViewById(id);
      if (timeOption2 == null) {
        break missingId;
      }

      id = R.id.time_option_5;
      ImageButton timeOption5 = rootView.findViewById(id);
      if (timeOption5 == null) {
        break missingId;
      }

      id = R.id.time_remaining;
      TextView timeRemaining = rootView.findViewById(id);
      if (timeRemaining == null) {
        break missingId;
      }

      id = R.id.timer_button;
      ImageButton timerButton = rootView.findViewById(id);
      if (timerButton == null) {
        break missingId;
      }

      id = R.id.timer_details;
      RelativeLayout timerDetails = rootView.findViewById(id);
      if (timerDetails == null) {
        break missingId;
      }

      id = R.id.video_view;
      // Assigned directly to the custom type, so a view of another class under video_view throws
      // ClassCastException here rather than being reported as missing.
      FullScreenVideoView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      return new FragmentMeditationBinding((RelativeLayout) rootView, circleWithText, clearButton,
          leftButton, overlayMessage, progressBar, rightButton, timeOption1, timeOption2,
          timeOption5, timeRemaining, timerButton, timerDetails, videoView);
    }
    // Only reached by a break, never by falling off the block, since the block otherwise ends in
    // return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
