/*
 * Holds typed references to the views of the activity_ny_invite_clinician_info layout: a text
 * field, a radio group, three check boxes, a done button, containers, and the throbber and toolbar
 * sub-layouts. Instances are built only by bind, which every inflate path ends in; bind finds each
 * required id under the root in order and wraps the two included layouts in their own bindings. A
 * missing id stops the lookup at once and throws a NullPointerException naming it, so no partly
 * filled object ever exists. The root must be a FrameLayout for the final cast to succeed.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class ActivityNyInviteClinicianInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AutoCompleteTextView autotext;

  @NonNull
  public final RadioGroup clinicianRadioButtons;

  @NonNull
  public final LinearLayout clinicianTypeContainer;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final CheckBox medicaidCheckBox;

  @NonNull
  public final CheckBox medicareCheckBox;

  @NonNull
  public final LinearLayout medicareMedicaidContainer;

  @NonNull
  public final CheckBox neitherCheckBox;

  /**
   * A binding for the included throbber layout rather than a view; its contents are reached
   * through that binding's own members.
   */
  @NonNull
  public final ThrobberBinding throbber;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  @NonNull
  public final TextView whatTypeOfClinicianTextView;

  private ActivityNyInviteClinicianInfoBinding(@NonNull FrameLayout rootView,
      @NonNull AutoCompleteTextView autotext, @NonNull RadioGroup clinicianRadioButtons,
      @NonNull LinearLayout clinicianTypeContainer, @NonNull Button doneButton,
      @NonNull CheckBox medicaidCheckBox, @NonNull CheckBox medicareCheckBox,
      @NonNull LinearLayout medicareMedicaidContainer, @NonNull CheckBox neitherCheckBox,
      @NonNull ThrobberBinding throbber, @NonNull ToolbarBinding toolbarLayout,
      @NonNull TextView whatTypeOfClinicianTextView) {
    this.rootView = rootView;
    this.autotext = autotext;
    this.clinicianRadioButtons = clinicianRadioButtons;
    this.clinicianTypeContainer = clinicianTypeContainer;
    this.doneButton = doneButton;
    this.medicaidCheckBox = medicaidCheckBox;
    this.medicareCheckBox = medicareCheckBox;
    this.medicareMedicaidContainer = medicareMedicaidContainer;
    this.neitherCheckBox = neitherCheckBox;
    this.throbber = throbber;
    this.toolbarLayout = toolbarLayout;
    this.whatTypeOfClinicianTextView = whatTypeOfClinicianTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNyInviteClinicianInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNyInviteClinicianInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the layout's root; parent is used
    // only to build matching LayoutParams until it is attached by hand below.
    View root = inflater.inflate(R.layout.activity_ny_invite_clinician_info, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree has all eleven required ids; the root itself must be a
   * FrameLayout.
   */
  @NonNull
  public static ActivityNyInviteClinicianInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so after a break it names the first view that was not found,
    // and no later lookup runs.
    missingId: {
      id = R.id.autotext;
      AutoCompleteTextView autotext = rootView.findViewById(id);
      if (autotext == null) {
        break missingId;
      }

      id = R.id.clinicianRadioButtons;
      RadioGroup clinicianRadioButtons = rootView.findViewById(id);
      if (clinicianRadioButtons == null) {
        break missingId;
      }

      id = R.id.clinicianTypeContainer;
      LinearLayout clinicianTypeContainer = rootView.findViewById(id);
      if (clinicianTypeContainer == null) {
        break missingId;
      }

      id = R.id.doneButton;
      Button doneButton = rootView.findViewById(id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.medicaidCheckBox;
      CheckBox medicaidCheckBox = rootView.findViewById(id);
      if (medicaidCheckBox == null) {
        break missingId;
      }

      id = R.id.medicareCheckBox;
      CheckBox medicareCheckBox = rootView.findViewById(id);
      if (medicareCheckBox == null) {
        break missingId;
      }

      id = R.id.medicareMedicaidContainer;
      LinearLayout medicareMedicaidContainer = rootView.findViewById(id);
      if (medicareMedicaidContainer == null) {
        break missingId;
      }

      id = R.id.neitherCheckBox;
      CheckBox neitherCheckBox = rootView.findViewById(id);
      if (neitherCheckBox == null) {
        break missingId;
      }

      id = R.id.throbber;
      // The included layout's root is found as a plain View and passed to ThrobberBinding.bind,
      // which binds the views inside it; this null check covers only the include's root.
      View throbber = rootView.findViewById(id);
      if (throbber == null) {
        break missingId;
      }
      ThrobberBinding binding_throbber = ThrobberBinding.bind(throbber);

      id = R.id.toolbar_layout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      id = R.id.whatTypeOfClinicianTextView;
      TextView whatTypeOfClinicianTextView = rootView.findViewById(id);
      if (whatTypeOfClinicianTextView == null) {
        break missingId;
      }

      // Arguments must follow constructor parameter order; the three CheckBoxes share a type, so
      // swapping two would compile but bind the wrong views.
      return new ActivityNyInviteClinicianInfoBinding((FrameLayout) rootView, autotext,
          clinicianRadioButtons, clinicianTypeContainer, doneButton, medicaidCheckBox,
          medicareCheckBox, medicareMedicaidContainer, neitherCheckBox, binding_throbber,
          binding_toolbarLayout, whatTypeOfClinicianTextView);
    }
    // Reached only by a break. If, say, the doneButton lookup failed, id is still R.id.doneButton
    // and the message ends with a resource name of the form package:id/doneButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
