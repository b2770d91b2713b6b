/*
 * Gives typed access to the views of the day-schedule add form, so callers reach its checkboxes,
 * text fields, repeat-type radio buttons, time controls and done button without doing their own
 * lookups. Both inflate methods end in bind, which looks up every required view by ID and passes
 * them all to the private constructor. Two fields are not views but nested bindings, built from
 * the included throbber and toolbar layouts. Every reference is final, so after binding each field
 * keeps pointing at the same view for the binding's lifetime.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;
import com.teldatia.SoftKeyboardHandledLinearLayout;
import com.rengwuxian.materialedittext.MaterialEditText;

import info.hoang8f.android.segmented.SegmentedGroup;

public final class ActivityDayScheduleAddBinding implements ViewBinding {
  /**
   * Top of the layout, stored as the FrameLayout that bind casts its argument to, and the object
   * getRoot hands back.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox addToCalendarCheckBoxControl;

  @NonNull
  public final AutoCompleteTextView autotext;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final CheckBox highRiskOrTriggeringCheckBoxControl;

  @NonNull
  public final ScrollView listView;

  @NonNull
  public final SoftKeyboardHandledLinearLayout mainView;

  @NonNull
  public final MaterialEditText nameEdit;

  @NonNull
  public final MaterialEditText notesEdit;

  @NonNull
  public final RadioGroup repeatTypeRadioGroup;

  @NonNull
  public final RadioButton repeatTypeRadioGroupEveryDay;

  @NonNull
  public final RadioButton repeatTypeRadioGroupEveryWeekday;

  @NonNull
  public final RadioButton repeatTypeRadioGroupJustThisDay;

  @NonNull
  public final RadioButton repeatTypeRadioGroupSameDayEachWeek;

  @NonNull
  public final RadioButton segmentedMinus;

  @NonNull
  public final RadioButton segmentedPlus;

  @NonNull
  public final CheckBox sendPushNotificationCheckBoxControl;

  /**
   * A binding for the included throbber layout rather than a plain view, so that layout's own
   * views are reached through this object.
   */
  @NonNull
  public final ThrobberBinding throbber;

  @NonNull
  public final TextView timeLabel;

  @NonNull
  public final SegmentedGroup timePlusMinusSegmented;

  /**
   * Like throbber, a nested binding, here wrapping the view found under R.id.toolbar_layout.
   */
  @NonNull
  public final ToolbarBinding toolbarLayout;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found and is non-null before calling it.
   */
  private ActivityDayScheduleAddBinding(@NonNull FrameLayout rootView,
      @NonNull CheckBox addToCalendarCheckBoxControl, @NonNull AutoCompleteTextView autotext,
      @NonNull Button doneButton, @NonNull CheckBox highRiskOrTriggeringCheckBoxControl,
      @NonNull ScrollView listView, @NonNull SoftKeyboardHandledLinearLayout mainView,
      @NonNull MaterialEditText nameEdit, @NonNull MaterialEditText notesEdit,
      @NonNull RadioGroup repeatTypeRadioGroup, @NonNull RadioButton repeatTypeRadioGroupEveryDay,
      @NonNull RadioButton repeatTypeRadioGroupEveryWeekday,
      @NonNull RadioButton repeatTypeRadioGroupJustThisDay,
      @NonNull RadioButton repeatTypeRadioGroupSameDayEachWeek,
      @NonNull RadioButton segmentedMinus, @NonNull RadioButton segmentedPlus,
      @NonNull CheckBox sendPushNotificationCheckBoxControl, @NonNull ThrobberBinding throbber,
      @NonNull TextView timeLabel, @NonNull SegmentedGroup timePlusMinusSegmented,
      @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.addToCalendarCheckBoxControl = addToCalendarCheckBoxControl;
    this.autotext = autotext;
    this.doneButton = doneButton;
    this.highRiskOrTriggeringCheckBoxControl = highRiskOrTriggeringCheckBoxControl;
    this.listView = listView;
    this.mainView = mainView;
    this.nameEdit = nameEdit;
    this.notesEdit = notesEdit;
    this.repeatTypeRadioGroup = repeatTypeRadioGroup;
    this.repeatTypeRadioGroupEveryDay = repeatTypeRadioGroupEveryDay;
    this.repeatTypeRadioGroupEveryWeekday = repeatTypeRadioGroupEveryWeekday;
    this.repeatTypeRadioGroupJustThisDay = repeatTypeRadioGroupJustThisDay;
    this.repeatTypeRadioGroupSameDayEachWeek = repeatTypeRadioGroupSameDayEachWeek;
    this.segmentedMinus = segmentedMinus;
    this.segmentedPlus = segmentedPlus;
    this.sendPushNotificationCheckBoxControl = sendPushNotificationCheckBoxControl;
    this.throbber = throbber;
    this.timeLabel = timeLabel;
    this.timePlusMinusSegmented = timePlusMinusSegmented;
    this.toolbarLayout = toolbarLayout;
  }

  /**
   * Returns the root the binding was built from, which is either the view inflate produced or the
   * view passed to bind.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout parameters from a parent
   * and the caller must place it in a view tree.
   */
  @NonNull
  public static ActivityDayScheduleAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so its layout parameters apply; attaching is always
   * false there and done by hand afterwards, so bind always receives the layout's own root rather
   * than the parent. When attachToParent is true the parent must be non-null, because addView is
   * called on it directly.
   */
  @NonNull
  public static ActivityDayScheduleAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_day_schedule_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a FrameLayout containing every required ID; a root of another type
   * passes all the lookups and then fails with ClassCastException at the final cast.
   */
  @NonNull
  public static ActivityDayScheduleAddBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming exactly the
    // view that failed. Lookups run in a fixed order and stop at the first miss, so only the
    // earliest missing view is reported: if both listView and nameEdit were absent, the fifth
    // lookup fails first and only listView is named.
    missingId: {
      id = R.id.addToCalendarCheckBoxControl;
      // findViewById searches rootView and its descendants, so a view can sit at any depth of the
      // layout.
      CheckBox addToCalendarCheckBoxControl = rootView.findViewById(id);
      if (addToCalendarCheckBoxControl == null) {
        break missingId;
      }

      id = R.id.autotext;
      AutoCompleteTextView autotext = rootView.findViewById(id);
      if (autotext == null) {
        break missingId;
      }

      id = R.id.doneButton;
      Button doneButton = rootView.findViewById(id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.highRiskOrTriggeringCheckBoxControl;
      CheckBox highRiskOrTriggeringCheckBoxControl = rootView.findViewById(id);
      if (highRiskOrTriggeringCheckBoxControl == null) {
        break missingId;
      }

      id = R.id.listView;
      ScrollView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.mainView;
      SoftKeyboardHandledLinearLayout mainView = rootView.findViewById(id);
      if (mainView == null) {
        break missingId;
      }

      id = R.id.nameEdit;
      MaterialEditText nameEdit = rootView.findViewById(id);
      if (nameEdit == null) {
        break missingId;
      }

      id = R.id.notesEdit;
      MaterialEditText notesEdit = rootView.findViewById(id);
      if (notesEdit == null) {
        break missingId;
      }

      id = R.id.repeatTypeRadioGroup;
      RadioGroup repeatTypeRadioGroup = rootView.findViewById(id);
      if (repeatTypeRadioGroup == null) {
        break missingId;
      }

      id = R.id.repeatTypeRadioGroup_everyDay;
      RadioButton repeatTypeRadioGroupEveryDay = rootView.findViewById(id);
      if (repeatTypeRadioGroupEveryDay == null) {
        break missingId;
      }

      id = R.id.repeatTypeRadioGroup_everyWeekday;
      RadioButton repeatTypeRadioGroupEveryWeekday = rootView.findViewById(id);
      if (repeatTypeRadioGroupEveryWeekday == null) {
        break missingId;
      }

      id = R.id.repeatTypeRadioGroup_justThisDay;
      RadioButton repeatTypeRadioGroupJustThisDay = rootView.findViewById(id);
      if (repeatTypeRadioGroupJustThisDay == null) {
        break missingId;
      }

      id = R.id.repeatTypeRadioGroup_sameDayEachWeek;
      RadioButton repeatTypeRadioGroupSameDayEachWeek = rootView.findViewById(id);
      if (repeatTypeRadioGroupSameDayEachWeek == null) {
        break missingId;
      }

      id = R.id.segmentedMinus;
      RadioButton segmentedMinus = rootView.findViewById(id);
      if (segmentedMinus == null) {
        break missingId;
      }

      id = R.id.segmentedPlus;
      RadioButton segmentedPlus = rootView.findViewById(id);
      if (segmentedPlus == null) {
        break missingId;
      }

      id = R.id.sendPushNotificationCheckBoxControl;
      CheckBox sendPushNotificationCheckBoxControl = rootView.findViewById(id);
      if (sendPushNotificationCheckBoxControl == null) {
        break missingId;
      }

      id = R.id.throbber;
      // The included throbber layout is found as a plain View and then handed to its own binding's
      // bind as that layout's root.
      View throbber = rootView.findViewById(id);
      if (throbber == null) {
        break missingId;
      }
      ThrobberBinding binding_throbber = ThrobberBinding.bind(throbber);

      id = R.id.timeLabel;
      TextView timeLabel = rootView.findViewById(id);
      if (timeLabel == null) {
        break missingId;
      }

      id = R.id.timePlusMinusSegmented;
      SegmentedGroup timePlusMinusSegmented = rootView.findViewById(id);
      if (timePlusMinusSegmented == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      // Same pattern as throbber: the view under R.id.toolbar_layout becomes the root passed to
      // ToolbarBinding.bind.
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      // Reached only when every lookup succeeded, so all arguments are non-null; the cast assumes
      // the layout's root is a FrameLayout.
      return new ActivityDayScheduleAddBinding((FrameLayout) rootView,
          addToCalendarCheckBoxControl, autotext, doneButton, highRiskOrTriggeringCheckBoxControl,
          listView, mainView, nameEdit, notesEdit, repeatTypeRadioGroup,
          repeatTypeRadioGroupEveryDay, repeatTypeRadioGroupEveryWeekday,
          repeatTypeRadioGroupJustThisDay, repeatTypeRadioGroupSameDayEachWeek, segmentedMinus,
          segmentedPlus, sendPushNotificationCheckBoxControl, binding_throbber, timeLabel,
          timePlusMinusSegmented, binding_toolbarLayout);
    }
    // Reached only through a break, with id still naming the missing view. getResourceName turns
    // it into text such as "com.teldatia:id/doneButton", so the message reads "Missing
    // required view with ID: com.teldatia:id/doneButton".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though nothing was dereferenced, so code
    // that wants to handle a missing view has to catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
