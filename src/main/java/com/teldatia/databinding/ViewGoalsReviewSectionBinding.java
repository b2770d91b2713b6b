/*
 * Gives typed references to the view_goals_review_section layout: title and details labels, a
 * RadioGroup, a SegmentedGroup and a yes and a no radio button. The inflate overloads create the
 * layout and pass its root to bind. bind finds the six ids under that root in a fixed order and
 * throws on the first missing one, otherwise it hands every reference to the private constructor.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

import info.hoang8f.android.segmented.SegmentedGroup;

public final class ViewGoalsReviewSectionBinding implements ViewBinding {
  /**
   * bind casts the supplied root to LinearLayout, so the layout's top element must be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView goalsReviewDetails;

  @NonNull
  public final RadioButton goalsReviewNo;

  /**
   * Held alongside goalsReviewYesNo as a separate group; bind finds each by its own id and does
   * not relate them.
   */
  @NonNull
  public final RadioGroup goalsReviewOptions;

  @NonNull
  public final TextView goalsReviewTitle;

  @NonNull
  public final RadioButton goalsReviewYes;

  @NonNull
  public final SegmentedGroup goalsReviewYesNo;

  private ViewGoalsReviewSectionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView goalsReviewDetails, @NonNull RadioButton goalsReviewNo,
      @NonNull RadioGroup goalsReviewOptions, @NonNull TextView goalsReviewTitle,
      @NonNull RadioButton goalsReviewYes, @NonNull SegmentedGroup goalsReviewYesNo) {
    this.rootView = rootView;
    this.goalsReviewDetails = goalsReviewDetails;
    this.goalsReviewNo = goalsReviewNo;
    this.goalsReviewOptions = goalsReviewOptions;
    this.goalsReviewTitle = goalsReviewTitle;
    this.goalsReviewYes = goalsReviewYes;
    this.goalsReviewYesNo = goalsReviewYesNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGoalsReviewSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must add the returned root to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGoalsReviewSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout parameters for that container while the
    // addView below attaches it. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_goals_review_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGoalsReviewSectionBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with its id when the view is missing.
    int id;
    // Lookups follow the fields' alphabetical order, from goals_review_details to
    // goals_review_yes_no. For example, if goals_review_no and goals_review_yes are both absent,
    // goals_review_no is reported.
    missingId: {
      id = R.id.goals_review_details;
      TextView goalsReviewDetails = rootView.findViewById(id);
      if (goalsReviewDetails == null) {
        break missingId;
      }

      id = R.id.goals_review_no;
      RadioButton goalsReviewNo = rootView.findViewById(id);
      if (goalsReviewNo == null) {
        break missingId;
      }

      id = R.id.goals_review_options;
      RadioGroup goalsReviewOptions = rootView.findViewById(id);
      if (goalsReviewOptions == null) {
        break missingId;
      }

      id = R.id.goals_review_title;
      TextView goalsReviewTitle = rootView.findViewById(id);
      if (goalsReviewTitle == null) {
        break missingId;
      }

      id = R.id.goals_review_yes;
      RadioButton goalsReviewYes = rootView.findViewById(id);
      if (goalsReviewYes == null) {
        break missingId;
      }

      id = R.id.goals_review_yes_no;
      SegmentedGroup goalsReviewYesNo = rootView.findViewById(id);
      if (goalsReviewYesNo == null) {
        break missingId;
      }

      // The cast comes after the six lookups, so a root of another type throws ClassCastException,
      // not the missing-view error.
      return new ViewGoalsReviewSectionBinding((LinearLayout) rootView, goalsReviewDetails,
          goalsReviewNo, goalsReviewOptions, goalsReviewTitle, goalsReviewYes, goalsReviewYesNo);
    }
    // id holds the resource id from the lookup that broke out, and getResourceName turns it into
    // its full name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
