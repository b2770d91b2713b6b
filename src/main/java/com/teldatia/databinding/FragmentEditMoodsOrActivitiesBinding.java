/*
 * Collects the views of the fragment_edit_moods_or_activities layout: add and done buttons, a
 * RecyclerView, and an included toolbar that gets its own ToolbarBinding. inflate creates the
 * LinearLayout root and passes it to bind. bind resolves the four ids in order, wraps the toolbar
 * view, and returns the holder, or throws a NullPointerException naming the first id it could not
 * find.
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

public final class FragmentEditMoodsOrActivitiesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addButton;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A nested binding, so the toolbar's views are reached through it rather than through fields of
   * this class.
   */
  @NonNull
  public final ToolbarBinding toolbarLayout;

  private FragmentEditMoodsOrActivitiesBinding(@NonNull LinearLayout rootView,
      @NonNull Button addButton, @NonNull Button doneButton, @NonNull RecyclerView recyclerView,
      @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.doneButton = doneButton;
    this.recyclerView = recyclerView;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditMoodsOrActivitiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditMoodsOrActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so parent only supplies layout params. The next line adds the root when
    // asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_edit_moods_or_activities, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditMoodsOrActivitiesBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.add_button;
      Button addButton = rootView.findViewById(id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.done_button;
      Button doneButton = rootView.findViewById(id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      // The include is fetched as a plain View and handed to ToolbarBinding.bind below, so this
      // method itself checks only that the toolbar_layout id exists.
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      // Needs a LinearLayout root for the cast.
      return new FragmentEditMoodsOrActivitiesBinding((LinearLayout) rootView, addButton, doneButton,
          recyclerView, binding_toolbarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
