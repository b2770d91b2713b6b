/*
 * Holds typed references to the surgery-date settings layout: a date picker, a done button, and
 * the binding of the included toolbar. The inflate methods inflate the layout and hand its root to
 * bind. Bind resolves each view by id in a fixed order, then builds the instance through the
 * private constructor, or throws naming the first id that was not found.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class ActivitySettingsSurgeryDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DatePicker datePicker;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  private ActivitySettingsSurgeryDateBinding(@NonNull LinearLayout rootView,
      @NonNull DatePicker datePicker, @NonNull Button doneButton,
      @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.datePicker = datePicker;
    this.doneButton = doneButton;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsSurgeryDateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is not added to any
    // view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsSurgeryDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView means the root passed to bind is always
    // this layout's top view. A true attachToParent combined with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_settings_surgery_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsSurgeryDateBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the id of the first missing one is reported.
    int id;
    // If date_picker exists but doneButton does not, id holds R.id.doneButton when the block is
    // left. getResourceName then turns it into a name ending in id/doneButton for the exception
    // text.
    missingId: {
      id = R.id.date_picker;
      DatePicker datePicker = rootView.findViewById(id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.doneButton;
      Button doneButton = rootView.findViewById(id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // The toolbar is kept as its nested binding, not as a bare View.
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      return new ActivitySettingsSurgeryDateBinding((LinearLayout) rootView, datePicker, doneButton,
          binding_toolbarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
