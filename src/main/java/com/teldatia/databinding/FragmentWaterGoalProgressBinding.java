/*
 * Gives typed access to a LinearLayout screen with a progress image and text, an other-fluids
 * text, and buttons to adjust the goal and finish. Unlike the screens with includes, every child
 * here is a plain widget, so bind is just five checked lookups followed by one constructor call.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class FragmentWaterGoalProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button adjustGoalButton;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final TextView otherFluids;

  @NonNull
  public final ImageView progressImage;

  @NonNull
  public final TextView progressText;

  private FragmentWaterGoalProgressBinding(@NonNull LinearLayout rootView,
      @NonNull Button adjustGoalButton, @NonNull Button doneButton, @NonNull TextView otherFluids,
      @NonNull ImageView progressImage, @NonNull TextView progressText) {
    this.rootView = rootView;
    this.adjustGoalButton = adjustGoalButton;
    this.doneButton = doneButton;
    this.otherFluids = otherFluids;
    this.progressImage = progressImage;
    this.progressText = progressText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWaterGoalProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached root with no container layout parameters; callers place getRoot where
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWaterGoalProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach off keeps root as the LinearLayout itself. With attach on, the
    // inflater would return the parent instead and break the cast in bind.
    View root = inflater.inflate(R.layout.fragment_water_goal_progress, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWaterGoalProgressBinding bind(@NonNull View rootView) {
    int id;
    // Each failed check breaks with id holding the ID just tried. For a layout missing only
    // progress_text, the four earlier lookups succeed and the message names progress_text.
    missingId: {
      id = R.id.adjust_goal_button;
      Button adjustGoalButton = rootView.findViewById(id);
      if (adjustGoalButton == null) {
        break missingId;
      }

      id = R.id.done_button;
      Button doneButton = rootView.findViewById(id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.other_fluids;
      TextView otherFluids = rootView.findViewById(id);
      if (otherFluids == null) {
        break missingId;
      }

      id = R.id.progress_image;
      // A view with this ID that is not an ImageView fails with ClassCastException at this
      // assignment, not with the missing-ID exception.
      ImageView progressImage = rootView.findViewById(id);
      if (progressImage == null) {
        break missingId;
      }

      id = R.id.progress_text;
      TextView progressText = rootView.findViewById(id);
      if (progressText == null) {
        break missingId;
      }

      return new FragmentWaterGoalProgressBinding((LinearLayout) rootView, adjustGoalButton,
          doneButton, otherFluids, progressImage, progressText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
