/*
 * Binds the two statistic text views, longest_streak_days and time_logging, of the
 * view_calendar_stats layout under a LinearLayout root. Callers either inflate the layout or pass
 * an existing root to bind, which checks both ids in that order and throws NullPointerException
 * naming the first one absent, so a returned binding always has both fields set.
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

public final class ViewCalendarStatsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView longestStreakDays;

  @NonNull
  public final TextView timeLogging;

  /**
   * Reached only from bind once both text views are found.
   */
  private ViewCalendarStatsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView longestStreakDays, @NonNull TextView timeLogging) {
    this.rootView = rootView;
    this.longestStreakDays = longestStreakDays;
    this.timeLogging = timeLogging;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCalendarStatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCalendarStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the inflater returns the inflated LinearLayout itself; when
    // attachToParent is set, the root is added to parent afterwards, which then must not be null.
    View root = inflater.inflate(R.layout.view_calendar_stats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCalendarStatsBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so after a break it names the view that was missing, for
    // example R.id.time_logging when only longest_streak_days exists.
    int id;
    missingId: {
      id = R.id.longest_streak_days;
      TextView longestStreakDays = rootView.findViewById(id);
      if (longestStreakDays == null) {
        break missingId;
      }

      id = R.id.time_logging;
      TextView timeLogging = rootView.findViewById(id);
      if (timeLogging == null) {
        break missingId;
      }

      return new ViewCalendarStatsBinding((LinearLayout) rootView, longestStreakDays, timeLogging);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
