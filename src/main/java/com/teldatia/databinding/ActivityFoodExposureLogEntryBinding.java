/*
 * Holds typed references to the views of the food-exposure log entry layout, so callers read
 * fields instead of looking views up by id. The static inflate methods build the view tree from
 * R.layout.activity_food_exposure_log_entry and pass its root to bind. bind finds every required
 * view in a fixed order and then calls the private constructor, which only stores them. If any
 * view is missing, binding fails with a NullPointerException that names the id. The three included
 * sub-layouts are wrapped in their own PostLogBinding, ThrobberBinding and ToolbarBinding objects
 * rather than kept as plain views.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;
import com.teldatia.util.Segmented1To10Scale;
import com.teldatia.util.cardview.WhenCardView;
import com.rengwuxian.materialedittext.MaterialEditText;

import info.hoang8f.android.segmented.SegmentedGroup;

/**
 * Immutable after construction: every field is final and set once by the private constructor, so a
 * new layout inflation needs a new binding instance. Instances come from bind, directly or through
 * inflate.
 */
public final class ActivityFoodExposureLogEntryBinding implements ViewBinding {
  /**
   * Private, unlike the other fields; callers reach it through getRoot. It is the view given to
   * bind, cast to RelativeLayout there.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton addTimeButton;

  @NonNull
  public final AutoCompleteTextView autotext;

  @NonNull
  public final EditText challengeLikeEdit;

  @NonNull
  public final LinearLayout challengeLikeSection;

  @NonNull
  public final EditText describeEdit;

  @NonNull
  public final LinearLayout describeSection;

  @NonNull
  public final LinearLayout difficultySection;

  @NonNull
  public final EditText distressExplanationEdit;

  @NonNull
  public final LinearLayout distressExplanationSection;

  /**
   * The field names are camel-case forms of the layout ids that bind looks up. This one comes from
   * R.id.distress_high_value, and distressLowValue comes from R.id.distress_low_value.
   */
  @NonNull
  public final TextView distressHighValue;

  @NonNull
  public final TextView distressLowValue;

  @NonNull
  public final Segmented1To10Scale distressScale;

  @NonNull
  public final LinearLayout distressScaleSection;

  /**
   * Filled from R.id.doIt_no. doItPartially and doItYes come from the matching doIt_ ids, and
   * doItSelector is a separate SegmentedGroup lookup.
   */
  @NonNull
  public final RadioButton doItNo;

  @NonNull
  public final RadioButton doItPartially;

  @NonNull
  public final LinearLayout doItSection;

  @NonNull
  public final SegmentedGroup doItSelector;

  @NonNull
  public final RadioButton doItYes;

  @NonNull
  public final EditText editThoughts;

  @NonNull
  public final Button feelingsAfterButton;

  @NonNull
  public final LinearLayout feelingsAfterSection;

  @NonNull
  public final TextView feelingsAfterValueLabel;

  @NonNull
  public final Button feelingsDuringButton;

  @NonNull
  public final LinearLayout feelingsDuringSection;

  @NonNull
  public final TextView feelingsDuringValueLabel;

  @NonNull
  public final MaterialEditText foodFeelLikeEdit;

  @NonNull
  public final LinearLayout foodFeelsLikeSection;

  @NonNull
  public final MaterialEditText foodLookLikeEdit;

  @NonNull
  public final LinearLayout foodLooksLikeSection;

  @NonNull
  public final EditText foodNameEdit;

  @NonNull
  public final LinearLayout foodNameSection;

  @NonNull
  public final MaterialEditText foodSmellLikeEdit;

  @NonNull
  public final LinearLayout foodSmellsLikeSection;

  @NonNull
  public final MaterialEditText foodTastesLikeEdit;

  @NonNull
  public final LinearLayout foodTastesLikeSection;

  @NonNull
  public final MaterialEditText foodTextureEdit;

  @NonNull
  public final LinearLayout foodTextureSection;

  @NonNull
  public final Segmented1To10Scale hungerAfterScale;

  @NonNull
  public final LinearLayout hungerAfterSection;

  @NonNull
  public final Segmented1To10Scale hungerBeforeScale;

  @NonNull
  public final LinearLayout hungerBeforeSection;

  @NonNull
  public final LinearLayout physicalSensationsContainer;

  @NonNull
  public final LinearLayout physicalSensationsSection;

