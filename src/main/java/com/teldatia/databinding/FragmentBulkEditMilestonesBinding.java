/*
 * Holds typed references to the views of the fragment_bulk_edit_milestones layout: a
 * RelativeLayout root with three Buttons, a RecyclerView, a TextView and nested bindings for the
 * included throbber and toolbar layouts. Callers either inflate the layout, which then passes the
 * new root to bind, or pass an already inflated root to bind directly. bind resolves every
 * required view before the private constructor runs, so an instance never holds a null view field.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class FragmentBulkEditMilestonesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button middleButton;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView text;

  @NonNull
  public final ThrobberBinding throbberLayout;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  @NonNull
  public final Button topButton;

  /**
   * Private, so bind is the only caller and every argument has already passed its null check.
   */
  private FragmentBulkEditMilestonesBinding(@NonNull RelativeLayout rootView,
      @NonNull Button middleButton, @NonNull Button nextButton, @NonNull RecyclerView recyclerView,
      @NonNull TextView text, @NonNull ThrobberBinding throbberLayout,
      @NonNull ToolbarBinding toolbarLayout, @NonNull Button topButton) {
    this.rootView = rootView;
    this.middleButton = middleButton;
    this.nextButton = nextButton;
    this.recyclerView = recyclerView;
    this.text = text;
    this.throbberLayout = throbberLayout;
    this.toolbarLayout = toolbarLayout;
    this.topButton = topButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBulkEditMilestonesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBulkEditMilestonesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout params from the parent
    // without adding the view; the add happens explicitly below. If attachToParent is true and
    // parent is null, the call throws at addView.
    View root = inflater.inflate(R.layout.fragment_bulk_edit_milestones, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBulkEditMilestonesBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed.
    int id;
    missingId: {
      id = R.id.middle_button;
      Button middleButton = (Button) rootView.findViewById(id);
      if (middleButton == null) {
        break missingId;
      }

      id = R.id.next_button;
      Button nextButton = (Button) rootView.findViewById(id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = (TextView) rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.throbber_layout;
      View throbberLayout = rootView.findViewById(id);
      if (throbberLayout == null) {
        break missingId;
      }
      // Builds the nested binding from the include's root view found under throbber_layout.
      ThrobberBinding binding_throbberLayout = ThrobberBinding.bind(throbberLayout);

      id = R.id.toolbar_layout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      id = R.id.top_button;
      Button topButton = (Button) rootView.findViewById(id);
      if (topButton == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout; a layout whose top element is another type fails here
      // with ClassCastException.
      return new FragmentBulkEditMilestonesBinding((RelativeLayout) rootView, middleButton,
          nextButton, recyclerView, text, binding_throbberLayout, binding_toolbarLayout, topButton);
    }
    // Reached only by a break: the failed id becomes its full resource name, in package:type/entry
    // form, so the message names the first missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
