/*
 * Holds direct references to the views of the fragment_meal_photo_exchange layout so callers can
 * reach them without repeated lookups. A caller either inflates the layout through one of the
 * inflate overloads, which both end in bind, or hands an already inflated root to bind directly.
 * bind looks up each required id under the root in a fixed order and fails on the first one that
 * is absent. Otherwise it passes every view to the private constructor, so a finished instance
 * never holds a null field. The nested toolbar is wrapped in its own ToolbarBinding rather than
 * kept as a raw view.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

import info.hoang8f.android.segmented.SegmentedGroup;

public final class FragmentMealPhotoExchangeBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to LinearLayout there; getRoot returns it, so the ViewBinding
   * contract gives back the layout's top view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout buttonGroup;

  @NonNull
  public final Button choosePhotoButton;

  @NonNull
  public final LinearLayout exchangeQuestionContainer;

  @NonNull
  public final LinearLayout exchangesDataContainer;

  @NonNull
  public final TextView mealTitle;

  @NonNull
  public final SegmentedGroup meetTargetsChoice;

  /**
   * This and the seven other opt fields are found by their own ids under the root, not through
   * meetTargetsChoice or reasonChoice, so bind does not check which group each option sits in.
   */
  @NonNull
  public final RadioButton optConvenience;

  @NonNull
  public final RadioButton optCravings;

  @NonNull
  public final RadioButton optExactly;

  @NonNull
  public final RadioButton optInARush;

  @NonNull
  public final RadioButton optMostly;

  @NonNull
  public final RadioButton optNotAtAll;

  @NonNull
  public final RadioButton optOther;

  @NonNull
  public final RadioButton optSortOf;

  @NonNull
  public final SegmentedGroup reasonChoice;

  @NonNull
  public final TextView reasonTitle;

  @NonNull
  public final Button takePhotoButton;

  /**
   * A nested binding, not a view: bind finds the toolbar_layout view and wraps it with
   * ToolbarBinding.bind, so its children are reached through this object.
   */
  @NonNull
  public final ToolbarBinding toolbarLayout;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private FragmentMealPhotoExchangeBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout buttonGroup, @NonNull Button choosePhotoButton,
      @NonNull LinearLayout exchangeQuestionContainer, @NonNull LinearLayout exchangesDataContainer,
      @NonNull TextView mealTitle, @NonNull SegmentedGroup meetTargetsChoice,
      @NonNull RadioButton optConvenience, @NonNull RadioButton optCravings,
      @NonNull RadioButton optExactly, @NonNull RadioButton optInARush,
      @NonNull RadioButton optMostly, @NonNull RadioButton optNotAtAll,
      @NonNull RadioButton optOther, @NonNull RadioButton optSortOf,
      @NonNull SegmentedGroup reasonChoice, @NonNull TextView reasonTitle,
      @NonNull Button takePhotoButton, @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.buttonGroup = buttonGroup;
    this.choosePhotoButton = choosePhotoButton;
    this.exchangeQuestionContainer = exchangeQuestionContainer;
    this.exchangesDataContainer = exchangesDataContainer;
    this.mealTitle = mealTitle;
    this.meetTargetsChoice = meetTargetsChoice;
    this.optConvenience = optConvenience;
    this.optCravings = optCravings;
    this.optExactly = optExactly;
    this.optInARush = optInARush;
    this.optMostly = optMostly;
    this.optNotAtAll = optNotAtAll;
    this.optOther = optOther;
    this.optSortOf = optSortOf;
    this.reasonChoice = reasonChoice;
    this.reasonTitle = reasonTitle;
    this.takePhotoButton = takePhotoButton;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container and is
   * attached to nothing; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragmentMealPhotoExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMealPhotoExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout parameters for the parent's
    // type without adding the view; attachToParent then decides the addView step separately, and a
    // true value with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_meal_photo_exchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws while the root is already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentMealPhotoExchangeBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id set.
    int id;
    // Example: if reasonChoice is absent, every earlier lookup has succeeded, id equals
    // R.id.reason_choice at the break, and the exception names reason_choice.
    missingId: {
      id = R.id.buttonGroup;
      ConstraintLayout buttonGroup = rootView.findViewById(id);
      if (buttonGroup == null) {
        break missingId;
      }

      id = R.id.choosePhotoButton;
      Button choosePhotoButton = rootView.findViewById(id);
      if (choosePhotoButton == null) {
        break missingId;
      }

      id = R.id.exchange_question_container;
      LinearLayout exchangeQuestionContainer = rootView.findViewById(id);
      if (exchangeQuestionContainer == null) {
        break missingId;
      }

      id = R.id.exchanges_data_container;
      LinearLayout exchangesDataContainer = rootView.findViewById(id);
      if (exchangesDataContainer == null) {
        break missingId;
      }

      id = R.id.meal_title;
      TextView mealTitle = rootView.findViewById(id);
      if (mealTitle == null) {
        break missingId;
      }

      id = R.id.meet_targets_choice;
      SegmentedGroup meetTargetsChoice = rootView.findViewById(id);
      if (meetTargetsChoice == null) {
        break missingId;
      }

      id = R.id.opt_convenience;
      RadioButton optConvenience = rootView.findViewById(id);
      if (optConvenience == null) {
        break missingId;
      }

      id = R.id.opt_cravings;
      RadioButton optCravings = rootView.findViewById(id);
      if (optCravings == null) {
        break missingId;
      }

      id = R.id.opt_exactly;
      RadioButton optExactly = rootView.findViewById(id);
      if (optExactly == null) {
        break missingId;
      }

      id = R.id.opt_in_a_rush;
      RadioButton optInARush = rootView.findViewById(id);
      if (optInARush == null) {
        break missingId;
      }

      id = R.id.opt_mostly;
      RadioButton optMostly = rootView.findViewById(id);
      if (optMostly == null) {
        break missingId;
      }

      id = R.id.opt_not_at_all;
      RadioButton optNotAtAll = rootView.findViewById(id);
      if (optNotAtAll == null) {
        break missingId;
      }

      id = R.id.opt_other;
      RadioButton optOther = rootView.findViewById(id);
      if (optOther == null) {
        break missingId;
      }

      id = R.id.opt_sort_of;
      RadioButton optSortOf = rootView.findViewById(id);
      if (optSortOf == null) {
        break missingId;
      }

      id = R.id.reason_choice;
      SegmentedGroup reasonChoice = rootView.findViewById(id);
      if (reasonChoice == null) {
        break missingId;
      }

      id = R.id.reason_title;
      TextView reasonTitle = rootView.findViewById(id);
      if (reasonTitle == null) {
        break missingId;
      }

      id = R.id.takePhotoButton;
      Button takePhotoButton = rootView.findViewById(id);
      if (takePhotoButton == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      // Kept as a plain View and handed to ToolbarBinding.bind, which runs only after all
      // seventeen other lookups have succeeded.
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      // The cast throws ClassCastException if the root passed in is not a LinearLayout, even when
      // every child was found.
      return new FragmentMealPhotoExchangeBinding((LinearLayout) rootView, buttonGroup,
          choosePhotoButton, exchangeQuestionContainer, exchangesDataContainer, mealTitle,
          meetTargetsChoice, optConvenience, optCravings, optExactly, optInARush, optMostly,
          optNotAtAll, optOther, optSortOf, reasonChoice, reasonTitle, takePhotoButton,
          binding_toolbarLayout);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form so the message shows a readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
