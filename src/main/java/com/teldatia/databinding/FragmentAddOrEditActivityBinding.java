/*
 * Binds the views of the add-or-edit activity layout (a button, a name field, an icon, a
 * RecyclerView and an included toolbar) to non-null fields on a LinearLayout root. Both inflate
 * overloads funnel into bind, which checks each id in order and wraps the toolbar in its own
 * ToolbarBinding. If a view is missing, bind throws a NullPointerException naming it; otherwise it
 * builds the instance through the private constructor.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public final class FragmentAddOrEditActivityBinding implements ViewBinding {
  /**
   * Exposed through getRoot; unlike the other field types, it is typed as LinearLayout, so bind's
   * cast requires a LinearLayout root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addButton;

  @NonNull
  public final MaterialEditText editName;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  private FragmentAddOrEditActivityBinding(@NonNull LinearLayout rootView,
      @NonNull Button addButton, @NonNull MaterialEditText editName, @NonNull ImageView icon,
      @NonNull RecyclerView recyclerView, @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.editName = editName;
    this.icon = icon;
    this.recyclerView = recyclerView;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddOrEditActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddOrEditActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout root; the parent, if any,
    // only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_add_or_edit_activity, parent, false);
    if (attachToParent) {
      // The parent must be non-null here, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddOrEditActivityBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out
    // to the error below with its id.
    int id;
    missingId: {
      // id is updated before each lookup so a break leaves the failing id for the error message.
      id = R.id.add_button;
      Button addButton = rootView.findViewById(id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.edit_name;
      MaterialEditText editName = rootView.findViewById(id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      // The toolbar include is found as a plain View and handed to ToolbarBinding.bind for its
      // inner views.
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      // All five lookups succeeded; a root that is not a LinearLayout fails this cast with
      // ClassCastException.
      return new FragmentAddOrEditActivityBinding((LinearLayout) rootView, addButton, editName,
          icon, recyclerView, binding_toolbarLayout);
    }
    // Runs only after a break from the block above; getResourceName converts the failing numeric
    // id to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
