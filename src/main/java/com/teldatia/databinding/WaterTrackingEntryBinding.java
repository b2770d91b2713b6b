/*
 * Gives typed access to the four views of the water_tracking_entry layout, whose root is a
 * LinearLayout. inflate creates the tree from the layout and forwards its root to bind. bind
 * locates the children by ID and stores them through the private constructor, after which the
 * object only returns those references.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class WaterTrackingEntryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView otherFluids;

  @NonNull
  public final TextView otherTitle;

  @NonNull
  public final TextView progressGoal;

  @NonNull
  public final ImageView progressImage;

  private WaterTrackingEntryBinding(@NonNull LinearLayout rootView, @NonNull TextView otherFluids,
      @NonNull TextView otherTitle, @NonNull TextView progressGoal,
      @NonNull ImageView progressImage) {
    this.rootView = rootView;
    this.otherFluids = otherFluids;
    this.otherTitle = otherTitle;
    this.progressGoal = progressGoal;
    this.progressImage = progressImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WaterTrackingEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaterTrackingEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false for attaching lets the inflater set the root's layout params from
    // the parent while bind still gets the entry's own root; a true attachToParent needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.water_tracking_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaterTrackingEntryBinding bind(@NonNull View rootView) {
    // Any lookup that fails breaks out to report the missing view's ID.
    int id;
    // Only the first absent ID reaches the message: if other_title and progress_image are both
    // missing, the exception names other_title because the block exits before progress_image is
    // checked.
    missingId: {
      id = R.id.other_fluids;
      TextView otherFluids = rootView.findViewById(id);
      if (otherFluids == null) {
        break missingId;
      }

      id = R.id.other_title;
      TextView otherTitle = rootView.findViewById(id);
      if (otherTitle == null) {
        break missingId;
      }

      id = R.id.progress_goal;
      TextView progressGoal = rootView.findViewById(id);
      if (progressGoal == null) {
        break missingId;
      }

      id = R.id.progress_image;
      ImageView progressImage = rootView.findViewById(id);
      if (progressImage == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; binding a view of another type throws
      // ClassCastException after all lookups succeed.
      return new WaterTrackingEntryBinding((LinearLayout) rootView, otherFluids, otherTitle,
          progressGoal, progressImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
