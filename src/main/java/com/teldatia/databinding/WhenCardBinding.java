/*
 * Holds typed references to the when_card views: a date-time button, three radio buttons, a
 * SegmentedGroup, a label and the container for label and button. Unlike the other layouts,
 * inflate adds this layout's content straight into the caller's parent and then binds against that
 * parent, so the parent becomes the root this object reports. bind finds each view by ID under
 * whatever view it is given and throws if any is absent.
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
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

import info.hoang8f.android.segmented.SegmentedGroup;

public final class WhenCardBinding implements ViewBinding {
  /**
   * Typed as a plain View because the root is whatever view the caller supplies, not a view
   * created from this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Button dateTimeButton;

  @NonNull
  public final RadioButton earlierToday;

  @NonNull
  public final RadioButton justNow;

  @NonNull
  public final RadioButton previousDay;

  @NonNull
  public final TextView whenLabel;

  @NonNull
  public final LinearLayout whenLabelAndButtonContainer;

  @NonNull
  public final SegmentedGroup whenSelector;

  private WhenCardBinding(@NonNull View rootView, @NonNull Button dateTimeButton,
      @NonNull RadioButton earlierToday, @NonNull RadioButton justNow,
      @NonNull RadioButton previousDay, @NonNull TextView whenLabel,
      @NonNull LinearLayout whenLabelAndButtonContainer, @NonNull SegmentedGroup whenSelector) {
    this.rootView = rootView;
    this.dateTimeButton = dateTimeButton;
    this.earlierToday = earlierToday;
    this.justNow = justNow;
    this.previousDay = previousDay;
    this.whenLabel = whenLabel;
    this.whenLabelAndButtonContainer = whenLabelAndButtonContainer;
    this.whenSelector = whenSelector;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Requires a parent because the layout's views are added directly to it and the parent then
   * serves as the binding's root; the explicit check turns a null parent into a
   * NullPointerException with the message "parent".
   */
  @NonNull
  public static WhenCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to the given root, so the card's views are already
    // children of parent when bind searches it.
    inflater.inflate(R.layout.when_card, parent);
    return bind(parent);
  }

  @NonNull
  public static WhenCardBinding bind(@NonNull View rootView) {
    // Any lookup that fails breaks out to report the missing view's ID.
    int id;
    // The first missing ID in order is the one reported: with both just_now and when_selector
    // absent, the message names just_now.
    missingId: {
      id = R.id.date_time_button;
      Button dateTimeButton = rootView.findViewById(id);
      if (dateTimeButton == null) {
        break missingId;
      }

      id = R.id.earlier_today;
      RadioButton earlierToday = rootView.findViewById(id);
      if (earlierToday == null) {
        break missingId;
      }

      id = R.id.just_now;
      RadioButton justNow = rootView.findViewById(id);
      if (justNow == null) {
        break missingId;
      }

      id = R.id.previous_day;
      RadioButton previousDay = rootView.findViewById(id);
      if (previousDay == null) {
        break missingId;
      }

      id = R.id.whenLabel;
      TextView whenLabel = rootView.findViewById(id);
      if (whenLabel == null) {
        break missingId;
      }

      id = R.id.whenLabelAndButtonContainer;
      LinearLayout whenLabelAndButtonContainer = rootView.findViewById(id);
      if (whenLabelAndButtonContainer == null) {
        break missingId;
      }

      id = R.id.when_selector;
      SegmentedGroup whenSelector = rootView.findViewById(id);
      if (whenSelector == null) {
        break missingId;
      }

      return new WhenCardBinding(rootView, dateTimeButton, earlierToday, justNow, previousDay,
          whenLabel, whenLabelAndButtonContainer, whenSelector);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
