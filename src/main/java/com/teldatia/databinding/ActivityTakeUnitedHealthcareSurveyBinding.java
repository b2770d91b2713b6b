/*
 * Binds a survey layout to typed fields. inflate builds the tree and hands the root to bind. bind
 * finds autotext, mainView, recycler_view, throbber_layout and toolbar_layout, wraps the last two
 * in ThrobberBinding and ToolbarBinding, and builds the object only when all five are present. A
 * missing id ends bind with a NullPointerException that names it.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;
import com.teldatia.SoftKeyboardHandledLinearLayout;

public final class ActivityTakeUnitedHealthcareSurveyBinding implements ViewBinding {
  /**
   * Layout root, returned by getRoot; the cast in bind requires a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AutoCompleteTextView autotext;

  @NonNull
  public final SoftKeyboardHandledLinearLayout mainView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds the ThrobberBinding built from the view with the throbber_layout id, which differs from
   * the throbber id used by the other layouts here.
   */
  @NonNull
  public final ThrobberBinding throbberLayout;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  private ActivityTakeUnitedHealthcareSurveyBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoCompleteTextView autotext, @NonNull SoftKeyboardHandledLinearLayout mainView,
      @NonNull RecyclerView recyclerView, @NonNull ThrobberBinding throbberLayout,
      @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.autotext = autotext;
    this.mainView = mainView;
    this.recyclerView = recyclerView;
    this.throbberLayout = throbberLayout;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTakeUnitedHealthcareSurveyBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with the parent but does not attach, so the returned view is the layout root; addView
   * then attaches it when asked, which needs a non-null parent.
   */
  @NonNull
  public static ActivityTakeUnitedHealthcareSurveyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_take_united_healthcare_survey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTakeUnitedHealthcareSurveyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.autotext;
      AutoCompleteTextView autotext = rootView.findViewById(id);
      if (autotext == null) {
        break missingId;
      }

      id = R.id.mainView;
      // Assigning to a SoftKeyboardHandledLinearLayout variable casts the found view, so a view of
      // another class under mainView throws ClassCastException instead of reaching the null check.
      SoftKeyboardHandledLinearLayout mainView = rootView.findViewById(id);
      if (mainView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // This layout's throbber is found under throbber_layout, not throbber, so a layout that only
      // used the throbber id would fail here with a message naming throbber_layout.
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

      // Reached only when all five lookups succeeded; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new ActivityTakeUnitedHealthcareSurveyBinding((RelativeLayout) rootView, autotext,
          mainView, recyclerView, binding_throbberLayout, binding_toolbarLayout);
    }
    // Runs only after a break, with id naming the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
