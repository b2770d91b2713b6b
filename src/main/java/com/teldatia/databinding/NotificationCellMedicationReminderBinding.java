/*
 * Binds the notification_cell_medication_reminder layout: a FrameLayout root holding a title, a
 * subtitle and three buttons for skipped, taken late and taken on time. inflate builds the tree
 * and bind finds each child by ID in the order the fields are declared, then passes them all to
 * the private constructor. The first lookup returning null ends binding with an exception naming
 * that ID, so a returned binding always holds all five views.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.AutoResizeTextView;
import com.teldatia.R;

public final class NotificationCellMedicationReminderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button skippedButton;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final Button takenLateButton;

  @NonNull
  public final Button takenOnTimeButton;

  /**
   * Typed as AutoResizeTextView, so the view with ID title in this layout must be that class, or
   * the assignment from findViewById fails with ClassCastException.
   */
  @NonNull
  public final AutoResizeTextView title;

  private NotificationCellMedicationReminderBinding(@NonNull FrameLayout rootView,
      @NonNull Button skippedButton, @NonNull TextView subtitle, @NonNull Button takenLateButton,
      @NonNull Button takenOnTimeButton, @NonNull AutoResizeTextView title) {
    this.rootView = rootView;
    this.skippedButton = skippedButton;
    this.subtitle = subtitle;
    this.takenLateButton = takenLateButton;
    this.takenOnTimeButton = takenOnTimeButton;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationCellMedicationReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationCellMedicationReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching sets layout parameters only; when attachToParent is true,
    // the addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.notification_cell_medication_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationCellMedicationReminderBinding bind(@NonNull View rootView) {
    int id;
    // Each check stores its ID in id before searching, so on a break id names the failed lookup.
    // For example, if only taken_late_button is missing, the first two lookups succeed and the
    // message names taken_late_button.
    missingId: {
      id = R.id.skipped_button;
      Button skippedButton = rootView.findViewById(id);
      if (skippedButton == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.taken_late_button;
      Button takenLateButton = rootView.findViewById(id);
      if (takenLateButton == null) {
        break missingId;
      }

      id = R.id.taken_on_time_button;
      Button takenOnTimeButton = rootView.findViewById(id);
      if (takenOnTimeButton == null) {
        break missingId;
      }

      id = R.id.title;
      AutoResizeTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new NotificationCellMedicationReminderBinding((FrameLayout) rootView, skippedButton,
          subtitle, takenLateButton, takenOnTimeButton, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
