/*
 * Gives typed access to the day number text and the background image of the
 * view_calendar_special_day layout. inflate builds the layout and hands its root to bind. bind
 * looks up day_of_month, then image_background, and returns a binding only when both exist;
 * otherwise it throws NullPointerException naming the first id it could not find.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class ViewCalendarSpecialDayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dayOfMonth;

  @NonNull
  public final ImageView imageBackground;

  /**
   * Only bind calls this, after both lookups succeed, so neither field is ever null.
   */
  private ViewCalendarSpecialDayBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dayOfMonth, @NonNull ImageView imageBackground) {
    this.rootView = rootView;
    this.dayOfMonth = dayOfMonth;
    this.imageBackground = imageBackground;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCalendarSpecialDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCalendarSpecialDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the call returns the layout's RelativeLayout rather than the
    // parent; it is added to the parent by hand only when attachToParent is true.
    View root = inflater.inflate(R.layout.view_calendar_special_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCalendarSpecialDayBinding bind(@NonNull View rootView) {
    // Holds the last id tried. If day_of_month is found but image_background is not, the break
    // leaves id at R.id.image_background and the message names that view.
    int id;
    missingId: {
      id = R.id.day_of_month;
      TextView dayOfMonth = rootView.findViewById(id);
      if (dayOfMonth == null) {
        break missingId;
      }

      id = R.id.image_background;
      ImageView imageBackground = rootView.findViewById(id);
      if (imageBackground == null) {
        break missingId;
      }

      return new ViewCalendarSpecialDayBinding((RelativeLayout) rootView, dayOfMonth,
          imageBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
