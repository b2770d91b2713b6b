/*
 * Inflates or wraps the layout activity_account_v2_forgot_password and keeps references to seven
 * of its views, plus nested bindings for its throbber and toolbar_layout sections. Each inflate
 * overload delegates to bind, and bind alone builds instances through the private constructor.
 * bind checks nine IDs in turn and throws a NullPointerException naming the first one that is
 * absent. The RelativeLayout root is returned by getRoot.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public final class ActivityAccountV2ForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final LinearLayout mainContainer;

  @NonNull
  public final LinearLayout onboardingHeading;

  /**
   * The two answers are MaterialEditText fields and the two labels are plain TextViews; each pair
   * shares its number in the ID.
   */
  @NonNull
  public final MaterialEditText question1Answer;

  @NonNull
  public final TextView question1Label;

  @NonNull
  public final MaterialEditText question2Answer;

  @NonNull
  public final TextView question2Label;

  @NonNull
  public final ThrobberBinding throbber;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  /**
   * Parameters follow the order in which bind looks the views up, and bind passes them by
   * position, so reordering same-typed ones such as question1Answer and question2Answer would swap
   * them without a compile error.
   */
  private ActivityAccountV2ForgotPasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull Button doneButton, @NonNull LinearLayout mainContainer,
      @NonNull LinearLayout onboardingHeading, @NonNull MaterialEditText question1Answer,
      @NonNull TextView question1Label, @NonNull MaterialEditText question2Answer,
      @NonNull TextView question2Label, @NonNull ThrobberBinding throbber,
      @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.doneButton = doneButton;
    this.mainContainer = mainContainer;
    this.onboardingHeading = onboardingHeading;
    this.question1Answer = question1Answer;
    this.question1Label = question1Label;
    this.question2Answer = question2Answer;
    this.question2Label = question2Label;
    this.throbber = throbber;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountV2ForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root's layout attributes are not turned
    // into parameters until some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountV2ForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the inflater returns the layout root;
    // attaching is left to the addView below.
    View root = inflater.inflate(R.layout.activity_account_v2_forgot_password, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountV2ForgotPasswordBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so the error can name the ID last looked up.
    int id;
    // Only a break reaches the code after this block, since the block finishes with a return.
    missingId: {
      id = R.id.doneButton;
      // The declared type is applied as a cast on assignment, so a view of another class under
      // this ID throws ClassCastException rather than being skipped.
      Button doneButton = rootView.findViewById(id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.mainContainer;
      LinearLayout mainContainer = rootView.findViewById(id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.onboardingHeading;
      LinearLayout onboardingHeading = rootView.findViewById(id);
      if (onboardingHeading == null) {
        break missingId;
      }

      id = R.id.question1Answer;
      MaterialEditText question1Answer = rootView.findViewById(id);
      if (question1Answer == null) {
        break missingId;
      }

      id = R.id.question1Label;
      TextView question1Label = rootView.findViewById(id);
      if (question1Label == null) {
        break missingId;
      }

      id = R.id.question2Answer;
      MaterialEditText question2Answer = rootView.findViewById(id);
      if (question2Answer == null) {
        break missingId;
      }

      id = R.id.question2Label;
      TextView question2Label = rootView.findViewById(id);
      if (question2Label == null) {
        break missingId;
      }

      id = R.id.throbber;
      View throbber = rootView.findViewById(id);
      if (throbber == null) {
        break missingId;
      }
      // Reached only with a non-null view, after the check above.
      ThrobberBinding binding_throbber = ThrobberBinding.bind(throbber);

      id = R.id.toolbar_layout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      // A root that is not a RelativeLayout throws ClassCastException here, after every lookup has
      // already passed.
      return new ActivityAccountV2ForgotPasswordBinding((RelativeLayout) rootView, doneButton,
          mainContainer, onboardingHeading, question1Answer, question1Label, question2Answer,
          question2Label, binding_throbber, binding_toolbarLayout);
    }
    // For example, if question1Label is missing, id is R.id.question1Label and the message ends in
    // package:id/question1Label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
