/*
 * Wraps an inflated review7_midweek_goal_review_card layout, a LinearLayout root holding three
 * radio buttons. The inflate overloads pass the built tree to bind, which constructs the object
 * only if all three buttons are found and otherwise throws naming the missing ID.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class Review7MidweekGoalReviewCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set only by the constructor, which bind calls after a successful lookup, so it is never null.
   */
  @NonNull
  public final RadioButton progressOption1;

  @NonNull
  public final RadioButton progressOption2;

  @NonNull
  public final RadioButton progressOption3;

  private Review7MidweekGoalReviewCardBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton progressOption1, @NonNull RadioButton progressOption2,
      @NonNull RadioButton progressOption3) {
    this.rootView = rootView;
    this.progressOption1 = progressOption1;
    this.progressOption2 = progressOption2;
    this.progressOption3 = progressOption3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Review7MidweekGoalReviewCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller attaches the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Review7MidweekGoalReviewCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only for layout parameters; attaching happens in the addView call below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.review7_midweek_goal_review_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Review7MidweekGoalReviewCardBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id set to the missing ID; only when all three are found does
    // control reach the return.
    missingId: {
      id = R.id.progressOption1;
      RadioButton progressOption1 = rootView.findViewById(id);
      if (progressOption1 == null) {
        break missingId;
      }

      id = R.id.progressOption2;
      RadioButton progressOption2 = rootView.findViewById(id);
      if (progressOption2 == null) {
        break missingId;
      }

      id = R.id.progressOption3;
      RadioButton progressOption3 = rootView.findViewById(id);
      if (progressOption3 == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new Review7MidweekGoalReviewCardBinding((LinearLayout) rootView, progressOption1,
          progressOption2, progressOption3);
    }
    // The message carries the full resource name; if several buttons are missing, only the first
    // in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
