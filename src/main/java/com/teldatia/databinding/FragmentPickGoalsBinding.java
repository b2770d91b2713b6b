/*
 * Gives typed access to the fragment_pick_goals layout, whose root is a DecentScrollView holding a
 * CheckboxContainerView, a text view, an ActionMaterialEdit inside a LinearLayout, and a view held
 * as a plain View. Both inflate overloads hand the new tree to bind. bind resolves five views by
 * ID, and the binding is built only if all five are found. scrollView is the root cast to its
 * type, so it and getRoot return the same object.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;
import com.teldatia.review7.view.CheckboxContainerView;
import com.teldatia.util.ActionMaterialEdit;
import com.teldatia.util.DecentScrollView;

public final class FragmentPickGoalsBinding implements ViewBinding {
  @NonNull
  private final DecentScrollView rootView;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View bottomView;

  @NonNull
  public final CheckboxContainerView checkboxContainer;

  @NonNull
  public final TextView goalActionText;

  @NonNull
  public final ActionMaterialEdit ownGoal;

  @NonNull
  public final LinearLayout ownGoalWrapper;

  @NonNull
  public final DecentScrollView scrollView;

  private FragmentPickGoalsBinding(@NonNull DecentScrollView rootView, @NonNull View bottomView,
      @NonNull CheckboxContainerView checkboxContainer, @NonNull TextView goalActionText,
      @NonNull ActionMaterialEdit ownGoal, @NonNull LinearLayout ownGoalWrapper,
      @NonNull DecentScrollView scrollView) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.checkboxContainer = checkboxContainer;
    this.goalActionText = goalActionText;
    this.ownGoal = ownGoal;
    this.ownGoalWrapper = ownGoalWrapper;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public DecentScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPickGoalsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, so it returns the layout root that bind needs. Attaching
   * is then done with addView, which requires a non-null parent when attachToParent is true.
   */
  @NonNull
  public static FragmentPickGoalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pick_goals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPickGoalsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // A failed lookup exits this labeled block with id holding that ID, so only the first missing
    // view in this order is reported. If own_goal and own_goal_wrapper are both absent, own_goal
    // is named.
    missingId: {
      id = R.id.bottom_view;
      View bottomView = rootView.findViewById(id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.checkbox_container;
      CheckboxContainerView checkboxContainer = rootView.findViewById(id);
      if (checkboxContainer == null) {
        break missingId;
      }

      id = R.id.goal_action_text;
      TextView goalActionText = rootView.findViewById(id);
      if (goalActionText == null) {
        break missingId;
      }

      id = R.id.own_goal;
      ActionMaterialEdit ownGoal = rootView.findViewById(id);
      if (ownGoal == null) {
        break missingId;
      }

      id = R.id.own_goal_wrapper;
      LinearLayout ownGoalWrapper = rootView.findViewById(id);
      if (ownGoalWrapper == null) {
        break missingId;
      }

      // The root itself is the scroll view, so no lookup can fail here. A root of any other type
      // makes this cast throw ClassCastException.
      DecentScrollView scrollView = (DecentScrollView) rootView;

      return new FragmentPickGoalsBinding((DecentScrollView) rootView, bottomView, checkboxContainer,
          goalActionText, ownGoal, ownGoalWrapper, scrollView);
    }
    // Builds the exception message from the resource name of the failed ID rather than from its
    // raw integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
