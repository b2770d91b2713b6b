/*
 * Holds typed references to the views of the activity_refusal_log_entry layout, so callers use
 * fields instead of repeated lookups. Either inflate overload builds the layout and hands its root
 * to bind. bind finds each required id beneath that root and wraps the included throbber and
 * toolbar sections in their own binding objects. Only then does it call the private constructor.
 * Because bind is the only path to the constructor, a returned instance has every field set. A
 * layout lacking any id yields a NullPointerException naming that id, never a partly filled
 * binding.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

import info.hoang8f.android.segmented.SegmentedGroup;

/**
 * Implements ViewBinding so generic code can ask any binding for its root; all view fields are
 * public and final, read directly and never reassigned after bind.
 */
public final class ActivityRefusalLogEntryBinding implements ViewBinding {
  /**
   * Top of the inflated tree; bind casts it to RelativeLayout, so a layout with another root type
   * fails there with ClassCastException rather than with the missing-view error.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button activityButton;

  @NonNull
  public final EditText activityOtherEdit;

  @NonNull
  public final LinearLayout activitySection;

  @NonNull
  public final TextView activityValueLabel;

  @NonNull
  public final AutoCompleteTextView autotext;

  @NonNull
  public final LinearLayout didRewardSelfSection;

  @NonNull
  public final SegmentedGroup didRewardSelfYesNoSegmented;

  /**
   * This field and the next are bound from ids ending in _No and _Yes; the field names drop the
   * underscore, so search the layout for the underscored form.
   */
  @NonNull
  public final RadioButton didRewardSelfYesNoSegmentedNo;

  @NonNull
  public final RadioButton didRewardSelfYesNoSegmentedYes;

  /**
   * The CheckboxContainer fields are LinearLayouts, not checkboxes; the binding holds no reference
   * to any individual checkbox inside them.
   */
  @NonNull
  public final LinearLayout drewStrengthFromCheckboxContainer;

  @NonNull
  public final EditText drewStrengthFromOtherEdit;

  @NonNull
  public final LinearLayout drewStrengthFromSection;

  @NonNull
  public final LinearLayout feelingsAfterMomentCheckboxContainer;

  @NonNull
  public final EditText feelingsAfterMomentOtherEdit;

  @NonNull
  public final LinearLayout feelingsAfterMomentSection;

  @NonNull
  public final LinearLayout feelingsInMomentCheckboxContainer;

  @NonNull
  public final EditText feelingsInMomentOtherEdit;

  @NonNull
  public final LinearLayout feelingsInMomentSection;

  @NonNull
  public final LinearLayout howHardToRefuseSection;

  /**
   * This group and howProudSegmented are bound only as groups; no field points at their buttons,
   * unlike the did-reward-self group whose Yes and No buttons are bound separately.
   */
  @NonNull
  public final SegmentedGroup howHardToRefuseSegmented;

  @NonNull
  public final LinearLayout howProudSection;

  @NonNull
  public final SegmentedGroup howProudSegmented;

  @NonNull
  public final EditText howRewardedSelfEdit;

  @NonNull
  public final Button locationButton;

  @NonNull
  public final EditText locationOtherEdit;

  @NonNull
  public final LinearLayout locationSection;

  @NonNull
  public final TextView locationValueLabel;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout sectionContainer;

  /**
   * The three selector RadioButtons are bound one by one, in addition to whenSelector, so callers
   * can reach each button without going through the group.
   */
  @NonNull
  public final RadioButton selectorEarlierToday;

  @NonNull
  public final RadioButton selectorJustNow;

  @NonNull
  public final RadioButton selectorPreviousDay;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final EditText thoughts;

  @NonNull
  public final LinearLayout thoughtsSection;

  /**
   * Not a view but the binding of the included throbber section, built in bind from the View found
   * under R.id.throbber; its widgets are reached through this object.
   */
  @NonNull
  public final ThrobberBinding throbber;

  /**
   * Same shape as throbber: wraps the View found under R.id.toolbar_layout, the snake-case id
   * behind this camel-case field name.
   */
  @NonNull
  public final ToolbarBinding toolbarLayout;

  @NonNull
  public final LinearLayout verbalRefusalLanguageCheckboxContainer;

  @NonNull
  public final EditText verbalRefusalLanguageOtherEdit;

