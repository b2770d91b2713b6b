/*
 * Holds typed, final references to every view in the add_clinical_goal layout, so callers can
 * reach them without repeated lookups. Both inflate overloads build the view tree and pass it to
 * bind. Callers that already have a tree can call bind directly. bind finds each required view,
 * wraps the throbber and toolbar_layout includes in their own bindings, and hands everything to
 * the private constructor. If any expected view is absent, creation stops with an exception that
 * names that view's resource, so no half-filled instance exists.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;
import com.rengwuxian.materialedittext.MaterialEditText;

import info.hoang8f.android.segmented.SegmentedGroup;

/**
 * Implementing ViewBinding lets shared code treat this as any binding and reach its root. The only
 * constructor is private, so instances come only from bind.
 */
public final class AddClinicalGoalBinding implements ViewBinding {
  /**
   * bind casts this root to RelativeLayout, so a layout whose root has another type fails with a
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button addButton;

  @NonNull
  public final AutoCompleteTextView autotext;

  @NonNull
  public final LinearLayout calendar;

  @NonNull
  public final Button deleteButton;

  @NonNull
  public final LinearLayout editNavBar;

  /**
   * The segmented group is bound alongside its two choice buttons, which are held as separate
   * fields below it.
   */
  @NonNull
  public final SegmentedGroup enableRemindersYesNo;

  @NonNull
  public final RadioButton enableRemindersYesNoNo;

  @NonNull
  public final RadioButton enableRemindersYesNoYes;

  @NonNull
  public final MaterialEditText goalDescriptionEdit;

  @NonNull
  public final MaterialEditText goalNameEdit;

  @NonNull
  public final LinearLayout onOffSection;

  @NonNull
  public final Button quickAddButton;

  @NonNull
  public final TimePicker reminderTimePicker;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final LinearLayout step1Container;

  @NonNull
  public final LinearLayout step2Container;

  @NonNull
  public final LinearLayout step3Container;

  @NonNull
  public final LinearLayout stepsContainer;

  /**
   * The selector group and its three radio buttons are each looked up on their own, so all four
   * IDs must exist in the layout.
   */
  @NonNull
  public final SegmentedGroup stepsSelector;

  @NonNull
  public final RadioButton stepsSelector1;

  @NonNull
  public final RadioButton stepsSelector2;

  @NonNull
  public final RadioButton stepsSelector3;

  /**
   * Held as the binding that ThrobberBinding.bind returns for the view with ID throbber, not as
   * the view itself.
   */
  @NonNull
  public final ThrobberBinding throbber;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  @NonNull
  public final ListView useTemplateListButton;

