/*
 * Binds the lekert_scale_question layout, a LinearLayout root holding an answer SegmentedGroup and
 * two TextViews, label and requiredLabel. inflate builds the tree and bind finds the three
 * children by ID, throwing if any is absent. The private constructor is reached only from bind, so
 * a binding exists only when all three views were found.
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

import info.hoang8f.android.segmented.SegmentedGroup;

public final class LekertScaleQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SegmentedGroup answer;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView requiredLabel;

  private LekertScaleQuestionBinding(@NonNull LinearLayout rootView, @NonNull SegmentedGroup answer,
      @NonNull TextView label, @NonNull TextView requiredLabel) {
    this.rootView = rootView;
    this.answer = answer;
    this.label = label;
    this.requiredLabel = requiredLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LekertScaleQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LekertScaleQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lekert_scale_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LekertScaleQuestionBinding bind(@NonNull View rootView) {
    int id;
    // If a lookup fails, control breaks out of the block. id still holds the failed ID, so the
    // error names the first missing view in the order answer, label, requiredLabel.
    missingId: {
      id = R.id.answer;
      // A view with this ID that is not a SegmentedGroup fails the cast with ClassCastException
      // rather than reaching the missing-ID path.
      SegmentedGroup answer = rootView.findViewById(R.id.answer);
      if (answer == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = rootView.findViewById(R.id.label);
      if (label == null) {
        break missingId;
      }

      id = R.id.requiredLabel;
      TextView requiredLabel = rootView.findViewById(R.id.requiredLabel);
      if (requiredLabel == null) {
        break missingId;
      }

      // The root cast comes last; a root that is not a LinearLayout throws ClassCastException even
      // when all three children were found.
      return new LekertScaleQuestionBinding((LinearLayout) rootView, answer, label, requiredLabel);
    }
    // Converts the numeric ID into its full resource name so the exception text names the view,
    // for example id/requiredLabel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
