/*
 * Gives typed access to every view in the activity_dysfunctional_thought_log_entry layout, so
 * callers never look views up by id themselves. A caller either inflates the layout through one of
 * the two inflate overloads, which hand the new root to bind, or passes an already inflated root
 * straight to bind. bind resolves each required id under that root in a fixed order and wraps the
 * three included sub-layouts in their own binding classes. It then passes every result to the
 * private constructor, or stops at the first id it cannot find and throws a NullPointerException
 * naming that id. Once built, an instance only holds final references and never looks anything up
 * again.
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
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

import info.hoang8f.android.segmented.SegmentedGroup;

/**
 * Every field is final and is set once by the constructor, so a binding reflects the view tree as
 * bind found it; a view later replaced under the same id is not picked up by an existing instance.
 */
public final class ActivityDysfunctionalThoughtLogEntryBinding implements ViewBinding {
  /**
   * Top-level view of the layout, exposed only through getRoot; bind casts the root it is given to
   * RelativeLayout, so the layout's root element must be of that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText alternateThoughtsEdit;

  @NonNull
  public final LinearLayout alternateThoughtsSection;

  @NonNull
  public final EditText automaticThoughtEdit;

  @NonNull
  public final LinearLayout automaticThoughtSection;

  @NonNull
  public final ImageButton automaticThoughtsInfoButton;

  @NonNull
  public final AutoCompleteTextView autotext;

  @NonNull
  public final LinearLayout beliefInAutomaticThoughtSection;

  /**
   * bind assigns whatever view sits at this id to a SegmentedGroup local, so the layout must
   * declare this exact widget class there or the assignment fails with ClassCastException.
   */
  @NonNull
  public final SegmentedGroup beliefInAutomaticThoughtSegmented;

  @NonNull
  public final LinearLayout beliefInRationalThoughtsSection;

  @NonNull
  public final SegmentedGroup beliefInRationalThoughtsSegmented;

  @NonNull
  public final EditText evidenceAgainstEdit;

  @NonNull
  public final LinearLayout evidenceAgainstSection;

  @NonNull
  public final EditText evidenceForEdit;

  @NonNull
  public final LinearLayout evidenceForSection;

  @NonNull
  public final Button feelingsButton;

  @NonNull
  public final LinearLayout feelingsSection;

  @NonNull
  public final TextView feelingsValueLabel;

  @NonNull
  public final EditText helpingOrHurtingEdit;

  @NonNull
  public final LinearLayout helpingOrHurtingSection;

  @NonNull
  public final LinearLayout identifyDistoritionsCheckboxContainer;

  @NonNull
  public final LinearLayout identifyDistortionsSection;

  @NonNull
  public final EditText mostLikelyEdit;

  @NonNull
  public final LinearLayout mostLikelySection;

  @NonNull
  public final EditText otherWaysEdit;

  @NonNull
  public final LinearLayout otherWaysSection;

  /**
   * Binding object for an included sub-layout rather than a raw view; its inner views are reached
   * through it, and bind builds it with PostLogBinding.bind from the view found at
   * R.id.post_log_layout.
   */
  @NonNull
  public final PostLogBinding postLogLayout;

  @NonNull
  public final EditText sayFriendEdit;

  @NonNull
  public final LinearLayout sayFriendSection;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout sectionContainer;

  @NonNull
  public final EditText situationEdit;

  @NonNull
  public final LinearLayout situationSection;

  @NonNull
  public final Button submitButton;

  /**
   * Included sub-layout wrapped by ThrobberBinding, built in bind from the view at R.id.throbber.
   */
  @NonNull
  public final ThrobberBinding throbber;

