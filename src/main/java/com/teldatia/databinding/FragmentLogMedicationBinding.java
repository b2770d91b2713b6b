/*
 * Gives typed access to the views of the fragment_log_medication layout, whose root is a
 * RelativeLayout. Both inflate methods feed their root into bind, so bind is the only place where
 * views are looked up. It checks fifteen IDs in a fixed order, wraps the throbber and toolbar
 * includes in their own binding types, and builds an instance only when all fifteen are present.
 * The first missing ID ends the lookup with a NullPointerException naming that resource.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;
import com.teldatia.util.DecentScrollView;
import com.teldatia.util.cardview.WhenCardView;

public final class FragmentLogMedicationBinding implements ViewBinding {
  /**
   * Kept as the RelativeLayout that bind cast from its argument; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AutoCompleteTextView autotext;

  @NonNull
  public final LinearLayout detailsSection;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final RadioGroup doseChooser;

  @NonNull
  public final LinearLayout medicationChooser;

  @NonNull
  public final TextView medicationName;

  @NonNull
  public final DecentScrollView scrollView;

  @NonNull
  public final RadioButton skippedButton;

  @NonNull
  public final RadioGroup stateChooser;

  @NonNull
  public final RadioButton takenLateButton;

  @NonNull
  public final RadioButton takenOnTimeButton;

  /**
   * Binding object for the included throbber view rather than the view itself; note it is looked
   * up under the ID throbber, not throbber_layout.
   */
  @NonNull
  public final ThrobberBinding throbber;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  @NonNull
  public final ViewSwitcher viewSwitcher;

  @NonNull
  public final WhenCardView whenSection;

  private FragmentLogMedicationBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoCompleteTextView autotext, @NonNull LinearLayout detailsSection,
      @NonNull Button doneButton, @NonNull RadioGroup doseChooser,
      @NonNull LinearLayout medicationChooser, @NonNull TextView medicationName,
      @NonNull DecentScrollView scrollView, @NonNull RadioButton skippedButton,
      @NonNull RadioGroup stateChooser, @NonNull RadioButton takenLateButton,
      @NonNull RadioButton takenOnTimeButton, @NonNull ThrobberBinding throbber,
      @NonNull ToolbarBinding toolbarLayout, @NonNull ViewSwitcher viewSwitcher,
      @NonNull WhenCardView whenSection) {
    this.rootView = rootView;
    this.autotext = autotext;
    this.detailsSection = detailsSection;
    this.doneButton = doneButton;
    this.doseChooser = doseChooser;
    this.medicationChooser = medicationChooser;
    this.medicationName = medicationName;
    this.scrollView = scrollView;
    this.skippedButton = skippedButton;
    this.stateChooser = stateChooser;
    this.takenLateButton = takenLateButton;
    this.takenOnTimeButton = takenOnTimeButton;
    this.throbber = throbber;
    this.toolbarLayout = toolbarLayout;
    this.viewSwitcher = viewSwitcher;
    this.whenSection = whenSection;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLogMedicationBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is neither attached nor given layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLogMedicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here, so the returned View is this layout's root; the parent is added
    // to only when attachToParent is true, and must then be non-null.
    View root = inflater.inflate(R.layout.fragment_log_medication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLogMedicationBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id holding that view's ID.
    int id;
    // For example, if autotext and details_section exist but done_button does not, the block exits
    // with id set to R.id.done_button, and dose_chooser and every view after it are never searched
    // for.
    missingId: {
      id = R.id.autotext;
      AutoCompleteTextView autotext = rootView.findViewById(id);
      if (autotext == null) {
        break missingId;
      }

      id = R.id.details_section;
      LinearLayout detailsSection = rootView.findViewById(id);
      if (detailsSection == null) {
        break missingId;
      }

      id = R.id.done_button;
      Button doneButton = rootView.findViewById(id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.dose_chooser;
      RadioGroup doseChooser = rootView.findViewById(id);
      if (doseChooser == null) {
        break missingId;
      }

      id = R.id.medication_chooser;
      LinearLayout medicationChooser = rootView.findViewById(id);
      if (medicationChooser == null) {
        break missingId;
      }

      id = R.id.medication_name;
      TextView medicationName = rootView.findViewById(id);
      if (medicationName == null) {
        break missingId;
      }

      // findViewById is generic, so assigning its result to DecentScrollView checks the type; a
      // view with this ID of another class throws ClassCastException here rather than returning
      // null.
      id = R.id.scrollView;
      DecentScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.skipped_button;
      RadioButton skippedButton = rootView.findViewById(id);
      if (skippedButton == null) {
        break missingId;
      }

      id = R.id.state_chooser;
      RadioGroup stateChooser = rootView.findViewById(id);
      if (stateChooser == null) {
        break missingId;
      }

      // Each radio button is found from the root, so it is located wherever it sits in the tree,
      // independent of which RadioGroup holds it.
      id = R.id.taken_late_button;
      RadioButton takenLateButton = rootView.findViewById(id);
      if (takenLateButton == null) {
        break missingId;
      }

      id = R.id.taken_on_time_button;
      RadioButton takenOnTimeButton = rootView.findViewById(id);
      if (takenOnTimeButton == null) {
        break missingId;
      }

      id = R.id.throbber;
      View throbber = rootView.findViewById(id);
      if (throbber == null) {
        break missingId;
      }
      // Only a non-null View reaches ThrobberBinding.bind, because the null check above exits
      // first.
      ThrobberBinding binding_throbber = ThrobberBinding.bind(throbber);

      id = R.id.toolbar_layout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      id = R.id.view_switcher;
      ViewSwitcher viewSwitcher = rootView.findViewById(id);
      if (viewSwitcher == null) {
        break missingId;
      }

      id = R.id.when_section;
      WhenCardView whenSection = rootView.findViewById(id);
      if (whenSection == null) {
        break missingId;
      }

      // Reached once all fifteen lookups succeed; the RelativeLayout cast throws
      // ClassCastException for a root of any other type.
      return new FragmentLogMedicationBinding((RelativeLayout) rootView, autotext, detailsSection,
          doneButton, doseChooser, medicationChooser, medicationName, scrollView, skippedButton,
          stateChooser, takenLateButton, takenOnTimeButton, binding_throbber, binding_toolbarLayout,
          viewSwitcher, whenSection);
    }
    // Resolves the ID left in id to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
