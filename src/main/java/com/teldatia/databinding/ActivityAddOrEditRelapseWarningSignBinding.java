/*
 * Wraps the inflated add-or-edit-relapse-warning-sign layout: a RelativeLayout root, an
 * AutoCompleteTextView, a done button, a MaterialEditText, a ScrollView and nested bindings for
 * the included throbber and toolbar. inflate creates the view tree and delegates to bind, which
 * looks up the six children by id in declaration order, wraps the two included views through their
 * own bind methods, and constructs the binding. A missing child aborts bind with a
 * NullPointerException naming its id, so no partial binding is returned.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public final class ActivityAddOrEditRelapseWarningSignBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AutoCompleteTextView autotext;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final MaterialEditText editText;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ThrobberBinding throbber;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  private ActivityAddOrEditRelapseWarningSignBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoCompleteTextView autotext, @NonNull Button doneButton,
      @NonNull MaterialEditText editText, @NonNull ScrollView scrollView,
      @NonNull ThrobberBinding throbber, @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.autotext = autotext;
    this.doneButton = doneButton;
    this.editText = editText;
    this.scrollView = scrollView;
    this.throbber = throbber;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddOrEditRelapseWarningSignBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shorthand for a detached root: no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddOrEditRelapseWarningSignBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so attaching is done only below; attachToParent true requires a
    // non-null parent, as the branch calls addView on it.
    View root = inflater.inflate(R.layout.activity_add_or_edit_relapse_warning_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddOrEditRelapseWarningSignBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    // id is reassigned before each lookup, so after a break it names the first missing view; with
    // editText and scrollView both absent, the message names editText.
    missingId: {
      id = R.id.autotext;
      AutoCompleteTextView autotext = rootView.findViewById(id);
      if (autotext == null) {
        break missingId;
      }

      id = R.id.doneButton;
      Button doneButton = rootView.findViewById(id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.editText;
      MaterialEditText editText = rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.throbber;
      View throbber = rootView.findViewById(id);
      if (throbber == null) {
        break missingId;
      }
      // Reached only after the throbber view is known non-null; exceptions from
      // ThrobberBinding.bind propagate.
      ThrobberBinding binding_throbber = ThrobberBinding.bind(throbber);

      id = R.id.toolbar_layout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      // The root cast throws ClassCastException for any root type other than RelativeLayout.
      return new ActivityAddOrEditRelapseWarningSignBinding((RelativeLayout) rootView, autotext,
          doneButton, editText, scrollView, binding_throbber, binding_toolbarLayout);
    }
    // Reached only by a break from the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
