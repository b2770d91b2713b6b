/*
 * Gives typed access to the diabetes foot-care screen's two buttons, its overview text and its
 * included throbber and toolbar layouts, under a RelativeLayout root. Inflating and binding both
 * end in bind, which requires every ID to be present and otherwise throws, naming the first one it
 * could not find.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class ActivityDiabetesFootCareBinding implements ViewBinding {
  /**
   * The RelativeLayout that bind casts its argument to; getRoot returns this same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView overviewText;

  @NonNull
  public final Button stopReminders;

  /**
   * A binding for the included throbber layout rather than the view itself.
   */
  @NonNull
  public final ThrobberBinding throbber;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  private ActivityDiabetesFootCareBinding(@NonNull RelativeLayout rootView,
      @NonNull Button actionButton, @NonNull TextView overviewText, @NonNull Button stopReminders,
      @NonNull ThrobberBinding throbber, @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.overviewText = overviewText;
    this.stopReminders = stopReminders;
    this.throbber = throbber;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent: the returned root has no parent layout parameters and is in no view tree until the
   * caller adds it.
   */
  @NonNull
  public static ActivityDiabetesFootCareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is never left to the inflater; addView is called afterwards, so a null parent with
   * attachToParent true throws there.
   */
  @NonNull
  public static ActivityDiabetesFootCareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_diabetes_foot_care, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDiabetesFootCareBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The IDs here use underscores (action_button, overview_text, stop_reminders) while the fields
    // use camel case, so a failure message shows the underscore form.
    missingId: {
      id = R.id.action_button;
      Button actionButton = rootView.findViewById(id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.overview_text;
      TextView overviewText = rootView.findViewById(id);
      if (overviewText == null) {
        break missingId;
      }

      id = R.id.stop_reminders;
      Button stopReminders = rootView.findViewById(id);
      if (stopReminders == null) {
        break missingId;
      }

      id = R.id.throbber;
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

      // Only reached when all five lookups succeeded; the root must be a RelativeLayout or the
      // cast throws.
      return new ActivityDiabetesFootCareBinding((RelativeLayout) rootView, actionButton,
          overviewText, stopReminders, binding_throbber, binding_toolbarLayout);
    }
    // id still holds the ID of the lookup that failed, so its resource name identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
