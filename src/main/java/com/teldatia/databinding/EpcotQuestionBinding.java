/*
 * Binds the epcot_question layout, a LinearLayout root with a SegmentedGroup answer, a text label
 * and a trend icon. bind looks these up in that order. It either returns the binding or throws a
 * NullPointerException naming the first absent id.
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

import info.hoang8f.android.segmented.SegmentedGroup;

public final class EpcotQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SegmentedGroup answer;

  @NonNull
  public final TextView label;

  @NonNull
  public final ImageView trendIcon;

  private EpcotQuestionBinding(@NonNull LinearLayout rootView, @NonNull SegmentedGroup answer,
      @NonNull TextView label, @NonNull ImageView trendIcon) {
    this.rootView = rootView;
    this.answer = answer;
    this.label = label;
    this.trendIcon = trendIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EpcotQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EpcotQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; attaching is done by hand and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.epcot_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EpcotQuestionBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so it always names the view being searched when the block
    // breaks.
    int id;
    missingId: {
      id = R.id.answer;
      SegmentedGroup answer = rootView.findViewById(id);
      if (answer == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      // Example: with answer and label present but no trendIcon, the break leaves id equal to
      // R.id.trendIcon, and the message names that id.
      id = R.id.trendIcon;
      ImageView trendIcon = rootView.findViewById(id);
      if (trendIcon == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new EpcotQuestionBinding((LinearLayout) rootView, answer, label, trendIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
