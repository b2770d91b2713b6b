/*
 * Wraps the list_item_wallpaper layout, whose root is a single ImageButton, and returns that
 * button from getRoot. inflate inflates without attaching, adds the button to the parent when
 * asked and passes it to bind. bind rejects null and casts the view to ImageButton.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class ListItemWallpaperBinding implements ViewBinding {
  @NonNull
  private final ImageButton rootView;

  private ListItemWallpaperBinding(@NonNull ImageButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by addView after inflation still lets the parent supply layout parameters and
    // keeps the button as bind's input; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_wallpaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemWallpaperBinding bind(@NonNull View rootView) {
    // Without this check a null would pass the cast and become the stored root, so it is rejected
    // with a named message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an ImageButton fails here with ClassCastException.
    return new ListItemWallpaperBinding((ImageButton) rootView);
  }
}
