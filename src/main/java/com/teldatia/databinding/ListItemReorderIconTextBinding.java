/*
 * Holds the views of the list_item_reorder_icon_text layout: a LinearLayout root with two
 * ImageViews and a TextView. Callers get the binding from inflate or bind; bind searches handle,
 * icon and text_view in turn and, at the first one absent, throws a NullPointerException with that
 * ID's resource name instead of building the binding.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class ListItemReorderIconTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView handle;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView textView;

  /**
   * Called only from bind, with every view already checked non-null.
   */
  private ListItemReorderIconTextBinding(@NonNull LinearLayout rootView, @NonNull ImageView handle,
      @NonNull ImageView icon, @NonNull TextView textView) {
    this.rootView = rootView;
    this.handle = handle;
    this.icon = icon;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemReorderIconTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached row; getRoot gives the view to add elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemReorderIconTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_reorder_icon_text, parent, false);
    // attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemReorderIconTextBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.handle;
      ImageView handle = rootView.findViewById(id);
      if (handle == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.text_view;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      // Reached only after all three lookups returned non-null views.
      return new ListItemReorderIconTextBinding((LinearLayout) rootView, handle, icon, textView);
    }
    // Example: with handle and icon present but text_view missing, id is R.id.text_view when the
    // block is left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
