/*
 * Binds the add-or-edit completed-milestone layout, a RelativeLayout root holding an auto-complete
 * field, two buttons, two edit fields and two nested bindings, one for a throbber and one for the
 * toolbar. The inflate methods inflate the layout and hand its root to bind, which can also wrap
 * an existing tree. bind resolves the seven children in a fixed order and wraps each nested layout
 * as soon as its null check passes. It constructs the object only if every child exists and
 * otherwise throws with the first missing id's resource name.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public final class FragmentAddEditCompletedMilestoneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AutoCompleteTextView autotext;

  @NonNull
  public final Button dateButton;

  @NonNull
  public final MaterialEditText description;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final MaterialEditText name;

  /**
   * Holds the binding that ThrobberBinding.bind built from the throbber view, giving access to
   * that layout's own children.
   */
  @NonNull
  public final ThrobberBinding throbberLayout;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  /**
   * Private, so callers must go through bind, which supplies only non-null views and bindings.
   */
  private FragmentAddEditCompletedMilestoneBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoCompleteTextView autotext, @NonNull Button dateButton,
      @NonNull MaterialEditText description, @NonNull Button doneButton,
      @NonNull MaterialEditText name, @NonNull ThrobberBinding throbberLayout,
      @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.autotext = autotext;
    this.dateButton = dateButton;
    this.description = description;
    this.doneButton = doneButton;
    this.name = name;
    this.throbberLayout = throbberLayout;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddEditCompletedMilestoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddEditCompletedMilestoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attach false means the call returns this layout's root, which bind needs, and the
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_add_edit_completed_milestone, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddEditCompletedMilestoneBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The first null lookup breaks out of this block. The return inside it is the only success
    // path, so the code after the block handles a missing view only.
    missingId: {
      id = R.id.autotext;
      AutoCompleteTextView autotext = rootView.findViewById(id);
      if (autotext == null) {
        break missingId;
      }

      id = R.id.date_button;
      Button dateButton = rootView.findViewById(id);
      if (dateButton == null) {
        break missingId;
      }

      id = R.id.description;
      MaterialEditText description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.done_button;
      Button doneButton = rootView.findViewById(id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.name;
      MaterialEditText name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // The throbber view is wrapped in ThrobberBinding right after its null check, before the
      // toolbar is looked up.
      id = R.id.throbber_layout;
      View throbberLayout = rootView.findViewById(id);
      if (throbberLayout == null) {
        break missingId;
      }
      ThrobberBinding binding_throbberLayout = ThrobberBinding.bind(throbberLayout);

      id = R.id.toolbar_layout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      // The RelativeLayout cast runs after every lookup. A root of another type passes them all
      // and then fails here with a ClassCastException.
      return new FragmentAddEditCompletedMilestoneBinding((RelativeLayout) rootView, autotext,
          dateButton, description, doneButton, name, binding_throbberLayout, binding_toolbarLayout);
    }
    // id names the first failing lookup. For example, if done_button is absent, the lookups for
    // autotext, date_button and description succeed, id is R.id.done_button, and the message ends
    // with its package:id/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