  @NonNull
  public final LinearLayout verbalRefusalLanguageSection;

  @NonNull
  public final Button whenButton;

  @NonNull
  public final SegmentedGroup whenSelector;

  @NonNull
  public final LinearLayout whoWithMultiSection;

  @NonNull
  public final Button whoWithMultiSelectButton;

  @NonNull
  public final TextView whoWithMultiValueLabel;

  private ActivityRefusalLogEntryBinding(@NonNull RelativeLayout rootView,
      @NonNull Button activityButton, @NonNull EditText activityOtherEdit,
      @NonNull LinearLayout activitySection, @NonNull TextView activityValueLabel,
      @NonNull AutoCompleteTextView autotext, @NonNull LinearLayout didRewardSelfSection,
      @NonNull SegmentedGroup didRewardSelfYesNoSegmented,
      @NonNull RadioButton didRewardSelfYesNoSegmentedNo,
      @NonNull RadioButton didRewardSelfYesNoSegmentedYes,
      @NonNull LinearLayout drewStrengthFromCheckboxContainer,
      @NonNull EditText drewStrengthFromOtherEdit, @NonNull LinearLayout drewStrengthFromSection,
      @NonNull LinearLayout feelingsAfterMomentCheckboxContainer,
      @NonNull EditText feelingsAfterMomentOtherEdit,
      @NonNull LinearLayout feelingsAfterMomentSection,
      @NonNull LinearLayout feelingsInMomentCheckboxContainer,
      @NonNull EditText feelingsInMomentOtherEdit, @NonNull LinearLayout feelingsInMomentSection,
      @NonNull LinearLayout howHardToRefuseSection,
      @NonNull SegmentedGroup howHardToRefuseSegmented, @NonNull LinearLayout howProudSection,
      @NonNull SegmentedGroup howProudSegmented, @NonNull EditText howRewardedSelfEdit,
      @NonNull Button locationButton, @NonNull EditText locationOtherEdit,
      @NonNull LinearLayout locationSection, @NonNull TextView locationValueLabel,
      @NonNull ScrollView scrollView, @NonNull LinearLayout sectionContainer,
      @NonNull RadioButton selectorEarlierToday, @NonNull RadioButton selectorJustNow,
      @NonNull RadioButton selectorPreviousDay, @NonNull Button submitButton,
      @NonNull EditText thoughts, @NonNull LinearLayout thoughtsSection,
      @NonNull ThrobberBinding throbber, @NonNull ToolbarBinding toolbarLayout,
      @NonNull LinearLayout verbalRefusalLanguageCheckboxContainer,
      @NonNull EditText verbalRefusalLanguageOtherEdit,
      @NonNull LinearLayout verbalRefusalLanguageSection, @NonNull Button whenButton,
      @NonNull SegmentedGroup whenSelector, @NonNull LinearLayout whoWithMultiSection,
      @NonNull Button whoWithMultiSelectButton, @NonNull TextView whoWithMultiValueLabel) {
    // One-to-one copy whose parameter order must match the call in bind; many neighbours share a
    // type, so swapping two arguments there would still compile and bind the wrong widget.
    this.rootView = rootView;
    this.activityButton = activityButton;
    this.activityOtherEdit = activityOtherEdit;
    this.activitySection = activitySection;
    this.activityValueLabel = activityValueLabel;
    this.autotext = autotext;
    this.didRewardSelfSection = didRewardSelfSection;
    this.didRewardSelfYesNoSegmented = didRewardSelfYesNoSegmented;
    this.didRewardSelfYesNoSegmentedNo = didRewardSelfYesNoSegmentedNo;
    this.didRewardSelfYesNoSegmentedYes = didRewardSelfYesNoSegmentedYes;
    this.drewStrengthFromCheckboxContainer = drewStrengthFromCheckboxContainer;
    this.drewStrengthFromOtherEdit = drewStrengthFromOtherEdit;
    this.drewStrengthFromSection = drewStrengthFromSection;
    this.feelingsAfterMomentCheckboxContainer = feelingsAfterMomentCheckboxContainer;
    this.feelingsAfterMomentOtherEdit = feelingsAfterMomentOtherEdit;
    this.feelingsAfterMomentSection = feelingsAfterMomentSection;
    this.feelingsInMomentCheckboxContainer = feelingsInMomentCheckboxContainer;
    this.feelingsInMomentOtherEdit = feelingsInMomentOtherEdit;
    this.feelingsInMomentSection = feelingsInMomentSection;
    this.howHardToRefuseSection = howHardToRefuseSection;
    this.howHardToRefuseSegmented = howHardToRefuseSegmented;
    this.howProudSection = howProudSection;
    this.howProudSegmented = howProudSegmented;
    this.howRewardedSelfEdit = howRewardedSelfEdit;
    this.locationButton = locationButton;
    this.locationOtherEdit = locationOtherEdit;
    this.locationSection = locationSection;
    this.locationValueLabel = locationValueLabel;
    this.scrollView = scrollView;
    this.sectionContainer = sectionContainer;
    this.selectorEarlierToday = selectorEarlierToday;
    this.selectorJustNow = selectorJustNow;
    this.selectorPreviousDay = selectorPreviousDay;
    this.submitButton = submitButton;
    this.thoughts = thoughts;
    this.thoughtsSection = thoughtsSection;
    this.throbber = throbber;
    this.toolbarLayout = toolbarLayout;
    this.verbalRefusalLanguageCheckboxContainer = verbalRefusalLanguageCheckboxContainer;
    this.verbalRefusalLanguageOtherEdit = verbalRefusalLanguageOtherEdit;
    this.verbalRefusalLanguageSection = verbalRefusalLanguageSection;
    this.whenButton = whenButton;
    this.whenSelector = whenSelector;
    this.whoWithMultiSection = whoWithMultiSection;
    this.whoWithMultiSelectButton = whoWithMultiSelectButton;
    this.whoWithMultiValueLabel = whoWithMultiValueLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view passed to bind, typed as RelativeLayout rather than View so callers
    // need no cast.
    return rootView;
  }

