/*
 * Wraps the list_item_vertical_header layout, whose root is a VerticalTextView. That root is also
 * exposed as headerText, so both fields refer to one view. inflate inflates without attaching,
 * adds the view to the parent on request and passes it to bind. bind rejects null and casts the
 * root to VerticalTextView.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;
import com.teldatia.exchangefeed.VerticalTextView;

public final class ListItemVerticalHeaderBinding implements ViewBinding {
  @NonNull
  private final VerticalTextView rootView;

  @NonNull
  public final VerticalTextView headerText;

  private ListItemVerticalHeaderBinding(@NonNull VerticalTextView rootView,
      @NonNull VerticalTextView headerText) {
    this.rootView = rootView;
    this.headerText = headerText;
  }

  @Override
  @NonNull
  public VerticalTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemVerticalHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemVerticalHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards keeps bind's input the header
    // itself; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_vertical_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemVerticalHeaderBinding bind(@NonNull View rootView) {
    // Rejects null here, because the cast below would pass it and store null in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The header is the root itself, so no child lookup is done, and headerText and getRoot return
    // the same object.
    VerticalTextView verticalTextView = (VerticalTextView) rootView;

    return new ListItemVerticalHeaderBinding((VerticalTextView) rootView, verticalTextView);
  }
}
