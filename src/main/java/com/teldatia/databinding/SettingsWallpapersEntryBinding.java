/*
 * Wraps the settings_wallpapers_entry layout, a LinearLayout whose children are not referenced, so
 * the binding holds only the root. inflate builds the layout and optionally attaches it to a
 * parent; bind then casts the root and constructs the object.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class SettingsWallpapersEntryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private SettingsWallpapersEntryBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsWallpapersEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsWallpapersEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.settings_wallpapers_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsWallpapersEntryBinding bind(@NonNull View rootView) {
    // With no child lookups, the checks are this explicit null test, which throws
    // NullPointerException with the message "rootView", and the LinearLayout cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SettingsWallpapersEntryBinding((LinearLayout) rootView);
  }
}
