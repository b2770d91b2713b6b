/*
 * Gives typed access to the views of the fragment_predict_desc layout, so callers do not need
 * their own id lookups. Both inflate overloads build the view tree and pass its root to bind. bind
 * finds each required child by id, casts it, and wraps the included toolbar view with
 * ToolbarBinding.bind. It then hands everything to the private constructor, which only stores
 * final references. If the layout lacks any one of the six looked-up ids, bind throws rather than
 * return a partly filled binding.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class FragmentPredictDescBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout buttonGroup;

  @NonNull
  public final ImageView mealPhoto;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button skipButton;

  /**
   * Holds the object that ToolbarBinding.bind returned for the included toolbar view, not the view
   * itself.
   */
  @NonNull
  public final ToolbarBinding toolbarLayout;

  private FragmentPredictDescBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout buttonGroup, @NonNull ImageView mealPhoto,
      @NonNull Button nextButton, @NonNull RecyclerView recyclerView, @NonNull Button skipButton,
      @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.buttonGroup = buttonGroup;
    this.mealPhoto = mealPhoto;
    this.nextButton = nextButton;
    this.recyclerView = recyclerView;
    this.skipButton = skipButton;
    this.toolbarLayout = toolbarLayout;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers get the concrete root without
   * a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPredictDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPredictDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, and passes parent only so that the root's layout params
    // are built for it. Attaching happens below, so the view passed to bind is the layout's root
    // and not the parent.
    View root = inflater.inflate(R.layout.fragment_predict_desc, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPredictDescBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.buttonGroup;
      // findViewById searches rootView and all of its descendants. If a view with this id exists
      // but is not a ConstraintLayout, this cast throws ClassCastException.
      ConstraintLayout buttonGroup = (ConstraintLayout) rootView.findViewById(id);
      if (buttonGroup == null) {
        break missingId;
      }

      id = R.id.meal_photo;
      ImageView mealPhoto = (ImageView) rootView.findViewById(id);
      if (mealPhoto == null) {
        break missingId;
      }

      id = R.id.next_button;
      Button nextButton = (Button) rootView.findViewById(id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.skip_button;
      Button skipButton = (Button) rootView.findViewById(id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      // The included toolbar is fetched as a plain View, because only ToolbarBinding.bind needs
      // it.
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      // rootView must itself be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentPredictDescBinding((LinearLayout) rootView, buttonGroup, mealPhoto,
          nextButton, recyclerView, skipButton, binding_toolbarLayout);
    }
    // This line is reached only through a break, so id still holds the lookup that failed. For
    // example, if buttonGroup and meal_photo are found but next_button is not, id is
    // R.id.next_button and the message ends in "id/next_button".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
