/*
 * Binds the add-custom-feeling layout, a LinearLayout root with a done button, an icon, a name
 * field, a check box, five numbered edit fields and a nested toolbar binding. Callers use one of
 * the two inflate methods or pass an existing root to bind. bind looks up all ten children in a
 * fixed order and constructs the object only when every lookup succeeds. On the first missing
 * child it throws a NullPointerException carrying that child's resource name, so a partly built
 * instance is never returned.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public final class FragmentAddCustomFeelingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final ImageView feelingIcon;

  @NonNull
  public final MaterialEditText feelingName;

  @NonNull
  public final CheckBox reasonChecked;

  /**
   * The five numbered edit fields use the ids tick_value_1 to tick_value_5, and bind requires all
   * five, so a layout variant with fewer of them fails binding.
   */
  @NonNull
  public final MaterialEditText tickValue1;

  @NonNull
  public final MaterialEditText tickValue2;

  @NonNull
  public final MaterialEditText tickValue3;

  @NonNull
  public final MaterialEditText tickValue4;

  @NonNull
  public final MaterialEditText tickValue5;

  /**
   * Holds the result of ToolbarBinding.bind on the found toolbar view, not the view itself.
   */
  @NonNull
  public final ToolbarBinding toolbarLayout;

  /**
   * Reachable only through bind, after each argument has been checked for null.
   */
  private FragmentAddCustomFeelingBinding(@NonNull LinearLayout rootView,
      @NonNull Button doneButton, @NonNull ImageView feelingIcon,
      @NonNull MaterialEditText feelingName, @NonNull CheckBox reasonChecked,
      @NonNull MaterialEditText tickValue1, @NonNull MaterialEditText tickValue2,
      @NonNull MaterialEditText tickValue3, @NonNull MaterialEditText tickValue4,
      @NonNull MaterialEditText tickValue5, @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.doneButton = doneButton;
    this.feelingIcon = feelingIcon;
    this.feelingName = feelingName;
    this.reasonChecked = reasonChecked;
    this.tickValue1 = tickValue1;
    this.tickValue2 = tickValue2;
    this.tickValue3 = tickValue3;
    this.tickValue4 = tickValue4;
    this.tickValue5 = tickValue5;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind cast from the view it was given.
    return rootView;
  }

  @NonNull
  public static FragmentAddCustomFeelingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddCustomFeelingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens separately below, so the root
    // of this layout, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.fragment_add_custom_feeling, parent, false);
    // This path needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddCustomFeelingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Each lookup that fails breaks out to the code after this block. The only normal exit is the
    // return at its end.
    missingId: {
      id = R.id.done_button;
      Button doneButton = rootView.findViewById(id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.feeling_icon;
      ImageView feelingIcon = rootView.findViewById(id);
      if (feelingIcon == null) {
        break missingId;
      }

      id = R.id.feeling_name;
      MaterialEditText feelingName = rootView.findViewById(id);
      if (feelingName == null) {
        break missingId;
      }

      id = R.id.reason_checked;
      CheckBox reasonChecked = rootView.findViewById(id);
      if (reasonChecked == null) {
        break missingId;
      }

      id = R.id.tick_value_1;
      MaterialEditText tickValue1 = rootView.findViewById(id);
      if (tickValue1 == null) {
        break missingId;
      }

      id = R.id.tick_value_2;
      MaterialEditText tickValue2 = rootView.findViewById(id);
      if (tickValue2 == null) {
        break missingId;
      }

      id = R.id.tick_value_3;
      MaterialEditText tickValue3 = rootView.findViewById(id);
      if (tickValue3 == null) {
        break missingId;
      }

      id = R.id.tick_value_4;
      MaterialEditText tickValue4 = rootView.findViewById(id);
      if (tickValue4 == null) {
        break missingId;
      }

      id = R.id.tick_value_5;
      MaterialEditText tickValue5 = rootView.findViewById(id);
      if (tickValue5 == null) {
        break missingId;
      }

      // The toolbar is found as a plain View and wrapped only after its null check passes.
      id = R.id.toolbar_layout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      // The LinearLayout cast runs last, so a root of another type passes every lookup and then
      // throws a ClassCastException here.
      return new FragmentAddCustomFeelingBinding((LinearLayout) rootView, doneButton, feelingIcon,
          feelingName, reasonChecked, tickValue1, tickValue2, tickValue3, tickValue4, tickValue5,
          binding_toolbarLayout);
    }
    // For example, if tick_value_3 is absent, the six lookups before it succeed and id is
    // R.id.tick_value_3. Its resource name, in package:id/entry form, is added to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
