/*
 * Binds the epcot_list_entry layout: a LinearLayout root with one required child, headerBar. bind
 * throws a NullPointerException naming headerBar if that child is absent. Both inflate overloads
 * go through bind.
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

public final class EpcotListEntryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout headerBar;

  private EpcotListEntryBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout headerBar) {
    this.rootView = rootView;
    this.headerBar = headerBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EpcotListEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EpcotListEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the entry's own root is returned; a true attachToParent then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.epcot_list_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EpcotListEntryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.headerBar;
      // findViewById also matches the root itself, so the check passes if the root carries this
      // id.
      LinearLayout headerBar = rootView.findViewById(id);
      if (headerBar == null) {
        break missingId;
      }

      // The cast requires the entry's root to be a LinearLayout.
      return new EpcotListEntryBinding((LinearLayout) rootView, headerBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