  /**
   * Form with no parent: the root gets no layout params from a container and is not attached, so
   * the caller places the returned root itself.
   */
  @NonNull
  public static ActivityRefusalLogEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false, so the attach branch below is skipped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRefusalLogEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout params from the
    // parent while still returning this layout's own root, which bind needs; with true it would
    // return the parent instead.
    View root = inflater.inflate(R.layout.activity_refusal_log_entry, parent, false);
    if (attachToParent) {
      // Attachment happens here after inflation; addView without an index places the root as the
      // parent's last child.
      parent.addView(root);
    }
    // bind searches only the subtree under root, whether or not it was just attached.
    return bind(root);
  }

  /**
   * Also usable on a root inflated elsewhere; it inflates nothing and only searches rootView and
   * its descendants with findViewById.
   */
  @NonNull
  public static ActivityRefusalLogEntryBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing leaves the block with its id.
    int id;
    // The labelled block lets each failed check jump straight to the error code below with id
    // still set; its end is a return, so the code after it runs only through such a break.
    missingId: {
      // Checks run in this fixed order, so when several ids are absent only the first is reported:
      // with both locationButton and submitButton missing, the message names locationButton.
      id = R.id.activityButton;
      Button activityButton = rootView.findViewById(id);
      if (activityButton == null) {
        break missingId;
      }

      id = R.id.activityOtherEdit;
      EditText activityOtherEdit = rootView.findViewById(id);
      if (activityOtherEdit == null) {
        break missingId;
      }

      id = R.id.activitySection;
      LinearLayout activitySection = rootView.findViewById(id);
      if (activitySection == null) {
        break missingId;
      }

      id = R.id.activityValueLabel;
      TextView activityValueLabel = rootView.findViewById(id);
      if (activityValueLabel == null) {
        break missingId;
      }

      id = R.id.autotext;
      AutoCompleteTextView autotext = rootView.findViewById(id);
      if (autotext == null) {
        break missingId;
      }

      id = R.id.didRewardSelfSection;
      LinearLayout didRewardSelfSection = rootView.findViewById(id);
      if (didRewardSelfSection == null) {
        break missingId;
      }

      id = R.id.didRewardSelfYesNoSegmented;
      SegmentedGroup didRewardSelfYesNoSegmented = rootView.findViewById(id);
      if (didRewardSelfYesNoSegmented == null) {
        break missingId;
      }

      // The resource id keeps its underscore while the local variable does not.
      id = R.id.didRewardSelfYesNoSegmented_No;
      RadioButton didRewardSelfYesNoSegmentedNo = rootView.findViewById(id);
      if (didRewardSelfYesNoSegmentedNo == null) {
        break missingId;
      }

      id = R.id.didRewardSelfYesNoSegmented_Yes;
      RadioButton didRewardSelfYesNoSegmentedYes = rootView.findViewById(id);
      if (didRewardSelfYesNoSegmentedYes == null) {
        break missingId;
      }

      id = R.id.drewStrengthFromCheckboxContainer;
      LinearLayout drewStrengthFromCheckboxContainer = rootView.findViewById(id);
      if (drewStrengthFromCheckboxContainer == null) {
        break missingId;
      }

      id = R.id.drewStrengthFromOtherEdit;
      EditText drewStrengthFromOtherEdit = rootView.findViewById(id);
      if (drewStrengthFromOtherEdit == null) {
        break missingId;
      }

      id = R.id.drewStrengthFromSection;
      LinearLayout drewStrengthFromSection = rootView.findViewById(id);
      if (drewStrengthFromSection == null) {
        break missingId;
      }

      id = R.id.feelingsAfterMomentCheckboxContainer;
      LinearLayout feelingsAfterMomentCheckboxContainer = rootView.findViewById(id);
      if (feelingsAfterMomentCheckboxContainer == null) {
        break missingId;
      }

      id = R.id.feelingsAfterMomentOtherEdit;
      EditText feelingsAfterMomentOtherEdit = rootView.findViewById(id);
      if (feelingsAfterMomentOtherEdit == null) {
        break missingId;
      }

      id = R.id.feelingsAfterMomentSection;
      LinearLayout feelingsAfterMomentSection = rootView.findViewById(id);
      if (feelingsAfterMomentSection == null) {
        break missingId;
      }

      id = R.id.feelingsInMomentCheckboxContainer;
      LinearLayout feelingsInMomentCheckboxContainer = rootView.findViewById(id);
      if (feelingsInMomentCheckboxContainer == null) {
        break missingId;
      }

      id = R.id.feelingsInMomentOtherEdit;
      EditText feelingsInMomentOtherEdit = rootView.findViewById(id);
      if (feelingsInMomentOtherEdit == null) {
        break missingId;
      }

      id = R.id.feelingsInMomentSection;
      LinearLayout feelingsInMomentSection = rootView.findViewById(id);
      if (feelingsInMomentSection == null) {
        break missingId;
      }

      id = R.id.howHardToRefuseSection;
      LinearLayout howHardToRefuseSection = rootView.findViewById(id);
      if (howHardToRefuseSection == null) {
        break missingId;
      }

      id = R.id.howHardToRefuseSegmented;
      SegmentedGroup howHardToRefuseSegmented = rootView.findViewById(id);
      if (howHardToRefuseSegmented == null) {
        break missingId;
      }

      id = R.id.howProudSection;
      LinearLayout howProudSection = rootView.findViewById(id);
      if (howProudSection == null) {
        break missingId;
      }

      id = R.id.howProudSegmented;
      SegmentedGroup howProudSegmented = rootView.findViewById(id);
      if (howProudSegmented == null) {
        break missingId;
      }

      id = R.id.howRewardedSelfEdit;
      EditText howRewardedSelfEdit = rootView.findViewById(id);
      if (howRewardedSelfEdit == null) {
        break missingId;
      }

      id = R.id.locationButton;
      Button locationButton = rootView.findViewById(id);
      if (locationButton == null) {
        break missingId;
      }

      id = R.id.locationOtherEdit;
      EditText locationOtherEdit = rootView.findViewById(id);
      if (locationOtherEdit == null) {
        break missingId;
      }

      id = R.id.locationSection;
      LinearLayout locationSection = rootView.findViewById(id);
      if (locationSection == null) {
        break missingId;
      }

      id = R.id.locationValueLabel;
      TextView locationValueLabel = rootView.findViewById(id);
      if (locationValueLabel == null) {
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

      id = R.id.selectorEarlierToday;
      RadioButton selectorEarlierToday = rootView.findViewById(id);
      if (selectorEarlierToday == null) {
        break missingId;
      }

      id = R.id.selectorJustNow;
      RadioButton selectorJustNow = rootView.findViewById(id);
      if (selectorJustNow == null) {
        break missingId;
      }

      id = R.id.selectorPreviousDay;
      RadioButton selectorPreviousDay = rootView.findViewById(id);
      if (selectorPreviousDay == null) {
        break missingId;
      }

      id = R.id.submitButton;
      Button submitButton = rootView.findViewById(id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.thoughts;
      EditText thoughts = rootView.findViewById(id);
      if (thoughts == null) {
        break missingId;
      }

      id = R.id.thoughtsSection;
      LinearLayout thoughtsSection = rootView.findViewById(id);
      if (thoughtsSection == null) {
        break missingId;
      }

      id = R.id.throbber;
      // Looked up as a plain View because the include is wrapped separately; the null check comes
      // first so a missing include is reported under R.id.throbber like any other view.
      View throbber = rootView.findViewById(id);
      if (throbber == null) {
        break missingId;
      }
      // The nested binding, not the raw View, is what the constructor stores in the throbber
      // field.
      ThrobberBinding binding_throbber = ThrobberBinding.bind(throbber);

      id = R.id.toolbar_layout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // Same include pattern as throbber: the constructor receives the ToolbarBinding built here.
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      id = R.id.verbalRefusalLanguageCheckboxContainer;
      LinearLayout verbalRefusalLanguageCheckboxContainer = rootView.findViewById(id);
      if (verbalRefusalLanguageCheckboxContainer == null) {
        break missingId;
      }

      id = R.id.verbalRefusalLanguageOtherEdit;
      EditText verbalRefusalLanguageOtherEdit = rootView.findViewById(id);
      if (verbalRefusalLanguageOtherEdit == null) {
        break missingId;
      }

      id = R.id.verbalRefusalLanguageSection;
      LinearLayout verbalRefusalLanguageSection = rootView.findViewById(id);
      if (verbalRefusalLanguageSection == null) {
        break missingId;
      }

      id = R.id.whenButton;
      Button whenButton = rootView.findViewById(id);
      if (whenButton == null) {
        break missingId;
      }

      id = R.id.whenSelector;
      SegmentedGroup whenSelector = rootView.findViewById(id);
      if (whenSelector == null) {
        break missingId;
      }

      id = R.id.whoWithMultiSection;
      LinearLayout whoWithMultiSection = rootView.findViewById(id);
      if (whoWithMultiSection == null) {
        break missingId;
      }

      id = R.id.whoWithMultiSelectButton;
      Button whoWithMultiSelectButton = rootView.findViewById(id);
      if (whoWithMultiSelectButton == null) {
        break missingId;
      }

      id = R.id.whoWithMultiValueLabel;
      TextView whoWithMultiValueLabel = rootView.findViewById(id);
      if (whoWithMultiValueLabel == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded; the cast assumes the layout's top element
      // is a RelativeLayout.
      return new ActivityRefusalLogEntryBinding((RelativeLayout) rootView, activityButton,
          activityOtherEdit, activitySection, activityValueLabel, autotext, didRewardSelfSection,
          didRewardSelfYesNoSegmented, didRewardSelfYesNoSegmentedNo, didRewardSelfYesNoSegmentedYes,
          drewStrengthFromCheckboxContainer, drewStrengthFromOtherEdit, drewStrengthFromSection,
          feelingsAfterMomentCheckboxContainer, feelingsAfterMomentOtherEdit,
          feelingsAfterMomentSection, feelingsInMomentCheckboxContainer, feelingsInMomentOtherEdit,
          feelingsInMomentSection, howHardToRefuseSection, howHardToRefuseSegmented, howProudSection,
          howProudSegmented, howRewardedSelfEdit, locationButton, locationOtherEdit, locationSection,
          locationValueLabel, scrollView, sectionContainer, selectorEarlierToday, selectorJustNow,
          selectorPreviousDay, submitButton, thoughts, thoughtsSection, binding_throbber,
          binding_toolbarLayout, verbalRefusalLanguageCheckboxContainer,
          verbalRefusalLanguageOtherEdit, verbalRefusalLanguageSection, whenButton, whenSelector,
          whoWithMultiSection, whoWithMultiSelectButton, whoWithMultiValueLabel);
    }
    // Only reached by a break, so id is the one whose lookup returned null; getResourceName turns
    // that integer into its package:type/name form for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException with the resource name appended, for example
    // a missing whenButton gives a message ending in id/whenButton.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
