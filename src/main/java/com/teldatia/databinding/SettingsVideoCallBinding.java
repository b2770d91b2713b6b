/*
 * Gives typed access to the settings_video_call layout: a LinearLayout root with a toolbar and a
 * segmented on/off switch holding two radio buttons. inflate builds the tree, optionally attaches
 * it, and then calls bind. bind finds the four children in order, stopping at the first missing
 * one and throwing with its resource name, and otherwise passes them to the private constructor.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

import info.hoang8f.android.segmented.SegmentedGroup;

public final class SettingsVideoCallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton buttonOff;

  @NonNull
  public final RadioButton buttonOn;

  @NonNull
  public final SegmentedGroup onOffSwitch;

  /**
   * Holds the ToolbarBinding built from the toolbar_layout view, not the raw view.
   */
  @NonNull
  public final ToolbarBinding toolbarLayout;

  private SettingsVideoCallBinding(@NonNull LinearLayout rootView, @NonNull RadioButton buttonOff,
      @NonNull RadioButton buttonOn, @NonNull SegmentedGroup onOffSwitch,
      @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.buttonOff = buttonOff;
    this.buttonOn = buttonOn;
    this.onOffSwitch = onOffSwitch;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsVideoCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsVideoCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the LinearLayout itself; the manual addView below
    // does the attaching, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.settings_video_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsVideoCallBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      // button_off is looked up first, so when both radio buttons are missing the error names
      // button_off.
      id = R.id.button_off;
      RadioButton buttonOff = rootView.findViewById(id);
      if (buttonOff == null) {
        break missingId;
      }

      id = R.id.button_on;
      RadioButton buttonOn = rootView.findViewById(id);
      if (buttonOn == null) {
        break missingId;
      }

      id = R.id.onOffSwitch;
      SegmentedGroup onOffSwitch = rootView.findViewById(id);
      if (onOffSwitch == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // Called only once the toolbar view is known to be non-null.
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new SettingsVideoCallBinding((LinearLayout) rootView, buttonOff, buttonOn, onOffSwitch,
          binding_toolbarLayout);
    }
    // id still holds the value assigned just before the failed lookup, so the message names that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
