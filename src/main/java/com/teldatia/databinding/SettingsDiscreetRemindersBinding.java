/*
 * Gives typed access to the widgets of the settings_discreet_reminders layout. These are six
 * numbered reminderTextEdit fields with matching reminderTextClear buttons, the enableYesNo group,
 * the e1nableYesNoYes and e2nableYesNoNo radio buttons, a scroll view, a section container and an
 * included toolbar. Instances come from the inflate overloads, which inflate the layout and pass
 * its root to bind, or from bind on a root the caller already has. bind resolves each view by ID
 * in turn and constructs the binding only once all are found, throwing otherwise. The fields are
 * final after that.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;
import com.rengwuxian.materialedittext.MaterialEditText;

import info.hoang8f.android.segmented.SegmentedGroup;

public final class SettingsDiscreetRemindersBinding implements ViewBinding {
  /**
   * Stored as FrameLayout because bind casts the root to that type, and getRoot returns it
   * unchanged.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout discreetSection;

  @NonNull
  public final RadioButton e1nableYesNoYes;

  @NonNull
  public final RadioButton e2nableYesNoNo;

  @NonNull
  public final SegmentedGroup enableYesNo;

  /**
   * The Clear and Edit fields share the suffixes 0 through 5 only by name. Each is a separate
   * field, so code that treats all six alike must name each one or gather them itself.
   */
  @NonNull
  public final Button reminderTextClear0;

  @NonNull
  public final Button reminderTextClear1;

  @NonNull
  public final Button reminderTextClear2;

  @NonNull
  public final Button reminderTextClear3;

  @NonNull
  public final Button reminderTextClear4;

  @NonNull
  public final Button reminderTextClear5;

  @NonNull
  public final MaterialEditText reminderTextEdit0;

  @NonNull
  public final MaterialEditText reminderTextEdit1;

  @NonNull
  public final MaterialEditText reminderTextEdit2;

  @NonNull
  public final MaterialEditText reminderTextEdit3;

  @NonNull
  public final MaterialEditText reminderTextEdit4;

  @NonNull
  public final MaterialEditText reminderTextEdit5;

  @NonNull
  public final ScrollView scroll;

  /**
   * Binding for the included toolbar, built by ToolbarBinding.bind from the view found under
   * R.id.toolbar_layout. The toolbar's own widgets are reached through this object.
   */
  @NonNull
  public final ToolbarBinding toolbarLayout;

  /**
   * Only bind calls this, after every lookup has returned a non-null view.
   */
  private SettingsDiscreetRemindersBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout discreetSection, @NonNull RadioButton e1nableYesNoYes,
      @NonNull RadioButton e2nableYesNoNo, @NonNull SegmentedGroup enableYesNo,
      @NonNull Button reminderTextClear0, @NonNull Button reminderTextClear1,
      @NonNull Button reminderTextClear2, @NonNull Button reminderTextClear3,
      @NonNull Button reminderTextClear4, @NonNull Button reminderTextClear5,
      @NonNull MaterialEditText reminderTextEdit0, @NonNull MaterialEditText reminderTextEdit1,
      @NonNull MaterialEditText reminderTextEdit2, @NonNull MaterialEditText reminderTextEdit3,
      @NonNull MaterialEditText reminderTextEdit4, @NonNull MaterialEditText reminderTextEdit5,
      @NonNull ScrollView scroll, @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.discreetSection = discreetSection;
    this.e1nableYesNoYes = e1nableYesNoYes;
    this.e2nableYesNoNo = e2nableYesNoNo;
    this.enableYesNo = enableYesNo;
    this.reminderTextClear0 = reminderTextClear0;
    this.reminderTextClear1 = reminderTextClear1;
    this.reminderTextClear2 = reminderTextClear2;
    this.reminderTextClear3 = reminderTextClear3;
    this.reminderTextClear4 = reminderTextClear4;
    this.reminderTextClear5 = reminderTextClear5;
    this.reminderTextEdit0 = reminderTextEdit0;
    this.reminderTextEdit1 = reminderTextEdit1;
    this.reminderTextEdit2 = reminderTextEdit2;
    this.reminderTextEdit3 = reminderTextEdit3;
    this.reminderTextEdit4 = reminderTextEdit4;
    this.reminderTextEdit5 = reminderTextEdit5;
    this.scroll = scroll;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is neither attached nor given layout params from a container.
   */
  @NonNull
  public static SettingsDiscreetRemindersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsDiscreetRemindersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent only supplies layout params, and
    // attaching happens through the addView below.
    View root = inflater.inflate(R.layout.settings_discreet_reminders, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView may be any view whose subtree contains all the required IDs. The method checks only
   * that each lookup succeeds and that the root is a FrameLayout, not which layout the root came
   * from.
   */
  @NonNull
  public static SettingsDiscreetRemindersBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this block jumps to the throw. Reaching the return requires every lookup in
    // the block to succeed.
    missingId: {
      id = R.id.discreetSection;
      LinearLayout discreetSection = rootView.findViewById(id);
      if (discreetSection == null) {
        break missingId;
      }

      // id is updated before each lookup, so the throw below reports the first ID in this order
      // that was not found. Later IDs are never checked once one fails.
      id = R.id.e1nableYesNo_Yes;
      RadioButton e1nableYesNoYes = rootView.findViewById(id);
      if (e1nableYesNoYes == null) {
        break missingId;
      }

      id = R.id.e2nableYesNo_No;
      RadioButton e2nableYesNoNo = rootView.findViewById(id);
      if (e2nableYesNoNo == null) {
        break missingId;
      }

      id = R.id.enableYesNo;
      SegmentedGroup enableYesNo = rootView.findViewById(id);
      if (enableYesNo == null) {
        break missingId;
      }

      id = R.id.reminderTextClear0;
      Button reminderTextClear0 = rootView.findViewById(id);
      if (reminderTextClear0 == null) {
        break missingId;
      }

      id = R.id.reminderTextClear1;
      Button reminderTextClear1 = rootView.findViewById(id);
      if (reminderTextClear1 == null) {
        break missingId;
      }

      id = R.id.reminderTextClear2;
      Button reminderTextClear2 = rootView.findViewById(id);
      if (reminderTextClear2 == null) {
        break missingId;
      }

      id = R.id.reminderTextClear3;
      Button reminderTextClear3 = rootView.findViewById(id);
      if (reminderTextClear3 == null) {
        break missingId;
      }

      id = R.id.reminderTextClear4;
      Button reminderTextClear4 = rootView.findViewById(id);
      if (reminderTextClear4 == null) {
        break missingId;
      }

      id = R.id.reminderTextClear5;
      Button reminderTextClear5 = rootView.findViewById(id);
      if (reminderTextClear5 == null) {
        break missingId;
      }

      id = R.id.reminderTextEdit0;
      MaterialEditText reminderTextEdit0 = rootView.findViewById(id);
      if (reminderTextEdit0 == null) {
        break missingId;
      }

      id = R.id.reminderTextEdit1;
      MaterialEditText reminderTextEdit1 = rootView.findViewById(id);
      if (reminderTextEdit1 == null) {
        break missingId;
      }

      id = R.id.reminderTextEdit2;
      MaterialEditText reminderTextEdit2 = rootView.findViewById(id);
      if (reminderTextEdit2 == null) {
        break missingId;
      }

      id = R.id.reminderTextEdit3;
      MaterialEditText reminderTextEdit3 = rootView.findViewById(id);
      if (reminderTextEdit3 == null) {
        break missingId;
      }

      id = R.id.reminderTextEdit4;
      MaterialEditText reminderTextEdit4 = rootView.findViewById(id);
      if (reminderTextEdit4 == null) {
        break missingId;
      }

      id = R.id.reminderTextEdit5;
      MaterialEditText reminderTextEdit5 = rootView.findViewById(id);
      if (reminderTextEdit5 == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = rootView.findViewById(id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      // Fetched as a generic View because it is the root of an included layout. It is wrapped in
      // ToolbarBinding rather than stored directly.
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      // The cast runs only after all lookups succeed, so a root of another type throws
      // ClassCastException even when every child view exists.
      return new SettingsDiscreetRemindersBinding((FrameLayout) rootView, discreetSection,
          e1nableYesNoYes, e2nableYesNoNo, enableYesNo, reminderTextClear0, reminderTextClear1,
          reminderTextClear2, reminderTextClear3, reminderTextClear4, reminderTextClear5,
          reminderTextEdit0, reminderTextEdit1, reminderTextEdit2, reminderTextEdit3,
          reminderTextEdit4, reminderTextEdit5, scroll, binding_toolbarLayout);
    }
    // Example: if reminderTextEdit3 is missing, every lookup before it has succeeded and id holds
    // R.id.reminderTextEdit3. The exception message then ends with that ID's resource name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
