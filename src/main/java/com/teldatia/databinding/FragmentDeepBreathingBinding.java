/*
 * Binds the fragment_deep_breathing layout: a RelativeLayout root with a CircleWithTextView, an
 * intro TextView and a FullScreenVideoView. Instances come only from bind, which the inflate
 * overloads call on the freshly inflated root. bind checks the three views in declaration order
 * and stops at the first absent one, so no partial binding is ever built.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;
import com.teldatia.review7.view.CircleWithTextView;
import com.teldatia.review7.view.FullScreenVideoView;

public final class FragmentDeepBreathingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleWithTextView circleWithText;

  @NonNull
  public final TextView introText;

  /**
   * Assigned from findViewById in bind, so the view under R.id.video_view must be a
   * FullScreenVideoView or a subclass; the same holds for circleWithText.
   */
  @NonNull
  public final FullScreenVideoView videoView;

  private FragmentDeepBreathingBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleWithTextView circleWithText, @NonNull TextView introText,
      @NonNull FullScreenVideoView videoView) {
    this.rootView = rootView;
    this.circleWithText = circleWithText;
    this.introText = introText;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeepBreathingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeepBreathingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; attaching happens in the explicit
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_deep_breathing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeepBreathingBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; a missing one breaks out and is reported by its ID.
    int id;
    missingId: {
      id = R.id.circle_with_text;
      CircleWithTextView circleWithText = rootView.findViewById(id);
      if (circleWithText == null) {
        break missingId;
      }

      id = R.id.intro_text;
      TextView introText = rootView.findViewById(id);
      if (introText == null) {
        break missingId;
      }

      // Checked last, so if both intro_text and video_view are missing, the error names intro_text
      // only.
      id = R.id.video_view;
      FullScreenVideoView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new FragmentDeepBreathingBinding((RelativeLayout) rootView, circleWithText, introText,
          videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get a NullPointerException whose message ends with the resource name of the first
    // missing view. For example, it ends in id/video_view when only the video view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
