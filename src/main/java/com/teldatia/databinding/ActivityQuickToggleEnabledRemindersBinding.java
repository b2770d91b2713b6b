/*
 * Binds the quick toggle layout for enabled reminders. inflate loads the layout. bind finds, in
 * order, the done button, six wrappers named meal0 through meal5, the modify times button and the
 * included toolbar. All of them are required: the first one missing stops the lookup, and a
 * NullPointerException names its id. The root view is cast to LinearLayout. The toolbar is exposed
 * through its own binding.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class ActivityQuickToggleEnabledRemindersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button doneButton;

  /**
   * Six wrappers, numbered 0 to 5, are kept as separate fields. Code that handles them by index
   * has to name each field itself.
   */
  @NonNull
  public final LinearLayout meal0CbWrapper;

  @NonNull
  public final LinearLayout meal1CbWrapper;

  @NonNull
  public final LinearLayout meal2CbWrapper;

  @NonNull
  public final LinearLayout meal3CbWrapper;

  @NonNull
  public final LinearLayout meal4CbWrapper;

  @NonNull
  public final LinearLayout meal5CbWrapper;

  @NonNull
  public final Button modifyTimesButton;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  private ActivityQuickToggleEnabledRemindersBinding(@NonNull LinearLayout rootView,
      @NonNull Button doneButton, @NonNull LinearLayout meal0CbWrapper,
      @NonNull LinearLayout meal1CbWrapper, @NonNull LinearLayout meal2CbWrapper,
      @NonNull LinearLayout meal3CbWrapper, @NonNull LinearLayout meal4CbWrapper,
      @NonNull LinearLayout meal5CbWrapper, @NonNull Button modifyTimesButton,
      @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.doneButton = doneButton;
    this.meal0CbWrapper = meal0CbWrapper;
    this.meal1CbWrapper = meal1CbWrapper;
    this.meal2CbWrapper = meal2CbWrapper;
    this.meal3CbWrapper = meal3CbWrapper;
    this.meal4CbWrapper = meal4CbWrapper;
    this.meal5CbWrapper = meal5CbWrapper;
    this.modifyTimesButton = modifyTimesButton;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuickToggleEnabledRemindersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuickToggleEnabledRemindersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view, so addView below adds it only once. A true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_quick_toggle_enabled_reminders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuickToggleEnabledRemindersBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is stored before each search, so a break leaves it at the missing view's id. Because the
    // order is fixed, the done button is reported first when several views are absent.
    missingId: {
      id = R.id.done_button;
      Button doneButton = rootView.findViewById(id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.meal0_cb_wrapper;
      LinearLayout meal0CbWrapper = rootView.findViewById(id);
      if (meal0CbWrapper == null) {
        break missingId;
      }

      id = R.id.meal1_cb_wrapper;
      LinearLayout meal1CbWrapper = rootView.findViewById(id);
      if (meal1CbWrapper == null) {
        break missingId;
      }

      id = R.id.meal2_cb_wrapper;
      LinearLayout meal2CbWrapper = rootView.findViewById(id);
      if (meal2CbWrapper == null) {
        break missingId;
      }

      id = R.id.meal3_cb_wrapper;
      LinearLayout meal3CbWrapper = rootView.findViewById(id);
      if (meal3CbWrapper == null) {
        break missingId;
      }

      id = R.id.meal4_cb_wrapper;
      LinearLayout meal4CbWrapper = rootView.findViewById(id);
      if (meal4CbWrapper == null) {
        break missingId;
      }

      id = R.id.meal5_cb_wrapper;
      LinearLayout meal5CbWrapper = rootView.findViewById(id);
      if (meal5CbWrapper == null) {
        break missingId;
      }

      id = R.id.modify_times_button;
      Button modifyTimesButton = rootView.findViewById(id);
      if (modifyTimesButton == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      // The toolbar comes from an included layout and is wrapped in its own binding below.
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      // The cast requires the layout's top view to be a LinearLayout.
      return new ActivityQuickToggleEnabledRemindersBinding((LinearLayout) rootView, doneButton,
          meal0CbWrapper, meal1CbWrapper, meal2CbWrapper, meal3CbWrapper, meal4CbWrapper,
          meal5CbWrapper, modifyTimesButton, binding_toolbarLayout);
    }
    // Turns the numeric id into its resource name, so the message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