  /**
   * Only stores references that bind has already found; it does no lookups or null checks of its
   * own.
   */
  private AddClinicalGoalBinding(@NonNull RelativeLayout rootView, @NonNull Button addButton,
      @NonNull AutoCompleteTextView autotext, @NonNull LinearLayout calendar,
      @NonNull Button deleteButton, @NonNull LinearLayout editNavBar,
      @NonNull SegmentedGroup enableRemindersYesNo, @NonNull RadioButton enableRemindersYesNoNo,
      @NonNull RadioButton enableRemindersYesNoYes, @NonNull MaterialEditText goalDescriptionEdit,
      @NonNull MaterialEditText goalNameEdit, @NonNull LinearLayout onOffSection,
      @NonNull Button quickAddButton, @NonNull TimePicker reminderTimePicker,
      @NonNull Button saveButton, @NonNull LinearLayout step1Container,
      @NonNull LinearLayout step2Container, @NonNull LinearLayout step3Container,
      @NonNull LinearLayout stepsContainer, @NonNull SegmentedGroup stepsSelector,
      @NonNull RadioButton stepsSelector1, @NonNull RadioButton stepsSelector2,
      @NonNull RadioButton stepsSelector3, @NonNull ThrobberBinding throbber,
      @NonNull ToolbarBinding toolbarLayout, @NonNull ListView useTemplateListButton) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.autotext = autotext;
    this.calendar = calendar;
    this.deleteButton = deleteButton;
    this.editNavBar = editNavBar;
    this.enableRemindersYesNo = enableRemindersYesNo;
    this.enableRemindersYesNoNo = enableRemindersYesNoNo;
    this.enableRemindersYesNoYes = enableRemindersYesNoYes;
    this.goalDescriptionEdit = goalDescriptionEdit;
    this.goalNameEdit = goalNameEdit;
    this.onOffSection = onOffSection;
    this.quickAddButton = quickAddButton;
    this.reminderTimePicker = reminderTimePicker;
    this.saveButton = saveButton;
    this.step1Container = step1Container;
    this.step2Container = step2Container;
    this.step3Container = step3Container;
    this.stepsContainer = stepsContainer;
    this.stepsSelector = stepsSelector;
    this.stepsSelector1 = stepsSelector1;
    this.stepsSelector2 = stepsSelector2;
    this.stepsSelector3 = stepsSelector3;
    this.throbber = throbber;
    this.toolbarLayout = toolbarLayout;
    this.useTemplateListButton = useTemplateListButton;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, matching the cast made in bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is created detached and gets no parent-derived layout params.
   */
  @NonNull
  public static AddClinicalGoalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddClinicalGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets layout params suited to it. Attachment is left false
    // here so the inflater returns the inflated root instead of parent, and bind works on that
    // root.
    View root = inflater.inflate(R.layout.add_clinical_goal, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first absent view in a fixed order rather than collecting every one. For example,
   * if both saveButton and throbber are missing, saveButton is reported because it is checked
   * earlier.
   */
  @NonNull
  public static AddClinicalGoalBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // Each failed check breaks out past the return with id still holding the ID just looked up.
    // Only a full pass through every check reaches the constructor.
    missingId: {
      // id is set before each lookup, so after a break it names the view whose check failed.
      id = R.id.addButton;
      Button addButton = rootView.findViewById(id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.autotext;
      AutoCompleteTextView autotext = rootView.findViewById(id);
      if (autotext == null) {
        break missingId;
      }

      id = R.id.calendar;
      LinearLayout calendar = rootView.findViewById(id);
      if (calendar == null) {
        break missingId;
      }

      id = R.id.deleteButton;
      Button deleteButton = rootView.findViewById(id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.editNavBar;
      LinearLayout editNavBar = rootView.findViewById(id);
      if (editNavBar == null) {
        break missingId;
      }

      id = R.id.enableRemindersYesNo;
      SegmentedGroup enableRemindersYesNo = rootView.findViewById(id);
      if (enableRemindersYesNo == null) {
        break missingId;
      }

      id = R.id.enableRemindersYesNo_No;
      RadioButton enableRemindersYesNoNo = rootView.findViewById(id);
      if (enableRemindersYesNoNo == null) {
        break missingId;
      }

      id = R.id.enableRemindersYesNo_Yes;
      RadioButton enableRemindersYesNoYes = rootView.findViewById(id);
      if (enableRemindersYesNoYes == null) {
        break missingId;
      }

      id = R.id.goalDescriptionEdit;
      MaterialEditText goalDescriptionEdit = rootView.findViewById(id);
      if (goalDescriptionEdit == null) {
        break missingId;
      }

      id = R.id.goalNameEdit;
      MaterialEditText goalNameEdit = rootView.findViewById(id);
      if (goalNameEdit == null) {
        break missingId;
      }

      id = R.id.onOffSection;
      LinearLayout onOffSection = rootView.findViewById(id);
      if (onOffSection == null) {
        break missingId;
      }

      id = R.id.quickAddButton;
      Button quickAddButton = rootView.findViewById(id);
      if (quickAddButton == null) {
        break missingId;
      }

      id = R.id.reminderTimePicker;
      TimePicker reminderTimePicker = rootView.findViewById(id);
      if (reminderTimePicker == null) {
        break missingId;
      }

      id = R.id.saveButton;
      Button saveButton = rootView.findViewById(id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.step1Container;
      LinearLayout step1Container = rootView.findViewById(id);
      if (step1Container == null) {
        break missingId;
      }

      id = R.id.step2Container;
      LinearLayout step2Container = rootView.findViewById(id);
      if (step2Container == null) {
        break missingId;
      }

      id = R.id.step3Container;
      LinearLayout step3Container = rootView.findViewById(id);
      if (step3Container == null) {
        break missingId;
      }

      id = R.id.stepsContainer;
      LinearLayout stepsContainer = rootView.findViewById(id);
      if (stepsContainer == null) {
        break missingId;
      }

      id = R.id.stepsSelector;
      SegmentedGroup stepsSelector = rootView.findViewById(id);
      if (stepsSelector == null) {
        break missingId;
      }

      id = R.id.stepsSelector_1;
      RadioButton stepsSelector1 = rootView.findViewById(id);
      if (stepsSelector1 == null) {
        break missingId;
      }

      id = R.id.stepsSelector_2;
      RadioButton stepsSelector2 = rootView.findViewById(id);
      if (stepsSelector2 == null) {
        break missingId;
      }

      id = R.id.stepsSelector_3;
      RadioButton stepsSelector3 = rootView.findViewById(id);
      if (stepsSelector3 == null) {
        break missingId;
      }

      id = R.id.throbber;
      View throbber = rootView.findViewById(id);
      if (throbber == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, before the later views are
      // checked.
      ThrobberBinding binding_throbber = ThrobberBinding.bind(throbber);

      id = R.id.toolbar_layout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      id = R.id.useTemplateListButton;
      ListView useTemplateListButton = rootView.findViewById(id);
      if (useTemplateListButton == null) {
        break missingId;
      }

      // Every reference is non-null at this point. The cast still assumes the layout's root is a
      // RelativeLayout.
      return new AddClinicalGoalBinding((RelativeLayout) rootView, addButton, autotext, calendar,
          deleteButton, editNavBar, enableRemindersYesNo, enableRemindersYesNoNo,
          enableRemindersYesNoYes, goalDescriptionEdit, goalNameEdit, onOffSection, quickAddButton,
          reminderTimePicker, saveButton, step1Container, step2Container, step3Container,
          stepsContainer, stepsSelector, stepsSelector1, stepsSelector2, stepsSelector3,
          binding_throbber, binding_toolbarLayout, useTemplateListButton);
    }
    // getResourceName turns the numeric ID into its full resource name for the message. It throws
    // Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // The mismatch between layout and binding surfaces here, when bind runs, instead of later on
    // the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
