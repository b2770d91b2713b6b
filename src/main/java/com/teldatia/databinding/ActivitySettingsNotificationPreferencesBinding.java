/*
 * Holds typed references to the views of the notification-preferences layout: four check boxes,
 * one text view, and nested bindings for the included throbber and toolbar. Both static inflate
 * methods end in bind. Bind finds each view by id beneath the given root and then either builds an
 * instance through the private constructor or throws. The fields are final and set only in that
 * constructor, so an instance keeps pointing at the view tree it was bound to and is never
 * re-pointed.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class ActivitySettingsNotificationPreferencesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox emailOnClinicianMessage;

  @NonNull
  public final CheckBox emailOnLogsReviewed;

  @NonNull
  public final TextView manageMessageChannelButton;

  @NonNull
  public final CheckBox pushOnClinicianMessage;

  @NonNull
  public final CheckBox pushOnLogsReviewed;

  /**
   * Stored as the result of ThrobberBinding.bind on the view with id throbber rather than as the
   * raw view; toolbarLayout below is handled the same way with ToolbarBinding.
   */
  @NonNull
  public final ThrobberBinding throbber;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  private ActivitySettingsNotificationPreferencesBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox emailOnClinicianMessage, @NonNull CheckBox emailOnLogsReviewed,
      @NonNull TextView manageMessageChannelButton, @NonNull CheckBox pushOnClinicianMessage,
      @NonNull CheckBox pushOnLogsReviewed, @NonNull ThrobberBinding throbber,
      @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.emailOnClinicianMessage = emailOnClinicianMessage;
    this.emailOnLogsReviewed = emailOnLogsReviewed;
    this.manageMessageChannelButton = manageMessageChannelButton;
    this.pushOnClinicianMessage = pushOnClinicianMessage;
    this.pushOnLogsReviewed = pushOnLogsReviewed;
    this.throbber = throbber;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsNotificationPreferencesBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent inflates the layout with no parent layout parameters and leaves it unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsNotificationPreferencesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always passed as false and the view is added by hand, so bind receives the
    // layout's own top view rather than the parent; the parent only supplies layout parameters. A
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_settings_notification_preferences, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsNotificationPreferencesBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the id of the first missing one is reported.
    int id;
    // A normal pass reaches the return at the end of this block, and a break skips it with id
    // still set to the lookup that failed. For example, if email_on_clinician_message is found but
    // email_on_logs_reviewed is not, the exception names email_on_logs_reviewed. Assigning id
    // before each findViewById is what keeps that name accurate.
    missingId: {
      id = R.id.email_on_clinician_message;
      CheckBox emailOnClinicianMessage = rootView.findViewById(id);
      if (emailOnClinicianMessage == null) {
        break missingId;
      }

      id = R.id.email_on_logs_reviewed;
      CheckBox emailOnLogsReviewed = rootView.findViewById(id);
      if (emailOnLogsReviewed == null) {
        break missingId;
      }

      id = R.id.manageMessageChannelButton;
      TextView manageMessageChannelButton = rootView.findViewById(id);
      if (manageMessageChannelButton == null) {
        break missingId;
      }

      id = R.id.push_on_clinician_message;
      CheckBox pushOnClinicianMessage = rootView.findViewById(id);
      if (pushOnClinicianMessage == null) {
        break missingId;
      }

      id = R.id.push_on_logs_reviewed;
      CheckBox pushOnLogsReviewed = rootView.findViewById(id);
      if (pushOnLogsReviewed == null) {
        break missingId;
      }

      id = R.id.throbber;
      View throbber = rootView.findViewById(id);
      if (throbber == null) {
        break missingId;
      }
      // The throbber view is wrapped in its own binding only after the null check, so
      // ThrobberBinding.bind never receives null from here.
      ThrobberBinding binding_throbber = ThrobberBinding.bind(throbber);

      id = R.id.toolbar_layout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      // The cast assumes the bound root is a LinearLayout; any other root type throws
      // ClassCastException here instead of the missing-view exception.
      return new ActivitySettingsNotificationPreferencesBinding((LinearLayout) rootView,
          emailOnClinicianMessage, emailOnLogsReviewed, manageMessageChannelButton,
          pushOnClinicianMessage, pushOnLogsReviewed, binding_throbber, binding_toolbarLayout);
    }
    // getResourceName gives the full package:type/entry form, so the message reads like "...:
    // <package>:id/push_on_logs_reviewed" rather than showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
