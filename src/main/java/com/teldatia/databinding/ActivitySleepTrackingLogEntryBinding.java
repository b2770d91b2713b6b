/*
 * Binds the sleep log entry layout to one object with twenty-three typed, non-null public view
 * fields plus its ConstraintLayout root. The fields cover time displays and a bedtime clock, a
 * when-selector, rating scales, seek bars with labels, note controls, tag and activity containers,
 * and nested throbber and toolbar bindings. The inflate overloads create the view tree and pass it
 * to bind, and bind can also wrap a tree inflated elsewhere. bind resolves every id in a fixed
 * order and returns the binding only when all are present, otherwise it throws naming the first
 * absent id.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;
import com.teldatia.review7.view.StandardCheckboxContainerView;
import com.teldatia.sleep.BedtimeClockView;
import com.teldatia.util.HorizontalStaggeredGridView;
import com.teldatia.util.Segmented1To10Scale;

import info.hoang8f.android.segmented.SegmentedGroup;

public final class ActivitySleepTrackingLogEntryBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final StandardCheckboxContainerView activitiesContainer;

  @NonNull
  public final Button addNoteButton;

  @NonNull
  public final TextView bedTime;

  @NonNull
  public final BedtimeClockView bedtimeClock;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final TextView duration;

  @NonNull
  public final LinearLayout noteContainer;

  @NonNull
  public final Button noteDone;

  @NonNull
  public final EditText noteText;

  @NonNull
  public final RadioButton selectorLastNight;

  @NonNull
  public final RadioButton selectorSelectDate;

  @NonNull
  public final Segmented1To10Scale sleepQualityScale;

  @NonNull
  public final HorizontalStaggeredGridView tagsContainer;

  /**
   * A nested binding rather than a View; the throbber's own views are reached through this object.
   */
  @NonNull
  public final ThrobberBinding throbber;

  @NonNull
  public final SeekBar timeToFallAsleepBar;

  @NonNull
  public final TextView timeToFallAsleepLabel;

  @NonNull
  public final SeekBar timeToGetOutOfBedBar;

  @NonNull
  public final TextView timeToGetOutOfBedLabel;

  @NonNull
  public final Segmented1To10Scale tiredWhenWentGotOutOfBedScale;

  @NonNull
  public final Segmented1To10Scale tiredWhenWentToBedScale;

  /**
   * Also a nested binding, built from the toolbar include's root view.
   */
  @NonNull
  public final ToolbarBinding toolbarLayout;

  @NonNull
  public final TextView wakeTime;

  @NonNull
  public final SegmentedGroup whenSelector;

  /**
   * Private, so instances come only from bind after all twenty-three lookups have succeeded.
   */
  private ActivitySleepTrackingLogEntryBinding(@NonNull ConstraintLayout rootView,
      @NonNull StandardCheckboxContainerView activitiesContainer, @NonNull Button addNoteButton,
      @NonNull TextView bedTime, @NonNull BedtimeClockView bedtimeClock,
      @NonNull Button doneButton, @NonNull TextView duration, @NonNull LinearLayout noteContainer,
      @NonNull Button noteDone, @NonNull EditText noteText, @NonNull RadioButton selectorLastNight,
      @NonNull RadioButton selectorSelectDate, @NonNull Segmented1To10Scale sleepQualityScale,
      @NonNull HorizontalStaggeredGridView tagsContainer, @NonNull ThrobberBinding throbber,
      @NonNull SeekBar timeToFallAsleepBar, @NonNull TextView timeToFallAsleepLabel,
      @NonNull SeekBar timeToGetOutOfBedBar, @NonNull TextView timeToGetOutOfBedLabel,
      @NonNull Segmented1To10Scale tiredWhenWentGotOutOfBedScale,
      @NonNull Segmented1To10Scale tiredWhenWentToBedScale, @NonNull ToolbarBinding toolbarLayout,
      @NonNull TextView wakeTime, @NonNull SegmentedGroup whenSelector) {
    this.rootView = rootView;
    this.activitiesContainer = activitiesContainer;
    this.addNoteButton = addNoteButton;
    this.bedTime = bedTime;
    this.bedtimeClock = bedtimeClock;
    this.doneButton = doneButton;
    this.duration = duration;
    this.noteContainer = noteContainer;
    this.noteDone = noteDone;
    this.noteText = noteText;
    this.selectorLastNight = selectorLastNight;
    this.selectorSelectDate = selectorSelectDate;
    this.sleepQualityScale = sleepQualityScale;
    this.tagsContainer = tagsContainer;
    this.throbber = throbber;
    this.timeToFallAsleepBar = timeToFallAsleepBar;
    this.timeToFallAsleepLabel = timeToFallAsleepLabel;
    this.timeToGetOutOfBedBar = timeToGetOutOfBedBar;
    this.timeToGetOutOfBedLabel = timeToGetOutOfBedLabel;
    this.tiredWhenWentGotOutOfBedScale = tiredWhenWentGotOutOfBedScale;
    this.tiredWhenWentToBedScale = tiredWhenWentToBedScale;
    this.toolbarLayout = toolbarLayout;
    this.wakeTime = wakeTime;
    this.whenSelector = whenSelector;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySleepTrackingLogEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no container layout parameters and is left
    // unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySleepTrackingLogEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the call return the layout's root itself, not the parent, so bind always
    // receives the layout's top element; a non-null parent only supplies layout parameters here.
    View root = inflater.inflate(R.layout.activity_sleep_tracking_log_entry, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent makes this call throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySleepTrackingLogEntryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labelled block, skipping the return and falling through
    // to the throw with id still set. For example, a layout without noteText stops at that lookup,
    // and nothing after it is looked up.
    missingId: {
      id = R.id.activities_container;
      // The cast assumes the view at this id is a StandardCheckboxContainerView; a different type
      // under the same id throws ClassCastException rather than the missing-view error.
      StandardCheckboxContainerView activitiesContainer = (StandardCheckboxContainerView) rootView.findViewById(id);
      if (activitiesContainer == null) {
        break missingId;
      }

      id = R.id.addNoteButton;
      Button addNoteButton = (Button) rootView.findViewById(id);
      if (addNoteButton == null) {
        break missingId;
      }

      id = R.id.bed_time;
      TextView bedTime = (TextView) rootView.findViewById(id);
      if (bedTime == null) {
        break missingId;
      }

      id = R.id.bedtime_clock;
      BedtimeClockView bedtimeClock = (BedtimeClockView) rootView.findViewById(id);
      if (bedtimeClock == null) {
        break missingId;
      }

      id = R.id.done_button;
      Button doneButton = (Button) rootView.findViewById(id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = (TextView) rootView.findViewById(id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.noteContainer;
      LinearLayout noteContainer = (LinearLayout) rootView.findViewById(id);
      if (noteContainer == null) {
        break missingId;
      }

      id = R.id.noteDone;
      Button noteDone = (Button) rootView.findViewById(id);
      if (noteDone == null) {
        break missingId;
      }

      id = R.id.noteText;
      EditText noteText = (EditText) rootView.findViewById(id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.selectorLastNight;
      RadioButton selectorLastNight = (RadioButton) rootView.findViewById(id);
      if (selectorLastNight == null) {
        break missingId;
      }

      id = R.id.selectorSelectDate;
      RadioButton selectorSelectDate = (RadioButton) rootView.findViewById(id);
      if (selectorSelectDate == null) {
        break missingId;
      }

      id = R.id.sleep_quality_scale;
      Segmented1To10Scale sleepQualityScale = (Segmented1To10Scale) rootView.findViewById(id);
      if (sleepQualityScale == null) {
        break missingId;
      }

      id = R.id.tags_container;
      HorizontalStaggeredGridView tagsContainer = (HorizontalStaggeredGridView) rootView.findViewById(id);
      if (tagsContainer == null) {
        break missingId;
      }

      id = R.id.throbber;
      // Only the include's root is checked here; ThrobberBinding.bind then builds the nested
      // binding from it, after the earlier lookups and before the remaining ones.
      View throbber = rootView.findViewById(id);
      if (throbber == null) {
        break missingId;
      }
      ThrobberBinding binding_throbber = ThrobberBinding.bind(throbber);

      id = R.id.time_to_fall_asleep_bar;
      SeekBar timeToFallAsleepBar = (SeekBar) rootView.findViewById(id);
      if (timeToFallAsleepBar == null) {
        break missingId;
      }

      id = R.id.time_to_fall_asleep_label;
      TextView timeToFallAsleepLabel = (TextView) rootView.findViewById(id);
      if (timeToFallAsleepLabel == null) {
        break missingId;
      }

      id = R.id.time_to_get_out_of_bed_bar;
      SeekBar timeToGetOutOfBedBar = (SeekBar) rootView.findViewById(id);
      if (timeToGetOutOfBedBar == null) {
        break missingId;
      }

      id = R.id.time_to_get_out_of_bed_label;
      TextView timeToGetOutOfBedLabel = (TextView) rootView.findViewById(id);
      if (timeToGetOutOfBedLabel == null) {
        break missingId;
      }

      id = R.id.tired_when_went_got_out_of_bed_scale;
      Segmented1To10Scale tiredWhenWentGotOutOfBedScale = (Segmented1To10Scale) rootView.findViewById(id);
      if (tiredWhenWentGotOutOfBedScale == null) {
        break missingId;
      }

      id = R.id.tired_when_went_to_bed_scale;
      Segmented1To10Scale tiredWhenWentToBedScale = (Segmented1To10Scale) rootView.findViewById(id);
      if (tiredWhenWentToBedScale == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      // The toolbar include is found as a plain View and wrapped by ToolbarBinding.bind, like the
      // throbber above.
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      id = R.id.wake_time;
      TextView wakeTime = (TextView) rootView.findViewById(id);
      if (wakeTime == null) {
        break missingId;
      }

      id = R.id.whenSelector;
      // Last lookup in the block; reaching it means every earlier view was found, since each
      // failure leaves the block at once.
      SegmentedGroup whenSelector = (SegmentedGroup) rootView.findViewById(id);
      if (whenSelector == null) {
        break missingId;
      }

      // The layout's top element must be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new ActivitySleepTrackingLogEntryBinding((ConstraintLayout) rootView,
          activitiesContainer, addNoteButton, bedTime, bedtimeClock, doneButton, duration,
          noteContainer, noteDone, noteText, selectorLastNight, selectorSelectDate,
          sleepQualityScale, tagsContainer, binding_throbber, timeToFallAsleepBar,
          timeToFallAsleepLabel, timeToGetOutOfBedBar, timeToGetOutOfBedLabel,
          tiredWhenWentGotOutOfBedScale, tiredWhenWentToBedScale, binding_toolbarLayout, wakeTime,
          whenSelector);
    }
    // Reached only through a break, so id is the first id whose view was absent. getResourceName
    // turns it into its package:type/entry form, so the message names the exact view that must
    // exist in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
