/*
 * Binds a two-button rating card whose LinearLayout root is itself the card, so only the negative
 * and positive buttons are looked up by id; inflating and binding an existing view both end in the
 * same bind step.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class SmileyRatingCardFodmapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button smileRatingNegativeButton;

  @NonNull
  public final Button smileRatingPositiveButton;

  @NonNull
  public final LinearLayout smileyRatingCard;

  private SmileyRatingCardFodmapBinding(@NonNull LinearLayout rootView,
      @NonNull Button smileRatingNegativeButton, @NonNull Button smileRatingPositiveButton,
      @NonNull LinearLayout smileyRatingCard) {
    this.rootView = rootView;
    this.smileRatingNegativeButton = smileRatingNegativeButton;
    this.smileRatingPositiveButton = smileRatingPositiveButton;
    this.smileyRatingCard = smileyRatingCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmileyRatingCardFodmapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmileyRatingCardFodmapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given it only supplies layout params here; attaching is left to the
    // explicit addView, which requires a parent when attachToParent is true.
    View root = inflater.inflate(R.layout.smiley_rating_card_fodmap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the negative button before the positive one and throws NullPointerException naming the
   * first missing id; once both are found, a root that is not a LinearLayout throws
   * ClassCastException at the cast.
   */
  @NonNull
  public static SmileyRatingCardFodmapBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.smileRatingNegativeButton;
      Button smileRatingNegativeButton = rootView.findViewById(id);
      if (smileRatingNegativeButton == null) {
        break missingId;
      }

      id = R.id.smileRatingPositiveButton;
      Button smileRatingPositiveButton = rootView.findViewById(id);
      if (smileRatingPositiveButton == null) {
        break missingId;
      }

      // The card field is the root view, not a child, so it needs no null check; smileyRatingCard
      // and getRoot return the same object.
      LinearLayout smileyRatingCard = (LinearLayout) rootView;

      return new SmileyRatingCardFodmapBinding((LinearLayout) rootView, smileRatingNegativeButton,
          smileRatingPositiveButton, smileyRatingCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
