/*
 * Binds the fragment_health_insurer_search layout. inflate builds the view tree, and bind resolves
 * the cancel button, the AutoCompleteTextView search box and the toolbar, in that order. The
 * toolbar view is wrapped through ToolbarBinding.bind. The first child that cannot be found stops
 * binding with a NullPointerException naming its resource, so the private constructor runs only
 * with all three views in hand.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class FragmentHealthInsurerSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final AutoCompleteTextView searchBox;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  private FragmentHealthInsurerSearchBinding(@NonNull LinearLayout rootView,
      @NonNull Button cancelButton, @NonNull AutoCompleteTextView searchBox,
      @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.searchBox = searchBox;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHealthInsurerSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHealthInsurerSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout parameters, and attaching happens below. That step
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_health_insurer_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHealthInsurerSearchBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID, which is then reported.
    int id;
    // A null result breaks to the report below with id still set. For example, a missing
    // search_box leaves id at R.id.search_box, and the toolbar is never looked up.
    missingId: {
      id = R.id.cancel_button;
      Button cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.search_box;
      AutoCompleteTextView searchBox = rootView.findViewById(id);
      if (searchBox == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // The toolbar view is kept only as the ToolbarBinding built from it.
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new FragmentHealthInsurerSearchBinding((LinearLayout) rootView, cancelButton,
          searchBox, binding_toolbarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
