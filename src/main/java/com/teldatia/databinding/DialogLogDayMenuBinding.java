/*
 * Holds typed references to the four TextViews of the log-day menu layout. inflate expands the
 * layout directly into the given parent and then binds against that parent, so the parent itself
 * becomes the root view. bind looks each child up by id and stops at the first one that is absent.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

import java.util.Objects;

public final class DialogLogDayMenuBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView other;

  @NonNull
  public final TextView today;

  @NonNull
  public final TextView twoDaysAgo;

  @NonNull
  public final TextView yesterday;

  private DialogLogDayMenuBinding(@NonNull View rootView, @NonNull TextView other,
      @NonNull TextView today, @NonNull TextView twoDaysAgo, @NonNull TextView yesterday) {
    this.rootView = rootView;
    this.other = other;
    this.today = today;
    this.twoDaysAgo = twoDaysAgo;
    this.yesterday = yesterday;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The parent is required because the layout is added straight into it and the parent then serves
   * as the binding root. A null parent fails here with the message "parent".
   */
  @NonNull
  public static DialogLogDayMenuBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.dialog_log_day_menu, parent);
    return bind(parent);
  }

  @NonNull
  public static DialogLogDayMenuBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to one error path while id still holds the
    // id that failed. Lookups run in the order other, today, two_days_ago, yesterday, so only the
    // first missing view is reported.
    missingId: {
      id = R.id.other;
      TextView other = rootView.findViewById(id);
      if (other == null) {
        break missingId;
      }

      id = R.id.today;
      TextView today = rootView.findViewById(id);
      if (today == null) {
        break missingId;
      }

      id = R.id.two_days_ago;
      TextView twoDaysAgo = rootView.findViewById(id);
      if (twoDaysAgo == null) {
        break missingId;
      }

      id = R.id.yesterday;
      TextView yesterday = rootView.findViewById(id);
      if (yesterday == null) {
        break missingId;
      }

      return new DialogLogDayMenuBinding(rootView, other, today, twoDaysAgo, yesterday);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
