/*
 * Binds the foot care reminder time layout: a time picker, a done button, a top text, and nested
 * throbber and toolbar layouts under a RelativeLayout root. inflate builds the layout and passes
 * its root to bind. bind looks up five views in order and converts the two nested ones into their
 * own bindings along the way. The instance is created only when every lookup succeeds; the first
 * missing ID is reported by resource name.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class FragmentFootCareReminderTimeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button doneButton;

  /**
   * Stores the throbber's binding object; code reaches the throbber's views through it rather than
   * through this class.
   */
  @NonNull
  public final ThrobberBinding throbber;

  @NonNull
  public final TimePicker timePicker;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  @NonNull
  public final TextView topText;

  /**
   * Private, so every instance comes from bind with all five references already found.
   */
  private FragmentFootCareReminderTimeBinding(@NonNull RelativeLayout rootView,
      @NonNull Button doneButton, @NonNull ThrobberBinding throbber,
      @NonNull TimePicker timePicker, @NonNull ToolbarBinding toolbarLayout,
      @NonNull TextView topText) {
    this.rootView = rootView;
    this.doneButton = doneButton;
    this.throbber = throbber;
    this.timePicker = timePicker;
    this.toolbarLayout = toolbarLayout;
    this.topText = topText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFootCareReminderTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFootCareReminderTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the layout root is returned for bind; attaching by hand
    // below needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_foot_care_reminder_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFootCareReminderTimeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    // Order matters for the error: if time_picker and top_text are both absent, done_button and
    // throbber are found first, the time_picker lookup breaks out, and top_text is never searched.
    missingId: {
      id = R.id.done_button;
      Button doneButton = rootView.findViewById(id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.throbber;
      View throbber = rootView.findViewById(id);
      if (throbber == null) {
        break missingId;
      }
      // Runs before time_picker is looked up, so the throbber binding is built even when a later
      // view turns out to be missing and the method throws.
      ThrobberBinding binding_throbber = ThrobberBinding.bind(throbber);

      id = R.id.time_picker;
      TimePicker timePicker = rootView.findViewById(id);
      if (timePicker == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // The toolbar view is wrapped in its own binding, just as the throbber is above.
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      id = R.id.top_text;
      TextView topText = rootView.findViewById(id);
      if (topText == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout, otherwise ClassCastException is thrown.
      return new FragmentFootCareReminderTimeBinding((RelativeLayout) rootView, doneButton,
          binding_throbber, timePicker, binding_toolbarLayout, topText);
    }
    // id holds the constant of the lookup that returned null, and getResourceName converts it into
    // a readable name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
