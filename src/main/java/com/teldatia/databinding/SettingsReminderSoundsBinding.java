/*
 * Gives typed access to the views of the settings_reminder_sounds layout, rooted at a FrameLayout:
 * seven radio buttons, their RadioGroup and a nested toolbar binding. The inflate overloads build
 * the tree from R.layout.settings_reminder_sounds and pass it to bind. bind performs nine lookups
 * in a fixed order and constructs the binding only when each succeeds. A missing id ends binding
 * with a NullPointerException naming that resource, and a root of another type fails at the final
 * FrameLayout cast.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class SettingsReminderSoundsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * reminderSound0 to reminderSound5 and reminderSoundOff are separate fields with no array. Code
   * that picks a button by number must map the number to the field itself.
   */
  @NonNull
  public final RadioButton reminderSound0;

  @NonNull
  public final RadioButton reminderSound1;

  @NonNull
  public final RadioButton reminderSound2;

  @NonNull
  public final RadioButton reminderSound3;

  @NonNull
  public final RadioButton reminderSound4;

  @NonNull
  public final RadioButton reminderSound5;

  @NonNull
  public final RadioButton reminderSoundOff;

  /**
   * Looked up independently of the seven buttons; bind does not verify that they are its children.
   */
  @NonNull
  public final RadioGroup reminderSoundOpts;

  /**
   * Holds the ToolbarBinding made from the view at R.id.toolbar_layout, not that view itself.
   */
  @NonNull
  public final ToolbarBinding toolbarLayout;

  /**
   * Private, so every instance passes through bind's null checks. The parameter order must match
   * the call at the end of bind.
   */
  private SettingsReminderSoundsBinding(@NonNull FrameLayout rootView,
      @NonNull RadioButton reminderSound0, @NonNull RadioButton reminderSound1,
      @NonNull RadioButton reminderSound2, @NonNull RadioButton reminderSound3,
      @NonNull RadioButton reminderSound4, @NonNull RadioButton reminderSound5,
      @NonNull RadioButton reminderSoundOff, @NonNull RadioGroup reminderSoundOpts,
      @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.reminderSound0 = reminderSound0;
    this.reminderSound1 = reminderSound1;
    this.reminderSound2 = reminderSound2;
    this.reminderSound3 = reminderSound3;
    this.reminderSound4 = reminderSound4;
    this.reminderSound5 = reminderSound5;
    this.reminderSoundOff = reminderSoundOff;
    this.reminderSoundOpts = reminderSoundOpts;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsReminderSoundsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes stay unresolved until the caller adds getRoot()
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsReminderSoundsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that inflate returns the FrameLayout root, and attachment
    // happens only through the explicit addView. A true attachToParent with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.settings_reminder_sounds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the FrameLayout root of this layout, or the cast before construction throws
   * ClassCastException.
   */
  @NonNull
  public static SettingsReminderSoundsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      // The order of these lookups decides which id the message names when several are missing.
      // For example, with reminderSound2 and reminderSoundOff both absent, reminderSound2 is
      // reported.
      id = R.id.reminderSound0;
      RadioButton reminderSound0 = (RadioButton) rootView.findViewById(id);
      if (reminderSound0 == null) {
        break missingId;
      }

      id = R.id.reminderSound1;
      RadioButton reminderSound1 = (RadioButton) rootView.findViewById(id);
      if (reminderSound1 == null) {
        break missingId;
      }

      id = R.id.reminderSound2;
      RadioButton reminderSound2 = (RadioButton) rootView.findViewById(id);
      if (reminderSound2 == null) {
        break missingId;
      }

      id = R.id.reminderSound3;
      RadioButton reminderSound3 = (RadioButton) rootView.findViewById(id);
      if (reminderSound3 == null) {
        break missingId;
      }

      id = R.id.reminderSound4;
      RadioButton reminderSound4 = (RadioButton) rootView.findViewById(id);
      if (reminderSound4 == null) {
        break missingId;
      }

      id = R.id.reminderSound5;
      RadioButton reminderSound5 = (RadioButton) rootView.findViewById(id);
      if (reminderSound5 == null) {
        break missingId;
      }

      id = R.id.reminderSoundOff;
      RadioButton reminderSoundOff = (RadioButton) rootView.findViewById(id);
      if (reminderSoundOff == null) {
        break missingId;
      }

      id = R.id.reminderSoundOpts;
      RadioGroup reminderSoundOpts = (RadioGroup) rootView.findViewById(id);
      if (reminderSoundOpts == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      // Kept as a plain View until the null check passes, so an absent toolbar is reported by id
      // before ToolbarBinding.bind sees it.
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      return new SettingsReminderSoundsBinding((FrameLayout) rootView, reminderSound0,
          reminderSound1, reminderSound2, reminderSound3, reminderSound4, reminderSound5,
          reminderSoundOff, reminderSoundOpts, binding_toolbarLayout);
    }
    // id holds the last id assigned before the break, and that is the one named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
