/*
 * Gives typed access to the day_schedule_slot layout's two buttons and its time label. The inflate
 * methods build the view tree and pass it to bind, and bind can also be called on a tree that
 * already exists. bind looks up each required child by id and builds the binding only when all
 * three are found; otherwise it throws with the missing id's name.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class DayScheduleSlotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addButton;

  @NonNull
  public final Button ideasButton;

  @NonNull
  public final TextView timeLabel;

  private DayScheduleSlotBinding(@NonNull LinearLayout rootView, @NonNull Button addButton,
      @NonNull Button ideasButton, @NonNull TextView timeLabel) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.ideasButton = ideasButton;
    this.timeLabel = timeLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DayScheduleSlotBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DayScheduleSlotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create layout params for the root without attaching it.
    // addView then attaches the root, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.day_schedule_slot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DayScheduleSlotBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; on a miss, id holds the one not found.
    int id;
    missingId: {
      id = R.id.addButton;
      Button addButton = rootView.findViewById(id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.ideasButton;
      Button ideasButton = rootView.findViewById(id);
      if (ideasButton == null) {
        break missingId;
      }

      id = R.id.timeLabel;
      TextView timeLabel = rootView.findViewById(id);
      if (timeLabel == null) {
        break missingId;
      }

      return new DayScheduleSlotBinding((LinearLayout) rootView, addButton, ideasButton,
          timeLabel);
    }
    // For example, if addButton and ideasButton are found but timeLabel is not, id still holds
    // R.id.timeLabel here, so the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