  /**
   * Included sub-layout wrapped by ToolbarBinding, built in bind from the view at
   * R.id.toolbar_layout.
   */
  @NonNull
  public final ToolbarBinding toolbarLayout;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument; the
   * constructor itself just assigns and checks nothing.
   */
  private ActivityDysfunctionalThoughtLogEntryBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText alternateThoughtsEdit, @NonNull LinearLayout alternateThoughtsSection,
      @NonNull EditText automaticThoughtEdit, @NonNull LinearLayout automaticThoughtSection,
      @NonNull ImageButton automaticThoughtsInfoButton, @NonNull AutoCompleteTextView autotext,
      @NonNull LinearLayout beliefInAutomaticThoughtSection,
      @NonNull SegmentedGroup beliefInAutomaticThoughtSegmented,
      @NonNull LinearLayout beliefInRationalThoughtsSection,
      @NonNull SegmentedGroup beliefInRationalThoughtsSegmented,
      @NonNull EditText evidenceAgainstEdit, @NonNull LinearLayout evidenceAgainstSection,
      @NonNull EditText evidenceForEdit, @NonNull LinearLayout evidenceForSection,
      @NonNull Button feelingsButton, @NonNull LinearLayout feelingsSection,
      @NonNull TextView feelingsValueLabel, @NonNull EditText helpingOrHurtingEdit,
      @NonNull LinearLayout helpingOrHurtingSection,
      @NonNull LinearLayout identifyDistoritionsCheckboxContainer,
      @NonNull LinearLayout identifyDistortionsSection, @NonNull EditText mostLikelyEdit,
      @NonNull LinearLayout mostLikelySection, @NonNull EditText otherWaysEdit,
      @NonNull LinearLayout otherWaysSection, @NonNull PostLogBinding postLogLayout,
      @NonNull EditText sayFriendEdit, @NonNull LinearLayout sayFriendSection,
      @NonNull ScrollView scrollView, @NonNull LinearLayout sectionContainer,
      @NonNull EditText situationEdit, @NonNull LinearLayout situationSection,
      @NonNull Button submitButton, @NonNull ThrobberBinding throbber,
      @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.alternateThoughtsEdit = alternateThoughtsEdit;
    this.alternateThoughtsSection = alternateThoughtsSection;
    this.automaticThoughtEdit = automaticThoughtEdit;
    this.automaticThoughtSection = automaticThoughtSection;
    this.automaticThoughtsInfoButton = automaticThoughtsInfoButton;
    this.autotext = autotext;
    this.beliefInAutomaticThoughtSection = beliefInAutomaticThoughtSection;
    this.beliefInAutomaticThoughtSegmented = beliefInAutomaticThoughtSegmented;
    this.beliefInRationalThoughtsSection = beliefInRationalThoughtsSection;
    this.beliefInRationalThoughtsSegmented = beliefInRationalThoughtsSegmented;
    this.evidenceAgainstEdit = evidenceAgainstEdit;
    this.evidenceAgainstSection = evidenceAgainstSection;
    this.evidenceForEdit = evidenceForEdit;
    this.evidenceForSection = evidenceForSection;
    this.feelingsButton = feelingsButton;
    this.feelingsSection = feelingsSection;
    this.feelingsValueLabel = feelingsValueLabel;
    this.helpingOrHurtingEdit = helpingOrHurtingEdit;
    this.helpingOrHurtingSection = helpingOrHurtingSection;
    this.identifyDistoritionsCheckboxContainer = identifyDistoritionsCheckboxContainer;
    this.identifyDistortionsSection = identifyDistortionsSection;
    this.mostLikelyEdit = mostLikelyEdit;
    this.mostLikelySection = mostLikelySection;
    this.otherWaysEdit = otherWaysEdit;
    this.otherWaysSection = otherWaysSection;
    this.postLogLayout = postLogLayout;
    this.sayFriendEdit = sayFriendEdit;
    this.sayFriendSection = sayFriendSection;
    this.scrollView = scrollView;
    this.sectionContainer = sectionContainer;
    this.situationEdit = situationEdit;
    this.situationSection = situationSection;
    this.submitButton = submitButton;
    this.throbber = throbber;
    this.toolbarLayout = toolbarLayout;
  }

  /**
   * Returns the root handed to bind, narrowed to RelativeLayout through a covariant override of
   * the ViewBinding method.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container from which to build LayoutParams for the root
   * element, and the caller must attach the returned root itself.
   */
  @NonNull
  public static ActivityDysfunctionalThoughtLogEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDysfunctionalThoughtLogEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root instead of the parent, which bind
    // needs; a non-null parent still lets the inflater create LayoutParams that suit it.
    View root = inflater.inflate(R.layout.activity_dysfunctional_thought_log_entry, parent, false);
    // Attaching is done here by hand, so parent must be non-null whenever attachToParent is true,
    // because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a required id is missing the exception is thrown with
    // the root already added to the parent.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds every required id, not only one made by inflate;
   * findViewById searches the given view and its descendants, so a view elsewhere in the window is
   * not found. If the view found under an id is of another class than the local it is assigned to,
   * the generic assignment throws ClassCastException instead of the missing-id error.
   */
  @NonNull
  public static ActivityDysfunctionalThoughtLogEntryBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The success path returns from inside this labeled block, so control falls out of it only
    // through a break, and the code after the block runs only when a view is missing.
    missingId: {
      id = R.id.alternateThoughtsEdit;
      EditText alternateThoughtsEdit = rootView.findViewById(id);
      if (alternateThoughtsEdit == null) {
        break missingId;
      }

      id = R.id.alternateThoughtsSection;
      LinearLayout alternateThoughtsSection = rootView.findViewById(id);
      if (alternateThoughtsSection == null) {
        break missingId;
      }

      id = R.id.automaticThoughtEdit;
      EditText automaticThoughtEdit = rootView.findViewById(id);
      if (automaticThoughtEdit == null) {
        break missingId;
      }

      id = R.id.automaticThoughtSection;
      LinearLayout automaticThoughtSection = rootView.findViewById(id);
      if (automaticThoughtSection == null) {
        break missingId;
      }

      id = R.id.automaticThoughtsInfoButton;
      ImageButton automaticThoughtsInfoButton = rootView.findViewById(id);
      if (automaticThoughtsInfoButton == null) {
        break missingId;
      }

      id = R.id.autotext;
      AutoCompleteTextView autotext = rootView.findViewById(id);
      if (autotext == null) {
        break missingId;
      }

      id = R.id.beliefInAutomaticThoughtSection;
      LinearLayout beliefInAutomaticThoughtSection = rootView.findViewById(id);
      if (beliefInAutomaticThoughtSection == null) {
        break missingId;
      }

      id = R.id.beliefInAutomaticThoughtSegmented;
      SegmentedGroup beliefInAutomaticThoughtSegmented = rootView.findViewById(id);
      if (beliefInAutomaticThoughtSegmented == null) {
        break missingId;
      }

      id = R.id.beliefInRationalThoughtsSection;
      LinearLayout beliefInRationalThoughtsSection = rootView.findViewById(id);
      if (beliefInRationalThoughtsSection == null) {
        break missingId;
      }

      id = R.id.beliefInRationalThoughtsSegmented;
      SegmentedGroup beliefInRationalThoughtsSegmented = rootView.findViewById(id);
      if (beliefInRationalThoughtsSegmented == null) {
        break missingId;
      }

      id = R.id.evidenceAgainstEdit;
      EditText evidenceAgainstEdit = rootView.findViewById(id);
      if (evidenceAgainstEdit == null) {
        break missingId;
      }

      id = R.id.evidenceAgainstSection;
      LinearLayout evidenceAgainstSection = rootView.findViewById(id);
      if (evidenceAgainstSection == null) {
        break missingId;
      }

      id = R.id.evidenceForEdit;
      EditText evidenceForEdit = rootView.findViewById(id);
      if (evidenceForEdit == null) {
        break missingId;
      }

      id = R.id.evidenceForSection;
      LinearLayout evidenceForSection = rootView.findViewById(id);
      if (evidenceForSection == null) {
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

      id = R.id.helpingOrHurtingEdit;
      EditText helpingOrHurtingEdit = rootView.findViewById(id);
      if (helpingOrHurtingEdit == null) {
        break missingId;
      }

      id = R.id.helpingOrHurtingSection;
      LinearLayout helpingOrHurtingSection = rootView.findViewById(id);
      if (helpingOrHurtingSection == null) {
        break missingId;
      }

      id = R.id.identifyDistoritionsCheckboxContainer;
      LinearLayout identifyDistoritionsCheckboxContainer = rootView.findViewById(id);
      if (identifyDistoritionsCheckboxContainer == null) {
        break missingId;
      }

      id = R.id.identifyDistortionsSection;
      LinearLayout identifyDistortionsSection = rootView.findViewById(id);
      if (identifyDistortionsSection == null) {
        break missingId;
      }

      id = R.id.mostLikelyEdit;
      EditText mostLikelyEdit = rootView.findViewById(id);
      if (mostLikelyEdit == null) {
        break missingId;
      }

      id = R.id.mostLikelySection;
      LinearLayout mostLikelySection = rootView.findViewById(id);
      if (mostLikelySection == null) {
        break missingId;
      }

      id = R.id.otherWaysEdit;
      EditText otherWaysEdit = rootView.findViewById(id);
      if (otherWaysEdit == null) {
        break missingId;
      }

      id = R.id.otherWaysSection;
      LinearLayout otherWaysSection = rootView.findViewById(id);
      if (otherWaysSection == null) {
        break missingId;
      }

      id = R.id.post_log_layout;
      // Included layouts are looked up as plain View and then handed to their own binding class;
      // anything that call throws leaves this method before the later lookups run.
      View postLogLayout = rootView.findViewById(id);
      if (postLogLayout == null) {
        break missingId;
      }
      PostLogBinding binding_postLogLayout = PostLogBinding.bind(postLogLayout);

      id = R.id.sayFriendEdit;
      EditText sayFriendEdit = rootView.findViewById(id);
      if (sayFriendEdit == null) {
        break missingId;
      }

      id = R.id.sayFriendSection;
      LinearLayout sayFriendSection = rootView.findViewById(id);
      if (sayFriendSection == null) {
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

      id = R.id.situationEdit;
      EditText situationEdit = rootView.findViewById(id);
      if (situationEdit == null) {
        break missingId;
      }

      id = R.id.situationSection;
      LinearLayout situationSection = rootView.findViewById(id);
      if (situationSection == null) {
        break missingId;
      }

      id = R.id.submitButton;
      Button submitButton = rootView.findViewById(id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.throbber;
      View throbber = rootView.findViewById(id);
      if (throbber == null) {
        break missingId;
      }
      ThrobberBinding binding_throbber = ThrobberBinding.bind(throbber);

      // The include ids are snake_case, such as toolbar_layout, while the fields use camelCase
      // names; each id here must match the layout file exactly.
      id = R.id.toolbar_layout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      // The cast requires the root to be a RelativeLayout, so a root of another type throws
      // ClassCastException even when every id is present. Arguments must follow the constructor's
      // parameter order, and because many of them share the type EditText or LinearLayout, a swap
      // would still compile.
      return new ActivityDysfunctionalThoughtLogEntryBinding((RelativeLayout) rootView,
          alternateThoughtsEdit, alternateThoughtsSection, automaticThoughtEdit,
          automaticThoughtSection, automaticThoughtsInfoButton, autotext,
          beliefInAutomaticThoughtSection, beliefInAutomaticThoughtSegmented,
          beliefInRationalThoughtsSection, beliefInRationalThoughtsSegmented, evidenceAgainstEdit,
          evidenceAgainstSection, evidenceForEdit, evidenceForSection, feelingsButton,
          feelingsSection, feelingsValueLabel, helpingOrHurtingEdit, helpingOrHurtingSection,
          identifyDistoritionsCheckboxContainer, identifyDistortionsSection, mostLikelyEdit,
          mostLikelySection, otherWaysEdit, otherWaysSection, binding_postLogLayout, sayFriendEdit,
          sayFriendSection, scrollView, sectionContainer, situationEdit, situationSection,
          submitButton, binding_throbber, binding_toolbarLayout);
    }
    // Reached only after a break, so id holds the resource that failed; getResourceName turns it
    // into a package:type/name string, so a missing submitButton, for example, yields a message
    // ending in id/submitButton.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null keeps the @NonNull return contract; only the first
    // missing id is reported even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
