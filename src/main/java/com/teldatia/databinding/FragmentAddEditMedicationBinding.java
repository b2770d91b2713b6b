/*
 * Binds the views of the add/edit medication layout to typed, non-null fields so callers can reach
 * them without repeated lookups. Both inflate overloads end in bind, and bind can also be called
 * directly on a root that is already inflated. bind checks each required id under the root in a
 * fixed order and builds nested bindings for the included throbber and toolbar layouts. Only then
 * does it call the private constructor. The first missing view ends in a NullPointerException
 * naming its id. Every field is final and set once, so a binding keeps pointing at the views it
 * found when it was created.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;
import com.teldatia.util.DecentScrollView;
import com.teldatia.util.Segmented1To10Scale;
import com.rengwuxian.materialedittext.MaterialEditText;

import info.hoang8f.android.segmented.SegmentedGroup;

public final class FragmentAddEditMedicationBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it with its concrete
   * RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button addFixedTimeButton;

  @NonNull
  public final AutoCompleteTextView autotext;

  @NonNull
  public final RadioButton customButton;

  @NonNull
  public final LinearLayout customContainer;

  @NonNull
  public final Button customTimeButton;

  @NonNull
  public final Button deleteButton;

  @NonNull
  public final SegmentedGroup dosageTypeChooser;

  @NonNull
  public final MaterialEditText editName;

  @NonNull
  public final Button endTimeButton;

  @NonNull
  public final SegmentedGroup fixedOrIntervalChooser;

  @NonNull
  public final RadioButton fixedTimesButton;

  @NonNull
  public final LinearLayout fixedTimesContainer;

  @NonNull
  public final MaterialEditText hoursBetweenEdit;

  @NonNull
  public final RadioButton intervalsButton;

  @NonNull
  public final LinearLayout intervalsContainer;

  @NonNull
  public final RadioButton mgButton;

  @NonNull
  public final RadioButton multiTimesButton;

  @NonNull
  public final RadioButton onceADayButton;

  @NonNull
  public final RadioButton pillsButton;

  @NonNull
  public final Segmented1To10Scale quantityChooser;

  @NonNull
  public final MaterialEditText quantityMg;

  @NonNull
  public final LinearLayout quantityMgContainer;

  @NonNull
  public final TimePicker reminderTimePicker;

  @NonNull
  public final TextView reminderTimeText;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final SegmentedGroup scheduleChooser;

  @NonNull
  public final DecentScrollView scrollView;

  @NonNull
  public final Button startTimeButton;

  /**
   * Holds a nested binding rather than a View; the included layout's root view is reached through
   * this binding's getRoot().
   */
  @NonNull
  public final ThrobberBinding throbber;

  /**
   * Like throbber, this is a nested binding for an included layout, built by ToolbarBinding.bind
   * inside bind.
   */
  @NonNull
  public final ToolbarBinding toolbarLayout;

  /**
   * Private, so instances come only from bind, after every argument has passed its null check
   * there; the values are stored as passed, with no further checks.
   */
  private FragmentAddEditMedicationBinding(@NonNull RelativeLayout rootView,
      @NonNull Button addFixedTimeButton, @NonNull AutoCompleteTextView autotext,
      @NonNull RadioButton customButton, @NonNull LinearLayout customContainer,
      @NonNull Button customTimeButton, @NonNull Button deleteButton,
      @NonNull SegmentedGroup dosageTypeChooser, @NonNull MaterialEditText editName,
      @NonNull Button endTimeButton, @NonNull SegmentedGroup fixedOrIntervalChooser,
      @NonNull RadioButton fixedTimesButton, @NonNull LinearLayout fixedTimesContainer,
      @NonNull MaterialEditText hoursBetweenEdit, @NonNull RadioButton intervalsButton,
      @NonNull LinearLayout intervalsContainer, @NonNull RadioButton mgButton,
      @NonNull RadioButton multiTimesButton, @NonNull RadioButton onceADayButton,
      @NonNull RadioButton pillsButton, @NonNull Segmented1To10Scale quantityChooser,
      @NonNull MaterialEditText quantityMg, @NonNull LinearLayout quantityMgContainer,
      @NonNull TimePicker reminderTimePicker, @NonNull TextView reminderTimeText,
      @NonNull Button saveButton, @NonNull SegmentedGroup scheduleChooser,
      @NonNull DecentScrollView scrollView, @NonNull Button startTimeButton,
      @NonNull ThrobberBinding throbber, @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.addFixedTimeButton = addFixedTimeButton;
    this.autotext = autotext;
    this.customButton = customButton;
    this.customContainer = customContainer;
    this.customTimeButton = customTimeButton;
    this.deleteButton = deleteButton;
    this.dosageTypeChooser = dosageTypeChooser;
    this.editName = editName;
    this.endTimeButton = endTimeButton;
    this.fixedOrIntervalChooser = fixedOrIntervalChooser;
    this.fixedTimesButton = fixedTimesButton;
    this.fixedTimesContainer = fixedTimesContainer;
    this.hoursBetweenEdit = hoursBetweenEdit;
    this.intervalsButton = intervalsButton;
    this.intervalsContainer = intervalsContainer;
    this.mgButton = mgButton;
    this.multiTimesButton = multiTimesButton;
    this.onceADayButton = onceADayButton;
    this.pillsButton = pillsButton;
    this.quantityChooser = quantityChooser;
    this.quantityMg = quantityMg;
    this.quantityMgContainer = quantityMgContainer;
    this.reminderTimePicker = reminderTimePicker;
    this.reminderTimeText = reminderTimeText;
    this.saveButton = saveButton;
    this.scheduleChooser = scheduleChooser;
    this.scrollView = scrollView;
    this.startTimeButton = startTimeButton;
    this.throbber = throbber;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The same view that was passed to bind, narrowed to RelativeLayout by the cast in bind.
    return rootView;
  }

  @NonNull
  public static FragmentAddEditMedicationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has nothing to resolve the root's layout_ attributes against,
    // so they are not applied to the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddEditMedicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, even when attaching. The parent only supplies layout params, and the
    // returned View is the layout's own root. With true, inflate would return the parent, and bind
    // would look up the ids under the parent and cast the parent to RelativeLayout.
    View root = inflater.inflate(R.layout.fragment_add_edit_medication, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // Binding runs after the root is added. If a view is missing, the exception is thrown while
    // the root is already in parent.
    return bind(root);
  }

  @NonNull
  public static FragmentAddEditMedicationBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out
    // to the error below with its id.
    int id;
    // The block is left only by the final return or by a break, so the code after it runs only
    // when some lookup came back null.
    missingId: {
      // id is set before each lookup, so after a break it still holds the id that failed and the
      // error can name it.
      id = R.id.add_fixed_time_button;
      // findViewById searches rootView and all of its descendants. The result is cast to the
      // declared variable type, so a view of another type under this id throws ClassCastException
      // here rather than being treated as missing.
      Button addFixedTimeButton = rootView.findViewById(id);
      if (addFixedTimeButton == null) {
        break missingId;
      }

      id = R.id.autotext;
      AutoCompleteTextView autotext = rootView.findViewById(id);
      if (autotext == null) {
        break missingId;
      }

      id = R.id.custom_button;
      RadioButton customButton = rootView.findViewById(id);
      if (customButton == null) {
        break missingId;
      }

      id = R.id.custom_container;
      LinearLayout customContainer = rootView.findViewById(id);
      if (customContainer == null) {
        break missingId;
      }

      id = R.id.custom_time_button;
      Button customTimeButton = rootView.findViewById(id);
      if (customTimeButton == null) {
        break missingId;
      }

      id = R.id.delete_button;
      Button deleteButton = rootView.findViewById(id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.dosage_type_chooser;
      SegmentedGroup dosageTypeChooser = rootView.findViewById(id);
      if (dosageTypeChooser == null) {
        break missingId;
      }

      id = R.id.edit_name;
      MaterialEditText editName = rootView.findViewById(id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.end_time_button;
      Button endTimeButton = rootView.findViewById(id);
      if (endTimeButton == null) {
        break missingId;
      }

      id = R.id.fixed_or_interval_chooser;
      SegmentedGroup fixedOrIntervalChooser = rootView.findViewById(id);
      if (fixedOrIntervalChooser == null) {
        break missingId;
      }

      id = R.id.fixed_times_button;
      RadioButton fixedTimesButton = rootView.findViewById(id);
      if (fixedTimesButton == null) {
        break missingId;
      }

      id = R.id.fixed_times_container;
      LinearLayout fixedTimesContainer = rootView.findViewById(id);
      if (fixedTimesContainer == null) {
        break missingId;
      }

      id = R.id.hours_between_edit;
      MaterialEditText hoursBetweenEdit = rootView.findViewById(id);
      if (hoursBetweenEdit == null) {
        break missingId;
      }

      id = R.id.intervals_button;
      RadioButton intervalsButton = rootView.findViewById(id);
      if (intervalsButton == null) {
        break missingId;
      }

      id = R.id.intervals_container;
      LinearLayout intervalsContainer = rootView.findViewById(id);
      if (intervalsContainer == null) {
        break missingId;
      }

      id = R.id.mg_button;
      RadioButton mgButton = rootView.findViewById(id);
      if (mgButton == null) {
        break missingId;
      }

      id = R.id.multi_times_button;
      RadioButton multiTimesButton = rootView.findViewById(id);
      if (multiTimesButton == null) {
        break missingId;
      }

      id = R.id.once_a_day_button;
      RadioButton onceADayButton = rootView.findViewById(id);
      if (onceADayButton == null) {
        break missingId;
      }

      id = R.id.pills_button;
      RadioButton pillsButton = rootView.findViewById(id);
      if (pillsButton == null) {
        break missingId;
      }

      id = R.id.quantity_chooser;
      Segmented1To10Scale quantityChooser = rootView.findViewById(id);
      if (quantityChooser == null) {
        break missingId;
      }

      id = R.id.quantity_mg;
      MaterialEditText quantityMg = rootView.findViewById(id);
      if (quantityMg == null) {
        break missingId;
      }

      id = R.id.quantity_mg_container;
      LinearLayout quantityMgContainer = rootView.findViewById(id);
      if (quantityMgContainer == null) {
        break missingId;
      }

      id = R.id.reminder_time_picker;
      TimePicker reminderTimePicker = rootView.findViewById(id);
      if (reminderTimePicker == null) {
        break missingId;
      }

      id = R.id.reminder_time_text;
      TextView reminderTimeText = rootView.findViewById(id);
      if (reminderTimeText == null) {
        break missingId;
      }

      id = R.id.save_button;
      Button saveButton = rootView.findViewById(id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.schedule_chooser;
      SegmentedGroup scheduleChooser = rootView.findViewById(id);
      if (scheduleChooser == null) {
        break missingId;
      }

      id = R.id.scrollView;
      DecentScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.start_time_button;
      Button startTimeButton = rootView.findViewById(id);
      if (startTimeButton == null) {
        break missingId;
      }

      id = R.id.throbber;
      // The included layout's root is fetched as a plain View, since only ThrobberBinding knows
      // its inner views.
      View throbber = rootView.findViewById(id);
      if (throbber == null) {
        break missingId;
      }
      // Built before the toolbar is checked; if the toolbar is missing, this binding is discarded
      // along with the rest.
      ThrobberBinding binding_throbber = ThrobberBinding.bind(throbber);

      id = R.id.toolbar_layout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // Every lookup has succeeded by this point, so all arguments below are non-null.
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      // The cast of rootView happens here, only after all lookups have succeeded.
      return new FragmentAddEditMedicationBinding((RelativeLayout) rootView, addFixedTimeButton,
          autotext, customButton, customContainer, customTimeButton, deleteButton, dosageTypeChooser,
          editName, endTimeButton, fixedOrIntervalChooser, fixedTimesButton, fixedTimesContainer,
          hoursBetweenEdit, intervalsButton, intervalsContainer, mgButton, multiTimesButton,
          onceADayButton, pillsButton, quantityChooser, quantityMg, quantityMgContainer,
          reminderTimePicker, reminderTimeText, saveButton, scheduleChooser, scrollView,
          startTimeButton, binding_throbber, binding_toolbarLayout);
    }
    // getResourceName turns the numeric id into its "package:type/entry" name for the message. It
    // throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view as a NullPointerException carrying that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
