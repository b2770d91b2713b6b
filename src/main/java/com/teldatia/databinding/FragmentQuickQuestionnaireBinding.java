/*
 * Gives typed access to the fragment_quick_questionnaire layout: an autocomplete field, a
 * keyboard-aware container, a list, and two included layouts (throbber and toolbar). Both inflate
 * overloads delegate to bind. bind looks the views up in order and wraps each included layout with
 * its own bind method. The private constructor then stores the results. Any missing id ends the
 * lookups and raises an exception that names it.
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

public final class FragmentQuickQuestionnaireBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AutoCompleteTextView autotext;

  @NonNull
  public final SoftKeyboardHandledLinearLayout mainView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds the object returned by ThrobberBinding.bind for the included throbber view.
   */
  @NonNull
  public final ThrobberBinding throbber;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  private FragmentQuickQuestionnaireBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoCompleteTextView autotext, @NonNull SoftKeyboardHandledLinearLayout mainView,
      @NonNull RecyclerView recyclerView, @NonNull ThrobberBinding throbber,
      @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.autotext = autotext;
    this.mainView = mainView;
    this.recyclerView = recyclerView;
    this.throbber = throbber;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuickQuestionnaireBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the XML layout params of the root are ignored and the root stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuickQuestionnaireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root; the parent, if given,
    // only shapes its layout params.
    View root = inflater.inflate(R.layout.fragment_quick_questionnaire, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuickQuestionnaireBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.autotext;
      AutoCompleteTextView autotext = (AutoCompleteTextView) rootView.findViewById(id);
      if (autotext == null) {
        break missingId;
      }

      id = R.id.mainView;
      // The layout must declare mainView as a SoftKeyboardHandledLinearLayout or a subclass of it,
      // or this cast throws ClassCastException.
      SoftKeyboardHandledLinearLayout mainView =
          (SoftKeyboardHandledLinearLayout) rootView.findViewById(id);
      if (mainView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.throbber;
      View throbber = rootView.findViewById(id);
      if (throbber == null) {
        break missingId;
      }
      // The throbber binding is built before the toolbar lookup, so a missing toolbar_layout still
      // throws after this call has run.
      ThrobberBinding binding_throbber = ThrobberBinding.bind(throbber);

      id = R.id.toolbar_layout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      // rootView must be a RelativeLayout for this cast to succeed.
      return new FragmentQuickQuestionnaireBinding((RelativeLayout) rootView, autotext, mainView,
          recyclerView, binding_throbber, binding_toolbarLayout);
    }
    // The break leaves id at the lookup that failed; a missing toolbar_layout, for instance, gives
    // a message ending in "id/toolbar_layout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
