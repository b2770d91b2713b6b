/*
 * Binds the edit_meal_plan_foods layout to typed fields: a FrameLayout root, six ImageView and six
 * EditText views numbered 1 to 6, an AutoCompleteTextView, four buttons, a LinearLayout with id
 * navBar and a nested ToolbarBinding for the included toolbar_layout view. inflate creates the
 * view tree and hands it to bind, which can also be called on a tree that is already inflated.
 * bind checks each id in field order and stops at the first one that is missing, so a binding is
 * built only when all nineteen children were found.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class EditMealPlanFoodsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each numbered view is looked up by its own id in bind and nothing groups them, so code that
   * treats them as a set must list all six.
   */
  @NonNull
  public final ImageView addFood1;

  @NonNull
  public final ImageView addFood2;

  @NonNull
  public final ImageView addFood3;

  @NonNull
  public final ImageView addFood4;

  @NonNull
  public final ImageView addFood5;

  @NonNull
  public final ImageView addFood6;

  @NonNull
  public final AutoCompleteTextView autotext;

  @NonNull
  public final Button clearButton;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final EditText foodEntry1;

  @NonNull
  public final EditText foodEntry2;

  @NonNull
  public final EditText foodEntry3;

  @NonNull
  public final EditText foodEntry4;

  @NonNull
  public final EditText foodEntry5;

  @NonNull
  public final EditText foodEntry6;

  @NonNull
  public final LinearLayout navBar;

  @NonNull
  public final Button saveAsTemplate;

  /**
   * Holds a ToolbarBinding that bind builds from the view with id toolbar_layout, not the raw view
   * itself, so callers go through that nested binding.
   */
  @NonNull
  public final ToolbarBinding toolbarLayout;

  @NonNull
  public final Button useTemplate;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null.
   */
  private EditMealPlanFoodsBinding(@NonNull FrameLayout rootView, @NonNull ImageView addFood1,
      @NonNull ImageView addFood2, @NonNull ImageView addFood3, @NonNull ImageView addFood4,
      @NonNull ImageView addFood5, @NonNull ImageView addFood6,
      @NonNull AutoCompleteTextView autotext, @NonNull Button clearButton,
      @NonNull Button doneButton, @NonNull EditText foodEntry1, @NonNull EditText foodEntry2,
      @NonNull EditText foodEntry3, @NonNull EditText foodEntry4, @NonNull EditText foodEntry5,
      @NonNull EditText foodEntry6, @NonNull LinearLayout navBar, @NonNull Button saveAsTemplate,
      @NonNull ToolbarBinding toolbarLayout, @NonNull Button useTemplate) {
    this.rootView = rootView;
    this.addFood1 = addFood1;
    this.addFood2 = addFood2;
    this.addFood3 = addFood3;
    this.addFood4 = addFood4;
    this.addFood5 = addFood5;
    this.addFood6 = addFood6;
    this.autotext = autotext;
    this.clearButton = clearButton;
    this.doneButton = doneButton;
    this.foodEntry1 = foodEntry1;
    this.foodEntry2 = foodEntry2;
    this.foodEntry3 = foodEntry3;
    this.foodEntry4 = foodEntry4;
    this.foodEntry5 = foodEntry5;
    this.foodEntry6 = foodEntry6;
    this.navBar = navBar;
    this.saveAsTemplate = saveAsTemplate;
    this.toolbarLayout = toolbarLayout;
    this.useTemplate = useTemplate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditMealPlanFoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to derive the root's layout params from,
    // and the new tree stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditMealPlanFoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here, while attaching happens in the addView call
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.edit_meal_plan_foods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditMealPlanFoodsBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path with break.
    // Example: if addFood1 is found but addFood2 is not, id still holds R.id.addFood2 when the
    // block exits, the exception names that view, and the later ids are never checked.
    missingId: {
      id = R.id.addFood1;
      ImageView addFood1 = rootView.findViewById(id);
      if (addFood1 == null) {
        break missingId;
      }

      id = R.id.addFood2;
      ImageView addFood2 = rootView.findViewById(id);
      if (addFood2 == null) {
        break missingId;
      }

      id = R.id.addFood3;
      ImageView addFood3 = rootView.findViewById(id);
      if (addFood3 == null) {
        break missingId;
      }

      id = R.id.addFood4;
      ImageView addFood4 = rootView.findViewById(id);
      if (addFood4 == null) {
        break missingId;
      }

      id = R.id.addFood5;
      ImageView addFood5 = rootView.findViewById(id);
      if (addFood5 == null) {
        break missingId;
      }

      id = R.id.addFood6;
      ImageView addFood6 = rootView.findViewById(id);
      if (addFood6 == null) {
        break missingId;
      }

      id = R.id.autotext;
      AutoCompleteTextView autotext = rootView.findViewById(id);
      if (autotext == null) {
        break missingId;
      }

      id = R.id.clearButton;
      Button clearButton = rootView.findViewById(id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.doneButton;
      Button doneButton = rootView.findViewById(id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.foodEntry1;
      EditText foodEntry1 = rootView.findViewById(id);
      if (foodEntry1 == null) {
        break missingId;
      }

      id = R.id.foodEntry2;
      EditText foodEntry2 = rootView.findViewById(id);
      if (foodEntry2 == null) {
        break missingId;
      }

      id = R.id.foodEntry3;
      EditText foodEntry3 = rootView.findViewById(id);
      if (foodEntry3 == null) {
        break missingId;
      }

      id = R.id.foodEntry4;
      EditText foodEntry4 = rootView.findViewById(id);
      if (foodEntry4 == null) {
        break missingId;
      }

      id = R.id.foodEntry5;
      EditText foodEntry5 = rootView.findViewById(id);
      if (foodEntry5 == null) {
        break missingId;
      }

      id = R.id.foodEntry6;
      EditText foodEntry6 = rootView.findViewById(id);
      if (foodEntry6 == null) {
        break missingId;
      }

      id = R.id.navBar;
      LinearLayout navBar = rootView.findViewById(id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.saveAsTemplate;
      Button saveAsTemplate = rootView.findViewById(id);
      if (saveAsTemplate == null) {
        break missingId;
      }

      // The included toolbar root is first found as a plain View and then wrapped by
      // ToolbarBinding.bind. That call runs before useTemplate is checked, so if it throws,
      // useTemplate is never looked up.
      id = R.id.toolbar_layout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      id = R.id.useTemplate;
      Button useTemplate = rootView.findViewById(id);
      if (useTemplate == null) {
        break missingId;
      }

      // This is reached only when every lookup succeeded, and the cast throws ClassCastException
      // if the root is not a FrameLayout.
      return new EditMealPlanFoodsBinding((FrameLayout) rootView, addFood1, addFood2, addFood3,
          addFood4, addFood5, addFood6, autotext, clearButton, doneButton, foodEntry1, foodEntry2,
          foodEntry3, foodEntry4, foodEntry5, foodEntry6, navBar, saveAsTemplate, binding_toolbarLayout,
          useTemplate);
    }
    // getResourceName turns the numeric value held in id into its resource name in
    // package:type/entry form, so the message identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
