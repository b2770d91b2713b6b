/*
 * Gives typed access to the views of the settings_reminder_times layout, rooted at a FrameLayout:
 * reminder buttons, meal labels, a settings text, a button group and a nested toolbar binding.
 * inflate builds the tree from R.layout.settings_reminder_times and forwards it to bind. bind
 * resolves seventeen ids in a fixed order, wraps the toolbar view in a ToolbarBinding, and passes
 * everything to the private constructor. The first absent id stops binding with a
 * NullPointerException naming it, so any binding that is returned has no null fields.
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

/**
 * Only bind creates instances, and nothing reassigns a field afterwards.
 */
public final class SettingsReminderTimesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button manageReminderChannelButton;

  /**
   * Bound separately from manageReminderChannelButton; bind does not check whether that button
   * sits inside this group.
   */
  @NonNull
  public final LinearLayout manageRemindersGroup;

  /**
   * meal0ReminderLabel to meal5ReminderLabel are six separate fields with no array, and the
   * binding does not pair them with the six meal buttons. Any pairing belongs to the code that
   * uses them.
   */
  @NonNull
  public final TextView meal0ReminderLabel;

  @NonNull
  public final TextView meal1ReminderLabel;

  @NonNull
  public final TextView meal2ReminderLabel;

  @NonNull
  public final TextView meal3ReminderLabel;

  @NonNull
  public final TextView meal4ReminderLabel;

  @NonNull
  public final TextView meal5ReminderLabel;

  @NonNull
  public final Button mealPlanReminderButton;

  @NonNull
  public final Button reminderAfternoonTeaButton;

  @NonNull
  public final Button reminderDinnerButton;

  @NonNull
  public final Button reminderLunchButton;

  @NonNull
  public final Button reminderMidMorningButton;

  @NonNull
  public final Button reminderMorningButton;

  @NonNull
  public final TextView reminderSettingsText;

  @NonNull
  public final Button reminderSupperButton;

  /**
   * Holds the ToolbarBinding created from the view at R.id.toolbar_layout; the view itself is not
   * stored in its own field.
   */
  @NonNull
  public final ToolbarBinding toolbarLayout;

  /**
   * Private, so each argument has already passed a null check in bind. Parameters must stay in the
   * same order as the constructor call in bind.
   */
  private SettingsReminderTimesBinding(@NonNull FrameLayout rootView,
      @NonNull Button manageReminderChannelButton, @NonNull LinearLayout manageRemindersGroup,
      @NonNull TextView meal0ReminderLabel, @NonNull TextView meal1ReminderLabel,
      @NonNull TextView meal2ReminderLabel, @NonNull TextView meal3ReminderLabel,
      @NonNull TextView meal4ReminderLabel, @NonNull TextView meal5ReminderLabel,
      @NonNull Button mealPlanReminderButton, @NonNull Button reminderAfternoonTeaButton,
      @NonNull Button reminderDinnerButton, @NonNull Button reminderLunchButton,
      @NonNull Button reminderMidMorningButton, @NonNull Button reminderMorningButton,
      @NonNull TextView reminderSettingsText, @NonNull Button reminderSupperButton,
      @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.manageReminderChannelButton = manageReminderChannelButton;
    this.manageRemindersGroup = manageRemindersGroup;
    this.meal0ReminderLabel = meal0ReminderLabel;
    this.meal1ReminderLabel = meal1ReminderLabel;
    this.meal2ReminderLabel = meal2ReminderLabel;
    this.meal3ReminderLabel = meal3ReminderLabel;
    this.meal4ReminderLabel = meal4ReminderLabel;
    this.meal5ReminderLabel = meal5ReminderLabel;
    this.mealPlanReminderButton = mealPlanReminderButton;
    this.reminderAfternoonTeaButton = reminderAfternoonTeaButton;
    this.reminderDinnerButton = reminderDinnerButton;
    this.reminderLunchButton = reminderLunchButton;
    this.reminderMidMorningButton = reminderMidMorningButton;
    this.reminderMorningButton = reminderMorningButton;
    this.reminderSettingsText = reminderSettingsText;
    this.reminderSupperButton = reminderSupperButton;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsReminderTimesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout attributes on the root are not applied until the caller
    // attaches getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsReminderTimesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the FrameLayout root rather than
    // parent, which keeps the cast in bind valid. If attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.settings_reminder_times, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing id throws while the inflated view remains attached to
    // parent.
    return bind(root);
  }

  /**
   * Works on any root that came from this layout. A root that is not a FrameLayout passes every
   * lookup but fails at the final cast.
   */
  @NonNull
  public static SettingsReminderTimesBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      // Lookups follow this order, so when several ids are missing only the first one met is
      // reported. A view of the wrong class at an id throws ClassCastException at its cast
      // instead.
      id = R.id.manageReminderChannelButton;
      Button manageReminderChannelButton = (Button) rootView.findViewById(id);
      if (manageReminderChannelButton == null) {
        break missingId;
      }

      id = R.id.manageRemindersGroup;
      LinearLayout manageRemindersGroup = (LinearLayout) rootView.findViewById(id);
      if (manageRemindersGroup == null) {
        break missingId;
      }

      id = R.id.meal0ReminderLabel;
      TextView meal0ReminderLabel = (TextView) rootView.findViewById(id);
      if (meal0ReminderLabel == null) {
        break missingId;
      }

      id = R.id.meal1ReminderLabel;
      TextView meal1ReminderLabel = (TextView) rootView.findViewById(id);
      if (meal1ReminderLabel == null) {
        break missingId;
      }

      id = R.id.meal2ReminderLabel;
      TextView meal2ReminderLabel = (TextView) rootView.findViewById(id);
      if (meal2ReminderLabel == null) {
        break missingId;
      }

      id = R.id.meal3ReminderLabel;
      TextView meal3ReminderLabel = (TextView) rootView.findViewById(id);
      if (meal3ReminderLabel == null) {
        break missingId;
      }

      id = R.id.meal4ReminderLabel;
      TextView meal4ReminderLabel = (TextView) rootView.findViewById(id);
      if (meal4ReminderLabel == null) {
        break missingId;
      }

      id = R.id.meal5ReminderLabel;
      TextView meal5ReminderLabel = (TextView) rootView.findViewById(id);
      if (meal5ReminderLabel == null) {
        break missingId;
      }

      id = R.id.mealPlanReminderButton;
      Button mealPlanReminderButton = (Button) rootView.findViewById(id);
      if (mealPlanReminderButton == null) {
        break missingId;
      }

      id = R.id.reminderAfternoonTeaButton;
      Button reminderAfternoonTeaButton = (Button) rootView.findViewById(id);
      if (reminderAfternoonTeaButton == null) {
        break missingId;
      }

      id = R.id.reminderDinnerButton;
      Button reminderDinnerButton = (Button) rootView.findViewById(id);
      if (reminderDinnerButton == null) {
        break missingId;
      }

      id = R.id.reminderLunchButton;
      Button reminderLunchButton = (Button) rootView.findViewById(id);
      if (reminderLunchButton == null) {
        break missingId;
      }

      id = R.id.reminderMidMorningButton;
      Button reminderMidMorningButton = (Button) rootView.findViewById(id);
      if (reminderMidMorningButton == null) {
        break missingId;
      }

      id = R.id.reminderMorningButton;
      Button reminderMorningButton = (Button) rootView.findViewById(id);
      if (reminderMorningButton == null) {
        break missingId;
      }

      id = R.id.reminderSettingsText;
      TextView reminderSettingsText = (TextView) rootView.findViewById(id);
      if (reminderSettingsText == null) {
        break missingId;
      }

      id = R.id.reminderSupperButton;
      Button reminderSupperButton = (Button) rootView.findViewById(id);
      if (reminderSupperButton == null) {
        break missingId;
      }

      // Fetched as a plain View and null-checked before ToolbarBinding.bind, so an absent toolbar
      // is reported under toolbar_layout here.
      id = R.id.toolbar_layout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      // Reached only after all seventeen lookups succeed; the FrameLayout cast of rootView is the
      // last step that can fail.
      return new SettingsReminderTimesBinding((FrameLayout) rootView, manageReminderChannelButton,
          manageRemindersGroup, meal0ReminderLabel, meal1ReminderLabel, meal2ReminderLabel,
          meal3ReminderLabel, meal4ReminderLabel, meal5ReminderLabel, mealPlanReminderButton,
          reminderAfternoonTeaButton, reminderDinnerButton, reminderLunchButton,
          reminderMidMorningButton, reminderMorningButton, reminderSettingsText,
          reminderSupperButton, binding_toolbarLayout);
    }
    // id still holds the last assigned value. For example, if reminderLunchButton is absent, the
    // message ends with the full package:type/entry name of R.id.reminderLunchButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
