/*
 * Collects typed references to every view in the activity_triggered_log_entry layout so a screen
 * can use them without looking each one up again. Callers either use inflate, which builds the
 * view tree from that layout and passes its root to bind, or call bind directly on a tree they
 * already have. bind looks up each view by id in a fixed order. At the first id it cannot find, it
 * throws a NullPointerException naming that id's resource; only when every lookup succeeds does it
 * call the private constructor, which stores the results in final fields. The three included
 * sub-layouts are wrapped in their own binding objects (PostLogBinding, ThrobberBinding,
 * ToolbarBinding) instead of being kept as plain views.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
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
import com.teldatia.util.cardview.SafetyPlanStatusCardView;

import info.hoang8f.android.segmented.SegmentedGroup;

/**
 * Implements ViewBinding, so getRoot must return the top view of the layout. Every field is final
 * and is assigned exactly once, in the constructor. Because bind never constructs an instance
 * while any lookup is null, callers can use every field without null checks for as long as they
 * hold the object.
 */
public final class ActivityTriggeredLogEntryBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is typed as RelativeLayout because bind
   * casts the root to that class, so the layout's root element must be a RelativeLayout or bind
   * fails with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This button, the section below and the value label after it are bound independently; nothing
   * here links them, so any wiring between them is up to the caller.
   */
  @NonNull
  public final Button activityButton;

  @NonNull
  public final LinearLayout activitySection;

  @NonNull
  public final TextView activityValueLabel;

  /**
   * Only the view itself is bound; no suggestion adapter or threshold is set here, so a caller
   * that wants completions must attach them.
   */
  @NonNull
  public final AutoCompleteTextView autotext;

  @NonNull
  public final LinearLayout behaviorUrgeSection;

  /**
   * First of eight contributing-factor check boxes. Each is a separate CheckBox, not part of any
   * group, so any combination of them can be checked at once.
   */
  @NonNull
  public final CheckBox cbContributingFactorsAMemory;

  @NonNull
  public final CheckBox cbContributingFactorsAPersonOrPeople;

  @NonNull
  public final CheckBox cbContributingFactorsAPlace;

  @NonNull
  public final CheckBox cbContributingFactorsASituation;

  @NonNull
  public final CheckBox cbContributingFactorsAThing;

  @NonNull
  public final CheckBox cbContributingFactorsAnActivity;

  @NonNull
  public final CheckBox cbContributingFactorsFeelings;

  @NonNull
  public final CheckBox cbContributingFactorsThoughts;

  @NonNull
  public final LinearLayout challengedThinkingSection;

  /**
   * Only the group is bound, not its individual choices, so code reading this answer has to go
   * through the group itself, unlike the yes/no groups further down whose buttons are also
   * exposed.
   */
  @NonNull
  public final SegmentedGroup challengedThinkingSegmented;

  /**
   * First of five check boxes for this section. Like the contributing-factor boxes, they are
   * independent, so several can be checked together.
   */
  @NonNull
  public final CheckBox checkboxExcessiveExercise;

  @NonNull
  public final CheckBox checkboxUrgeBinge;

  @NonNull
  public final CheckBox checkboxUrgePurge;

  @NonNull
  public final CheckBox checkboxUrgeRestrict;

  @NonNull
  public final CheckBox checkboxUseLaxatives;

  @NonNull
  public final LinearLayout contributingFactorsSection;

  /**
   * The group and both of its buttons are bound. Callers can therefore set or test a specific
   * answer directly on the No or Yes button without looking up ids inside the group.
   */
  @NonNull
  public final SegmentedGroup didTriggerWinNoYesSegmented;

  @NonNull
  public final RadioButton didTriggerWinNoYesSegmentedNo;

  @NonNull
  public final RadioButton didTriggerWinNoYesSegmentedYes;

  @NonNull
  public final LinearLayout didTriggerWinSection;

  /**
   * Same yes/no shape as the group above: a group field plus one RadioButton field per answer.
   */
  @NonNull
  public final SegmentedGroup didTrySkillNoYesSegmented;

  @NonNull
  public final RadioButton didTrySkillNoYesSegmentedNo;

  @NonNull
  public final RadioButton didTrySkillNoYesSegmentedYes;

  @NonNull
  public final LinearLayout didTrySkillSection;

  @NonNull
  public final Button feelingsButton;

  @NonNull
  public final LinearLayout feelingsSection;

  @NonNull
  public final TextView feelingsValueLabel;

  @NonNull
  public final Button locationButton;

  @NonNull
  public final LinearLayout locationSection;

  @NonNull
  public final TextView locationValueLabel;

  /**
   * Holds a nested binding rather than a raw view. bind wraps the included layout with
   * PostLogBinding.bind, so its inner views are reached through this object.
   */
  @NonNull
  public final PostLogBinding postLogLayout;

  /**
   * An app-specific view class found by id like the others. The layout element with this id must
   * be of this class, or the assignment inside bind throws a ClassCastException.
   */
  @NonNull
  public final SafetyPlanStatusCardView safetyPlanCardView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout sectionContainer;

  @NonNull
  public final Button selectSkillButton;

  /**
   * These three buttons are looked up separately from whenSelector. They can be checked or read
   * directly, while the group itself is available through whenSelector.
   */
  @NonNull
  public final RadioButton selectorEarlierToday;

  @NonNull
  public final RadioButton selectorJustNow;

  @NonNull
  public final RadioButton selectorPreviousDay;

  @NonNull
  public final TextView skillTextList;

  @NonNull
  public final LinearLayout stillFeelingTriggeredSection;

  @NonNull
  public final SegmentedGroup stillFeelingTriggeredSegmented;

  @NonNull
  public final RadioButton stillFeelingTriggeredSegmentedNo;

  @NonNull
  public final RadioButton stillFeelingTriggeredSegmentedYes;

  @NonNull
  public final LinearLayout strengthSection;

  /**
   * As with challengedThinkingSegmented, only the group is exposed and none of its buttons.
   */
  @NonNull
  public final SegmentedGroup strengthSegmented;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final EditText thoughts;

  @NonNull
  public final LinearLayout thoughtsSection;

  /**
   * A nested binding built from the included view with this id. This field holds the wrapper, not
   * the included view itself.
   */
  @NonNull
  public final ThrobberBinding throbber;

  /**
   * A nested binding for the included toolbar view, built the same way as throbber and
   * postLogLayout.
   */
  @NonNull
  public final ToolbarBinding toolbarLayout;

  @NonNull
  public final EditText triggerNameEdit;

  @NonNull
  public final Button triggerNameHistoryButton;

  @NonNull
  public final LinearLayout triggerNameSection;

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

  @NonNull
  public final TextView whoWithOtherValueLabel;

  @NonNull
  public final LinearLayout whoWithSection;

  /**
   * A four-option group whose Alone, Family, Friends and Other buttons are each bound below, so
   * callers can select or test any one of them directly.
   */
  @NonNull
  public final SegmentedGroup whoWithSegmented;

  @NonNull
  public final RadioButton whoWithSegmentedAlone;

  @NonNull
  public final RadioButton whoWithSegmentedFamily;

  @NonNull
  public final RadioButton whoWithSegmentedFriends;

  @NonNull
  public final RadioButton whoWithSegmentedOther;

  /**
   * Private, so the only way to obtain an instance is through bind or through inflate, which also
   * calls bind. It takes one argument per field, in the same order as the field declarations, and
   * it does no checking because bind has already rejected any missing view.
   */
  private ActivityTriggeredLogEntryBinding(@NonNull RelativeLayout rootView,
      @NonNull Button activityButton, @NonNull LinearLayout activitySection,
      @NonNull TextView activityValueLabel, @NonNull AutoCompleteTextView autotext,
      @NonNull LinearLayout behaviorUrgeSection, @NonNull CheckBox cbContributingFactorsAMemory,
      @NonNull CheckBox cbContributingFactorsAPersonOrPeople,
      @NonNull CheckBox cbContributingFactorsAPlace,
      @NonNull CheckBox cbContributingFactorsASituation,
      @NonNull CheckBox cbContributingFactorsAThing,
      @NonNull CheckBox cbContributingFactorsAnActivity,
      @NonNull CheckBox cbContributingFactorsFeelings, @NonNull CheckBox cbContributingFactorsThoughts,
      @NonNull LinearLayout challengedThinkingSection,
      @NonNull SegmentedGroup challengedThinkingSegmented,
      @NonNull CheckBox checkboxExcessiveExercise, @NonNull CheckBox checkboxUrgeBinge,
      @NonNull CheckBox checkboxUrgePurge, @NonNull CheckBox checkboxUrgeRestrict,
      @NonNull CheckBox checkboxUseLaxatives, @NonNull LinearLayout contributingFactorsSection,
      @NonNull SegmentedGroup didTriggerWinNoYesSegmented,
      @NonNull RadioButton didTriggerWinNoYesSegmentedNo,
      @NonNull RadioButton didTriggerWinNoYesSegmentedYes,
      @NonNull LinearLayout didTriggerWinSection,
      @NonNull SegmentedGroup didTrySkillNoYesSegmented,
      @NonNull RadioButton didTrySkillNoYesSegmentedNo,
      @NonNull RadioButton didTrySkillNoYesSegmentedYes,
      @NonNull LinearLayout didTrySkillSection, @NonNull Button feelingsButton,
      @NonNull LinearLayout feelingsSection, @NonNull TextView feelingsValueLabel,
      @NonNull Button locationButton, @NonNull LinearLayout locationSection,
      @NonNull TextView locationValueLabel, @NonNull PostLogBinding postLogLayout,
      @NonNull SafetyPlanStatusCardView safetyPlanCardView, @NonNull ScrollView scrollView,
      @NonNull LinearLayout sectionContainer, @NonNull Button selectSkillButton,
      @NonNull RadioButton selectorEarlierToday, @NonNull RadioButton selectorJustNow,
      @NonNull RadioButton selectorPreviousDay, @NonNull TextView skillTextList,
      @NonNull LinearLayout stillFeelingTriggeredSection,
      @NonNull SegmentedGroup stillFeelingTriggeredSegmented,
      @NonNull RadioButton stillFeelingTriggeredSegmentedNo,
      @NonNull RadioButton stillFeelingTriggeredSegmentedYes,
      @NonNull LinearLayout strengthSection, @NonNull SegmentedGroup strengthSegmented,
      @NonNull Button submitButton, @NonNull EditText thoughts,
      @NonNull LinearLayout thoughtsSection, @NonNull ThrobberBinding throbber,
      @NonNull ToolbarBinding toolbarLayout, @NonNull EditText triggerNameEdit,
      @NonNull Button triggerNameHistoryButton, @NonNull LinearLayout triggerNameSection,
      @NonNull Button whenButton, @NonNull SegmentedGroup whenSelector,
      @NonNull LinearLayout whoWithMultiSection, @NonNull Button whoWithMultiSelectButton,
      @NonNull TextView whoWithMultiValueLabel, @NonNull TextView whoWithOtherValueLabel,
      @NonNull LinearLayout whoWithSection, @NonNull SegmentedGroup whoWithSegmented,
      @NonNull RadioButton whoWithSegmentedAlone, @NonNull RadioButton whoWithSegmentedFamily,
      @NonNull RadioButton whoWithSegmentedFriends, @NonNull RadioButton whoWithSegmentedOther) {
    // Plain assignments only. If a field is added, it needs a matching parameter here and a
    // matching lookup in bind, in the same position, or the positional call in bind will pass
    // values to the wrong fields.
    this.rootView = rootView;
    this.activityButton = activityButton;
    this.activitySection = activitySection;
    this.activityValueLabel = activityValueLabel;
    this.autotext = autotext;
    this.behaviorUrgeSection = behaviorUrgeSection;
    this.cbContributingFactorsAMemory = cbContributingFactorsAMemory;
    this.cbContributingFactorsAPersonOrPeople = cbContributingFactorsAPersonOrPeople;
    this.cbContributingFactorsAPlace = cbContributingFactorsAPlace;
    this.cbContributingFactorsASituation = cbContributingFactorsASituation;
    this.cbContributingFactorsAThing = cbContributingFactorsAThing;
    this.cbContributingFactorsAnActivity = cbContributingFactorsAnActivity;
    this.cbContributingFactorsFeelings = cbContributingFactorsFeelings;
    this.cbContributingFactorsThoughts = cbContributingFactorsThoughts;
    this.challengedThinkingSection = challengedThinkingSection;
    this.challengedThinkingSegmented = challengedThinkingSegmented;
    this.checkboxExcessiveExercise = checkboxExcessiveExercise;
    this.checkboxUrgeBinge = checkboxUrgeBinge;
    this.checkboxUrgePurge = checkboxUrgePurge;
    this.checkboxUrgeRestrict = checkboxUrgeRestrict;
    this.checkboxUseLaxatives = checkboxUseLaxatives;
    this.contributingFactorsSection = contributingFactorsSection;
    this.didTriggerWinNoYesSegmented = didTriggerWinNoYesSegmented;
    this.didTriggerWinNoYesSegmentedNo = didTriggerWinNoYesSegmentedNo;
    this.didTriggerWinNoYesSegmentedYes = didTriggerWinNoYesSegmentedYes;
    this.didTriggerWinSection = didTriggerWinSection;
    this.didTrySkillNoYesSegmented = didTrySkillNoYesSegmented;
    this.didTrySkillNoYesSegmentedNo = didTrySkillNoYesSegmentedNo;
    this.didTrySkillNoYesSegmentedYes = didTrySkillNoYesSegmentedYes;
    this.didTrySkillSection = didTrySkillSection;
    this.feelingsButton = feelingsButton;
    this.feelingsSection = feelingsSection;
    this.feelingsValueLabel = feelingsValueLabel;
    this.locationButton = locationButton;
    this.locationSection = locationSection;
    this.locationValueLabel = locationValueLabel;
    // Stores the wrapper that bind built around the included view, so postLogLayout never refers
    // to the raw included view.
    this.postLogLayout = postLogLayout;
    this.safetyPlanCardView = safetyPlanCardView;
    this.scrollView = scrollView;
    this.sectionContainer = sectionContainer;
    this.selectSkillButton = selectSkillButton;
    this.selectorEarlierToday = selectorEarlierToday;
    this.selectorJustNow = selectorJustNow;
    this.selectorPreviousDay = selectorPreviousDay;
    this.skillTextList = skillTextList;
    this.stillFeelingTriggeredSection = stillFeelingTriggeredSection;
    this.stillFeelingTriggeredSegmented = stillFeelingTriggeredSegmented;
    this.stillFeelingTriggeredSegmentedNo = stillFeelingTriggeredSegmentedNo;
    this.stillFeelingTriggeredSegmentedYes = stillFeelingTriggeredSegmentedYes;
    this.strengthSection = strengthSection;
    this.strengthSegmented = strengthSegmented;
    this.submitButton = submitButton;
    this.thoughts = thoughts;
    this.thoughtsSection = thoughtsSection;
    this.throbber = throbber;
    this.toolbarLayout = toolbarLayout;
    this.triggerNameEdit = triggerNameEdit;
    this.triggerNameHistoryButton = triggerNameHistoryButton;
    this.triggerNameSection = triggerNameSection;
    this.whenButton = whenButton;
    this.whenSelector = whenSelector;
    this.whoWithMultiSection = whoWithMultiSection;
    this.whoWithMultiSelectButton = whoWithMultiSelectButton;
    this.whoWithMultiValueLabel = whoWithMultiValueLabel;
    this.whoWithOtherValueLabel = whoWithOtherValueLabel;
    this.whoWithSection = whoWithSection;
    this.whoWithSegmented = whoWithSegmented;
    this.whoWithSegmentedAlone = whoWithSegmentedAlone;
    this.whoWithSegmentedFamily = whoWithSegmentedFamily;
    this.whoWithSegmentedFriends = whoWithSegmentedFriends;
    this.whoWithSegmentedOther = whoWithSegmentedOther;
  }

  /**
   * Returns the same object that was passed to bind, already known to be a RelativeLayout. This is
   * the view a caller shows or attaches.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false. The layout is therefore inflated with
   * no parent to supply layout params and is returned unattached.
   */
  @NonNull
  public static ActivityTriggeredLogEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the method calls addView on it.
   * With a null parent and true, the call fails with a NullPointerException before bind is
   * reached.
   */
  @NonNull
  public static ActivityTriggeredLogEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with the attach flag false and adds the view afterwards. LayoutInflater
    // returns the parent instead of the layout's own root when asked to attach, and bind needs
    // that own root. Passing parent still lets the root's layout params be built for that parent.
    View root = inflater.inflate(R.layout.activity_triggered_log_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing view surfaces here, after the view has already been added to parent when
    // attachToParent was true.
    return bind(root);
  }

  /**
   * Searches rootView and its descendants for each required id in turn. A null result at any step
   * stops the search, leaving id set to the failing lookup. Later views are not searched, so only
   * the first missing id is reported. For example, if feelingsButton is absent, the exception
   * names that id even if views further down are also absent.
   */
  @NonNull
  public static ActivityTriggeredLogEntryBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    // A labelled block, so that each break missingId skips the constructor call and falls through
    // to the error code after the block. The only normal exit is the return at the end.
    missingId: {
      id = R.id.activityButton;
      // findViewById is generic, so the result is cast to Button on assignment. A view that exists
      // under this id but has an unrelated type throws a ClassCastException here instead of being
      // reported as missing.
      Button activityButton = rootView.findViewById(id);
      if (activityButton == null) {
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

      id = R.id.behaviorUrgeSection;
      LinearLayout behaviorUrgeSection = rootView.findViewById(id);
      if (behaviorUrgeSection == null) {
        break missingId;
      }

      // Ids written with underscores map to camel-case fields. R.id.cbContributingFactors_a_memory
      // becomes cbContributingFactorsAMemory.
      id = R.id.cbContributingFactors_a_memory;
      CheckBox cbContributingFactorsAMemory = rootView.findViewById(id);
      if (cbContributingFactorsAMemory == null) {
        break missingId;
      }

      id = R.id.cbContributingFactors_a_person_or_people;
      CheckBox cbContributingFactorsAPersonOrPeople = rootView.findViewById(id);
      if (cbContributingFactorsAPersonOrPeople == null) {
        break missingId;
      }

      id = R.id.cbContributingFactors_a_place;
      CheckBox cbContributingFactorsAPlace = rootView.findViewById(id);
      if (cbContributingFactorsAPlace == null) {
        break missingId;
      }

      id = R.id.cbContributingFactors_a_situation;
      CheckBox cbContributingFactorsASituation = rootView.findViewById(id);
      if (cbContributingFactorsASituation == null) {
        break missingId;
      }

      id = R.id.cbContributingFactors_a_thing;
      CheckBox cbContributingFactorsAThing = rootView.findViewById(id);
      if (cbContributingFactorsAThing == null) {
        break missingId;
      }

      id = R.id.cbContributingFactors_an_activity;
      CheckBox cbContributingFactorsAnActivity = rootView.findViewById(id);
      if (cbContributingFactorsAnActivity == null) {
        break missingId;
      }

      id = R.id.cbContributingFactors_feelings;
      CheckBox cbContributingFactorsFeelings = rootView.findViewById(id);
      if (cbContributingFactorsFeelings == null) {
        break missingId;
      }

      id = R.id.cbContributingFactors_thoughts;
      CheckBox cbContributingFactorsThoughts = rootView.findViewById(id);
      if (cbContributingFactorsThoughts == null) {
        break missingId;
      }

      id = R.id.challengedThinkingSection;
      LinearLayout challengedThinkingSection = rootView.findViewById(id);
      if (challengedThinkingSection == null) {
        break missingId;
      }

      id = R.id.challengedThinkingSegmented;
      SegmentedGroup challengedThinkingSegmented = rootView.findViewById(id);
      if (challengedThinkingSegmented == null) {
        break missingId;
      }

      id = R.id.checkboxExcessiveExercise;
      CheckBox checkboxExcessiveExercise = rootView.findViewById(id);
      if (checkboxExcessiveExercise == null) {
        break missingId;
      }

      id = R.id.checkboxUrgeBinge;
      CheckBox checkboxUrgeBinge = rootView.findViewById(id);
      if (checkboxUrgeBinge == null) {
        break missingId;
      }

      id = R.id.checkboxUrgePurge;
      CheckBox checkboxUrgePurge = rootView.findViewById(id);
      if (checkboxUrgePurge == null) {
        break missingId;
      }

      id = R.id.checkboxUrgeRestrict;
      CheckBox checkboxUrgeRestrict = rootView.findViewById(id);
      if (checkboxUrgeRestrict == null) {
        break missingId;
      }

      id = R.id.checkboxUseLaxatives;
      CheckBox checkboxUseLaxatives = rootView.findViewById(id);
      if (checkboxUseLaxatives == null) {
        break missingId;
      }

      id = R.id.contributingFactorsSection;
      LinearLayout contributingFactorsSection = rootView.findViewById(id);
      if (contributingFactorsSection == null) {
        break missingId;
      }

      // The group is found before its buttons, but every lookup starts from rootView, not from the
      // group. The buttons only need to sit somewhere in the same tree.
      id = R.id.didTriggerWinNoYesSegmented;
      SegmentedGroup didTriggerWinNoYesSegmented = rootView.findViewById(id);
      if (didTriggerWinNoYesSegmented == null) {
        break missingId;
      }

      id = R.id.didTriggerWinNoYesSegmented_No;
      RadioButton didTriggerWinNoYesSegmentedNo = rootView.findViewById(id);
      if (didTriggerWinNoYesSegmentedNo == null) {
        break missingId;
      }

      id = R.id.didTriggerWinNoYesSegmented_Yes;
      RadioButton didTriggerWinNoYesSegmentedYes = rootView.findViewById(id);
      if (didTriggerWinNoYesSegmentedYes == null) {
        break missingId;
      }

      id = R.id.didTriggerWinSection;
      LinearLayout didTriggerWinSection = rootView.findViewById(id);
      if (didTriggerWinSection == null) {
        break missingId;
      }

      id = R.id.didTrySkillNoYesSegmented;
      SegmentedGroup didTrySkillNoYesSegmented = rootView.findViewById(id);
      if (didTrySkillNoYesSegmented == null) {
        break missingId;
      }

      id = R.id.didTrySkillNoYesSegmented_No;
      RadioButton didTrySkillNoYesSegmentedNo = rootView.findViewById(id);
      if (didTrySkillNoYesSegmentedNo == null) {
        break missingId;
      }

      id = R.id.didTrySkillNoYesSegmented_Yes;
      RadioButton didTrySkillNoYesSegmentedYes = rootView.findViewById(id);
      if (didTrySkillNoYesSegmentedYes == null) {
        break missingId;
      }

      id = R.id.didTrySkillSection;
      LinearLayout didTrySkillSection = rootView.findViewById(id);
      if (didTrySkillSection == null) {
        break missingId;
      }

      id = R.id.feelingsButton;
      Button feelingsButton = rootView.findViewById(id);
      if (feelingsButton == null) {
        break missingId;
      }

      id = R.id.feelingsSection;
      LinearLayout feelingsSection = rootView.findViewById(id);
      if (feelingsSection == null) {
        break missingId;
      }

      id = R.id.feelingsValueLabel;
      TextView feelingsValueLabel = rootView.findViewById(id);
      if (feelingsValueLabel == null) {
        break missingId;
      }

      id = R.id.locationButton;
      Button locationButton = rootView.findViewById(id);
      if (locationButton == null) {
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

      id = R.id.post_log_layout;
      // The included layout is fetched as a plain View because only its wrapper is kept. If it is
      // missing, the same error path reports the post_log_layout id.
      View postLogLayout = rootView.findViewById(id);
      if (postLogLayout == null) {
        break missingId;
      }
      // The nested bind runs at once, before the remaining lookups, so anything it throws surfaces
      // before the ids after this point are checked.
      PostLogBinding binding_postLogLayout = PostLogBinding.bind(postLogLayout);

      id = R.id.safety_plan_card_view;
      // Resolved to the app's own card view type. A different view under this id would fail the
      // cast rather than count as missing.
      SafetyPlanStatusCardView safetyPlanCardView = rootView.findViewById(id);
      if (safetyPlanCardView == null) {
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

      id = R.id.selectSkillButton;
      Button selectSkillButton = rootView.findViewById(id);
      if (selectSkillButton == null) {
        break missingId;
      }

      // The three selector buttons are required individually, even though whenSelector is also
      // looked up later. A layout that drops one of them fails here, before the group is checked.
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

      id = R.id.skillTextList;
      TextView skillTextList = rootView.findViewById(id);
      if (skillTextList == null) {
        break missingId;
      }

      id = R.id.stillFeelingTriggeredSection;
      LinearLayout stillFeelingTriggeredSection = rootView.findViewById(id);
      if (stillFeelingTriggeredSection == null) {
        break missingId;
      }

      id = R.id.stillFeelingTriggeredSegmented;
      SegmentedGroup stillFeelingTriggeredSegmented = rootView.findViewById(id);
      if (stillFeelingTriggeredSegmented == null) {
        break missingId;
      }

      id = R.id.stillFeelingTriggeredSegmented_No;
      RadioButton stillFeelingTriggeredSegmentedNo = rootView.findViewById(id);
      if (stillFeelingTriggeredSegmentedNo == null) {
        break missingId;
      }

      id = R.id.stillFeelingTriggeredSegmented_Yes;
      RadioButton stillFeelingTriggeredSegmentedYes = rootView.findViewById(id);
      if (stillFeelingTriggeredSegmentedYes == null) {
        break missingId;
      }

      id = R.id.strengthSection;
      LinearLayout strengthSection = rootView.findViewById(id);
      if (strengthSection == null) {
        break missingId;
      }

      id = R.id.strengthSegmented;
      SegmentedGroup strengthSegmented = rootView.findViewById(id);
      if (strengthSegmented == null) {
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
      // Same included-layout pattern as post_log_layout: find the raw view, stop if it is absent,
      // then wrap it.
      View throbber = rootView.findViewById(id);
      if (throbber == null) {
        break missingId;
      }
      ThrobberBinding binding_throbber = ThrobberBinding.bind(throbber);

      id = R.id.toolbar_layout;
      // The toolbar include is handled like throbber. Only the ToolbarBinding built from it is
      // passed on to the constructor.
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      id = R.id.triggerNameEdit;
      EditText triggerNameEdit = rootView.findViewById(id);
      if (triggerNameEdit == null) {
        break missingId;
      }

      id = R.id.triggerNameHistoryButton;
      Button triggerNameHistoryButton = rootView.findViewById(id);
      if (triggerNameHistoryButton == null) {
        break missingId;
      }

      id = R.id.triggerNameSection;
      LinearLayout triggerNameSection = rootView.findViewById(id);
      if (triggerNameSection == null) {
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

      id = R.id.whoWithOtherValueLabel;
      TextView whoWithOtherValueLabel = rootView.findViewById(id);
      if (whoWithOtherValueLabel == null) {
        break missingId;
      }

      id = R.id.whoWithSection;
      LinearLayout whoWithSection = rootView.findViewById(id);
      if (whoWithSection == null) {
        break missingId;
      }

      id = R.id.whoWithSegmented;
      SegmentedGroup whoWithSegmented = rootView.findViewById(id);
      if (whoWithSegmented == null) {
        break missingId;
      }

      // The four whoWith buttons are the last lookups. A layout with only some of them still
      // fails, reporting the first absent one in this order: Alone, Family, Friends, Other.
      id = R.id.whoWithSegmented_Alone;
      RadioButton whoWithSegmentedAlone = rootView.findViewById(id);
      if (whoWithSegmentedAlone == null) {
        break missingId;
      }

      id = R.id.whoWithSegmented_Family;
      RadioButton whoWithSegmentedFamily = rootView.findViewById(id);
      if (whoWithSegmentedFamily == null) {
        break missingId;
      }

      id = R.id.whoWithSegmented_Friends;
      RadioButton whoWithSegmentedFriends = rootView.findViewById(id);
      if (whoWithSegmentedFriends == null) {
        break missingId;
      }

      id = R.id.whoWithSegmented_Other;
      RadioButton whoWithSegmentedOther = rootView.findViewById(id);
      if (whoWithSegmentedOther == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded. The root is cast to RelativeLayout here,
      // and the three nested bindings are passed in place of their raw views, in the constructor's
      // parameter order.
      return new ActivityTriggeredLogEntryBinding((RelativeLayout) rootView, activityButton,
          activitySection, activityValueLabel, autotext, behaviorUrgeSection,
          cbContributingFactorsAMemory, cbContributingFactorsAPersonOrPeople,
          cbContributingFactorsAPlace, cbContributingFactorsASituation, cbContributingFactorsAThing,
          cbContributingFactorsAnActivity, cbContributingFactorsFeelings,
          cbContributingFactorsThoughts, challengedThinkingSection, challengedThinkingSegmented,
          checkboxExcessiveExercise, checkboxUrgeBinge, checkboxUrgePurge, checkboxUrgeRestrict,
          checkboxUseLaxatives, contributingFactorsSection, didTriggerWinNoYesSegmented,
          didTriggerWinNoYesSegmentedNo, didTriggerWinNoYesSegmentedYes, didTriggerWinSection,
          didTrySkillNoYesSegmented, didTrySkillNoYesSegmentedNo, didTrySkillNoYesSegmentedYes,
          didTrySkillSection, feelingsButton, feelingsSection, feelingsValueLabel, locationButton,
          locationSection, locationValueLabel, binding_postLogLayout, safetyPlanCardView, scrollView,
          sectionContainer, selectSkillButton, selectorEarlierToday, selectorJustNow,
          selectorPreviousDay, skillTextList, stillFeelingTriggeredSection,
          stillFeelingTriggeredSegmented, stillFeelingTriggeredSegmentedNo,
          stillFeelingTriggeredSegmentedYes, strengthSection, strengthSegmented, submitButton,
          thoughts, thoughtsSection, binding_throbber, binding_toolbarLayout, triggerNameEdit,
          triggerNameHistoryButton, triggerNameSection, whenButton, whenSelector, whoWithMultiSection,
          whoWithMultiSelectButton, whoWithMultiValueLabel, whoWithOtherValueLabel, whoWithSection,
          whoWithSegmented, whoWithSegmentedAlone, whoWithSegmentedFamily, whoWithSegmentedFriends,
          whoWithSegmentedOther);
    }
    // id still holds the lookup that failed, because it is reassigned before each findViewById.
    // getResourceName turns it into the package:type/entry form, so the message names the layout
    // entry and not a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that resource name. Because the exception is
    // unchecked, callers of bind and inflate need no throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
