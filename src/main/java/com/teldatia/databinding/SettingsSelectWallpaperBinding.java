/*
 * Gives typed access to the settings_select_wallpaper layout: a FrameLayout root with an add
 * button, a RecyclerView and a toolbar. inflate builds the tree, optionally attaches it to a
 * parent, then calls bind. bind looks up the three children in order and passes them to the
 * private constructor, or throws with the resource name of the first missing id.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class SettingsSelectWallpaperBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button addButton;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Stores the ToolbarBinding made from the toolbar_layout view rather than the view itself.
   */
  @NonNull
  public final ToolbarBinding toolbarLayout;

  private SettingsSelectWallpaperBinding(@NonNull FrameLayout rootView, @NonNull Button addButton,
      @NonNull RecyclerView recyclerView, @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.recyclerView = recyclerView;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsSelectWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsSelectWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so this returns the inflated FrameLayout and not parent; a given
    // parent still provides layout params.
    View root = inflater.inflate(R.layout.settings_select_wallpaper, parent, false);
    // Requires a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsSelectWallpaperBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.add_button;
      Button addButton = rootView.findViewById(id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // If the id belongs to a view that is not a RecyclerView, this assignment throws
      // ClassCastException rather than breaking out.
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new SettingsSelectWallpaperBinding((FrameLayout) rootView, addButton, recyclerView,
          binding_toolbarLayout);
    }
    // Example: with add_button present and recycler_view absent, id is R.id.recycler_view and the
    // message ends with that resource name; toolbar_layout is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
