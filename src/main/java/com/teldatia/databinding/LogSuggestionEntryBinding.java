/*
 * Binds a LinearLayout row with two text views, name and onOff. inflate creates the row either
 * detached or attached to a parent, and both paths end in bind. bind checks name and then onOff,
 * throwing with the resource name of the first absent one, so any returned binding holds both
 * views.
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

public final class LogSuggestionEntryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView onOff;

  private LogSuggestionEntryBinding(@NonNull LinearLayout rootView, @NonNull TextView name,
      @NonNull TextView onOff) {
    this.rootView = rootView;
    this.name = name;
    this.onOff = onOff;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LogSuggestionEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LogSuggestionEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the root takes layout parameters from the parent.
    // Attaching happens only through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.log_suggestion_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LogSuggestionEntryBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // id is written before each lookup. For example, a missing name leaves R.id.name in id,
      // onOff is never searched, and the message names name.
      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.onOff;
      TextView onOff = rootView.findViewById(id);
      if (onOff == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after both views are found, so a root of another type
      // throws ClassCastException instead of the missing-view error.
      return new LogSuggestionEntryBinding((LinearLayout) rootView, name, onOff);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
