/*
 * Wraps an inflated restore_profile_step_4 layout with a RelativeLayout root and holds seven
 * members: five child views and bindings for the included throbber and toolbar layouts. The
 * inflate overloads build the tree and hand its root to bind. bind looks up each child by ID and
 * constructs the object only when none is missing, so the public fields are never null.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class RestoreProfileStep4Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final TextView instructions;

  @NonNull
  public final LinearLayout instructionsContainer;

  @NonNull
  public final ListView listView;

  @NonNull
  public final ThrobberBinding throbber;

  /**
   * Distinct from toolbarLayout: this is a LinearLayout found by the ID toolBar, while
   * toolbarLayout wraps the root found by the ID toolbar_layout.
   */
  @NonNull
  public final LinearLayout toolBar;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  private RestoreProfileStep4Binding(@NonNull RelativeLayout rootView, @NonNull Button doneButton,
      @NonNull TextView instructions, @NonNull LinearLayout instructionsContainer,
      @NonNull ListView listView, @NonNull ThrobberBinding throbber, @NonNull LinearLayout toolBar,
      @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.doneButton = doneButton;
    this.instructions = instructions;
    this.instructionsContainer = instructionsContainer;
    this.listView = listView;
    this.throbber = throbber;
    this.toolBar = toolBar;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestoreProfileStep4Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller has to attach the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestoreProfileStep4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching is done by the addView call
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.restore_profile_step_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestoreProfileStep4Binding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block with id still set to the missing ID; only a full
    // pass reaches the return.
    missingId: {
      id = R.id.doneButton;
      Button doneButton = rootView.findViewById(id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.instructions;
      TextView instructions = rootView.findViewById(id);
      if (instructions == null) {
        break missingId;
      }

      id = R.id.instructionsContainer;
      LinearLayout instructionsContainer = rootView.findViewById(id);
      if (instructionsContainer == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.throbber;
      View throbber = rootView.findViewById(id);
      if (throbber == null) {
        break missingId;
      }
      // The nested binding is created as soon as the root of the included layout is found, before
      // the remaining lookups run.
      ThrobberBinding binding_throbber = ThrobberBinding.bind(throbber);

      id = R.id.toolBar;
      LinearLayout toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      // Requires the layout root to be a RelativeLayout, or the cast throws ClassCastException.
      return new RestoreProfileStep4Binding((RelativeLayout) rootView, doneButton, instructions,
          instructionsContainer, listView, binding_throbber, toolBar, binding_toolbarLayout);
    }
    // Reports the full resource name of the first ID, in lookup order, that findViewById could not
    // resolve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
