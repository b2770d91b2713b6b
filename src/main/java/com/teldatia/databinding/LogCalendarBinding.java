/*
 * Binds the log calendar layout, exposing its list view and an included throbber held as a nested
 * ThrobberBinding. Both inflate overloads end in bind, which checks the list first and the
 * throbber second. If either is absent, bind throws naming the first missing one, so any returned
 * binding holds both.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class LogCalendarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView listView;

  @NonNull
  public final ThrobberBinding throbber;

  private LogCalendarBinding(@NonNull RelativeLayout rootView, @NonNull ListView listView,
      @NonNull ThrobberBinding throbber) {
    this.rootView = rootView;
    this.listView = listView;
    this.throbber = throbber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LogCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LogCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout parameters. Attaching, when asked for, is a separate
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.log_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LogCalendarBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // If listView is missing, id already holds R.id.listView at the break, and the throbber is
      // never looked up.
      id = R.id.listView;
      ListView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.throbber;
      // Kept as a View because only the included layout's root is needed; ThrobberBinding.bind
      // builds the nested binding from it.
      View throbber = rootView.findViewById(id);
      if (throbber == null) {
        break missingId;
      }
      ThrobberBinding binding_throbber = ThrobberBinding.bind(throbber);

      // The cast to RelativeLayout comes after both lookups, so a root of another type fails with
      // ClassCastException only when both views are present.
      return new LogCalendarBinding((RelativeLayout) rootView, listView, binding_throbber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
