/*
 * Holds typed references to the storage settings layout: a spinner and the binding of the included
 * toolbar. Both inflate variants delegate to bind. Bind looks up each view by id under the root
 * and either returns a new instance through the private constructor or throws, naming the first id
 * it could not find.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class ActivitySettingsStorageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  private ActivitySettingsStorageBinding(@NonNull LinearLayout rootView, @NonNull Spinner spinner,
      @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.spinner = spinner;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsStorageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsStorageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added afterwards, so bind always sees the layout's own
    // root; passing true for attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_settings_storage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsStorageBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the id of the first missing one is reported.
    int id;
    // The lookup order decides which id is reported. If both views are absent, the message names
    // spinner, because the break happens before toolbar_layout is ever searched.
    missingId: {
      id = R.id.spinner;
      Spinner spinner = rootView.findViewById(id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      // The root must be a LinearLayout; a different root type fails this cast even when both
      // child views exist.
      return new ActivitySettingsStorageBinding((LinearLayout) rootView, spinner,
          binding_toolbarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
