/*
 * Binds the sleep entry row, a LinearLayout root with ten child views, to typed final fields.
 * Callers either inflate the layout through the inflate overloads or pass an already inflated root
 * to bind. Both paths look up every child once, by id, and stop at the first one that is absent,
 * so a returned binding never holds null fields. The fields are set at construction and are not
 * refreshed if the view tree changes later.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;
import com.teldatia.util.HorizontalStaggeredGridView;

public final class SleepDataEntryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bedTime;

  @NonNull
  public final HorizontalStaggeredGridView gridView;

  @NonNull
  public final View sleepBarAfter;

  @NonNull
  public final View sleepBarBefore;

  @NonNull
  public final View sleepBarDuring;

  @NonNull
  public final TextView timeAfter;

  @NonNull
  public final TextView timeBefore;

  @NonNull
  public final TextView timeDuring;

  @NonNull
  public final TextView timeInBed;

  @NonNull
  public final TextView wakeTime;

  private SleepDataEntryBinding(@NonNull LinearLayout rootView, @NonNull TextView bedTime,
      @NonNull HorizontalStaggeredGridView gridView, @NonNull View sleepBarAfter,
      @NonNull View sleepBarBefore, @NonNull View sleepBarDuring, @NonNull TextView timeAfter,
      @NonNull TextView timeBefore, @NonNull TextView timeDuring, @NonNull TextView timeInBed,
      @NonNull TextView wakeTime) {
    this.rootView = rootView;
    this.bedTime = bedTime;
    this.gridView = gridView;
    this.sleepBarAfter = sleepBarAfter;
    this.sleepBarBefore = sleepBarBefore;
    this.sleepBarDuring = sleepBarDuring;
    this.timeAfter = timeAfter;
    this.timeBefore = timeBefore;
    this.timeDuring = timeDuring;
    this.timeInBed = timeInBed;
    this.wakeTime = wakeTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SleepDataEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SleepDataEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater build layout params from it without
    // adding the view; the optional addView below then attaches it and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.sleep_data_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SleepDataEntryBinding bind(@NonNull View rootView) {
    // id always holds the id looked up most recently, so when a lookup returns null and the break
    // jumps past the return, the error names exactly that view.
    int id;
    // Lookups run in field order and stop at the first miss; if both bed_time and wake_time are
    // absent, only bed_time is reported.
    missingId: {
      id = R.id.bed_time;
      TextView bedTime = rootView.findViewById(id);
      if (bedTime == null) {
        break missingId;
      }

      id = R.id.grid_view;
      HorizontalStaggeredGridView gridView = rootView.findViewById(id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.sleep_bar_after;
      View sleepBarAfter = rootView.findViewById(id);
      if (sleepBarAfter == null) {
        break missingId;
      }

      id = R.id.sleep_bar_before;
      View sleepBarBefore = rootView.findViewById(id);
      if (sleepBarBefore == null) {
        break missingId;
      }

      id = R.id.sleep_bar_during;
      View sleepBarDuring = rootView.findViewById(id);
      if (sleepBarDuring == null) {
        break missingId;
      }

      id = R.id.time_after;
      TextView timeAfter = rootView.findViewById(id);
      if (timeAfter == null) {
        break missingId;
      }

      id = R.id.time_before;
      TextView timeBefore = rootView.findViewById(id);
      if (timeBefore == null) {
        break missingId;
      }

      id = R.id.time_during;
      TextView timeDuring = rootView.findViewById(id);
      if (timeDuring == null) {
        break missingId;
      }

      id = R.id.time_in_bed;
      TextView timeInBed = rootView.findViewById(id);
      if (timeInBed == null) {
        break missingId;
      }

      id = R.id.wake_time;
      TextView wakeTime = rootView.findViewById(id);
      if (wakeTime == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here rather than the missing-view error.
      return new SleepDataEntryBinding((LinearLayout) rootView, bedTime, gridView, sleepBarAfter,
          sleepBarBefore, sleepBarDuring, timeAfter, timeBefore, timeDuring, timeInBed, wakeTime);
    }
    // getResourceName returns the qualified package:id/name form, so a missing time_in_bed gives a
    // message ending in its fully qualified id name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
