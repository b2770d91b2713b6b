/*
 * Binds the pick_from_program_templates layout: a LinearLayout root with a done button, a radio
 * group and an included toolbar. bind finds the three children in order, wraps the toolbar view in
 * a ToolbarBinding and throws on the first missing id, so a returned binding has every field set.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class PickFromProgramTemplatesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button doneButton;

  /**
   * The RadioGroup under R.id.radio_group; bind fails with a ClassCastException if the view with
   * that id is another class.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  private PickFromProgramTemplatesBinding(@NonNull LinearLayout rootView,
      @NonNull Button doneButton, @NonNull RadioGroup radioGroup,
      @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.doneButton = doneButton;
    this.radioGroup = radioGroup;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickFromProgramTemplatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickFromProgramTemplatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded; addView below attaches the root instead, and needs parent
    // non-null when true.
    View root = inflater.inflate(R.layout.pick_from_program_templates, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickFromProgramTemplatesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.done_button;
      Button doneButton = rootView.findViewById(id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      // The toolbar is the last lookup, so a missing toolbar_layout is only reported after both
      // other views were found.
      id = R.id.toolbar_layout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      return new PickFromProgramTemplatesBinding((LinearLayout) rootView, doneButton, radioGroup,
          binding_toolbarLayout);
    }
    // Example: with radio_group absent, id is R.id.radio_group when the break lands here and the
    // toolbar is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
