/*
 * Binds the lesson_card layout: a LinearLayout root with an inner card container, a completion
 * icon, name and number/day labels, a skipped label, and a relevant-features header with its
 * container. bind finds each of the seven children by ID in that order. The first one absent stops
 * the search and causes a NullPointerException naming it. Only when all are present does the
 * private constructor store them in public final fields for callers to fill in.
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

public final class LessonCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout separate from the root. The root wraps it, so styling or padding set on card
   * does not affect the outer layout.
   */
  @NonNull
  public final LinearLayout card;

  @NonNull
  public final ImageView lessonCompletedIcon;

  @NonNull
  public final TextView lessonNameLabel;

  @NonNull
  public final TextView lessonNumberAndDayLabel;

  @NonNull
  public final TextView relevantFeatureHeader;

  /**
   * Exposed as a LinearLayout so callers can add rows to it at runtime. This binding holds only
   * the container, not the rows inside it.
   */
  @NonNull
  public final LinearLayout relevantFeaturesContainer;

  @NonNull
  public final TextView skippedLabel;

  /**
   * Parameters are positional, and several are TextViews, so mixing up, say, lessonNameLabel and
   * skippedLabel would compile but bind the wrong label.
   */
  private LessonCardBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout card,
      @NonNull ImageView lessonCompletedIcon, @NonNull TextView lessonNameLabel,
      @NonNull TextView lessonNumberAndDayLabel, @NonNull TextView relevantFeatureHeader,
      @NonNull LinearLayout relevantFeaturesContainer, @NonNull TextView skippedLabel) {
    this.rootView = rootView;
    this.card = card;
    this.lessonCompletedIcon = lessonCompletedIcon;
    this.lessonNameLabel = lessonNameLabel;
    this.lessonNumberAndDayLabel = lessonNumberAndDayLabel;
    this.relevantFeatureHeader = relevantFeatureHeader;
    this.relevantFeaturesContainer = relevantFeaturesContainer;
    this.skippedLabel = skippedLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LessonCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LessonCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so parent only supplies layout params. The explicit
    // addView below does the attaching, and bind gets the card's root, not the parent.
    View root = inflater.inflate(R.layout.lesson_card, parent, false);
    // A true flag with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LessonCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id tracks the ID being looked up. After a break it names the first missing view; for
      // example, if relevantFeatureHeader is absent, the two checks after it never run.
      id = R.id.card;
      // findViewById also matches the root itself, so a root with this ID would be returned here.
      // The cast to LinearLayout fails with ClassCastException on any other view type.
      LinearLayout card = rootView.findViewById(R.id.card);
      if (card == null) {
        break missingId;
      }

      id = R.id.lessonCompletedIcon;
      ImageView lessonCompletedIcon = rootView.findViewById(R.id.lessonCompletedIcon);
      if (lessonCompletedIcon == null) {
        break missingId;
      }

      id = R.id.lessonNameLabel;
      TextView lessonNameLabel = rootView.findViewById(R.id.lessonNameLabel);
      if (lessonNameLabel == null) {
        break missingId;
      }

      id = R.id.lessonNumberAndDayLabel;
      TextView lessonNumberAndDayLabel = rootView.findViewById(R.id.lessonNumberAndDayLabel);
      if (lessonNumberAndDayLabel == null) {
        break missingId;
      }

      id = R.id.relevantFeatureHeader;
      TextView relevantFeatureHeader = rootView.findViewById(R.id.relevantFeatureHeader);
      if (relevantFeatureHeader == null) {
        break missingId;
      }

      id = R.id.relevantFeaturesContainer;
      LinearLayout relevantFeaturesContainer = rootView.findViewById(R.id.relevantFeaturesContainer);
      if (relevantFeaturesContainer == null) {
        break missingId;
      }

      id = R.id.skippedLabel;
      TextView skippedLabel = rootView.findViewById(R.id.skippedLabel);
      if (skippedLabel == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null. The root cast throws
      // ClassCastException if the layout's root is not a LinearLayout.
      return new LessonCardBinding((LinearLayout) rootView, card, lessonCompletedIcon,
          lessonNameLabel, lessonNumberAndDayLabel, relevantFeatureHeader, relevantFeaturesContainer,
          skippedLabel);
    }
    // getResourceName turns the stored ID into a readable name of the form package:id/entry for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
