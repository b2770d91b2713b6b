/*
 * Binds the view_choose_meditation layout, whose root is a LinearLayout: a bottom bar holding
 * three buttons, a RecyclerView, and an included toolbar. inflate creates the layout and passes
 * the root to bind. bind finds bottom_bar, next_button, on_demand_next_button, preview_button,
 * recycler_view and toolbar_layout in that order. It stops at the first missing one with a
 * NullPointerException naming it. When all six are found, it wraps the toolbar view in
 * ToolbarBinding and builds the binding.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class ViewChooseMeditationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final Button onDemandNextButton;

  @NonNull
  public final Button previewButton;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A nested binding created by ToolbarBinding.bind from the view with id toolbar_layout, not the
   * view itself; reach the toolbar's own views through this object.
   */
  @NonNull
  public final ToolbarBinding toolbarLayout;

  /**
   * Private so that instances come only from bind, after all six lookups pass.
   */
  private ViewChooseMeditationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomBar, @NonNull Button nextButton,
      @NonNull Button onDemandNextButton, @NonNull Button previewButton,
      @NonNull RecyclerView recyclerView, @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.nextButton = nextButton;
    this.onDemandNextButton = onDemandNextButton;
    this.previewButton = previewButton;
    this.recyclerView = recyclerView;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChooseMeditationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChooseMeditationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the LinearLayout root, which is added to
    // parent by hand only when attachToParent is true.
    View root = inflater.inflate(R.layout.view_choose_meditation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChooseMeditationBinding bind(@NonNull View rootView) {
    // Set before each lookup, so the message after a break names the first absent id; if only
    // preview_button is missing, id ends as R.id.preview_button and recycler_view is never
    // checked.
    int id;
    missingId: {
      id = R.id.bottom_bar;
      LinearLayout bottomBar = rootView.findViewById(id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.next_button;
      Button nextButton = rootView.findViewById(id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.on_demand_next_button;
      Button onDemandNextButton = rootView.findViewById(id);
      if (onDemandNextButton == null) {
        break missingId;
      }

      id = R.id.preview_button;
      Button previewButton = rootView.findViewById(id);
      if (previewButton == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      // Fetched as a plain View because only ToolbarBinding needs the concrete type.
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // Runs only after the toolbar view was found, which makes it the last step before the
      // binding is constructed.
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      return new ViewChooseMeditationBinding((LinearLayout) rootView, bottomBar, nextButton,
          onDemandNextButton, previewButton, recyclerView, binding_toolbarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
