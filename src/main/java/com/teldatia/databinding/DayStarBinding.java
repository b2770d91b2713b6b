/*
 * Gives typed access to the day_text TextView of the day_star layout. Its inflate requires a
 * parent and inflates the layout into it. bind then looks up day_text under the root it is given,
 * and throws with the id's resource name if the view is absent.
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

public final class DayStarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView dayText;

  private DayStarBinding(@NonNull View rootView, @NonNull TextView dayText) {
    this.rootView = rootView;
    this.dayText = dayText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DayStarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // With a non-null parent, LayoutInflater.inflate(int, ViewGroup) attaches the new views and
    // returns the parent. So bind searches the parent, and getRoot later returns it.
    View view = inflater.inflate(R.layout.day_star, parent);
    return bind(view);
  }

  @NonNull
  public static DayStarBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; on a miss, id holds the one not found.
    int id;
    missingId: {
      id = R.id.day_text;
      TextView dayText = rootView.findViewById(id);
      if (dayText == null) {
        break missingId;
      }

      return new DayStarBinding(rootView, dayText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
