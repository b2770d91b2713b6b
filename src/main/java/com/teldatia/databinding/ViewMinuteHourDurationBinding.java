/*
 * Gives typed access to two segmented groups, a value label and four radio buttons. inflate adds
 * the layout's views straight into the given parent and then binds that parent, so the binding's
 * root is the caller's container rather than a view owned by the layout. bind looks every view up
 * by ID below its root and throws, naming the first missing ID, before any instance is built.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.util.Objects;

public final class ViewMinuteHourDurationBinding implements ViewBinding {
  /**
   * Kept as a plain View because the root is whatever container the views were bound under, so no
   * cast is made.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final SegmentedGroup howLongMinHourSegmented;

  @NonNull
  public final SegmentedGroup howLongPlusMinusSegmented;

  @NonNull
  public final TextView howLongValueLabel;

  @NonNull
  public final RadioButton segmentedHours;

  @NonNull
  public final RadioButton segmentedMinus;

  @NonNull
  public final RadioButton segmentedMinutes;

  @NonNull
  public final RadioButton segmentedPlus;

  private ViewMinuteHourDurationBinding(@NonNull View rootView,
      @NonNull SegmentedGroup howLongMinHourSegmented,
      @NonNull SegmentedGroup howLongPlusMinusSegmented, @NonNull TextView howLongValueLabel,
      @NonNull RadioButton segmentedHours, @NonNull RadioButton segmentedMinus,
      @NonNull RadioButton segmentedMinutes, @NonNull RadioButton segmentedPlus) {
    this.rootView = rootView;
    this.howLongMinHourSegmented = howLongMinHourSegmented;
    this.howLongPlusMinusSegmented = howLongPlusMinusSegmented;
    this.howLongValueLabel = howLongValueLabel;
    this.segmentedHours = segmentedHours;
    this.segmentedMinus = segmentedMinus;
    this.segmentedMinutes = segmentedMinutes;
    this.segmentedPlus = segmentedPlus;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMinuteHourDurationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with a NullPointerException whose message is "parent", before
    // anything is inflated.
    Objects.requireNonNull(parent, "parent");
    // With a non-null root, this two-argument inflate attaches the inflated views to parent at
    // once, making them its children.
    inflater.inflate(R.layout.view_minute_hour_duration, parent);
    // Binding parent means lookups search the whole parent; if it already holds another view with
    // one of these IDs, findViewById may return that one instead of the new view.
    return bind(parent);
  }

  @NonNull
  public static ViewMinuteHourDurationBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup leaves id at the missing view's ID and jumps past the return to the error
    // path below.
    missingId: {
      id = R.id.howLongMinHourSegmented;
      SegmentedGroup howLongMinHourSegmented = rootView.findViewById(id);
      if (howLongMinHourSegmented == null) {
        break missingId;
      }

      id = R.id.howLongPlusMinusSegmented;
      SegmentedGroup howLongPlusMinusSegmented = rootView.findViewById(id);
      if (howLongPlusMinusSegmented == null) {
        break missingId;
      }

      id = R.id.howLongValueLabel;
      TextView howLongValueLabel = rootView.findViewById(id);
      if (howLongValueLabel == null) {
        break missingId;
      }

      id = R.id.segmentedHours;
      RadioButton segmentedHours = rootView.findViewById(id);
      if (segmentedHours == null) {
        break missingId;
      }

      id = R.id.segmentedMinus;
      RadioButton segmentedMinus = rootView.findViewById(id);
      if (segmentedMinus == null) {
        break missingId;
      }

      id = R.id.segmentedMinutes;
      RadioButton segmentedMinutes = rootView.findViewById(id);
      if (segmentedMinutes == null) {
        break missingId;
      }

      id = R.id.segmentedPlus;
      RadioButton segmentedPlus = rootView.findViewById(id);
      if (segmentedPlus == null) {
        break missingId;
      }

      // All seven lookups succeeded, so every argument here is non-null.
      return new ViewMinuteHourDurationBinding(rootView, howLongMinHourSegmented,
          howLongPlusMinusSegmented, howLongValueLabel, segmentedHours, segmentedMinus,
          segmentedMinutes, segmentedPlus);
    }
    // The message carries the resource name of the missing ID rather than its number, so it can be
    // matched against the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
