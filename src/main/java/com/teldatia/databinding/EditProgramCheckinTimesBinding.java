/*
 * Binds the edit_program_checkin_times layout, a RelativeLayout root, to six fields: a
 * LinearLayout, two buttons, a ScrollView, and nested bindings for the included throbber and
 * toolbar_layout views. inflate builds the tree and passes it to bind. bind looks the ids up in
 * field order and throws a NullPointerException that names the first id it cannot find.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class EditProgramCheckinTimesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout checkboxContainer;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final ScrollView moduleScrollView;

  /**
   * throbber and toolbarLayout hold nested bindings made in bind from the views with those ids,
   * not the views themselves.
   */
  @NonNull
  public final ThrobberBinding throbber;

  @NonNull
  public final Button timeButton;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  private EditProgramCheckinTimesBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout checkboxContainer, @NonNull Button doneButton,
      @NonNull ScrollView moduleScrollView, @NonNull ThrobberBinding throbber,
      @NonNull Button timeButton, @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.checkboxContainer = checkboxContainer;
    this.doneButton = doneButton;
    this.moduleScrollView = moduleScrollView;
    this.throbber = throbber;
    this.timeButton = timeButton;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditProgramCheckinTimesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditProgramCheckinTimesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout params here, while attaching happens in the
    // addView call below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.edit_program_checkin_times, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditProgramCheckinTimesBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.checkboxContainer;
      LinearLayout checkboxContainer = rootView.findViewById(id);
      if (checkboxContainer == null) {
        break missingId;
      }

      id = R.id.doneButton;
      Button doneButton = rootView.findViewById(id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.moduleScrollView;
      ScrollView moduleScrollView = rootView.findViewById(id);
      if (moduleScrollView == null) {
        break missingId;
      }

      // The view with id throbber is wrapped by ThrobberBinding.bind straight after it is found,
      // so if that call throws, timeButton and toolbar_layout are never checked.
      id = R.id.throbber;
      View throbber = rootView.findViewById(id);
      if (throbber == null) {
        break missingId;
      }
      ThrobberBinding binding_throbber = ThrobberBinding.bind(throbber);

      id = R.id.timeButton;
      Button timeButton = rootView.findViewById(id);
      if (timeButton == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      // The cast throws ClassCastException unless the layout root is a RelativeLayout.
      return new EditProgramCheckinTimesBinding((RelativeLayout) rootView, checkboxContainer,
          doneButton, moduleScrollView, binding_throbber, timeButton, binding_toolbarLayout);
    }
    // id still holds the last id tried, which is the missing one, for example R.id.timeButton when
    // only that lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
