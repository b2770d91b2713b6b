/*
 * Gives typed access to the settings_wallpapers layout: a FrameLayout root with a ListView and a
 * toolbar. inflate builds the tree, optionally attaches it, and hands the root to bind. bind finds
 * both children in order, throws with the resource name of the first one missing, and otherwise
 * builds the binding.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class SettingsWallpapersBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ListView list;

  /**
   * Stores the result of ToolbarBinding.bind on the toolbar_layout view.
   */
  @NonNull
  public final ToolbarBinding toolbarLayout;

  private SettingsWallpapersBinding(@NonNull FrameLayout rootView, @NonNull ListView list,
      @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.list = list;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsWallpapersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsWallpapersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the call return the FrameLayout; attaching happens below and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.settings_wallpapers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsWallpapersBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.list;
      // A view with this id that is not a ListView fails this assignment with ClassCastException.
      ListView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      return new SettingsWallpapersBinding((FrameLayout) rootView, list, binding_toolbarLayout);
    }
    // If list is absent, id is R.id.list and the toolbar is not checked, so only the list's
    // resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
