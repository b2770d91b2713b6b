/*
 * Gives typed access to a rating card held in a FrameLayout root: negative, neutral and positive
 * buttons, a prompt text and an inner LinearLayout card. inflate creates the view tree and hands
 * it to bind. bind searches the root for each child id in turn and either builds a binding holding
 * all five children or throws an exception naming the first one it cannot find. A caller can also
 * bind a view inflated elsewhere, as long as its root is a FrameLayout containing those ids.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class SmileyRatingCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button smileRatingNegativeButton;

  @NonNull
  public final Button smileRatingNeutralButton;

  @NonNull
  public final Button smileRatingPositiveButton;

  @NonNull
  public final LinearLayout smileyRatingCard;

  @NonNull
  public final TextView whatDoYouThinkText;

  private SmileyRatingCardBinding(@NonNull FrameLayout rootView,
      @NonNull Button smileRatingNegativeButton, @NonNull Button smileRatingNeutralButton,
      @NonNull Button smileRatingPositiveButton, @NonNull LinearLayout smileyRatingCard,
      @NonNull TextView whatDoYouThinkText) {
    this.rootView = rootView;
    this.smileRatingNegativeButton = smileRatingNegativeButton;
    this.smileRatingNeutralButton = smileRatingNeutralButton;
    this.smileRatingPositiveButton = smileRatingPositiveButton;
    this.smileyRatingCard = smileyRatingCard;
    this.whatDoYouThinkText = whatDoYouThinkText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmileyRatingCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmileyRatingCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the view is added only when requested; with attachToParent true and
    // a null parent, addView throws.
    View root = inflater.inflate(R.layout.smiley_rating_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmileyRatingCardBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labeled block by break skips the constructor call and falls through to the
    // error, with id still set to the view that was not found.
    missingId: {
      id = R.id.smileRatingNegativeButton;
      Button smileRatingNegativeButton = rootView.findViewById(id);
      if (smileRatingNegativeButton == null) {
        break missingId;
      }

      id = R.id.smileRatingNeutralButton;
      Button smileRatingNeutralButton = rootView.findViewById(id);
      if (smileRatingNeutralButton == null) {
        break missingId;
      }

      id = R.id.smileRatingPositiveButton;
      Button smileRatingPositiveButton = rootView.findViewById(id);
      if (smileRatingPositiveButton == null) {
        break missingId;
      }

      // Unlike the fodmap variant, the card here is a child looked up by id, because the root is a
      // FrameLayout that wraps it.
      id = R.id.smileyRatingCard;
      LinearLayout smileyRatingCard = rootView.findViewById(id);
      if (smileyRatingCard == null) {
        break missingId;
      }

      id = R.id.what_do_you_think_text;
      TextView whatDoYouThinkText = rootView.findViewById(id);
      if (whatDoYouThinkText == null) {
        break missingId;
      }

      return new SmileyRatingCardBinding((FrameLayout) rootView, smileRatingNegativeButton,
          smileRatingNeutralButton, smileRatingPositiveButton, smileyRatingCard,
          whatDoYouThinkText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
