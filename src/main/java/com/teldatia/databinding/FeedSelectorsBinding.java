/*
 * Wraps a FrameLayout-rooted layout holding four radio buttons and a SegmentedGroup from the
 * info.hoang8f segmented library in typed fields. Both inflate overloads end in bind. bind looks
 * each view up under the root in a fixed order and throws on the first one missing. Otherwise it
 * builds the binding around the FrameLayout root.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

import info.hoang8f.android.segmented.SegmentedGroup;

public final class FeedSelectorsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RadioButton calendarRadioButton;

  @NonNull
  public final RadioButton dailyBloodGlucoseRadioButton;

  @NonNull
  public final RadioButton exchangesRadioButton;

  @NonNull
  public final RadioButton feedRadioButton;

  @NonNull
  public final SegmentedGroup logDisplaySelector;

  private FeedSelectorsBinding(@NonNull FrameLayout rootView,
      @NonNull RadioButton calendarRadioButton,
      @NonNull RadioButton dailyBloodGlucoseRadioButton, @NonNull RadioButton exchangesRadioButton,
      @NonNull RadioButton feedRadioButton, @NonNull SegmentedGroup logDisplaySelector) {
    this.rootView = rootView;
    this.calendarRadioButton = calendarRadioButton;
    this.dailyBloodGlucoseRadioButton = dailyBloodGlucoseRadioButton;
    this.exchangesRadioButton = exchangesRadioButton;
    this.feedRadioButton = feedRadioButton;
    this.logDisplaySelector = logDisplaySelector;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedSelectorsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedSelectorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing parent to the inflater lets the root's layout attributes be resolved against it,
    // while the value returned is still the layout root rather than parent.
    View root = inflater.inflate(R.layout.feed_selectors, parent, false);
    if (attachToParent) {
      // Throws NullPointerException here if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedSelectorsBinding bind(@NonNull View rootView) {
    // id tracks the current lookup so the exception below can report which view was missing; e.g.
    // with feed_radio_button absent, the three earlier buttons are found and the message names
    // feed_radio_button.
    int id;
    missingId: {
      id = R.id.calendar_radio_button;
      RadioButton calendarRadioButton = rootView.findViewById(R.id.calendar_radio_button);
      if (calendarRadioButton == null) {
        break missingId;
      }

      id = R.id.daily_blood_glucose_radio_button;
      RadioButton dailyBloodGlucoseRadioButton = rootView.findViewById(R.id.daily_blood_glucose_radio_button);
      if (dailyBloodGlucoseRadioButton == null) {
        break missingId;
      }

      id = R.id.exchanges_radio_button;
      RadioButton exchangesRadioButton = rootView.findViewById(R.id.exchanges_radio_button);
      if (exchangesRadioButton == null) {
        break missingId;
      }

      id = R.id.feed_radio_button;
      RadioButton feedRadioButton = rootView.findViewById(R.id.feed_radio_button);
      if (feedRadioButton == null) {
        break missingId;
      }

      id = R.id.log_display_selector;
      SegmentedGroup logDisplaySelector = rootView.findViewById(R.id.log_display_selector);
      if (logDisplaySelector == null) {
        break missingId;
      }

      // The FrameLayout cast is reached only after all five views were found.
      return new FeedSelectorsBinding((FrameLayout) rootView, calendarRadioButton, dailyBloodGlucoseRadioButton, exchangesRadioButton, feedRadioButton, logDisplaySelector);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
