/*
 * Binds the reminder_settings layout: a LinearLayout root with two buttons, a TimePicker and an
 * included toolbar. The inflate methods build the view tree and pass it to bind, which looks up
 * the four children in order, wraps the toolbar view in a ToolbarBinding and throws on the first
 * id it cannot find, so a returned binding has every field non-null.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class ReminderSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button disableAlarmButton;

  @NonNull
  public final Button setAlarmButton;

  /**
   * The TimePicker under R.id.time_picker, stored as found; this class reads no time from it.
   */
  @NonNull
  public final TimePicker timePicker;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  private ReminderSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull Button disableAlarmButton, @NonNull Button setAlarmButton,
      @NonNull TimePicker timePicker, @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.disableAlarmButton = disableAlarmButton;
    this.setAlarmButton = setAlarmButton;
    this.timePicker = timePicker;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReminderSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false mean the root is returned without a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReminderSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.reminder_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReminderSettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Both buttons are resolved before the picker; with disable_alarm_button missing, nothing
      // else is searched and the message names it.
      id = R.id.disable_alarm_button;
      Button disableAlarmButton = rootView.findViewById(id);
      if (disableAlarmButton == null) {
        break missingId;
      }

      id = R.id.set_alarm_button;
      Button setAlarmButton = rootView.findViewById(id);
      if (setAlarmButton == null) {
        break missingId;
      }

      id = R.id.time_picker;
      TimePicker timePicker = rootView.findViewById(id);
      if (timePicker == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // ToolbarBinding.bind is reached only after the null check, so it always receives a found
      // view.
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      return new ReminderSettingsBinding((LinearLayout) rootView, disableAlarmButton,
          setAlarmButton, timePicker, binding_toolbarLayout);
    }
    // id holds the last assigned id, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
