/*
 * Exposes the list_item_scheduled_event layout's LinearLayout root and its three TextViews as
 * final fields. inflate creates the row and passes it to bind; bind resolves date_text, details
 * and event_name in that order and throws a NullPointerException naming the first one absent, so
 * callers never receive a binding with a null field.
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

public final class ListItemScheduledEventBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView details;

  @NonNull
  public final TextView eventName;

  private ListItemScheduledEventBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dateText, @NonNull TextView details, @NonNull TextView eventName) {
    this.rootView = rootView;
    this.dateText = dateText;
    this.details = details;
    this.eventName = eventName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemScheduledEventBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root has no container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemScheduledEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so inflate returns the row itself rather than parent.
    View root = inflater.inflate(R.layout.list_item_scheduled_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemScheduledEventBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.date_text;
      TextView dateText = rootView.findViewById(id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.details;
      TextView details = rootView.findViewById(id);
      if (details == null) {
        break missingId;
      }

      id = R.id.event_name;
      TextView eventName = rootView.findViewById(id);
      if (eventName == null) {
        break missingId;
      }

      // The root is cast, not looked up; a root that is not a LinearLayout throws
      // ClassCastException.
      return new ListItemScheduledEventBinding((LinearLayout) rootView, dateText, details,
          eventName);
    }
    // Example: if details is missing, id is R.id.details and event_name is not searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
