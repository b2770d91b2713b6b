/*
 * Gives typed access to the activity_settings_conditions layout: a list view, a done button, and
 * the throbber and toolbar sub-bindings. inflate creates the tree and passes its root to bind.
 * bind checks the four ids in order, wraps the throbber and toolbar_layout views in their binding
 * classes and casts the root to RelativeLayout. The private constructor is reached only after
 * every lookup has succeeded.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class ActivitySettingsConditionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as a ListView, so a view of another type under id checkboxList makes the implicit
   * cast in bind throw a ClassCastException.
   */
  @NonNull
  public final ListView checkboxList;

  @NonNull
  public final Button doneButton;

  /**
   * Holds the ThrobberBinding made from the throbber view rather than the view itself.
   */
  @NonNull
  public final ThrobberBinding throbber;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  private ActivitySettingsConditionsBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView checkboxList, @NonNull Button doneButton,
      @NonNull ThrobberBinding throbber, @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.checkboxList = checkboxList;
    this.doneButton = doneButton;
    this.throbber = throbber;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsConditionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached form with a null parent, so no container supplies layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsConditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the call returns the layout root; when requested, attaching to
    // the parent, which must then be non-null, happens on the next lines.
    View root = inflater.inflate(R.layout.activity_settings_conditions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsConditionsBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.checkboxList;
      ListView checkboxList = rootView.findViewById(id);
      if (checkboxList == null) {
        break missingId;
      }

      id = R.id.doneButton;
      Button doneButton = rootView.findViewById(id);
      if (doneButton == null) {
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
      // The toolbar_layout view is wrapped only after its null check, so ToolbarBinding.bind
      // always receives a found view.
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      // Reached only when none of the four lookups broke out of the labeled block; the cast
      // expects a RelativeLayout root.
      return new ActivitySettingsConditionsBinding((RelativeLayout) rootView, checkboxList,
          doneButton, binding_throbber, binding_toolbarLayout);
    }
    // Names the first missing view in lookup order, for example
    // "com.teldatia:id/checkboxList".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
