/*
 * Binds the medication reminder layout, whose root is a RelativeLayout. inflate loads the layout.
 * bind then looks up, in a fixed order, three buttons for adding medication, enabling reminders
 * and logging medication, plus the reminder container, the info text, the recycler view, the
 * throbber and the toolbar. Every one of them is required, and the first one missing ends the
 * lookup with a NullPointerException that names its id. The throbber and the toolbar are included
 * layouts with bindings of their own.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class ActivityMedicationReminderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button addMedicationButton;

  @NonNull
  public final Button enableRemindersButton;

  @NonNull
  public final LinearLayout enableRemindersContainer;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final Button logMedicationButton;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This is a binding of the included throbber layout rather than a plain view, so the views
   * inside it are reached through it.
   */
  @NonNull
  public final ThrobberBinding throbber;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  private ActivityMedicationReminderBinding(@NonNull RelativeLayout rootView,
      @NonNull Button addMedicationButton, @NonNull Button enableRemindersButton,
      @NonNull LinearLayout enableRemindersContainer, @NonNull TextView infoText,
      @NonNull Button logMedicationButton, @NonNull RecyclerView recyclerView,
      @NonNull ThrobberBinding throbber, @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.addMedicationButton = addMedicationButton;
    this.enableRemindersButton = enableRemindersButton;
    this.enableRemindersContainer = enableRemindersContainer;
    this.infoText = infoText;
    this.logMedicationButton = logMedicationButton;
    this.recyclerView = recyclerView;
    this.throbber = throbber;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMedicationReminderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMedicationReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation, so addView below is the only place it joins the
    // parent. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_medication_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMedicationReminderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each id is stored before its search. A break leaves id at the missing view, and the fixed
    // lookup order decides which id is reported when several are absent.
    missingId: {
      id = R.id.add_medication_button;
      Button addMedicationButton = rootView.findViewById(id);
      if (addMedicationButton == null) {
        break missingId;
      }

      id = R.id.enable_reminders_button;
      Button enableRemindersButton = rootView.findViewById(id);
      if (enableRemindersButton == null) {
        break missingId;
      }

      id = R.id.enable_reminders_container;
      LinearLayout enableRemindersContainer = rootView.findViewById(id);
      if (enableRemindersContainer == null) {
        break missingId;
      }

      id = R.id.info_text;
      TextView infoText = rootView.findViewById(id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.log_medication_button;
      Button logMedicationButton = rootView.findViewById(id);
      if (logMedicationButton == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.throbber;
      // Looked up as a plain View, because only the included throbber layout's own binding needs
      // its inner views.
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

      // The cast fails if the layout's top view is not a RelativeLayout.
      return new ActivityMedicationReminderBinding((RelativeLayout) rootView, addMedicationButton,
          enableRemindersButton, enableRemindersContainer, infoText, logMedicationButton,
          recyclerView, binding_throbber, binding_toolbarLayout);
    }
    // Turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