  /**
   * A nested binding, not a View. bind finds the view with id post_log_layout and passes it to
   * PostLogBinding.bind, so that layout's own views are reached through this object.
   */
  @NonNull
  public final PostLogBinding postLogLayout;

  @NonNull
  public final EditText reasonNotEdit;

  @NonNull
  public final LinearLayout reasonNotSection;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout sectionContainer;

  @NonNull
  public final Segmented1To10Scale selectorDifficulty;

  @NonNull
  public final ImageButton subTimeButton;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final LinearLayout thoughtsSection;

  /**
   * Built like postLogLayout: the view with id throbber is wrapped by ThrobberBinding.bind.
   */
  @NonNull
  public final ThrobberBinding throbber;

  @NonNull
  public final TextView timeCompletedText;

  @NonNull
  public final LinearLayout timeSection;

  /**
   * Built from the view with id toolbar_layout through ToolbarBinding.bind, so toolbar children
   * are reached as toolbarLayout fields.
   */
  @NonNull
  public final ToolbarBinding toolbarLayout;

  @NonNull
  public final WhenCardView whenSection;

  /**
   * Private, so bind is the only place that creates instances. It does no null checks of its own
   * and relies on bind having rejected every missing view first. Its parameter order has to match
   * the argument list in bind exactly, because many parameters share a type. Two swapped
   * LinearLayout arguments would compile and put the wrong view in a field.
   */
  private ActivityFoodExposureLogEntryBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton addTimeButton, @NonNull AutoCompleteTextView autotext,
      @NonNull EditText challengeLikeEdit, @NonNull LinearLayout challengeLikeSection,
      @NonNull EditText describeEdit, @NonNull LinearLayout describeSection,
      @NonNull LinearLayout difficultySection, @NonNull EditText distressExplanationEdit,
      @NonNull LinearLayout distressExplanationSection, @NonNull TextView distressHighValue,
      @NonNull TextView distressLowValue, @NonNull Segmented1To10Scale distressScale,
      @NonNull LinearLayout distressScaleSection, @NonNull RadioButton doItNo,
      @NonNull RadioButton doItPartially, @NonNull LinearLayout doItSection,
      @NonNull SegmentedGroup doItSelector, @NonNull RadioButton doItYes,
      @NonNull EditText editThoughts, @NonNull Button feelingsAfterButton,
      @NonNull LinearLayout feelingsAfterSection, @NonNull TextView feelingsAfterValueLabel,
      @NonNull Button feelingsDuringButton, @NonNull LinearLayout feelingsDuringSection,
      @NonNull TextView feelingsDuringValueLabel, @NonNull MaterialEditText foodFeelLikeEdit,
      @NonNull LinearLayout foodFeelsLikeSection, @NonNull MaterialEditText foodLookLikeEdit,
      @NonNull LinearLayout foodLooksLikeSection, @NonNull EditText foodNameEdit,
      @NonNull LinearLayout foodNameSection, @NonNull MaterialEditText foodSmellLikeEdit,
      @NonNull LinearLayout foodSmellsLikeSection, @NonNull MaterialEditText foodTastesLikeEdit,
      @NonNull LinearLayout foodTastesLikeSection, @NonNull MaterialEditText foodTextureEdit,
      @NonNull LinearLayout foodTextureSection, @NonNull Segmented1To10Scale hungerAfterScale,
      @NonNull LinearLayout hungerAfterSection, @NonNull Segmented1To10Scale hungerBeforeScale,
      @NonNull LinearLayout hungerBeforeSection, @NonNull LinearLayout physicalSensationsContainer,
      @NonNull LinearLayout physicalSensationsSection, @NonNull PostLogBinding postLogLayout,
      @NonNull EditText reasonNotEdit, @NonNull LinearLayout reasonNotSection,
      @NonNull ScrollView scrollView, @NonNull LinearLayout sectionContainer,
      @NonNull Segmented1To10Scale selectorDifficulty, @NonNull ImageButton subTimeButton,
      @NonNull Button submitButton, @NonNull LinearLayout thoughtsSection,
      @NonNull ThrobberBinding throbber, @NonNull TextView timeCompletedText,
      @NonNull LinearLayout timeSection, @NonNull ToolbarBinding toolbarLayout,
      @NonNull WhenCardView whenSection) {
    // Plain assignments only: no listeners, no text and no visibility changes are applied here.
    // Any setup of these views is left to the code that holds the binding.
    this.rootView = rootView;
    this.addTimeButton = addTimeButton;
    this.autotext = autotext;
    this.challengeLikeEdit = challengeLikeEdit;
    this.challengeLikeSection = challengeLikeSection;
    this.describeEdit = describeEdit;
    this.describeSection = describeSection;
    this.difficultySection = difficultySection;
    this.distressExplanationEdit = distressExplanationEdit;
    this.distressExplanationSection = distressExplanationSection;
    this.distressHighValue = distressHighValue;
    this.distressLowValue = distressLowValue;
    this.distressScale = distressScale;
    this.distressScaleSection = distressScaleSection;
    this.doItNo = doItNo;
    this.doItPartially = doItPartially;
    this.doItSection = doItSection;
    this.doItSelector = doItSelector;
    this.doItYes = doItYes;
    this.editThoughts = editThoughts;
    this.feelingsAfterButton = feelingsAfterButton;
    this.feelingsAfterSection = feelingsAfterSection;
    this.feelingsAfterValueLabel = feelingsAfterValueLabel;
    this.feelingsDuringButton = feelingsDuringButton;
    this.feelingsDuringSection = feelingsDuringSection;
    this.feelingsDuringValueLabel = feelingsDuringValueLabel;
    this.foodFeelLikeEdit = foodFeelLikeEdit;
    this.foodFeelsLikeSection = foodFeelsLikeSection;
    this.foodLookLikeEdit = foodLookLikeEdit;
    this.foodLooksLikeSection = foodLooksLikeSection;
    this.foodNameEdit = foodNameEdit;
    this.foodNameSection = foodNameSection;
    this.foodSmellLikeEdit = foodSmellLikeEdit;
    this.foodSmellsLikeSection = foodSmellsLikeSection;
    this.foodTastesLikeEdit = foodTastesLikeEdit;
    this.foodTastesLikeSection = foodTastesLikeSection;
    this.foodTextureEdit = foodTextureEdit;
    this.foodTextureSection = foodTextureSection;
    this.hungerAfterScale = hungerAfterScale;
    this.hungerAfterSection = hungerAfterSection;
    this.hungerBeforeScale = hungerBeforeScale;
    this.hungerBeforeSection = hungerBeforeSection;
    this.physicalSensationsContainer = physicalSensationsContainer;
    this.physicalSensationsSection = physicalSensationsSection;
    this.postLogLayout = postLogLayout;
    this.reasonNotEdit = reasonNotEdit;
    this.reasonNotSection = reasonNotSection;
    this.scrollView = scrollView;
    this.sectionContainer = sectionContainer;
    this.selectorDifficulty = selectorDifficulty;
    this.subTimeButton = subTimeButton;
    this.submitButton = submitButton;
    this.thoughtsSection = thoughtsSection;
    this.throbber = throbber;
    this.timeCompletedText = timeCompletedText;
    this.timeSection = timeSection;
    this.toolbarLayout = toolbarLayout;
    this.whenSection = whenSection;
  }

  /**
   * Implements ViewBinding.getRoot with a narrower return type. It gives back the same
   * RelativeLayout object that was passed to bind, which is what an activity would hand to
   * setContentView.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching. With a null parent, LayoutInflater
   * cannot make layout params for the root from its layout_ attributes.
   */
  @NonNull
  public static ActivityFoodExposureLogEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent may be null only when attachToParent is false. If attachToParent is true and parent
   * is null, parent.addView throws a NullPointerException after the layout has already been
   * inflated.
   */
  @NonNull
  public static ActivityFoodExposureLogEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can make fitting layout params for the root, but
    // attaching is always left off here. That way inflate returns the layout root itself; with
    // attachToRoot true it would return the parent instead. Attaching is then done by hand below.
    View root = inflater.inflate(R.layout.activity_food_exposure_log_entry, parent, false);
    // The root is added to the parent before binding. A missing view therefore throws only after
    // the tree has already been attached to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // All checking of the inflated tree happens in bind. Both inflate paths share the same
    // missing-view behavior as a direct bind call.
    return bind(root);
  }

  /**
   * rootView must be the root of this layout, or a tree with the same ids whose top view is a
   * RelativeLayout. findViewById searches rootView and all its descendants. If the same id occurs
   * more than once, whichever match findViewById returns is bound. A root of another class passes
   * every lookup and then fails with ClassCastException at the constructor call.
   */
  @NonNull
  public static ActivityFoodExposureLogEntryBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id kept for the error message.
    int id;
    // The labeled block works as a single exit for failures. The only way to leave it normally is
    // the return at its end, so code placed after the block runs only on a missing view.
    missingId: {
      // id is always assigned before each lookup. This keeps it pointing at the view being
      // searched, so the error below names the exact id that failed. Reordering these two lines
      // for any view would make the message name the previous id.
      id = R.id.addTimeButton;
      // findViewById is generic, so the result is cast to ImageButton when it is assigned. A view
      // that has this id but is of an unrelated class fails here with ClassCastException instead
      // of reaching the missingId path.
      ImageButton addTimeButton = rootView.findViewById(id);
      if (addTimeButton == null) {
        break missingId;
      }

      id = R.id.autotext;
      AutoCompleteTextView autotext = rootView.findViewById(id);
      if (autotext == null) {
        break missingId;
      }

      id = R.id.challengeLikeEdit;
      EditText challengeLikeEdit = rootView.findViewById(id);
      if (challengeLikeEdit == null) {
        break missingId;
      }

      id = R.id.challengeLikeSection;
      LinearLayout challengeLikeSection = rootView.findViewById(id);
      if (challengeLikeSection == null) {
        break missingId;
      }

      id = R.id.describeEdit;
      EditText describeEdit = rootView.findViewById(id);
      if (describeEdit == null) {
        break missingId;
      }

      id = R.id.describeSection;
      LinearLayout describeSection = rootView.findViewById(id);
      if (describeSection == null) {
        break missingId;
      }

      id = R.id.difficultySection;
      LinearLayout difficultySection = rootView.findViewById(id);
      if (difficultySection == null) {
        break missingId;
      }

      id = R.id.distressExplanationEdit;
      EditText distressExplanationEdit = rootView.findViewById(id);
      if (distressExplanationEdit == null) {
        break missingId;
      }

      id = R.id.distressExplanationSection;
      LinearLayout distressExplanationSection = rootView.findViewById(id);
      if (distressExplanationSection == null) {
        break missingId;
      }

      id = R.id.distress_high_value;
      TextView distressHighValue = rootView.findViewById(id);
      if (distressHighValue == null) {
        break missingId;
      }

      id = R.id.distress_low_value;
      TextView distressLowValue = rootView.findViewById(id);
      if (distressLowValue == null) {
        break missingId;
      }

      // Typed as the project's Segmented1To10Scale. The same cast rule applies, so the layout must
      // hold that class, or a subclass, under distress_scale.
      id = R.id.distress_scale;
      Segmented1To10Scale distressScale = rootView.findViewById(id);
      if (distressScale == null) {
        break missingId;
      }

      id = R.id.distressScaleSection;
      LinearLayout distressScaleSection = rootView.findViewById(id);
      if (distressScaleSection == null) {
        break missingId;
      }

      id = R.id.doIt_no;
      RadioButton doItNo = rootView.findViewById(id);
      if (doItNo == null) {
        break missingId;
      }

      id = R.id.doIt_partially;
      RadioButton doItPartially = rootView.findViewById(id);
      if (doItPartially == null) {
        break missingId;
      }

      id = R.id.doItSection;
      LinearLayout doItSection = rootView.findViewById(id);
      if (doItSection == null) {
        break missingId;
      }

      id = R.id.doItSelector;
      // The yes, no and partially radio buttons are each looked up by their own id. Nothing here
      // ties them to doItSelector; that grouping, if any, comes from the layout.
      SegmentedGroup doItSelector = rootView.findViewById(id);
      if (doItSelector == null) {
        break missingId;
      }

      id = R.id.doIt_yes;
      RadioButton doItYes = rootView.findViewById(id);
      if (doItYes == null) {
        break missingId;
      }

      id = R.id.edit_thoughts;
      EditText editThoughts = rootView.findViewById(id);
      if (editThoughts == null) {
        break missingId;
      }

      id = R.id.feelingsAfterButton;
      Button feelingsAfterButton = rootView.findViewById(id);
      if (feelingsAfterButton == null) {
        break missingId;
      }

      id = R.id.feelingsAfterSection;
      LinearLayout feelingsAfterSection = rootView.findViewById(id);
      if (feelingsAfterSection == null) {
        break missingId;
      }

      id = R.id.feelingsAfterValueLabel;
      TextView feelingsAfterValueLabel = rootView.findViewById(id);
      if (feelingsAfterValueLabel == null) {
        break missingId;
      }

      id = R.id.feelingsDuringButton;
      Button feelingsDuringButton = rootView.findViewById(id);
      if (feelingsDuringButton == null) {
        break missingId;
      }

      id = R.id.feelingsDuringSection;
      LinearLayout feelingsDuringSection = rootView.findViewById(id);
      if (feelingsDuringSection == null) {
        break missingId;
      }

      id = R.id.feelingsDuringValueLabel;
      TextView feelingsDuringValueLabel = rootView.findViewById(id);
      if (feelingsDuringValueLabel == null) {
        break missingId;
      }

      id = R.id.foodFeelLikeEdit;
      MaterialEditText foodFeelLikeEdit = rootView.findViewById(id);
      if (foodFeelLikeEdit == null) {
        break missingId;
      }

      id = R.id.foodFeelsLikeSection;
      LinearLayout foodFeelsLikeSection = rootView.findViewById(id);
      if (foodFeelsLikeSection == null) {
        break missingId;
      }

      id = R.id.foodLookLikeEdit;
      MaterialEditText foodLookLikeEdit = rootView.findViewById(id);
      if (foodLookLikeEdit == null) {
        break missingId;
      }

      id = R.id.foodLooksLikeSection;
      LinearLayout foodLooksLikeSection = rootView.findViewById(id);
      if (foodLooksLikeSection == null) {
        break missingId;
      }

      id = R.id.foodNameEdit;
      EditText foodNameEdit = rootView.findViewById(id);
      if (foodNameEdit == null) {
        break missingId;
      }

      id = R.id.foodNameSection;
      LinearLayout foodNameSection = rootView.findViewById(id);
      if (foodNameSection == null) {
        break missingId;
      }

      id = R.id.foodSmellLikeEdit;
      MaterialEditText foodSmellLikeEdit = rootView.findViewById(id);
      if (foodSmellLikeEdit == null) {
        break missingId;
      }

      id = R.id.foodSmellsLikeSection;
      LinearLayout foodSmellsLikeSection = rootView.findViewById(id);
      if (foodSmellsLikeSection == null) {
        break missingId;
      }

      id = R.id.foodTastesLikeEdit;
      MaterialEditText foodTastesLikeEdit = rootView.findViewById(id);
      if (foodTastesLikeEdit == null) {
        break missingId;
      }

      id = R.id.foodTastesLikeSection;
      LinearLayout foodTastesLikeSection = rootView.findViewById(id);
      if (foodTastesLikeSection == null) {
        break missingId;
      }

      id = R.id.foodTextureEdit;
      MaterialEditText foodTextureEdit = rootView.findViewById(id);
      if (foodTextureEdit == null) {
        break missingId;
      }

      id = R.id.foodTextureSection;
      LinearLayout foodTextureSection = rootView.findViewById(id);
      if (foodTextureSection == null) {
        break missingId;
      }

      // hunger_after_scale and hunger_before_scale are looked up as separate Segmented1To10Scale
      // views. Each one is checked on its own, so either can be the one reported missing.
      id = R.id.hunger_after_scale;
      Segmented1To10Scale hungerAfterScale = rootView.findViewById(id);
      if (hungerAfterScale == null) {
        break missingId;
      }

      id = R.id.hungerAfterSection;
      LinearLayout hungerAfterSection = rootView.findViewById(id);
      if (hungerAfterSection == null) {
        break missingId;
      }

      id = R.id.hunger_before_scale;
      Segmented1To10Scale hungerBeforeScale = rootView.findViewById(id);
      if (hungerBeforeScale == null) {
        break missingId;
      }

      id = R.id.hungerBeforeSection;
      LinearLayout hungerBeforeSection = rootView.findViewById(id);
      if (hungerBeforeSection == null) {
        break missingId;
      }

      id = R.id.physical_sensations_container;
      LinearLayout physicalSensationsContainer = rootView.findViewById(id);
      if (physicalSensationsContainer == null) {
        break missingId;
      }

      id = R.id.physicalSensationsSection;
      LinearLayout physicalSensationsSection = rootView.findViewById(id);
      if (physicalSensationsSection == null) {
        break missingId;
      }

      // An included layout is looked up as a plain View because only its root id matters here. Its
      // content is checked by the nested binding on the next step.
      id = R.id.post_log_layout;
      View postLogLayout = rootView.findViewById(id);
      if (postLogLayout == null) {
        break missingId;
      }
      // The nested bind runs immediately, before the lookups after it. Whatever it throws ends
      // this bind as well, and the later views are never searched.
      PostLogBinding binding_postLogLayout = PostLogBinding.bind(postLogLayout);

      id = R.id.reasonNotEdit;
      EditText reasonNotEdit = rootView.findViewById(id);
      if (reasonNotEdit == null) {
        break missingId;
      }

      id = R.id.reasonNotSection;
      LinearLayout reasonNotSection = rootView.findViewById(id);
      if (reasonNotSection == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sectionContainer;
      LinearLayout sectionContainer = rootView.findViewById(id);
      if (sectionContainer == null) {
        break missingId;
      }

      id = R.id.selector_difficulty;
      Segmented1To10Scale selectorDifficulty = rootView.findViewById(id);
      if (selectorDifficulty == null) {
        break missingId;
      }

      id = R.id.subTimeButton;
      ImageButton subTimeButton = rootView.findViewById(id);
      if (subTimeButton == null) {
        break missingId;
      }

      id = R.id.submitButton;
      Button submitButton = rootView.findViewById(id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.thoughtsSection;
      LinearLayout thoughtsSection = rootView.findViewById(id);
      if (thoughtsSection == null) {
        break missingId;
      }

      id = R.id.throbber;
      View throbber = rootView.findViewById(id);
      if (throbber == null) {
        break missingId;
      }
      // The local variable throbber is the raw View, and binding_throbber is the wrapper. Only the
      // wrapper is passed to the constructor and stored in the throbber field.
      ThrobberBinding binding_throbber = ThrobberBinding.bind(throbber);

      id = R.id.timeCompletedText;
      TextView timeCompletedText = rootView.findViewById(id);
      if (timeCompletedText == null) {
        break missingId;
      }

      id = R.id.timeSection;
      LinearLayout timeSection = rootView.findViewById(id);
      if (timeSection == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // As with the other two includes, the local name keeps the binding_ prefix so it does not
      // clash with the View variable holding the same id.
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      // Last lookup in the order. If every view is present, control falls through to the return
      // with all locals definitely assigned.
      id = R.id.when_section;
      WhenCardView whenSection = rootView.findViewById(id);
      if (whenSection == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after every lookup has succeeded. A wrong root
      // class is therefore reported after all views are found, never before a missing view is.
      return new ActivityFoodExposureLogEntryBinding((RelativeLayout) rootView, addTimeButton,
          autotext, challengeLikeEdit, challengeLikeSection, describeEdit, describeSection,
          difficultySection, distressExplanationEdit, distressExplanationSection, distressHighValue,
          distressLowValue, distressScale, distressScaleSection, doItNo, doItPartially, doItSection,
          doItSelector, doItYes, editThoughts, feelingsAfterButton, feelingsAfterSection,
          feelingsAfterValueLabel, feelingsDuringButton, feelingsDuringSection,
          feelingsDuringValueLabel, foodFeelLikeEdit, foodFeelsLikeSection, foodLookLikeEdit,
          foodLooksLikeSection, foodNameEdit, foodNameSection, foodSmellLikeEdit,
          foodSmellsLikeSection, foodTastesLikeEdit, foodTastesLikeSection, foodTextureEdit,
          foodTextureSection, hungerAfterScale, hungerAfterSection, hungerBeforeScale,
          hungerBeforeSection, physicalSensationsContainer, physicalSensationsSection,
          binding_postLogLayout, reasonNotEdit, reasonNotSection, scrollView, sectionContainer,
          selectorDifficulty, subTimeButton, submitButton, thoughtsSection, binding_throbber,
          timeCompletedText, timeSection, binding_toolbarLayout, whenSection);
    }
    // Reached only through a break, since the block above otherwise returns. id still holds the
    // last value assigned, which is the first id in lookup order that had no view. getResourceName
    // gives the full name, for example "com.teldatia:id/autotext" when autotext is the one
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException, not as a custom exception type. Callers
    // that want to catch a broken layout must catch NullPointerException from bind or inflate. For
    // example, if autotext is missing, id stays R.id.autotext and the message ends with that
    // view's full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
