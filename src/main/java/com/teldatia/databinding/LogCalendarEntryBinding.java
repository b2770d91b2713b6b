/*
 * Binds a LinearLayout layout holding two text views, label and logs. inflate creates the layout
 * either detached or attached to a parent, and both inflate paths end in bind. bind checks label
 * and then logs, throwing with the resource name of the first one absent, so any returned binding
 * holds both views.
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

public final class LogCalendarEntryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView logs;

  private LogCalendarEntryBinding(@NonNull LinearLayout rootView, @NonNull TextView label,
      @NonNull TextView logs) {
    this.rootView = rootView;
    this.label = label;
    this.logs = logs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LogCalendarEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LogCalendarEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout parameters only, with attachToRoot false. Attaching
    // then goes through addView, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.log_calendar_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LogCalendarEntryBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so a break reports the right view. For example, a present
      // label and a missing logs leave R.id.logs in id, and the message names logs.
      id = R.id.label;
      TextView label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      id = R.id.logs;
      TextView logs = rootView.findViewById(id);
      if (logs == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both views are found, so a root of another
      // type throws ClassCastException instead of the missing-view error.
      return new LogCalendarEntryBinding((LinearLayout) rootView, label, logs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
