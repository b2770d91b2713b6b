/*
 * Binds the ny_header_entry layout, which consists of a single TextView that serves as both root
 * and yourGroupsHeader. bind only null-checks and casts the root.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class NyHeaderEntryBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView yourGroupsHeader;

  private NyHeaderEntryBinding(@NonNull TextView rootView, @NonNull TextView yourGroupsHeader) {
    this.rootView = rootView;
    this.yourGroupsHeader = yourGroupsHeader;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static NyHeaderEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NyHeaderEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ny_header_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NyHeaderEntryBinding bind(@NonNull View rootView) {
    // No child is searched for, so a null root is the only case reported by name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // yourGroupsHeader and the root are the same TextView. A root of another type throws
    // ClassCastException on this cast.
    TextView yourGroupsHeader = (TextView) rootView;

    return new NyHeaderEntryBinding((TextView) rootView, yourGroupsHeader);
  }
}
