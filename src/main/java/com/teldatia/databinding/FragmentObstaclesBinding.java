/*
 * Gives typed access to the fragment_obstacles layout, whose root is a NestedScrollView holding a
 * CheckboxContainerView, an image and a text view. inflate creates the tree and passes it to bind.
 * bind finds the three child views by ID, and it takes the scroll view from the root itself
 * instead of looking it up. Both getRoot and scrollView therefore return the same object.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;
import com.teldatia.review7.view.CheckboxContainerView;

public final class FragmentObstaclesBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CheckboxContainerView checkboxContainer;

  @NonNull
  public final ImageView obstaclesImage;

  @NonNull
  public final TextView obstaclesText;

  @NonNull
  public final NestedScrollView scrollView;

  private FragmentObstaclesBinding(@NonNull NestedScrollView rootView,
      @NonNull CheckboxContainerView checkboxContainer, @NonNull ImageView obstaclesImage,
      @NonNull TextView obstaclesText, @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.checkboxContainer = checkboxContainer;
    this.obstaclesImage = obstaclesImage;
    this.obstaclesText = obstaclesText;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentObstaclesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false, so bind receives the layout root and not parent. Attaching
   * happens afterwards through addView, so parent must not be null if attachToParent is true.
   */
  @NonNull
  public static FragmentObstaclesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_obstacles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentObstaclesBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Any missing lookup leaves this block early with id set to that view's ID. The checks run in
    // this order: checkbox_container, obstacles_image, obstacles_text.
    missingId: {
      id = R.id.checkbox_container;
      CheckboxContainerView checkboxContainer = rootView.findViewById(id);
      if (checkboxContainer == null) {
        break missingId;
      }

      id = R.id.obstacles_image;
      ImageView obstaclesImage = rootView.findViewById(id);
      if (obstaclesImage == null) {
        break missingId;
      }

      id = R.id.obstacles_text;
      TextView obstaclesText = rootView.findViewById(id);
      if (obstaclesText == null) {
        break missingId;
      }

      // Not looked up, because the scroll view is the root itself. It cannot be missing, but the
      // cast throws ClassCastException if the root is not a NestedScrollView.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      return new FragmentObstaclesBinding((NestedScrollView) rootView, checkboxContainer,
          obstaclesImage, obstaclesText, scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
