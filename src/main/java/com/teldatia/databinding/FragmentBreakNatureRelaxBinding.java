/*
 * Binds the fragment_break_nature_relax layout: a RelativeLayout root holding a
 * FullScreenVideoView, an info text, a clear control, a timer button with three time options, a
 * remaining-time text, a nested timer details layout and a top-right next button. Both inflate
 * overloads pass the tree to bind. bind resolves the ten children in a fixed order and builds the
 * binding only when every one is found. The first null lookup stops the search and throws with
 * that view's resource name, so the fields of a returned binding are never null.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;
import com.teldatia.review7.view.FullScreenVideoView;

public final class FragmentBreakNatureRelaxBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final TextView infoText;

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

  @NonNull
  public final RelativeLayout timerDetails;

  @NonNull
  public final Button topRightNextButton;

  @NonNull
  public final FullScreenVideoView videoView;

  private FragmentBreakNatureRelaxBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView clearButton, @NonNull TextView infoText,
      @NonNull ImageButton timeOption1, @NonNull ImageButton timeOption2,
      @NonNull ImageButton timeOption5, @NonNull TextView timeRemaining,
      @NonNull ImageButton timerButton, @NonNull RelativeLayout timerDetails,
      @NonNull Button topRightNextButton, @NonNull FullScreenVideoView videoView) {
    this.rootView = rootView;
    this.clearButton = clearButton;
    this.infoText = infoText;
    this.timeOption1 = timeOption1;
    this.timeOption2 = timeOption2;
    this.timeOption5 = timeOption5;
    this.timeRemaining = timeRemaining;
    this.timerButton = timerButton;
    this.timerDetails = timerDetails;
    this.topRightNextButton = topRightNextButton;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBreakNatureRelaxBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBreakNatureRelaxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's root and not the parent; any
    // attaching happens in the next step.
    View root = inflater.inflate(R.layout.fragment_break_nature_relax, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBreakNatureRelaxBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Each break below exits this block with id still set to the failing lookup, skipping the
    // constructor call.
    missingId: {
      id = R.id.clear_button;
      // The field is typed ImageView despite its name, so callers get ImageView methods, and a
      // view of another class with this id throws ClassCastException on assignment.
      ImageView clearButton = rootView.findViewById(id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.info_text;
      TextView infoText = rootView.findViewById(id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.time_option_1;
      // Each of the three time options is a separate ImageButton with its own id. All three must
      // be present, and the checks run 1, 2, 5, so the lowest-listed missing one is reported.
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
      // timer_details is a nested RelativeLayout; its own children are not bound here apart from
      // any that are looked up by id below.
      RelativeLayout timerDetails = rootView.findViewById(id);
      if (timerDetails == null) {
        break missingId;
      }

      id = R.id.topRightNextButton;
      Button topRightNextButton = rootView.findViewById(id);
      if (topRightNextButton == null) {
        break missingId;
      }

      id = R.id.video_view;
      // The assignment casts to FullScreenVideoView, so the layout must declare that exact class
      // or a subclass under this id.
      FullScreenVideoView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new FragmentBreakNatureRelaxBinding((RelativeLayout) rootView, clearButton, infoText,
          timeOption1, timeOption2, timeOption5, timeRemaining, timerButton, timerDetails,
          topRightNextButton, videoView);
    }
    // For example, if only the video view is absent, every earlier check passes and id equals
    // R.id.video_view when this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
