/*
 * Gives typed, non-null access to the views of the settings_screen_lock layout: a RelativeLayout
 * root holding a toolbar, on/off and biometric segmented selectors, two passcode fields and a save
 * button. Either inflate method builds the view tree and passes its root to bind. A caller that
 * already has the inflated view can call bind directly. bind looks up fifteen child views by id in
 * a fixed order and stores them in final public fields through the private constructor. If any
 * lookup fails, bind throws instead of returning a partly filled object, so every field of a
 * returned instance is set.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;
import com.rengwuxian.materialedittext.MaterialEditText;

import info.hoang8f.android.segmented.SegmentedGroup;

public final class SettingsScreenLockBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; typed as RelativeLayout because bind casts the root
   * to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SegmentedGroup biometricSelector;

  @NonNull
  public final TextView enableText;

  @NonNull
  public final TextView enabledInfoText;

  @NonNull
  public final LinearLayout onOffSection;

  @NonNull
  public final SegmentedGroup onOffSwitch;

  @NonNull
  public final RadioButton onOffSwitchOff;

  @NonNull
  public final RadioButton onOffSwitchOn;

  @NonNull
  public final RadioButton onlyPasscode;

  @NonNull
  public final MaterialEditText passcodeEdit;

  @NonNull
  public final LinearLayout passcodeSection;

  @NonNull
  public final MaterialEditText repeatEdit;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final TextView selectionInfoText;

  /**
   * Holds the result of ToolbarBinding.bind on the toolbar_layout view rather than the view
   * itself.
   */
  @NonNull
  public final ToolbarBinding toolbarLayout;

  @NonNull
  public final RadioButton useBiometrics;

  /**
   * Private, so bind is the only way to get an instance, and its null checks run before any field
   * is set.
   */
  private SettingsScreenLockBinding(@NonNull RelativeLayout rootView,
      @NonNull SegmentedGroup biometricSelector, @NonNull TextView enableText,
      @NonNull TextView enabledInfoText, @NonNull LinearLayout onOffSection,
      @NonNull SegmentedGroup onOffSwitch, @NonNull RadioButton onOffSwitchOff,
      @NonNull RadioButton onOffSwitchOn, @NonNull RadioButton onlyPasscode,
      @NonNull MaterialEditText passcodeEdit, @NonNull LinearLayout passcodeSection,
      @NonNull MaterialEditText repeatEdit, @NonNull Button saveButton,
      @NonNull TextView selectionInfoText, @NonNull ToolbarBinding toolbarLayout,
      @NonNull RadioButton useBiometrics) {
    this.rootView = rootView;
    this.biometricSelector = biometricSelector;
    this.enableText = enableText;
    this.enabledInfoText = enabledInfoText;
    this.onOffSection = onOffSection;
    this.onOffSwitch = onOffSwitch;
    this.onOffSwitchOff = onOffSwitchOff;
    this.onOffSwitchOn = onOffSwitchOn;
    this.onlyPasscode = onlyPasscode;
    this.passcodeEdit = passcodeEdit;
    this.passcodeSection = passcodeSection;
    this.repeatEdit = repeatEdit;
    this.saveButton = saveButton;
    this.selectionInfoText = selectionInfoText;
    this.toolbarLayout = toolbarLayout;
    this.useBiometrics = useBiometrics;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is inflated without a parent to resolve its layout params against,
   * and it is not attached anywhere.
   */
  @NonNull
  public static SettingsScreenLockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsScreenLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the call returns the inflated root instead of the parent, while a
    // given parent still supplies layout params; attaching is done by hand below.
    View root = inflater.inflate(R.layout.settings_screen_lock, parent, false);
    // parent is dereferenced here, so it must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsScreenLockBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    // Each step assigns id before its lookup, so on a break the variable holds exactly the id that
    // was not found, and views later in the order are never looked up.
    missingId: {
      id = R.id.biometricSelector;
      // findViewById searches rootView and its descendants; if a view with this id exists but is
      // of another class, the assignment throws ClassCastException instead of taking the
      // missing-id path.
      SegmentedGroup biometricSelector = rootView.findViewById(id);
      if (biometricSelector == null) {
        break missingId;
      }

      id = R.id.enable_text;
      TextView enableText = rootView.findViewById(id);
      if (enableText == null) {
        break missingId;
      }

      id = R.id.enabled_info_text;
      TextView enabledInfoText = rootView.findViewById(id);
      if (enabledInfoText == null) {
        break missingId;
      }

      id = R.id.onOffSection;
      LinearLayout onOffSection = rootView.findViewById(id);
      if (onOffSection == null) {
        break missingId;
      }

      id = R.id.onOffSwitch;
      SegmentedGroup onOffSwitch = rootView.findViewById(id);
      if (onOffSwitch == null) {
        break missingId;
      }

      id = R.id.onOffSwitch_Off;
      RadioButton onOffSwitchOff = rootView.findViewById(id);
      if (onOffSwitchOff == null) {
        break missingId;
      }

      id = R.id.onOffSwitch_On;
      RadioButton onOffSwitchOn = rootView.findViewById(id);
      if (onOffSwitchOn == null) {
        break missingId;
      }

      id = R.id.only_passcode;
      RadioButton onlyPasscode = rootView.findViewById(id);
      if (onlyPasscode == null) {
        break missingId;
      }

      id = R.id.passcodeEdit;
      MaterialEditText passcodeEdit = rootView.findViewById(id);
      if (passcodeEdit == null) {
        break missingId;
      }

      id = R.id.passcodeSection;
      LinearLayout passcodeSection = rootView.findViewById(id);
      if (passcodeSection == null) {
        break missingId;
      }

      id = R.id.repeatEdit;
      MaterialEditText repeatEdit = rootView.findViewById(id);
      if (repeatEdit == null) {
        break missingId;
      }

      id = R.id.saveButton;
      Button saveButton = rootView.findViewById(id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.selection_info_text;
      TextView selectionInfoText = rootView.findViewById(id);
      if (selectionInfoText == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // Runs only after the null check, so ToolbarBinding.bind is never handed a null view.
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      id = R.id.use_biometrics;
      RadioButton useBiometrics = rootView.findViewById(id);
      if (useBiometrics == null) {
        break missingId;
      }

      // The layout root must be a RelativeLayout; any other root class throws ClassCastException
      // here.
      return new SettingsScreenLockBinding((RelativeLayout) rootView, biometricSelector, enableText,
          enabledInfoText, onOffSection, onOffSwitch, onOffSwitchOff, onOffSwitchOn, onlyPasscode,
          passcodeEdit, passcodeSection, repeatEdit, saveButton, selectionInfoText,
          binding_toolbarLayout, useBiometrics);
    }
    // Reached only through a break. For example, if biometricSelector is found but enable_text is
    // not, id holds R.id.enable_text and that id's full resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
