/*
 * Holds typed references to the view_goal_carousel layout's two image buttons, an image and a text
 * label. The inflate overloads create the layout, optionally add it to a parent, and call bind.
 * bind resolves the four ids under the root and builds the binding only when all four are present.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class ViewGoalCarouselBinding implements ViewBinding {
  /**
   * bind casts the supplied view to RelativeLayout, so the layout's top element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton carouselLeft;

  @NonNull
  public final ImageButton carouselRight;

  @NonNull
  public final ImageView goalImage;

  @NonNull
  public final TextView goalText;

  private ViewGoalCarouselBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton carouselLeft, @NonNull ImageButton carouselRight,
      @NonNull ImageView goalImage, @NonNull TextView goalText) {
    this.rootView = rootView;
    this.carouselLeft = carouselLeft;
    this.carouselRight = carouselRight;
    this.goalImage = goalImage;
    this.goalText = goalText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGoalCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither sized for a container nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGoalCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching happens in the addView below, which
    // needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.view_goal_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGoalCarouselBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with its id when the view is missing.
    int id;
    // Order carousel_left, carousel_right, goal_image, goal_text; the first absent id in this
    // order is the one reported.
    missingId: {
      id = R.id.carousel_left;
      ImageButton carouselLeft = rootView.findViewById(id);
      if (carouselLeft == null) {
        break missingId;
      }

      id = R.id.carousel_right;
      ImageButton carouselRight = rootView.findViewById(id);
      if (carouselRight == null) {
        break missingId;
      }

      id = R.id.goal_image;
      ImageView goalImage = rootView.findViewById(id);
      if (goalImage == null) {
        break missingId;
      }

      id = R.id.goal_text;
      TextView goalText = rootView.findViewById(id);
      if (goalText == null) {
        break missingId;
      }

      // The cast comes after the lookups, so a root of another type throws ClassCastException, not
      // the missing-view error.
      return new ViewGoalCarouselBinding((RelativeLayout) rootView, carouselLeft, carouselRight,
          goalImage, goalText);
    }
    // Only a break reaches here, leaving id set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
